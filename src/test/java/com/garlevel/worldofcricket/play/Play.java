package com.garlevel.worldofcricket.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game under Robolectric (not a pass/fail test; the plain test command leaves it out):
 *   mvn -B -q test -Dtest=Play '-Dplay.steps=w:3000;tap:400,240;swipe:400,400,400,100;back' -Dplay.out=target/screens/play.png
 * Steps, separated by ';': tap:x,y | swipe:x1,y1,x2,y2 | back | w:ms (let the game run) | dialog:1 (yes) / dialog:2 (no)
 * on the dialog showing | text:ABC (typed into that dialog's field) | permit:1 (grant) / permit:0 (deny) the last runtime permission request. play.wait is the time the
 * game runs after each step (default 1500 ms); play.boot the time before the first step (default 6000 ms);
 * play.returning=N starts as a player back after the tutorial and N matches (storeReturningPlayer).
 * After each step it prints the canvas and engine states, whether the activity is finishing and its process was
 * killed, the wallet's coins and the last toast, and writes the screen (the game's surface with the views over it, such as the exit panel) to play-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class Play {

  @Test
  public void play() throws Exception {
    RuntimeEnvironment.setQualifiers(System.getProperty("play.qualifiers", "w800dp-h480dp-land"));
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    String steps = System.getProperty("play.steps", "");
    int waitMs = Integer.getInteger("play.wait", 1500);
    String out = System.getProperty("play.out", "target/screens/play.png");

    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName("com.garlevel.worldofcricket.WorldOfCricketActivity");
    ActivityController<? extends Activity> ctl = Robolectric.buildActivity(launcher);
    int returning = Integer.getInteger("play.returning", -1);
    if (returning >= 0) {
      storeReturningPlayer(ctl.get(), returning);
    }
    ctl.setup();
    Activity act = ctl.get();
    View window = act.getWindow().getDecorView();
    SurfaceView sv = findSurfaceView(window);
    BitmapSurfaceHolder holder = ((ShadowBitmapSurfaceView) Shadow.extract(sv)).bitmapHolder();
    holder.create(sv.getWidth(), sv.getHeight());
    log("view " + sv.getWidth() + "x" + sv.getHeight());
    pump(Integer.getInteger("play.boot", 6000));
    report(act, sv, holder, out, 0, "boot");

    int n = 0;
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      n++;
      String[] kv = step.split(":", 2);
      String[] a = kv.length > 1 ? kv[1].split(",") : new String[0];
      switch (kv[0]) {
        case "tap":
          touch(window, f(a[0]), f(a[1]), f(a[0]), f(a[1]));
          break;
        case "swipe":
          touch(window, f(a[0]), f(a[1]), f(a[2]), f(a[3]));
          break;
        case "back":
          act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
          act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
          break;
        case "w":
          pump(Integer.parseInt(a[0]));
          break;
        case "dialog":
          // the button of the dialog on screen (an AlertDialog is a window of its own): 1 yes, 2 no
          ShadowAlertDialog.getLatestAlertDialog()
              .getButton(a[0].trim().equals("1") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
          break;
        case "text":
          // text:ABC types ABC into the text field of the dialog showing (the lobby's name and room dialogs)
          findView(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), android.widget.EditText.class).setText(kv[1]);
          break;
        case "permit": {
          // permit:1 / permit:0 answers the last runtime permission request as the system dialog does (grant / deny)
          org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(act).getLastRequestedPermission();
          int res = a[0].trim().equals("1") ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
          if (res == android.content.pm.PackageManager.PERMISSION_GRANTED) shadowOf(act.getApplication()).grantPermissions(r.requestedPermissions);
          int[] results = new int[r.requestedPermissions.length];
          java.util.Arrays.fill(results, res);
          act.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
          break;
        }
        default:
          throw new IllegalArgumentException("unknown step " + step);
      }
      pump(waitMs);
      report(act, sv, holder, out, n, step);
    }
    holder.destroy();
    ctl.pause().stop().destroy();
  }

  /**
   * -Dplay.returning=N: the storage of a player back for another session, written before the launch where the
   * game writes it: the tutorial over (FtueManager's record, its serialize layout), the language chosen, N matches
   * played (N >= 2: the launch checks the daily reward and the main menu offers its upsell panels).
   */
  static void storeReturningPlayer(Activity launcher, int matches) {
    GlobalStorage storage = GlobalStorage.getInstance();
    storage.init(launcher, true);
    storage.addValue("1", "Appon_woc_sessionCount");
    storage.addValue(matches + "", "APPON_WOC_matchesPlayed");
    RuntimeEnvironment.getApplication().getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE).edit()
        .putInt("total_match_count", matches).commit();
    ByteArrayOutputStream ftue = new ByteArrayOutputStream();
    ftue.write(0); // isFtueOn
    com.garlevel.miniframework.Util.writeSignedInt(ftue, 18, 4); // currentFtueState
    com.garlevel.miniframework.Util.writeInt(ftue, matches, 4); // matchesPlayed
    ftue.write(1); // isBatsmanAlreadyTrained
    ftue.write(1); // isBowlerAlreadyTrained
    ftue.write(0); // isFtueInputEnable
    com.garlevel.miniframework.Util.writeInt(ftue, 12, 4); // ballsThrown
    ftue.write(0); // ftueHighStatus
    ftue.write(1); // isChallengeModeFtueShown
    ftue.write(0); // isfirstSimulation
    com.garlevel.worldofcricket.accessories.Util.updateRecord("apppon_ftue_cricket", ftue.toByteArray());
  }

  static float f(String s) {
    return Float.parseFloat(s.trim());
  }

  /**
   * A press at (x1,y1), moves to (x2,y2) in ten steps, and a release there, given to the window, so
   * that a view over the game (the exit panel) takes it before the game's view does.
   */
  public static void touch(View v, float x1, float y1, float x2, float y2) {
    long t = SystemClock.uptimeMillis();
    send(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
    for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      sleep(16);
      send(v, MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE,
          x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    sleep(50);
    send(v, MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x2, y2, 0));
  }

  static void send(View v, MotionEvent e) {
    v.dispatchTouchEvent(e);
    e.recycle();
  }

  static void sleep(int ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Real time for the game's render thread, the same time on the paused main looper's clock. */
  public static void pump(int ms) {
    for (int i = 0; i < ms; i += 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      sleep(16);
    }
  }

  static void report(Activity act, SurfaceView sv, BitmapSurfaceHolder holder, String out, int n, String step)
      throws IOException {
    String png = out.replace(".png", "-" + n + ".png");
    Bitmap screen = holder.snapshot().copy(Bitmap.Config.ARGB_8888, true);
    drawViewsOver(sv, new Canvas(screen));
    save(screen, png);
    log("step " + n + " [" + step + "] canvas state " + state("WorldOfCricketCanvas", "getWorldOfCricketCanvasState")
        + ", engine state " + state("WorldOfCricketEngine", "getWorldOfCricketEngineState")
        + ", frames " + holder.postedFrames() + ", finishing " + act.isFinishing()
        + ", process killed " + ShadowProcess.wasKilled(Process.myPid()) + ", coins " + coins()
        + ", last toast " + ShadowToast.getTextOfLatestToast() + dialog()
        + " -> " + png);
    // an activity the game started during the step (a share's system chooser: the intent it offers to share)
    android.content.Intent started = shadowOf(act).getNextStartedActivity();
    if (started != null) log("started activity " + started + (started.hasExtra(android.content.Intent.EXTRA_INTENT) ? " offering " + started.getParcelableExtra(android.content.Intent.EXTRA_INTENT) + " " + ((android.content.Intent) started.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getExtras() : ""));
  }

  /** Draws the visible views that lie over the game's view (later siblings of it and of its parents). */
  static void drawViewsOver(View game, Canvas c) {
    View child = game;
    for (ViewParent p = game.getParent(); p instanceof ViewGroup; child = (View) p, p = p.getParent()) {
      ViewGroup g = (ViewGroup) p;
      for (int i = g.indexOfChild(child) + 1; i < g.getChildCount(); i++) {
        View v = g.getChildAt(i);
        if (v.getVisibility() == View.VISIBLE) {
          int[] at = new int[2];
          v.getLocationInWindow(at);
          c.save();
          c.translate(at[0], at[1]);
          v.draw(c);
          c.restore();
        }
      }
    }
  }

  static String state(String cls, String getter) {
    try {
      return String.valueOf(Class.forName("com.garlevel.worldofcricket." + cls).getMethod(getter).invoke(null));
    } catch (ReflectiveOperationException | RuntimeException e) {
      return "-";
    }
  }

  /** The message of the dialog on screen, if one is showing. */
  static String dialog() {
    android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    if (d == null || !d.isShowing()) return "";
    return ", dialog \"" + ((ShadowAlertDialog) Shadow.extract(d)).getMessage() + "\"";
  }

  /** The wallet's coins. */
  static String coins() {
    try {
      Object wallet = Class.forName("com.garlevel.worldofcricket.wallet.Wallet").getMethod("getInstance").invoke(null);
      return String.valueOf(wallet.getClass().getField("totalCoins").get(wallet));
    } catch (ReflectiveOperationException | RuntimeException e) {
      return "-";
    }
  }

  /** The first view of the given type in v's tree (v itself included), or null. */
  public static <T extends View> T findView(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        T found = findView(g.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  public static SurfaceView findSurfaceView(View v) {
    return findView(v, SurfaceView.class);
  }

  static void save(Bitmap b, String path) throws IOException {
    File f = new File(path);
    if (f.getParentFile() != null) f.getParentFile().mkdirs();
    try (FileOutputStream o = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
  }

  static void log(String s) {
    System.out.println("[play] " + s);
  }
}
