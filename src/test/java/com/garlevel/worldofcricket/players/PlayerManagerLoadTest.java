/*
 * Checks that when the stored squad record cannot be read, a freshly built PlayerManager falls
 * back to its built-in roster, seen as sixteen teams in list 0.
 */
package com.garlevel.worldofcricket.players;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up load of the stored squads. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerLoadTest {

	@Test
	public void aStoredSquadTableThatCannotBeReadGivesTheBuiltInRoster() {
		GlobalStorage.getInstance().context = RuntimeEnvironment.getApplication();
		GlobalStorage.getInstance().addValue(0, "UPDATE_NEW_LIST");
		// a table of 5 entries cut off after its size
		Util.updateRecord(PlayerManager.RMS_TEAMS, new byte[] {3, 0, 0, 0, 5});
		// Clearing the singleton makes getInst build a new manager, so it reads the record just
		// written instead of reusing an earlier test's instance.
		PlayerManager.inst = null;

		PlayerManager manager = PlayerManager.getInst();

		assertEquals(16, manager.getTeamList(0).size());
	}
}
