package com.garlevel.worldofcricket.accessories;

import android.app.Application;

/**
 * The application object the manifest names; CricketGameActivity casts its application to it.
 */
public final class WorldofCricketApplication extends Application {

	public static WorldofCricketApplication application;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
	}
}
