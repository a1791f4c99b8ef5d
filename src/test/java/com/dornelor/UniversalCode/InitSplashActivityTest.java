/*
 * Drives the splash screen under Robolectric against the served blog posts. It checks that the
 * cache is cleared, the ad SDK is started, and ad flags and Version come from the config post. It
 * also checks that the codes post fills the home list and that exactly one home activity opens. A
 * back press or a missing network must open nothing.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Util.Contantes;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import blog.Blog;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InitSplashActivityTest {
	static final String CONFIG = "/2017/01/config.html";

	static String config(boolean ads, int version) {
		// "%1$s" reuses the first argument and the last "%s" takes the second, so config(false, 1)
		// gives four flags set to false and Version:1.
		return String.format("{ADMOB_FULLSCREEN_ADS:%s,ADMOB_BANNER_ADS:%1$s,STARAPP_FULLSCREEN_ADS:%1$s,STARAPP_BANNER_ADS:%1$s,Version:%s}", ads, version);
	}

	@Before
	public void clear() throws Exception {
		// Posts and the item list are static and outlive each test, so they are reset here.
		Blog.start();
		Blog.posts.clear();
		Tab1.item.clear();
		// AsyncTask work runs on the calling thread, so results are ready when launch returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	InitSplashActivity launch() {
		InitSplashActivity splash = Robolectric.setupActivity(InitSplashActivity.class);
		// Moves the main looper's clock one second forward, so posts delayed within that time run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return splash;
	}

	@Test
	public void splashReadsPostsAndOpensHome() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old");
		assertTrue(cached.createNewFile());
		// The later entry wins: all flags end up true and Version ends up "2".
		Blog.posts.put(CONFIG, "[" + config(false, 1) + "," + config(true, 2) + "]");
		Blog.posts.put("/2016/09/codes.html", "[{Titulo:'TV,123,456'},{Titulo:Radio}]");
		InitSplashActivity splash = launch();
		assertFalse(cached.exists());
		assertFalse(ShadowLog.getLogsForTag("StartAppSDK").isEmpty());
		assertTrue(Contantes.ADMOB_FULLSCREEN_ADS && Contantes.ADMOB_BANNER_ADS && Contantes.STARAPP_FULLSCREEN_ADS && Contantes.STARAPP_BANNER_ADS);
		assertEquals("2", InitSplashActivity.Version);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertNull(shadowOf(splash).getNextStartedActivity());
		ListView list = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(android.R.id.list);
		// Titulo is split on commas: the first part is the name and the rest are joined with ", ".
		assertEquals("TV\n123, 456", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertEquals("Radio\n", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
	}

	@Test
	public void backOrNoNetworkOpensNoHome() {
		Robolectric.setupActivity(InitSplashActivity.class).onBackPressed();
		ShadowLog.clear();
		// With no active network, only the error dialog shows.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		InitSplashActivity splash = launch();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(ShadowLog.getLogsForTag("StartAppSDK").isEmpty());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void missingKeyStopsConfigAndMissingCodesStillOpenHome() {
		Blog.posts.put(CONFIG, "[" + config(true, 1) + ",{ADMOB_FULLSCREEN_ADS:false}," + config(true, 3) + "]");
		InitSplashActivity splash = launch();
		// Reading stops at the entry without all keys. Its one key is still applied, and Version
		// stays at the first entry's 1.
		assertFalse(Contantes.ADMOB_FULLSCREEN_ADS);
		assertTrue(Contantes.ADMOB_BANNER_ADS);
		assertEquals("1", InitSplashActivity.Version);
		// The codes post is absent, so the server answers 404. The list stays empty, yet home
		// still opens.
		assertTrue(Tab1.item.isEmpty());
		assertNotNull(shadowOf(splash).getNextStartedActivity());
	}
}
