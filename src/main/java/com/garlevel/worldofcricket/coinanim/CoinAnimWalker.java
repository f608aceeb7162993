/*
 * Moves one coin sprite along a projectile arc. init resets the ProjectileMotion and sets its
 * launch velocity so the arc reaches a height based on parabolicPathHeight. It also sets the
 * LineWalker duration that is used later when the coin moves toward its destination.
 */
package com.garlevel.worldofcricket.coinanim;

import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

public final class CoinAnimWalker {

	public final ProjectileMotion path;

	public int x;
	public int y;
	public boolean isMoveTowardDest = false;
	public GAnim anim;
	public boolean isreachedToDest;

	public final LineWalker lineWalker = new LineWalker();
	public int parabolicSpeed;

	public final int parabolicPathHeight = Util.getScaleValue(50, Constants.yScale);

	public boolean isLastPainted = false;

	public CoinAnimWalker() {
		path = new ProjectileMotion();
		// The defaults set here are replaced by init, so init must be called before the walker is
		// used.
		path.theta = 0;
		path.updateSpeed = 25;
	}

	public final void init(int initialX, int initialY, int degree, int parabolicPathSpeed, int lineWalkSpeed) {
		// A speed of zero or less falls back to a scaled default: 10 for the arc and 8 for the
		// line walk.
		if (parabolicPathSpeed <= 0) {
			parabolicPathSpeed = Util.getScaleValue(10, Constants.yScale);
		}
		if (lineWalkSpeed <= 0) {
			lineWalkSpeed = Util.getScaleValue(8, Constants.yScale);
		}
		// The line walk takes 500 ms only when the canvas state is 3 and the engine state is 34.
		// In every other case it takes 800 ms.
		if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3){
			if(WorldOfCricketEngine.worldOfCricketEngineState == 34){
				lineWalker.maxTime = 500;
			} else{
				lineWalker.maxTime = 800;
			}

		} else{
			lineWalker.maxTime = 800;
		}
		path.reachedTop = false;
		path.x = path.initialX = initialX;
		path.y = path.initialY = initialY;
		path.theta = degree;
		path.time = 0;

		// integer square root of (parabolicPathHeight * 20), bit by bit
		double remainder = 20.0 * parabolicPathHeight;
		int root = 0;
		// This finds the floor of the square root. For example, if parabolicPathHeight scales to
		// 50, the remainder starts at 1000 and the loop ends with root 31.
		for (int bit = 1 << 28; bit != 0; bit >>= 2) {
			int trial = root + bit;
			root >>= 1;
			if (trial <= remainder) {
				remainder -= trial;
				root += bit;
			}
		}
		// The root is multiplied by 16384 through a 14-bit shift and then divided by the sine of
		// the launch angle. A steeper angle therefore gives a smaller launch speed for the same
		// peak height.
		path.velocity = (root << 14) / ProjectileMotion.sin(degree);
		path.isOnHalf = false;
		path.lastDirection = -1;
		path.lastY = -1;

		parabolicSpeed = parabolicPathSpeed;
		// The lres and mres resource sets add another 12 scaled units per update, so the arc moves
		// faster there.
		if (Resources.resDirectory.equals("lres") || Resources.resDirectory.equals("mres")) {
			parabolicSpeed += Util.getScaleValue(12, Constants.yScale);
		}
		path.updateSpeed = parabolicSpeed;
		// One update is run before x and y are read, so the coin's first drawn position is already
		// one step along the arc.
		path.update();
		x = (int) path.x;
		y = (int) path.y;
		anim = new GAnim(GGHandler.COIN_GG, 0);
		isreachedToDest = false;
		isMoveTowardDest = false;

	}
}
