/*
 * Static helpers for startup: a network check, emptying the app cache, an error dialog, and
 * fetching a JSON array that a blog page carries as text.
 */
package Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.jsoup.Jsoup;

import java.io.File;
import java.io.IOException;

public class Funciones {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as unavailable.
		return info != null && info.isConnected();
	}

	public static void deleteCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	/**
	 * Depth-first: children go before their parent, because File.delete fails on a non-empty
	 * directory. The starting directory itself is kept.
	 */
	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		// listFiles returns null for a plain file or on an I/O error, which ends the recursion.
		if (files != null) {
			for (File f : files) {
				deleteContents(f);
				f.delete();
			}
		}
	}

	public static void showConnectivityErrorDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("No Internet connection")
				.setMessage("Connect to the Internet and open the app again.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public static JSONArray getJSONFromUrlBlogger(String url) throws IOException, JSONException {
		// The JSON is the visible text of the first element with class post-body. Jsoup throws
		// IOException on a connection failure or an error status.
		return new JSONArray(Jsoup.connect(url).get().selectFirst(".post-body").text());
	}
}
