/*
 * Checks that a leaderboard answer from the server becomes ranked rows on the quick-play result
 * screen. ServerStandIn is primed with one rival entry for the UpdateAndGetLeaderboard call and
 * the local profile is filled in. The request then goes through RestHelper with two
 * WinLooseMenuResponse handlers, and the main looper is pumped until QuickPlay_ResultMenu reports
 * the global data as fetched. The game state involved (activity handles, resources, profile,
 * result list and flag) is static, so the test sets each piece itself before the request.
 */
package com.gamealive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenuResponse;
import com.server.ServerConstant;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerStandIn;

/** Leaderboard answers of the server read into ranked rows by the result screen's handler. */
@RunWith(RobolectricTestRunner.class)
public class RestHelperTest {

	@Test
	public void leaderboardAnswerIsReadIntoRanks() throws Exception {
		// the rows are laid out from the result screen's art, loaded at game start
		WorldOfCricketActivity.activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
		// Game code reads the activity through CricketGameActivity.instance too
		// (AlertPopupMenu.load reads its assets through it), so both handles must name the same
		// activity.
		CricketGameActivity.instance = WorldOfCricketActivity.activity;
		Resources.init(WorldOfCricketActivity.activity);
		AnimHandler.loadInGameAnimGroup(0);
		Constants.IMG_PROFILE_PIC.loadImage();
		ServerStandIn standIn = new ServerStandIn();
		try {
			Map<String, Object> rival = new HashMap<>();
			rival.put("deviceid", 1);
			rival.put("name", "Rival");
			rival.put("leaderboard_id", 12);
			rival.put("Score", 90);
			// This entry is what the server returns for the UpdateAndGetLeaderboard call; its
			// leaderboard_id of 12 matches the one set on the profile below.
			standIn.server.answer("UpdateAndGetLeaderboard", rival);

			// The local player's entry scores 40 against the rival's 90, so the assertions expect
			// it in second place.
			ServerConstant.USER_PROFILE.deviceid = "2";
			ServerConstant.USER_PROFILE.name = "Me";
			ServerConstant.USER_PROFILE.leaderboard_id = 12;
			ServerConstant.USER_PROFILE.Score = 40;
			// Both the list and the flag are static: rows or a true flag left from an earlier run
			// would end the wait loop at once or add rows.
			QuickPlay_ResultMenu.GloblesArrayList.clear();
			QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
			// json_object(7) builds the request body, and the two handlers carry ids 7 and 8.
			RestHelper.getInst().executeJson("https://leaderboard.example", RestHelper.json_object(7),
					"/api/client/leaderboard/UpdateAndGetLeaderboard.php", new WinLooseMenuResponse(7), new WinLooseMenuResponse(8));
			// At most 50 rounds of 100 ms (about 5 s); each idles the main looper so the callbacks
			// posted to it run, and the loop stops early once the flag is set.
			for (int i = 0; i < 50 && !QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}

			// Fails here if the wait timed out, rather than on the row count below.
			assertTrue(QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);
			assertEquals(2, QuickPlay_ResultMenu.GloblesArrayList.size());
			FriendsAndGloble first = (FriendsAndGloble) QuickPlay_ResultMenu.GloblesArrayList.get(0);
			FriendsAndGloble mine = (FriendsAndGloble) QuickPlay_ResultMenu.GloblesArrayList.get(1);
			// strNo holds the rank as text: "1" for the higher score.
			assertEquals("1", first.strNo);
			assertEquals("Rival", first.strName);
			assertEquals("2", mine.strNo);
			// isUser marks the row built from the local profile.
			assertTrue(mine.isUser);
		} finally {
			// Closed in finally, so it is released even when an assertion fails.
			standIn.close();
		}
	}
}
