/*
 * Drives the wicket-keeper sprite through a state machine. update advances the state from the
 * ball's position each frame, and paint picks the animation for the current state and direction.
 * getInst creates the singleton with 13 empty animation slots, and load must run before paint or
 * update to fill them. reset puts the keeper at a start position in GETTING_READY. update leaves
 * GETTING_READY, STRIKING and GOT_OUT unchanged. After a dive finishes, IDLE_TRY waits one second
 * and then sets isCatchedByKeeper.
 */
package com.garlevel.worldofcricket.keepar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public final class KeeparManager {

	/**
	 * These codes are stored in state. The value 0 is also used: it plays anims[4] and moves to
	 * IDLE once that animation ends.
	 */
	public static final int	IDLE			= 1;
	public static final int	STRIKED			= 2;
	public static final int	DIVING			= 3;
	public static final int	STRIKING		= 4;
	public static final int	GETTING_READY	= 5;
	public static final int	IDLE_TRY		= 6;
	public static final int	GOT_OUT			= 7;

	public static KeeparManager	inst;
	public double			x;
	public double			y;
	public GAnim[]			anims;
	public boolean			isLow;
	public boolean			followTip;

	/**
	 * Speed in pixels per second. followX multiplies it by elapsed milliseconds and divides by
	 * 1000.
	 */
	public static double	MOVEMENT_SPEED	= 88;
	/**
	 * Around the keeper's x, half of W is the straight catch zone. The next W on each side is a
	 * side dive, and the next DIVE_W beyond that is a long dive.
	 */
	public static int		KEEPAR_COLLISION_RECT_H = 170;
	public static int		KEEPAR_COLLISION_RECT_W = 74;
	public static int		KEEPAR_DIVE_COLLISION_RECT_W = 81;

	/**
	 * Start x for reset: index 0 is used when left is true, index 1 otherwise.
	 */
	public static final int[]	KX				= { 681, 622 };
	/**
	 * reset uses KY_FAST when backLineSpin is true and KY_SPIN when it is false.
	 */
	public static int		KY_FAST			= 125;
	public static int		KY_SPIN			= 170;

	public boolean			isBallCatchable;

	public boolean			isCatchedByKeeper;
	/**
	 * 0 and 3 are the smaller-x side (near and far), 1 and 4 the larger-x side, and 2 is straight.
	 */
	public int				direction;

	public int				state;

	/**
	 * A value of 0 means unset. IDLE_TRY stamps the current time on its first update.
	 */
	public long				timeHolder;

	public int				tipX;
	public int				tipY;
	public boolean			tipSet;
	public WorldOfCricketEngine	listener;

	public static boolean	keeparAnimLoop	= true;
	public GTantra			tantra;

	public static KeeparManager getInst() {
		if (inst == null) {
			inst = new KeeparManager();
			inst.anims = new GAnim[13];
			inst.isLow = false;
			inst.direction = 0;
			inst.followTip = true;
			inst.timeHolder = 0;
			inst.tipSet = false;
			inst.isBallCatchable = false;
		}
		return inst;
	}

	/**
	 * Steps x toward nX and clamps it on overshoot. x is a double, so small steps accumulate; for
	 * example, 88 px/s over 16 ms moves 1.408 px. On arrival by clamping, doublesideAnim switches
	 * direction to 2 so that the straight pose shows.
	 */
	public final boolean followX(final long timeElapsed, final int nX, final boolean doublesideAnim) {
		if (x == nX) {
			direction = 2;
			return true;
		} else if (x < nX) {
			x += (MOVEMENT_SPEED * timeElapsed) / 1000;
			direction = 1;
			if (x > nX) {
				x = nX;
				if (doublesideAnim) {
					direction = 2;
				}
			}
			return true;
		} else if (x > nX) {
			x -= (MOVEMENT_SPEED * timeElapsed) / 1000;
			direction = 0;
			if (x < nX) {
				x = nX;
				if (doublesideAnim) {
					direction = 2;
				}
			}
			return true;
		}
		return false;
	}

	public void load() {

		tantra = new GTantra();
		// The keeper takes the opponent team's palette when the current inning is batting, and the
		// user team's palette otherwise.
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
			tantra.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
		} else {
			tantra.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
		}
		
		// Play mode state 3 overrides the palette with 16.
		if(Constants.CURRENT_PLAY_MODE_STATE == 3){
			tantra.crt_pal = 16;
		}
		tantra.Load(
				GTantra.getFileByteDataInputStream(CricketGameActivity.instance,"/wicketkeeper.GT"), false,
				"wicketkeeper");
		// Fills every slot that getInst allocated, so getInst must come first.
		for (int i = 0; i < anims.length; i++) {
			anims[i] = new GAnim(tantra, i);
		}
	}

	public void paint(Canvas g, Paint paint) {
		switch (state) {
		case 0:
			anims[4].render((int) x, (int) y, 0, g, paint, false);
			break;
		case IDLE:
			anims[0].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
			break;
		case STRIKED:
			switch (direction) {
			case 0:
			case 3:
				anims[1].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			case 1:
			case 4:
				anims[2].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			case 2:
				anims[0].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			}
			break;
		case DIVING:
			switch (direction) {
			case 0:
				anims[6].render((int) x, (int) y, 0, g, paint, false);
				
				break;
			case 1:
				anims[5].render((int) x, (int) y, 0, g, paint, false);
				break;
			case 2:
				if (isLow) {
					anims[10].render((int) x, (int) y, 0, g, paint, false);
				} else {
					anims[9].render((int) x, (int) y, 0, g, paint, false);
				}
				break;
			case 3:
				anims[11].render((int) x, (int) y, 0, g, paint, false);
				break;
			case 4:
				anims[12].render((int) x, (int) y, 0, g, paint, false);
				break;
			}
			break;
		case STRIKING:
			anims[3].render((int) x, (int) y, 0, g, paint, false);
			break;
		case GETTING_READY:
			anims[7].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
			break;
		case IDLE_TRY:
			switch (direction) {
			case 0:
				anims[7].render((int) x - 22, (int) y, 0, g, paint, keeparAnimLoop);
				break;

			case 1:
				anims[7].render((int) x + 22, (int) y, 0, g, paint, keeparAnimLoop);
				break;

			case 2:
				anims[7].render((int) x, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			case 3:
				// The ready pose is shifted by the absolute x offset of the last frame of the
				// long-dive animation, so it appears where that dive ended.
				anims[7].render((int) x
						- Math.abs((anims[11].gTantra._iAnimFrameX[anims[11].animId][anims[11].gTantra._iAnimFrameCnt[anims[11].animId] - 1]))
						, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			case 4:
				anims[7].render((int) x
						+ Math.abs((anims[12].gTantra._iAnimFrameX[anims[12].animId][anims[12].gTantra._iAnimFrameCnt[anims[12].animId] - 1]))
						, (int) y, 0, g, paint, keeparAnimLoop);
				break;
			}
			break;
		case GOT_OUT:
			anims[8].render((int) x, (int) y, 0, g, paint, false);
			break;
		}
	}

	/**
	 * Rewinds every loaded animation. The null checks allow a call before load. isBallCatchable
	 * and tipSet are cleared so that the next delivery starts tracking again.
	 */
	public void reset(boolean backLineSpin, boolean left) {
		isCatchedByKeeper = false;
		if (anims != null) {
			for (int i = 0; i < anims.length; i++) {
				if (anims[i] != null) {
					anims[i].currentFrame = 0;
				}
			}
		}
		followTip = true;
		state = GETTING_READY;
		timeHolder = 0;
		if (backLineSpin)
			y = KY_FAST;
		else
			y = KY_SPIN;
		x = KX[left ? 0 : 1];
		isBallCatchable = false;
		tipSet = false;
	}

	public void setListener(WorldOfCricketEngine listener) {
		this.listener = listener;
	}

	public void update(long timeElapsed, WorldOfCricketBall ball) {
		switch (state) {
		case 0:
			if (anims[4].isAnimationOver()) {
				state = IDLE;
			}
			break;
		case IDLE:
			if (ball.isBalllThrown) {
				state = STRIKED;
			}
			break;
		case STRIKED:
			// This runs only while the ball is unstruck and its scaled y has not passed above the
			// keeper's y. Otherwise the state goes to STRIKING.
			if (!ball.striked && !(ball.getScaleValueFromCenterY(ball.y) < this.y)) {
				// Time to reach is the distance divided by speed, times 1000 ms. For example, a
				// distance of 100 at speed 500 gives 200 ms, which is catchable if ANIMATION_DELAY
				// is 30 (8 × 30 = 240). Once set, it stays true until reset.
				if (((ball.getScaleValueFromCenterY(ball.y) - y) / (Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y  * ball.vel_y )) * 1000) <= (anims[0].ANIMATION_DELAY
						* 8)) {
					isBallCatchable = true;
				}
				if (isBallCatchable == true) {
					// do collision now
					if (!ball.willCollide
							&& ball.getScaleValueFromCenterX(ball.x) <= x + KEEPAR_COLLISION_RECT_W / 2
							&& ball.getScaleValueFromCenterX(ball.x) >= x - KEEPAR_COLLISION_RECT_W / 2) {
						direction = 2;
						// With the collision height of 170, a ball height below 85 chooses the low
						// straight catch.
						if (ball.z < KEEPAR_COLLISION_RECT_H / 2) {
							isLow = true;
						} else {
							isLow = false;
						}
						// x snaps to the ball's x so the straight catch lines up with it.
						x = ball.getScaleValueFromCenterX(ball.x);
						state = DIVING;
					} else if (!ball.willCollide && ball.getScaleValueFromCenterX(ball.x) <= x - KEEPAR_COLLISION_RECT_W / 2
							&& ball.getScaleValueFromCenterX(ball.x) >= x - KEEPAR_COLLISION_RECT_W / 2 - KEEPAR_COLLISION_RECT_W) {
						direction = 0;
						state = DIVING;
					} else if (!ball.willCollide && ball.getScaleValueFromCenterX(ball.x) >= x + KEEPAR_COLLISION_RECT_W / 2
							&& ball.getScaleValueFromCenterX(ball.x) <= x + KEEPAR_COLLISION_RECT_W / 2 + KEEPAR_COLLISION_RECT_W) {
						direction = 1;
						state = DIVING;

					} else if (!ball.willCollide && ball.getScaleValueFromCenterX(ball.x) <= x - KEEPAR_COLLISION_RECT_W / 2 - KEEPAR_COLLISION_RECT_W
							&& ball.getScaleValueFromCenterX(ball.x) >= x - KEEPAR_COLLISION_RECT_W / 2 - KEEPAR_COLLISION_RECT_W
									- KEEPAR_DIVE_COLLISION_RECT_W) {

						direction = 3;
						state = DIVING;

					} else if (!ball.willCollide && ball.getScaleValueFromCenterX(ball.x) >= x + KEEPAR_COLLISION_RECT_W / 2 + KEEPAR_COLLISION_RECT_W
							&& ball.getScaleValueFromCenterX(ball.x) <= x + KEEPAR_COLLISION_RECT_W / 2 + KEEPAR_COLLISION_RECT_W
									+ KEEPAR_DIVE_COLLISION_RECT_W) {

						direction = 4;
						state = DIVING;

					}

				} else {
					// Before the ball is catchable, the keeper moves toward the tip. Once the
					// ball's scaled y passes tipY, following the tip stops for good and the keeper
					// tracks the ball's x instead.
					if (ball.getScaleValueFromCenterY(ball.y) < tipY) {
						followTip = false;
					}
					if (followTip && tipSet) {
						followTip = followX(timeElapsed, tipX, false);
					} else {
						followX(timeElapsed, (int) ball.getScaleValueFromCenterX(ball.x), true);
					}
				}
			} else {
				state = STRIKING;
			}
			break;
		case DIVING:
			// This is checked on every DIVING update. Once the ball passes the keeper's y, the
			// strike details are sent with -1 and the ball is paused and hidden.
			if (ball.getScaleValueFromCenterY(ball.y) < y) {
				MultiplayerHandler.getInstance()
						.sendStrikeDetails(WorldOfCricketEngine.getInstance().battingAI.aiResult, -1.0F);
				ball.pause = true;
				ball.hideBall = true;
			}
			switch (this.direction) {
			case 0:
				if (anims[6].isAnimationOver()) {
					state = IDLE_TRY;
				}
				break;
			case 1:
				if (anims[5].isAnimationOver()) {

					state = IDLE_TRY;
				}
				break;
			case 2:
				if (isLow) {
					if (anims[10].isAnimationOver()) {
						state = IDLE_TRY;
					}
				} else {
					if (anims[9].isAnimationOver()) {
						state = IDLE_TRY;
					}
				}
				break;
			case 3:
				if (anims[11].isAnimationOver()) {
					state = IDLE_TRY;
				}
				break;
			case 4:
				if (anims[12].isAnimationOver()) {
					state = IDLE_TRY;
				}
				break;
			}
			break;
		case IDLE_TRY:
			// The start time is taken on the first IDLE_TRY update. After more than 1000 ms the
			// catch flag is set.
			if (timeHolder == 0) {
				timeHolder = System.currentTimeMillis();
			}
			if ((System.currentTimeMillis() - timeHolder) > 1000) {
				getInst().isCatchedByKeeper = true;
			}
			break;

		}
	}

}
