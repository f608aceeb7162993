package com.garlevel.worldofcricket.batsman;

import static org.junit.Assert.assertTrue;

import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every stroke the engine can play has both its animations (right- and left-handed) in the
 * batsman sheet the match loads: a stroke past the sheet's end stopped the match on its first
 * frame (the lofted shots 53-55 use animations 90-95).
 */
@RunWith(RobolectricTestRunner.class)
public class BatsmanShotAnimationsTest {

	@Test
	public void everyStrokeHasItsAnimationsInTheBatsmanSheet() {
		CricketGameActivity.instance = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
		GTantra sheet = new GTantra();
		sheet.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.getInstance(), "/AllBatsman.GT"), true, "AllBatsman");
		for (Object o : WorldOfCricketEngine.getInstance().availableShots) {
			BatsmanHittingShots shot = (BatsmanHittingShots) o;
			if (shot.animIndex == null) {
				continue;
			}
			for (int anim : shot.animIndex) {
				assertTrue("shot " + shot.shotIndex + " animation " + anim, anim < sheet._iAnimFrameCnt.length);
			}
		}
	}
}
