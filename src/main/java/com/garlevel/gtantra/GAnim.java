/*
 * Plays one animation from a shared GTantra's frame tables. render draws the current frame at an
 * offset and then, unless the engine is in state 29 or 46 or pause is set, counts wall-clock
 * ticks. When the tick count reaches the current frame's frameTimer value, it moves to the next
 * frame. The query methods read frame and collision data for the current frame or for a given
 * index within the animation.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.WorldOfCricketEngine;

public final class GAnim {
	public final int animId;// The animation.
	public int currentFrame;// The current frame number.
	public int timer;
	public final GTantra gTantra;
	public long lastStoredTime;
	/**
	 * render adds at most one tick per call, and only when more than this many milliseconds have
	 * passed since lastStoredTime; with 66 a frame whose frameTimer is 3 stays on screen for at
	 * least about 200 ms.
	 */
	public int ANIMATION_DELAY = 66; // minimum time in milliseconds between frame timer ticks
	
	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		this.animId = animId;
	}
	public boolean pause = false;

	/**
	 * m_id is a position within this animation, not a frame id. The result is the horizontal
	 * centre of that frame's first collision rectangle, e.g. x 10 with width 20 gives 20.
	 */
	public final int getCollisionRectX(int m_id) {
		return gTantra._iFrameCollX[gTantra._iAnimFrames[animId][m_id]][0] + (gTantra._iFrameCollWidth[gTantra._iAnimFrames[animId][m_id]][0] / 2);
	}

	/**
	 * Vertical counterpart of getCollisionRectX: the first collision rectangle's y plus half its
	 * height.
	 */
	public final int getCollisionRectY(int m_id) {
		return gTantra._iFrameCollY[gTantra._iAnimFrames[animId][m_id]][0] + (gTantra._iFrameCollHeight[gTantra._iAnimFrames[animId][m_id]][0] / 2);
	}

	public final int getCurrentFrameId() {
		return gTantra._iAnimFrames[animId][currentFrame];
	}

	public final int getCurrentFrameMinimumY() {
		int frmID = gTantra._iAnimFrames[animId][currentFrame];
		return GTantra.getSmallNumber(gTantra._iFrameModY[frmID]);
	}

	public final int getCurrentFrameNoOfCollisions() {
		int frmID = gTantra._iAnimFrames[animId][currentFrame];
		return gTantra._iFrameCollCnt[frmID];
	}

	/**
	 * True only while the last frame is showing; a non-looping render clamps there, so it stays
	 * true. With zero frames the expression is -1 and never matches.
	 */
	public final boolean isAnimationOver() {
		return gTantra._iAnimFrameCnt[animId] - 1 == currentFrame;
	}

	public final void render(int x, int y, int flag, Canvas cv, Paint pt, boolean isLoop) {
		// An empty animation returns before any per-frame table is indexed, so it also never
		// advances.
		if (gTantra._iAnimFrameCnt[animId] == 0) {
			return;
		}
		byte m_fmTimer = gTantra.frameTimer[animId][currentFrame];

		// mirrored drawing flips the frame's x offset
		if ((flag & 1) != 0) {
			// The frame's own low four flag bits are XORed with the caller's flag, so a frame
			// stored already flipped is drawn unflipped when the caller mirrors it.
			gTantra.DrawFrame(gTantra._iAnimFrames[animId][currentFrame], 
					x - (gTantra._iAnimFrameX[animId][currentFrame]), 
					y + (gTantra._iAnimFrameY[animId][currentFrame]),
					flag ^ ((gTantra.frame_flag[animId][currentFrame]) & 0xf), 
					cv, pt);
		} else {
			int finalXpos = x + (gTantra._iAnimFrameX[animId][currentFrame]);
			int finalYpos = y + (gTantra._iAnimFrameY[animId][currentFrame]);
			gTantra.DrawFrame(gTantra._iAnimFrames[animId][currentFrame], finalXpos, finalYpos, flag ^ ((gTantra.frame_flag[animId][currentFrame]) & 0xf) ,cv , pt);
		}
		if ((WorldOfCricketEngine.worldOfCricketEngineState != 29)
				&& (WorldOfCricketEngine.worldOfCricketEngineState != 46)) {
				
				if(pause==false) {
			
			m_fmTimer = gTantra.frameTimer[animId][currentFrame];
			
			long currentTime = System.currentTimeMillis();
			long timeDiff = currentTime - lastStoredTime;
			// Elapsed time beyond one delay is not carried over: a call after 300 ms still adds
			// only one tick.
			if (timeDiff > ANIMATION_DELAY) {
				// The base is reset to the current time rather than advanced by the delay, so each
				// tick waits a full delay from when it was counted.
				lastStoredTime = System.currentTimeMillis();
				timer = timer + 1;
				 
				if (timer >= m_fmTimer) {
					currentFrame = currentFrame + 1;
					timer = 0;
					 
					// Looping wraps back to frame 0; otherwise the index is held on the last
					// frame.
					if (currentFrame >= gTantra._iAnimFrameCnt[animId]) {
						if (isLoop) {
							currentFrame = 0;
						} else {
							currentFrame = gTantra._iAnimFrameCnt[animId] - 1; 
						}
					} 
				}
			}
		}
			
		}
	}

	/**
	 * Draws the current frame with only the frame's stored flip bits, never mirrored, and leaves
	 * timer and currentFrame untouched.
	 */
	public final void renderwithoutUpadate(Canvas canvas, int x, int y) {
		if (gTantra._iAnimFrameCnt[animId] == 0)
			return;

		gTantra.DrawFrame(canvas, gTantra._iAnimFrames[animId][currentFrame],
				x + gTantra._iAnimFrameX[animId][currentFrame], 
				y + gTantra._iAnimFrameY[animId][currentFrame],
				gTantra.frame_flag[animId][currentFrame] & 0xf);

	}

	/**
	 * Restarting lastStoredTime makes the next tick wait a full new delay from this call.
	 */
	public final void setFPSDelay(int animDelay) {
		
		this.ANIMATION_DELAY = animDelay;
		lastStoredTime = System.currentTimeMillis();
	}
	
	 
}
