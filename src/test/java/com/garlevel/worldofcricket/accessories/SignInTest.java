package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import com.facebook.login.LoginManager;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Google, Play Games and Facebook sign-in without an account end cancelled, and the game goes on as before. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class SignInTest {

  @Test
  public void signInWithoutAnAccountEndsCancelled() {
    GameRig rig = new GameRig();
    try {
      // The logo's end started the Play Games sign-in; no account answers it.
      assertFalse(rig.activity.isSignedIn());

      // Google sign-in comes back cancelled: the player's name stays.
      String name = PlayerProfileConstant.playerName;
      rig.activity.onActivityResult(10011, Activity.RESULT_CANCELED, new Intent());
      assertEquals(name, PlayerProfileConstant.playerName);

      // Facebook login, as the result screens' sign-in row starts it, tells the player it was cancelled.
      LoginManager.Companion.getInstance().logInWithReadPermissions(rig.activity, Arrays.asList("public_profile"));
      rig.run(100);
      assertEquals(StringConstant.Login_Cancel, ShadowToast.getTextOfLatestToast());
    } finally {
      rig.close();
    }
  }
}
