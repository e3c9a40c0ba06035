package com.lantevik.pandainjungle_wa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;

/*
 * RunPandaRunMainActivityOtherPlay.java
 * This class is basically the main activity class of the application that
 * is responsible  for interacting with android operating system.
 */
public class RunPandaRunMainActivityOtherPlay extends AndroidApplication {
	private RelativeLayout _myRelativeLayout;
	public View gameView;
	RelativeLayout.LayoutParams adParams;
	MissionPrefrences missionPref;
	private PowerManager.WakeLock wl;
	final private int SHOW_ADS = 1;
	final private int HIDE_ADS = 0;
	private boolean isTablet;
	RelativeLayout _myreladd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//Set configuration of application view.
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Asks libGDX for the OpenGL ES 1.x backend instead of 2.0.
		cfg.useGL20 = false;
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		//Set game content view to layout.
		setContentView(R.layout.main);
		// The handlers passed here are field initializers, so they already exist at this point;
		// built on the main thread, their handleMessage runs on the UI thread even when the game
		// thread sends to them.
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(RunPandaRunMainActivityOtherPlay.this,
				BannerHandler,handlerBannerAddRight,interstitialOnExitHandler,exitDialogHandler)), cfg);
		//set wake lock for screen.
		wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		missionPref = new MissionPrefrences();  //create instance of mission preference class


		// Needs the setContentView call above to have run, else this returns null.
		_myRelativeLayout = (RelativeLayout) findViewById(R.id.mygameview);
		_myRelativeLayout.addView(gameView);   //Set game view to relative layout

		// Resolved from resource qualifiers, so the tablet flag follows the device's
		// configuration.
		isTablet = getResources().getBoolean(R.bool.isTablet);
		if (isTablet)
		{
			//if application running on tablet size device then set tablet flag true to true
			missionPref.setIsTab(true);
		}
		else
		{
			//if application running on any other devices then set tablet flag to false
			missionPref.setIsTab(false);
		}
	}

	//back button is ignored
	@SuppressLint("HandlerLeak")
	@Override
	public void onBackPressed() 
	{
	}
	@Override
	public void finish()
	{
		super.finish();
	}

	public void OnDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		//acquire screen
		super.onResume();
		// Acquired on every resume and released on every pause; the lock counts references, so
		// these two calls must stay paired.
		wl.acquire();
		new Thread() 
		{
			public void run()
			{
				Looper.prepare();
				RunPandaRunMainActivityOtherPlay.this.runOnUiThread(new Runnable() 
				{
					public void run()
					{
					}
				});
			}
		}.start();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		wl.release(); // release the screen
	}

	@SuppressLint("HandlerLeak")
	public void onLocationChanged(Location userLocation) 
	{
		new Thread() 
		{
			public void run()
			{
				Looper.prepare();
				RunPandaRunMainActivityOtherPlay.this.runOnUiThread(new Runnable() 
				{
					public void run()
					{
					}
				});
			}
		}.start();
	}
	/** Dialog box and progress dialog box.*/
	public void rateDialogBox()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RunPandaRunMainActivityOtherPlay.this);
		alertDialogBuilder.setTitle("Do you want to quit this game");
		// set dialog message
		alertDialogBuilder.setCancelable(true)
		.setPositiveButton("YES",new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog,int id)
			{
				dialog.cancel();
				// Ends the whole process at once; onPause and onStop are not reached afterwards.
				System.exit(0);
			}
		}).setNegativeButton("NO", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id)
			{
				dialog.cancel();
			}

		});	
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	/** This function are used to check Internet connection **/
	public boolean checkInternetConnection() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		// Any non-null active network counts as connected; its connection state is not checked
		// further.
		if (nInfo != null) 
		{
			return true;
		} 
		else 
		{
			return false;
		}
	}

	/* Handler Start*/

	/** This function are used to exit the screen. **/
	@SuppressLint("HandlerLeak")
	public Handler exitDialogHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// show the quit dialog
			rateDialogBox();
		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler interstitialOnExitHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
		}
	};
	protected Handler globalScoreHandler = new Handler() 
	{
	};
	@SuppressLint("HandlerLeak")
	protected Handler BannerHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg)
		{
		}
	};

	@SuppressLint("HandlerLeak")
	protected Handler handlerBannerAddRight = new Handler() 
	{
		@Override
		public void handleMessage(final Message msg) 
		{
		}
	};

	/* Handler End*/

	@Override
	public void onStart()
	{
		// The session starts before super.onStart and ends in onStop, giving one session per
		// visible period.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		super.onStart();
	}
	@Override
	public void onStop()
	{
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
	}

	
}
