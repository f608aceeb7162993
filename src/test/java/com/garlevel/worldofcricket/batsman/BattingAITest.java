/*
 * Seeds the "appon_batting_Ai" record with a damaged history, then records one innings. The test
 * checks that the batting history restarts from that innings rather than reading the saved data.
 */
package com.garlevel.worldofcricket.batsman;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/**
 * The batting history saved under "appon_batting_Ai" (three innings, counter, average).
 */
@RunWith(RobolectricTestRunner.class)
public class BattingAITest {

	@Test
	public void aTruncatedSavedHistoryStartsAfreshAndTheNextInningsIsRecorded() {
		GlobalStorage.getInstance().context = RuntimeEnvironment.getApplication();
		// the array's length says 3 but only one value was written
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		com.garlevel.miniframework.Util.writeInt(saved, 3, 4);
		com.garlevel.miniframework.Util.writeInt(saved, 40, 4);
		Util.updateRecord("appon_batting_Ai", saved.toByteArray());
		BattingAI.valuesOfLastThreeInning = null;

		BattingAI.setAddValueAtAvgOfLastInnings(30, 18);

		// Starting afresh, one innings of 30 gives a counter of 1 and an average of 30, with no
		// trace of the stored 40.
		assertEquals(1, BattingAI.counterOfLastInnings);
		assertEquals(30, BattingAI.avgOfLastThreeInning);
		assertEquals(30, BattingAI.valuesOfLastThreeInning[0]);
	}
}
