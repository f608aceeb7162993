/*
 * Holds shared GTantra sprite sets as static fields and fills one of them, per world, from a
 * bundled .GT asset read through the game activity.
 */
package com.garlevel.gg;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public final class GGHandler {

	public static final GTantra UMIRE_GG = new GTantra();
	public static final GTantra COIN_GG = new GTantra();
	public static final GTantra SMALL_ICON_GG = new GTantra();
	public static final GTantra SHADOW_RUNNER_GG = new GTantra();

	public static GGHandler instance;

	/**
	 * Creates the handler on the first call and returns that same object afterwards.
	 */
	public static GGHandler getInstance() {
		if (instance == null) {
			instance = new GGHandler();
		}
		return instance;
	}

	public static void loadInGameGG(int worldID) {

		// World 0 loads only the runner graphic and world 1 only the umpire; any other ID loads
		// nothing.
		switch (worldID) {
			case 0:
				// Needs CricketGameActivity.instance to be set before this runs.
				SHADOW_RUNNER_GG.Load(GTantra.getFileByteDataInputStream(
					     				CricketGameActivity.instance, "/run_white.GT"), false, "run_white");
				break;

			case 1:
				UMIRE_GG.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance,"/umpier.GT"), false, "umpier");
				break;
		}
	}

}
