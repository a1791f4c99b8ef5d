// Stand-in for the blog at https://blog.example (stubs/hosts points it here): serves each post in
// posts at its path, in a post-body element as on a Blogger page, and 404 for any other path.
package blog;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

public class Blog {

	public static final Map<String, String> posts = new ConcurrentHashMap<>();
	private static HttpsServer server;

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> {
			String post = posts.get(exchange.getRequestURI().getPath());
			byte[] page = (post == null ? "" : "<div class=post-body>" + post.replace("&", "&amp;").replace("<", "&lt;") + "</div>").getBytes("UTF-8");
			exchange.sendResponseHeaders(post == null ? 404 : 200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
	}
}
