/*
 * Imitates an Android window surface in tests so rendering code can draw off-screen and a test can
 * read back what was shown. Callbacks are registered first, then create() allocates two same-sized
 * bitmaps and fires the lifecycle callbacks. A renderer then locks, draws and posts, and the test
 * reads the posted-frame count and a copy of the front bitmap. The reentrant lock is held from
 * lockCanvas to unlockCanvasAndPost, while frontLock keeps snapshot() from reading the front
 * bitmap during a copy.
 */
package com.garlevel.worldofcricket.play;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A SurfaceHolder whose surface is a pair of Bitmaps: lockCanvas() draws on the back buffer,
 * unlockCanvasAndPost() copies it to the front buffer, the "screen". Needs NATIVE graphics for pixels.
 */
public class BitmapSurfaceHolder implements SurfaceHolder {
  private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
  private final ReentrantLock lock = new ReentrantLock();
  private final Object frontLock = new Object();
  private Bitmap back, front;
  private Surface surface;
  private volatile int posted;
  private int format = PixelFormat.RGBA_8888;

  /** What Android does when the window is laid out: surfaceCreated, then surfaceChanged. */
  public void create(int w, int h) {
    back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    front = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    try {
      // If the ImageReader cannot be built, getSurface() returns null, but the bitmaps still
      // exist, so canvas drawing keeps working.
      surface = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 2).getSurface();
    } catch (Throwable t) {
      surface = null;
    }
    for (Callback cb : callbacks) cb.surfaceCreated(this);
    // Reports the format from setFormat, which is RGBA_8888 unless it was changed before create().
    for (Callback cb : callbacks) cb.surfaceChanged(this, format, w, h);
  }

  public void destroy() {
    for (Callback cb : callbacks) cb.surfaceDestroyed(this);
  }

  public int postedFrames() {
    return posted;
  }

  public Bitmap snapshot() {
    synchronized (frontLock) {
      return front.copy(Bitmap.Config.ARGB_8888, false);
    }
  }

  @Override public void addCallback(Callback cb) { callbacks.add(cb); }
  @Override public void removeCallback(Callback cb) { callbacks.remove(cb); }
  @Override public boolean isCreating() { return false; }
  @Override public void setType(int type) {}
  @Override public void setFixedSize(int w, int h) {}
  @Override public void setSizeFromLayout() {}
  @Override public void setFormat(int f) { format = f; }
  @Override public void setKeepScreenOn(boolean on) {}
  @Override public Surface getSurface() { return surface; }
  @Override public Rect getSurfaceFrame() {
    // Before create() this is an empty rect, so size checks see 0 by 0.
    return back == null ? new Rect() : new Rect(0, 0, back.getWidth(), back.getHeight());
  }

  @Override public Canvas lockCanvas() { return lockCanvas(null); }

  @Override public Canvas lockHardwareCanvas() { return lockCanvas(null); }

  @Override public Canvas lockCanvas(Rect dirty) {
    // Returns null without taking the lock, so the caller must not call unlockCanvasAndPost, which
    // would throw because the thread does not hold the lock.
    if (back == null) return null;
    lock.lock();
    // The dirty rect is ignored and the whole back bitmap is drawable; this thread keeps the lock
    // until it posts.
    return new Canvas(back);
  }

  @Override public void unlockCanvasAndPost(Canvas canvas) {
    try {
      synchronized (frontLock) {
        // Both bitmaps share one size, so drawing at 0,0 replaces the whole front frame.
        new Canvas(front).drawBitmap(back, 0, 0, null);
      }
      // Counted only after the copy succeeds; if drawing throws, the finally block still releases
      // the lock.
      posted++;
    } finally {
      lock.unlock();
    }
  }
}
