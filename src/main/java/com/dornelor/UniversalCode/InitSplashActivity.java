/*
 * Shows a splash screen while it loads remote settings and a code list before opening
 * MainActivity. If no network is found at start, a connectivity error dialog is shown and nothing
 * else runs. Otherwise a background TaskLoader reads a configuration feed into the shared
 * Contantes flags and Version, then reads a codes feed into Tab1.item. When the task ends, a
 * SplashTimer gets a message one second later, and that message starts MainActivity and finishes
 * this activity.
 */
package com.dornelor.UniversalCode;

import Util.Codigo;
import Util.Contantes;
import Util.Funciones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.dornelor.esounds.R;
import com.roblestech.layouthelper.ui.TaskLoader;
import com.startapp.android.publish.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitSplashActivity extends Activity  {

	public Context myCont = this;
	private static final int TIMER_INTERVAL = 1000;
	private static SplashTimer timer;
	private Activity mActivity;
    private boolean networkCheck=false;
	public static String Version = "";
	public static String VersionURL = "https://play.google.com/store/apps/details?id=com.AndroidDorneLor.UniversalCodeRemoteVirginTV";
	public static String URLCONFIGURACION ="https://blog.example/2016/08/config.html";
	public static String URLCODIGO ="https://blog.example/2016/08/codes.html";
	public static String CODIGO = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		myCont = this;
		mActivity = this;
		// This one check decides whether the whole loading path runs; doInBackground checks again
		// before fetching.
		networkCheck = Funciones.isNetworkAvailable(this);
		Funciones.deleteCache(this);

		// These assignments replace the field initializers, so getConfiguracion and getCodigo
		// fetch from the URLs set here.
		URLCONFIGURACION ="https://blog.example/2017/01/config.html";
		URLCODIGO ="https://blog.example/2016/09/codes.html";
		Contantes.STARAPP_APPID = "YOUR_STARTAPP_APP_ID";
		Contantes.ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
		Contantes.ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
		if (!networkCheck) {
			Funciones.showConnectivityErrorDialog(this);
		} else {

			try {
				// A failure here is only printed, so loading still goes ahead without the SDK.
				StartAppSDK.init(this, Contantes.STARAPP_DEVELOPERID ,Contantes.STARAPP_APPID, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// The thread policy is changed only above API level 9, and any error is just
				// logged.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

				}
			} catch (Exception ex) {

				Log.w("Http Conecion", "Cannot set the - " + ex);
			}

			TaskLoader task = new TaskLoader((Activity) myCont) {

				@Override
				protected void onPreExecute() {


				}

				@Override
				protected String doInBackground(Void... params) {
					try {

						if (Funciones.isNetworkAvailable(InitSplashActivity.this)) {

							// Configuration is fetched before the codes. Any exception is printed,
							// and the task still returns null, so onPostExecute always schedules
							// the timer.
							getConfiguracion();
							getCodigo();
						}
					} catch (Exception e) {
						e.printStackTrace();

					}

					return null;
				}

				@Override
				protected void onPostExecute(String result) {

					timer = new SplashTimer();
					// The message arrives about 1000 ms after loading ends; handleMessage ignores
					// its code.
					timer.sendEmptyMessageDelayed(1, TIMER_INTERVAL);

				}
			};
			
			task.execute();
		}
	}
	
	/**
	 * Set on the first call, so later timer messages cannot open MainActivity a second time.
	 */
	private boolean activityStarted;
	private void startHomePageActivity(){
		// Ensures MainActivity is started and this activity finished at most once, and not once it is finishing.
		if(!activityStarted && !isFinishing()){
			activityStarted = true;
			runOnUiThread(new Runnable() {
				@Override
				public void run(){
					startActivity(new Intent(InitSplashActivity.this, MainActivity.class));
					finish();
				}
			});
			
		}
	}
	
	public void getConfiguracion() {

		try {

			try {

				JSONArray json = Funciones.getJSONFromUrlBlogger(URLCONFIGURACION);
				// Each element overwrites the same flags, so the last element's values win; an
				// empty array leaves them unchanged.
				for (int i = 0; i < json.length(); i++) {
					JSONObject c = json.getJSONObject(i);

					Contantes.ADMOB_FULLSCREEN_ADS = c.getBoolean("ADMOB_FULLSCREEN_ADS");
					Contantes.ADMOB_BANNER_ADS = c.getBoolean("ADMOB_BANNER_ADS");
					Contantes.STARAPP_FULLSCREEN_ADS = c.getBoolean("STARAPP_FULLSCREEN_ADS");
					Contantes.STARAPP_BANNER_ADS = c.getBoolean("STARAPP_BANNER_ADS");
					Version = c.getString("Version");


				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (Exception e1) {

		}
	}

	public void getCodigo() {

		try {


			try {

				JSONArray json = Funciones.getJSONFromUrlBlogger(URLCODIGO);
				for (int i = 0; i < json.length(); i++) {
					JSONObject c = json.getJSONObject(i);


					// "Titulo" holds the name followed by its comma-separated codes
					String[] parts = c.getString("Titulo").split(",");
					String Nombre = parts[0];
					String Codigo = "";
					// Rejoins the rest of the parts with ", ". For example, "Box,12,34" gives
					// Nombre "Box" and Codigo "12, 34", while a title with no comma leaves Codigo
					// empty.
					for(int p=1; p < parts.length; p++){
					   if(p==1) {
						   Codigo = parts[p];
					   }else{
						   Codigo+= ", "+parts[p];
					   }
					}





					Codigo item = new Codigo(Nombre,Codigo);
					// Items are appended to the shared Tab1.item list in feed order, from the
					// background thread.
					Tab1.item.add(item);


				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (Exception e1) {

		}
	}


	 /**
     * Handler used to start the home page activity once its delayed message arrives.
     */
	final class SplashTimer extends Handler {
		@Override
		public void handleMessage(Message message) {
			post(new Runnable() {
				@Override
				public void run() {
					// The static reference is cleared before the switch to MainActivity.
					timer = null;
					startHomePageActivity();
				}
			});
		}
	}
}
