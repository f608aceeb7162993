package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

  @Test
  public void backOnTheMainMenuTogglesTheExitPanelAndIsIgnoredOnTheLogo() {
    WorldOfCricketActivity activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    CricketGameActivity.instance = activity;
    activity.exit_layout = new LinearLayout(activity);
    activity.exit_layout.setVisibility(View.GONE);

    WorldOfCricketCanvas.worldOfCricketCanvasState = 0;
    activity.onBackPressed();
    assertEquals(View.GONE, activity.exit_layout.getVisibility());

    WorldOfCricketCanvas.worldOfCricketCanvasState = 2;
    activity.onBackPressed();
    assertEquals(View.VISIBLE, activity.exit_layout.getVisibility());
    activity.onBackPressed();
    assertEquals(View.GONE, activity.exit_layout.getVisibility());
  }
}
