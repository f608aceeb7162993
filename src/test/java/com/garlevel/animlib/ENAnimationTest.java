/*
 * Loads ENAnimationGroup assets (a .clips file plus an ImagePack read from a .modules file) and
 * checks their structure, collision rectangles, scaling, timed rendering and cloning. Rendering
 * reads Robolectric's system clock, which the test moves forward one frame period at a time, so
 * the frame order is the same on every run.
 */
package com.garlevel.animlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.basicelements.APModuleShape;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GTantra;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ENAnimationTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * The modules are loaded with 50, 50; the width check below (16 → 24 pixels) shows this as a 50%
   * enlargement.
   */
  private ENAnimationGroup load(String name) {
    ENAnimationGroup group = ENAnimationGroup.loadAnimationGroup(GTantra.getFileByteData(context, "/" + name + ".clips"));
    ImagePack pack = new ImagePack(0);
    pack.load(GTantra.getFileByteData(context, "/" + name + ".modules"), 50, 50);
    group.setImagePack(pack);
    return group;
  }

  @Test
  public void groupLoadsAnimationsLayersShapesModulesAndCollisionRects() {
    ENAnimationGroup fixtures = load("fixtures");
    assertEquals(7, fixtures.animations.size());
    ENAnimation anim = fixtures.getAnimation(3);
    assertEquals(8, anim.layers.size());
    assertEquals(3, anim.getMaxTimeFrame());
    APRectShape anchor = (APRectShape) ((ENTimeFrame) ((ENLayer) anim.layers.get(2)).timeframesVector.get(0)).shapes.get(1);
    // The anchor's x is 80 + 2 × 140 = 360.
    assertEquals(80 + 2 * 140, anchor.getX());
    assertEquals(60.0, anchor.height, 0);
    assertEquals(24, fixtures.imagePack.modules[11].getWidth()); // 16 pixels loaded at +50%

    int[] rect = new int[4];
    // The rect comes back as four values centred on the origin: -590 is half of 1180 and -21 is
    // half of 42.
    fixtures.getCollisionRect(3, 80, rect);
    assertArrayEquals(new int[] {-590, -21, 1180, 42}, rect); // a standings row, about its centre
    // After port(100, 0) the x extent and width double (590 → 1180, 1180 → 2360), while y and
    // height stay the same.
    fixtures.port(100, 0);
    fixtures.getCollisionRect(3, 80, rect);
    assertArrayEquals(new int[] {-1180, -21, 2360, 42}, rect);
  }

  @Test
  public void renderAdvancesTimeFramesUntilOverAndCloneIsIndependent() {
    ENAnimationGroup stars = load("stars");
    // Animation 3 is cloned so that playing it leaves the group's own copy unchanged; the copy is
    // cloned from that clone.
    ENAnimation anim = stars.getAnimation(3).clone();
    ENAnimation copy = anim.clone();
    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    anim.reset();
    // Milliseconds per time frame; each clock step below moves the animation on by exactly one
    // frame.
    int step = 1000 / anim.animationFps;
    int[] seen = new int[6];
    // The last argument is false here: the animation stops on its final frame 3 and stays there.
    for (int i = 0; i < seen.length; i++) {
      anim.render(canvas, 10, 10, stars, new Paint(), false);
      seen[i] = anim.currentTimeFrame;
      ShadowSystemClock.advanceBy(Duration.ofMillis(step));
    }
    assertArrayEquals(new int[] {0, 1, 2, 3, 3, 3}, seen);
    assertTrue(anim.isanimOver);
    // the module shape of time frame 3 is drawn 12 pixels right of the origin
    assertEquals(stars.imagePack.modules[3].getPixel(0, 0), bitmap.getPixel(10 + 12 + 40, 50));

    // Playing the original to its end leaves the clone at frame 0 and not over.
    assertFalse(copy.isAnimOver());
    assertEquals(0, copy.currentTimeFrame);
    APModuleShape original = (APModuleShape) ((ENTimeFrame) ((ENLayer) anim.layers.get(0)).timeframesVector.get(1)).shapes.get(0);
    APModuleShape copied = (APModuleShape) ((ENTimeFrame) ((ENLayer) copy.layers.get(0)).timeframesVector.get(1)).shapes.get(0);
    assertNotSame(original, copied);
    // Porting the original leaves the copy's shape at x 4, so the clone holds its own shape
    // objects.
    anim.port(100, 100);
    assertEquals(4, copied.getX());

    // With true as the last argument the copy loops: five renders pass frames 0 to 3 and wrap back
    // to 0.
    copy.render(canvas, 0, 0, stars, new Paint(), true);
    for (int i = 0; i < 4; i++) {
      ShadowSystemClock.advanceBy(Duration.ofMillis(step));
      copy.render(canvas, 0, 0, stars, new Paint(), true);
    }
    // looping: over once the last time frame has shown, and back to the first
    assertTrue(copy.isanimOver);
    assertEquals(0, copy.currentTimeFrame);
  }
}
