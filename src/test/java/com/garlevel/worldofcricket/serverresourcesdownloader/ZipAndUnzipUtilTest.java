package com.garlevel.worldofcricket.serverresourcesdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ServerStandIn;

/**
 * Match settings' stadium card whose pack is missing offers its download: yes asks for the storage permission (90),
 * its grant fetches the pack from the server and unzips it, and the stadium's slot is then marked downloaded, and
 * stays so after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class ZipAndUnzipUtilTest {

	@Test
	public void aMissingStadiumPackIsDownloadedFromItsCard() throws Exception {
		ServerStandIn standIn = new ServerStandIn();
		GameRig game = new GameRig();
		try {
			game.enter(6);
			assertFalse(OnlineDataCallBacks.isWorldCupDataAvilable[0]);
			game.tap(Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer, 35));
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(offer.isShowing());
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.PermissionsRequest asked = shadowOf(game.activity).getLastRequestedPermission();
			assertEquals(CallBacks.REQUEST_CODE_ASK_PERMISSIONS, asked.requestCode);

			// no external storage under Robolectric: the pack goes to the app's files, where Resources looks next
			File unzipped = game.activity.getFileStreamPath("pitch1_2.jpg");
			game.activity.onRequestPermissionsResult(90, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
			for (int i = 0; i < 50 && !OnlineDataCallBacks.isWorldCupDataAvilable[0]; i++) {
				game.run(100);
			}
			assertTrue(unzipped.exists());
			assertTrue(OnlineDataCallBacks.isWorldCupDataAvilable[0]);
			assertTrue(OnlineDataCallBacks.fileName[0].contains("pitch1_2.jpg"));
			assertFalse(OnlineDataCallBacks.isWorldCupDataAvilable[1]);

			// a restart (fresh statics, the same storage): the logo's load step checks the stored slot against the files
			OnlineDataCallBacks.isWorldCupDataAvilable[0] = false;
			OnlineDataCallBacks.getInstance().isVersionUpdate = false;
			synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
				WorldOfCricketCanvas.getInstance().loadAtLogo(1);
			}
			assertTrue(OnlineDataCallBacks.isWorldCupDataAvilable[0]);
		} finally {
			game.close();
			standIn.close();
		}
	}
}
