/*
 * Holds drag and scroll state for the tournament selection screen as a lazily created singleton.
 * Pointer events are first forwarded to MenuHandler's tournamentSelectionContainer. A drag then
 * records its direction and timestamp, and a release resets the arrow animations and checks the
 * left and right buttons.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class TournamentSelectionMode {
	public static TournamentSelectionMode instance;

	public int totalWidth;
	public int totalHeight;

	public int pressX;
	public long amimTime;
	public long maxAmimTime;

	public boolean isLeftScrolled;
	public boolean isRightScrolled;

	public Button leftButton;
	public Button rightButton;

	public ENAnimation leftArrowAnim;
	public ENAnimation rightArrowAnim;
	public int XpaddIng;
	public int scollId;

	/**
	 * Sizes are scaled from base values by Constants.xScale and yScale. The arrow animations are
	 * not created here and must be assigned before pointerReleased runs.
	 */
	public static TournamentSelectionMode getInstance() {
		if (instance == null) {
			TournamentSelectionMode mode = new TournamentSelectionMode();
			mode.totalWidth = Util.getScaleValue(280, Constants.xScale);
			mode.totalHeight = Util.getScaleValue(400, Constants.yScale);

			mode.pressX = 0;

			mode.amimTime = 0;
			mode.maxAmimTime = 1500;

			mode.isLeftScrolled = false;
			mode.isRightScrolled = false;

			mode.leftButton = new Button();
			mode.rightButton = new Button();
			mode.XpaddIng= Util.getScaleValue(200, Constants.xScale);
			mode.scollId=-1;
			instance = mode;
		}
		return instance;
	}

	public TournamentSelectionMode() {
		
	}


	public final void pointerDragged(int pointerX, int pointerY) {
		MenuHandler.getInstance().tournamentSelectionContainer.pointerDragged(pointerX, pointerY);
		
		
		// Direction is measured from pressX. With pressX 100, pointerX 92 gives -8, at least 5
		// pixels, so it counts as a left scroll and amimTime is stamped. Moves under 5 pixels
		// change nothing.
		if (Math.abs(pointerX - pressX) >= 5) {
			if (pointerX - pressX < 0) {
				amimTime = System.currentTimeMillis();
				isLeftScrolled = true;
				isRightScrolled = false;
			} else if (pointerX - pressX > 0) {
				amimTime = System.currentTimeMillis();
				isLeftScrolled = false;
				isRightScrolled = true;
			}
		}
		
		
		}
		
	

	/**
	 * Both arrow animations restart on every release. Releasing on the left button plays the click
	 * sound and switches the canvas to state 2; otherwise only the right button is checked.
	 */
	public final void pointerReleased(int pointerX, int pointerY) {
		MenuHandler.getInstance().tournamentSelectionContainer.pointerReleased(pointerX, pointerY);
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		if (leftButton.isButtonReleased(pointerX, pointerY)) {
			SoundManager.getInstance().playSound(17);
			
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
		} else {
			rightButton.isButtonReleased(pointerX, pointerY);
		}
	}


}
