/*
 * A runner that moves in a straight line toward a target point and then slows down, rendering a
 * different animation for each of its four states. The caller sets the position and target, then
 * calls init(), which derives the velocity and deceleration vectors along that line. update()
 * advances the position by deltaTime in milliseconds and changes state, calling the
 * RunnerManager's runCompleted() when the target is reached. paint() and paintShadowRun() select
 * their animation from the same state field.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;

public final class Runner {

	public GAnim runningAnimation;
	public GAnim deacerationsAnimation;
	public GAnim runningShadowAnimation;
	public GAnim deacerationsShadowAnimation;
	public GAnim runningFastShadowAnimation;
	public GAnim runningFastAnimation;
	public double speedX;
	public double speedY;
	public final double speed = RUNNER_SPEED;
	/**
	 * Scales with screen height using integer division: 190 at a height of 1080, and 136800 / 1080
	 * = 126 at a height of 720. RUNNER_SPEED uses the same formula, so speed and deceleration are
	 * equal.
	 */
	public final double deacelaraion = (190 * Constants.SCREEN_HEIGHT) / 1080;
	public double deacelaraionX;
	public double deacelaraionY;

	public static final int RUNNER_SPEED = (190 * Constants.SCREEN_HEIGHT) / 1080;
	private static final int STATE_DECCELARATION = 0;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_RUNNING_FAST = 2;
	private static final int STATE_DECCELARATION_PEAK = 3;

	/**
	 * Starts at 0, the deceleration state. In that state update() does not move the runner, so it
	 * stays still until another state is set.
	 */
	public int state = 0;
	public boolean runCompleted = false;
	public int runningDirection = 0;
	public final RunnerManager listener;
	public double startX;
	public double startY;
	public double targetX;
	public double targetY;
	public double x;
	public double y;

	public Runner(RunnerManager listener) {
		this.listener = listener;

	}

	/**
	 * Computes the direction from the current (x, y) to the target, so these four fields must be
	 * set before this call. A target straight below gives an angle of pi/2, so speedX is about 0
	 * and speedY equals speed. The fast-running animations are the deceleration ones passed in.
	 */
	public final void init(GAnim runningAnimation_, GAnim deacerationsAnimation_, GAnim runningShadowAnimation_, GAnim deacerationsShadowAnimation_) {
		this.runningAnimation = runningAnimation_;
		this.deacerationsAnimation = deacerationsAnimation_;
		this.runningFastAnimation = deacerationsAnimation_;
		this.runningShadowAnimation = runningShadowAnimation_;
		this.deacerationsShadowAnimation = deacerationsShadowAnimation_;
		this.runningFastShadowAnimation = deacerationsShadowAnimation_;
		double angle = Math.atan2(targetY - y, targetX - x);
		speedX = speed * Math.cos(angle);
		speedY = speed * Math.sin(angle);
		deacelaraionX = -deacelaraion * Math.cos(angle);
		deacelaraionY = -deacelaraion * Math.sin(angle);
		runCompleted = false;
	}

	public final void paint(int cameraX, int cameraY, final Canvas canvas_, final Paint paint_) {

		switch (state) {
			case STATE_RUNNING:
				runningAnimation.render((int) x - cameraX, (int) y - cameraY, 0, canvas_, paint_, true);
				break;
			case STATE_RUNNING_FAST:
				runningFastAnimation.render((int) x - cameraX, (int) y - cameraY, 0, canvas_, paint_, true);
				break;
			case STATE_DECCELARATION:
				deacerationsAnimation.render((int) x - cameraX, (int) y - cameraY, 0, canvas_, paint_, false);
				break;
			case STATE_DECCELARATION_PEAK:
				deacerationsAnimation.render((int) x - cameraX, (int) y - cameraY, 0, canvas_, paint_, true);
				break;

		}
	}

	/**
	 * Unlike paint(), this renders at the given coordinates without adding x and y, so callers
	 * pass the screen position directly.
	 */
	public final void paintShadowRun(int cameraX, int cameraY, final Canvas canvas_, final Paint paint_) {
		switch (state) {
			case STATE_RUNNING:
				runningShadowAnimation.render(cameraX, cameraY, 0, canvas_, paint_, true);
				break;
			case STATE_RUNNING_FAST:
				runningFastShadowAnimation.render(cameraX, cameraY, 0, canvas_, paint_, true);
				break;
			case STATE_DECCELARATION:
				if (!runCompleted) {
					deacerationsShadowAnimation.render(cameraX, cameraY, 0, canvas_, paint_, false);
				} else {
					// The runner has completed running.
					deacerationsShadowAnimation.render(cameraX, cameraY, 1, canvas_, paint_, false);
				}
				break;
			case STATE_DECCELARATION_PEAK:
				deacerationsShadowAnimation.render(cameraX, cameraY, 0, canvas_, paint_, true);
				break;
		}
	}

	public final void update(int deltaTime) {
		switch (state) {

			case STATE_RUNNING:
				// The run ends once the remaining distance is less than one step: with a speed of
				// 190 and a deltaTime of 16, one step is 3.04.
				if (WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY) < (speed * deltaTime / 1000)) {
					deacerationsAnimation.currentFrame = 0;
					state = STATE_DECCELARATION;
					runCompleted = true;
					// The listener is called before the position snaps to the target, so during
					// the callback x and y still hold the last position short of the target.
					listener.runCompleted();
					x = targetX;
					y = targetY;
				} else {
					x += speedX * deltaTime / 1000;
					y += speedY * deltaTime / 1000;
				}
				break;
			case STATE_RUNNING_FAST:
				// In fast running the runner does not snap to the target; it keeps moving past it
				// with its full velocity and then brakes.
				if (WorldOfCricketProjectHelper.getDistance(x, y, targetX, targetY) < (speed * deltaTime / 1000)) {
					state = STATE_DECCELARATION_PEAK;
					runCompleted = true;
					listener.runCompleted();
				}
				x += speedX * deltaTime / 1000;
				y += speedY * deltaTime / 1000;
				break;
			case STATE_DECCELARATION_PEAK:
				// The magnitude is taken before this frame's braking. Starting at 190 with a
				// deceleration of 190, the first frame does not switch state; the speed drops by
				// 3.04 to 186.96, and the next frame switches to deceleration.
				double speedVal = Math.sqrt((speedX * speedX) + (speedY * speedY));
				x += speedX * deltaTime / 1000;
				y += speedY * deltaTime / 1000;
				if (speedVal < deacelaraion) {
					state = STATE_DECCELARATION;
				}
				// The reduced speedX and speedY remain after the switch; only init() restores full
				// speed.
				speedX += deacelaraionX * deltaTime / 1000;
				speedY += deacelaraionY * deltaTime / 1000;

				break;

		}
	}

}
