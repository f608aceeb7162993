/*
 * Runs the render loop for a CricketDrawView. Each pass locks a canvas from the SurfaceHolder,
 * paints the game canvas while holding its lckObject, advances it with update(), posts the frame
 * and sleeps out the rest of a frame slot. Another thread stops the loop by clearing _run, or by
 * interrupting it while it sleeps.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public final class CricketGameThread extends Thread {
	/**
	 * Integer division makes this 16 ms, so the loop caps at about 62 frames per second.
	 */
	public static final int WAIT_TIME = 1000 / 60;

	public CricketDrawView _panel;
	public SurfaceHolder _surfaceHolder;
	public volatile boolean _run;
	/**
	 * Counts hardware-lock throws in a row; a successful non-null lock resets it to 0.
	 */
	public int hardwareLockFailures;
	// Hardware canvas is used from API 26 on and is turned off after repeated lock failures
	public static volatile boolean sHardwareCanvasDisabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

	public long timeHolder = 0;

	public void run() {
		Canvas canvas;
		boolean posting;
		while (_run) {
			canvas = null;
			posting = false;
			try {
				timeHolder = System.currentTimeMillis();
				Surface surface = _surfaceHolder.getSurface();
				if (surface != null && surface.isValid()) {
					if (!sHardwareCanvasDisabled) {
						try {
							canvas = _surfaceHolder.lockHardwareCanvas();
							if (canvas != null) {
								hardwareLockFailures = 0;
							}
						} catch (Throwable throwable) {
							// Three throws in a row switch hardware canvases off for every thread,
							// because the flag is static. Later passes then go straight to
							// lockCanvas.
							hardwareLockFailures++;
							if (hardwareLockFailures >= 3) {
								sHardwareCanvasDisabled = true;
							}
							canvas = null;
						}
					}
					if (canvas == null) {
						canvas = _surfaceHolder.lockCanvas();
					}
					if (canvas != null) {
						try {
							try {
								WorldOfCricketCanvas gameCanvas = (WorldOfCricketCanvas) _panel.canvas;
								synchronized (gameCanvas.lckObject) {
									gameCanvas.paint(canvas, gameCanvas.paintCanvas);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							_panel.getCanvas().update();
						} catch (Throwable t) {
							t.printStackTrace();
						}
						// Set before posting so that, if unlockCanvasAndPost itself throws, the
						// catch blocks don't unlock the same canvas a second time.
						posting = true;
						_surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				if (canvas != null && !posting) {
					try {
						_surfaceHolder.unlockCanvasAndPost(canvas);
					} catch (Exception ignored) {
					}
				}
				// Skips the sleep, so the next pass starts at once.
				continue;
			} catch (Error error) {
				if (canvas != null && !posting) {
					try {
						_surfaceHolder.unlockCanvasAndPost(canvas);
					} catch (Exception ignored) {
					}
				}
				// Errors still release a held canvas, but then end the thread.
				throw error;
			}

			try {
				// Example: a pass that took 10 ms sleeps 6 ms, and one that took over 16 ms
				// doesn't sleep.
				long l = WAIT_TIME - (System.currentTimeMillis() - timeHolder);
				if (l <= 0L) {
					continue;
				}

				Thread.sleep(l);

			} catch (InterruptedException interruptedexception) {
				return;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

}
