/*
 * Tracks the game's first-time tutorial as a lazily created singleton whose progress is stored as
 * a byte record. getInstance applies defaults and then restores that record, or starts the
 * tutorial fresh when the record is absent or cannot be read; it also adds one to a session
 * counter kept in global storage. currentFtueState is the tutorial step index: it decides which
 * buttons are enabled, whether pause and the coins-plus button are allowed, which popup content is
 * shown and where the hint message is placed. The ftueBlock rectangle marks the screen region that
 * tutorial input and the hand pointer are tied to, and several setters save progress as they
 * change it. serialize and deserialize must keep the same field order and sizes.
 */
package com.garlevel.worldofcricket.ftue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Single holder of tutorial state; implementing Serilizable lets saveRms and getInstance turn it
 * into bytes and back.
 */
public final class FtueManager implements Serilizable {
	/**
	 * Created by the first getInstance call; every other member reaches shared state through it.
	 */
	public static FtueManager instance;

	public boolean isFtueOn;
	/**
	 * Tutorial step index: values 6, 7, 11 and 16 select popup content, 8, 9, 10, 17 and 20 select
	 * the hint message, and 18 is the lowest value isFtueComplete accepts.
	 */
	public int currentFtueState;
	public int matchesPlayed;
	public boolean isBatsmanAlreadyTrained;
	public boolean isBowlerAlreadyTrained;
	public boolean isFtueInputEnable;
	/**
	 * Incremented once per updateGameVars call and persisted; on load, a zero here sends states of
	 * 5 or more back to 6.
	 */
	public int ballsThrown;
	/**
	 * Starts true and is cleared by updateGameVars once a play threshold is met; only a fresh
	 * start sets it back to true.
	 */
	public boolean ftueHighStatus;
	public boolean isfirstSimulation;
	public int sessionCount;
	/**
	 * Tutorial touch rectangle; an x and y of -1 mean no block, and setFtueBlockSize is the only
	 * method here that writes these fields.
	 */
	public int ftueBlockX, ftueBlockY, ftueBlockWidth, ftueBlockHeight;

	public ENAnimation handAnimUp;

	public boolean isChallengeModeFtueShown;
	public boolean isShowingPopup;
	public ScrollableContainer popupContainer;
	public FtueMessege ftueMessegepopup;
	public boolean isFtuePainting;
	public boolean showReversRect;

	/**
	 * Cleared on creation and otherwise changed only through setDoNotIncrement.
	 */
	public boolean doNotIncrementFtueState;

	/**
	 * Set once a press lands inside the block; from then on pointerPressed returns false for
	 * presses outside it, and no method in this class clears it.
	 */
	public boolean isPointerPressHandled;

	/**
	 * The first call builds defaults, loads the saved record and counts a session; later calls
	 * return the same object unchanged.
	 */
	public static FtueManager getInstance() {
		if (instance == null) {
			instance = new FtueManager();
			instance.doNotIncrementFtueState = false;
			instance.isFtueOn = false;
			instance.currentFtueState = 0;
			instance.matchesPlayed = 0;
			instance.ballsThrown = 0;
			instance.isBatsmanAlreadyTrained = false;
			instance.isBowlerAlreadyTrained = false;
			instance.isFtueInputEnable = false;
			instance.ftueHighStatus = true;
			instance.isfirstSimulation = true;
			// Width and height stay 0 here; the x and y of -1 are what setFtueBlockSize and the
			// rest of the class treat as no block.
			instance.ftueBlockX = -1;
			instance.ftueBlockY = -1;
			instance.isChallengeModeFtueShown = false;
			instance.ftueMessegepopup = new FtueMessege();
			instance.isShowingPopup = false;
			instance.isFtuePainting = false;
			instance.showReversRect = true;
			instance.isPointerPressHandled = false;

			// If the record is missing, the else branch starts the tutorial from step 0; if it is
			// present, deserialize overwrites the defaults set above.
			byte[] rmsFile = Util.getRmsData("apppon_ftue_cricket");
			try {
				if (rmsFile != null) {
					ByteArrayInputStream ftueFrame = new ByteArrayInputStream(
							rmsFile);
					instance.deserialize(ftueFrame);
					ftueFrame.close();
				} else {
					instance.isFtueOn = true;
					instance.currentFtueState = 0;
					instance.matchesPlayed = 0;
					instance.isBatsmanAlreadyTrained = false;
					instance.isBowlerAlreadyTrained = false;
					instance.ballsThrown = 0;
					instance.ftueHighStatus = true;
					instance.isChallengeModeFtueShown = false;
					instance.isfirstSimulation = true;
				}
			} catch (Exception ex) {
				instance.isFtueOn = true;
				instance.currentFtueState = 0;
				instance.matchesPlayed = 0;
				instance.isBatsmanAlreadyTrained = false;
				instance.isBowlerAlreadyTrained = false;
				instance.ballsThrown = 0;
				instance.ftueHighStatus = true;
				instance.isChallengeModeFtueShown = false;
				instance.isfirstSimulation = true;
			}

			CricketGameActivity.instance
					.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE).getBoolean(
							"ftue_complete", false);

			// The count is stored as a string. If absent it starts from 0, so the first session
			// becomes 1; if it is not a number it is taken as 1 and becomes 2.
			if (GlobalStorage.getInstance().getValue(
					"Appon_woc_sessionCount") != null) {
				try {
					instance.sessionCount = Integer
							.parseInt((String) GlobalStorage.getInstance()
									.getValue(
											"Appon_woc_sessionCount"));
				} catch (NumberFormatException e) {
					instance.sessionCount = 1;
				}
			} else {
				instance.sessionCount = 0;
			}
			// Incremented and written back on each first getInstance call, so each new instance
			// adds one session.
			instance.sessionCount++;

			GlobalStorage.getInstance().addValue(
					instance.sessionCount + "",
					"Appon_woc_sessionCount");

		}

		return instance;
	}

	/**
	 * Multiplayer always reports the tutorial as off, whatever the field holds; isFtueComplete and
	 * pointerPressed read the field directly and ignore this check.
	 */
	public boolean isFtueOn() {
		if (MultiplayerHandler.getInstance().multiplayer_mode)
			return false;
		return isFtueOn;
	}

	/**
	 * Complete when the tutorial is off, or when the step is at least 18 and both trained flags
	 * are set. For example, step 18 with the bowler not yet trained gives false.
	 */
	public boolean isFtueComplete() {
		if (!isFtueOn) {
			return true;
		}

		if (currentFtueState < 18 || !isBatsmanAlreadyTrained
				|| !isBowlerAlreadyTrained) {
			return false;
		}

		return true;
	}

	/**
	 * Button 1 unlocks at step 8 and button 2 at step 9; on its own unlock step a button is
	 * enabled only while isFtuePainting is set. For example, at step 8 button 2 is off and button
	 * 1 follows isFtuePainting. Any other id is enabled.
	 */
	public boolean isButtonEnable(int id) {
		switch (id) {
		case 1:
			if (currentFtueState < 8)
				return false;
			if (currentFtueState == 8)
				return isFtuePainting;
			return true;
		case 2:
			if (currentFtueState < 9)
				return false;
			if (currentFtueState == 9)
				return isFtuePainting;
			return true;
		default:
			return true;
		}
	}

	/**
	 * Write failures are only printed, so the caller carries on with the in-memory state.
	 */
	public void saveRms() {
		try {
			byte[] data = serialize();
			Util.updateRecord("apppon_ftue_cricket", data);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns false while the coin animation is still running, while the tutorial is off, for a
	 * press inside the block, or after a block press has been recorded; otherwise it returns
	 * isFtueInputEnable.
	 */
	public boolean pointerPressed(int x, int y) {
		if (WalletHud.getInstance().isCoinAnimOver() == false) {
			return false;
		}
		if (!isFtueOn) {
			return false;
		}

		if (Util.isInRect(ftueBlockX, ftueBlockY, ftueBlockWidth,
				ftueBlockHeight, x, y)) {
			isPointerPressHandled = true;

			if (isShowingPopup) {
				// Relies on popupContainer being set whenever isShowingPopup is true.
				popupContainer.pointerPressed(x, y);
			}

			return false;
		}

		if (isPointerPressHandled) {
			return false;
		}

		return isFtueInputEnable;
	}

	/**
	 * Draws the hand at a point in the block chosen by level, rotating about that same point.
	 * Level 0 is at the top-left quarter (60°), 1 at the bottom-left quarter, 2 at the
	 * bottom-right quarter (-120°), 3 at the top-right quarter (150°), 4 at the centre, and 5 at
	 * the left edge plus padding; any other level draws nothing. For example, a block at (100,200)
	 * sized 80x40 at level 0 puts the hand at (120,210).
	 */
	public void paintHandAnim(int level, Canvas canvas, Paint paint) {
		switch (level) {
		case 0:
			canvas.save();
			canvas.rotate(60, ftueBlockX + (ftueBlockWidth >> 2), ftueBlockY
					+ (ftueBlockHeight >> 2));
			handAnimUp.render(canvas, ftueBlockX + (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 1:
			canvas.save();
			canvas.rotate(0, ftueBlockX + (ftueBlockWidth >> 2), ftueBlockY
					+ (ftueBlockHeight) - (ftueBlockHeight >> 2));
			handAnimUp.render(canvas, ftueBlockX + (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 2:
			canvas.save();
			canvas.rotate(-120, ftueBlockX + (ftueBlockWidth) - (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 2));
			handAnimUp.render(canvas, ftueBlockX + (ftueBlockWidth) - (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 3:
			canvas.save();
			canvas.rotate(150, ftueBlockX + (ftueBlockWidth) - (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight >> 2));
			handAnimUp.render(canvas, ftueBlockX + (ftueBlockWidth) - (ftueBlockWidth >> 2),
					ftueBlockY + (ftueBlockHeight >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 4:
			canvas.save();
			canvas.rotate(0, ftueBlockX + (ftueBlockWidth >> 1), ftueBlockY
					+ (ftueBlockHeight) - (ftueBlockHeight >> 1));
			handAnimUp.render(canvas, ftueBlockX + (ftueBlockWidth >> 1),
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 5:
			canvas.save();
			canvas.rotate(0, ftueBlockX + Constants.FTUE_MESSGE_PADDING,
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 1));
			handAnimUp.render(canvas, ftueBlockX+Constants.FTUE_MESSGE_PADDING,
					ftueBlockY + (ftueBlockHeight) - (ftueBlockHeight >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		}
	}

	/**
	 * Uses the same level geometry as paintHandAnim, but on a rectangle passed in by the caller,
	 * so ftueBlock is neither read nor changed.
	 */
	public void paintHandAnimFromOutside(Canvas canvas, Paint paint, int x,
			int y, int width, int height, int level) {
		int actualW = width;
		int actualH = height;
		int actualX = x;
		int actualY = y;

		switch (level) {
		case 0:
			canvas.save();
			canvas.rotate(60, actualX + (actualW >> 2), actualY + (actualH >> 2));
			handAnimUp.render(canvas, actualX + (actualW >> 2), actualY + (actualH >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 1:
			canvas.save();
			canvas.rotate(0, actualX + (actualW >> 2), actualY + (actualH) - (actualH >> 2));
			handAnimUp.render(canvas, actualX + (actualW >> 2), actualY + (actualH) - (actualH >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 2:
			canvas.save();
			canvas.rotate(-120, actualX + (actualW) - (actualW >> 2), actualY + (actualH)
					- (actualH >> 2));
			handAnimUp.render(canvas, actualX + (actualW) - (actualW >> 2), actualY + (actualH)
					- (actualH >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint,
					true);
			canvas.restore();
			break;
		case 3:
			canvas.save();
			canvas.rotate(150, actualX + (actualW) - (actualW >> 2), actualY + (actualH >> 2));
			handAnimUp.render(canvas, actualX + (actualW) - (actualW >> 2), actualY + (actualH >> 2),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 4:
			canvas.save();
			canvas.rotate(0, actualX + (actualW >> 1), actualY + (actualH) - (actualH >> 1));
			handAnimUp.render(canvas, actualX + (actualW >> 1), actualY + (actualH) - (actualH >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		case 5:
			canvas.save();
			canvas.rotate(0, actualX + Constants.FTUE_MESSGE_PADDING, actualY + (actualH) - (actualH >> 1));
			handAnimUp.render(canvas, actualX + Constants.FTUE_MESSGE_PADDING,
					actualY + (actualH) - (actualH >> 1),
					AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
			canvas.restore();
			break;
		}
	}

	/**
	 * Turns tutorial input off and clears the block; at step 7 it also reopens the popup, refills
	 * it and saves progress.
	 */
	public void resetView() {
		getInstance().isFtueInputEnable = false;
		setFtueBlockSize(-1, -1, -1, -1);

		if (currentFtueState == 7) {
			getInstance().isShowingPopup = true;
			getInstance().resetFtuePopup();
			getInstance().saveRms();
		}
	}

	/**
	 * Finds the popup's controls by id (2 background, 5 main container, 6 text, 4 image, 7 button)
	 * and fills them for the current step. Step 6 uses the whole main container as the touch
	 * block, while steps 7, 11 and 16 use only the button. Other steps change only the background
	 * and scroll bar settings before the realign.
	 */
	public void resetFtuePopup() {
		ScrollableContainer backgroundImageContainer = (ScrollableContainer) com.garlevel.miniframework.Util
				.findControl(popupContainer, 2);
		backgroundImageContainer.bgType = 2;
		ScrollableContainer mainContainer = (ScrollableContainer) com.garlevel.miniframework.Util
				.findControl(popupContainer, 5);
		mainContainer.verticalScrollBarVisabilityType = 2;

		switch (currentFtueState) {
		case 6:

			// Audio
			if (SoundDesigher.getInstance().IS_MENU_VOICE_OVER_PLAYED == false) {
				SoundManager.getInstance().playSound(50);
				SoundDesigher.IS_MENU_VOICE_OVER_PLAYED = true;
			}

			// Text
			MultilineTextControl textControl = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(popupContainer, 6);
			textControl.setText(StringConstant.FTUE_BAT_WELCOME
					+ "\n"
					+ StringConstant.I_am_here_to_help_you_for_inital_few_deliveries);
			textControl.setPallate(11);
			textControl.selectionPallate = 11;

			// Image
			FtuePopupImage imageControl = (FtuePopupImage) com.garlevel.miniframework.Util
					.findControl(popupContainer, 4);
			imageControl.image = Constants.FTUE_COACH.getImage();
			((LinearLayout) imageControl.parent.layout).allignmentX = 0;

			// button; the touch block covers the whole message container
			FtueButton btnControl = (FtueButton) com.garlevel.miniframework.Util
					.findControl(popupContainer, 7);
			btnControl.messege = StringConstant.LETS_START;
			FtueManager.getInstance().setFtueBlockSize(
					com.garlevel.miniframework.Util.getActualX(mainContainer),
					com.garlevel.miniframework.Util.getActualY(mainContainer),
					mainContainer.getWidth(), mainContainer.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;
			break;
		case 7:
			// Text
			MultilineTextControl textControl1 = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(popupContainer, 6);
			textControl1.setText(StringConstant.FTUE_BAT_DIRECTION_MSG);
			textControl1.setPallate(11);
			textControl1.selectionPallate = 11;

			// Image
			FtuePopupImage imageControl1 = (FtuePopupImage) com.garlevel.miniframework.Util
					.findControl(popupContainer, 4);

			// Defaults to right-handed when there is no tour, match or inning; a left-handed
			// striker gets the flipped direction image.
			boolean isLeftHanded = false;
			if (null != WorldOfCricketEngine.getInstance().currentTour
					&& null != WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch()
					&& null != WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getCurrentInning()) {
				isLeftHanded = WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().getCurrentInning()
						.getCurrentStrikeBatsman().isLeftHanded();
			}

			if (isLeftHanded) {
				imageControl1.image = Constants.FTUE_DIRECTION_SELECTION_FLIP
						.getImage();
			} else {
				imageControl1.image = Constants.FTUE_DIRECTION_SELECTION
						.getImage();
			}

			((LinearLayout) imageControl1.parent.layout).allignmentX = 2;

			// button
			FtueButton btnControl1 = (FtueButton) com.garlevel.miniframework.Util
					.findControl(popupContainer, 7);
			btnControl1.messege = StringConstant.OK;
			FtueManager.getInstance().setFtueBlockSize(
					com.garlevel.miniframework.Util.getActualX(btnControl1),
					com.garlevel.miniframework.Util.getActualY(btnControl1),
					btnControl1.getWidth(), btnControl1.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;
			break;
		case 16:
			// Text
			MultilineTextControl textControl2 = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(popupContainer, 6);
			textControl2.setText(StringConstant.FTUE_THE_FIELD_LOOKS);
			textControl2.setPallate(11);
			textControl2.selectionPallate = 11;

			// Image
			FtuePopupImage imageControl2 = (FtuePopupImage) com.garlevel.miniframework.Util
					.findControl(popupContainer, 4);
			imageControl2.image = Constants.FTUE_FIELD_DIAL.getImage();
			((LinearLayout) imageControl2.parent.layout).allignmentX = 2;

			// button
			FtueButton btnControl2 = (FtueButton) com.garlevel.miniframework.Util
					.findControl(popupContainer, 7);
			btnControl2.messege = StringConstant.LETS_BOWL;
			FtueManager.getInstance().setFtueBlockSize(
					com.garlevel.miniframework.Util.getActualX(btnControl2),
					com.garlevel.miniframework.Util.getActualY(btnControl2),
					btnControl2.getWidth(), btnControl2.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;
			break;
		case 11:
			// Text
			MultilineTextControl textControl3 = (MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(popupContainer, 6);
			textControl3.setText(StringConstant.FTUE_GREAT_WORK_SO_FAR
					+ "\n"
					+ StringConstant.Time_the_shot_PERFECTLY_to_score_more);
			textControl3.setPallate(11);
			textControl3.selectionPallate = 11;

			// Image
			FtuePopupImage imageControl3 = (FtuePopupImage) com.garlevel.miniframework.Util
					.findControl(popupContainer, 4);
			imageControl3.image = Constants.FTUE_COACH.getImage();
			((LinearLayout) imageControl3.parent.layout).allignmentX = 0;

			// button
			FtueButton btnControl3 = (FtueButton) com.garlevel.miniframework.Util
					.findControl(popupContainer, 7);
			btnControl3.messege = StringConstant.TRY_YOURSELF;
			FtueManager.getInstance().setFtueBlockSize(
					com.garlevel.miniframework.Util.getActualX(btnControl3),
					com.garlevel.miniframework.Util.getActualY(btnControl3),
					btnControl3.getWidth(), btnControl3.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;
			break;
		default:
			break;
		}

		// Realigns the popup so the layout matches the new text and image.
		com.garlevel.miniframework.Util.reallignContainer(popupContainer);
	}

	/**
	 * Counts one ball per call. ftueHighStatus is cleared when batting with more than 8 balls, a
	 * run rate above 17 and at least 2 analytics matches, or when this manager has more than 5
	 * matches. For example, 9 balls at a run rate of 18 after 2 matches clears it.
	 */
	public void updateGameVars(TeamInningStatus teamInningStatus) {
		// update ball thrown count
		ballsThrown++;

		if ((teamInningStatus.isBatting
				&& teamInningStatus.getBallsThrown() > 8
				&& teamInningStatus.getRunRate() > 17
				&& FlurryAnalyticsData.getInstance().matchesPlayed >= 2)
				|| getInstance().matchesPlayed > 5) {
			ftueHighStatus = false;
		}
	}

	public void setFtueBlockSize(int ftueblockx, int ftueblocky,
			int ftueblockwidth, int ftueblockheight) {
		ftueBlockX = ftueblockx;
		ftueBlockY = ftueblocky;
		ftueBlockWidth = ftueblockwidth;
		ftueBlockHeight = ftueblockheight;

		// Only a real block, with neither x nor y equal to -1, places a message; clearing with -1
		// just stores the values.
		if (ftueblockx != -1 && ftueblocky != -1) {

			if (currentFtueState == 8) {
				FtueMessege messege = ftueMessegepopup;
				messege.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT
						+ "\n"
						+ StringConstant.a_Lofted_Shot);
				// Steps 8 to 10 put the message fully to the left of the block and raise it by one
				// and a half message heights. For example, a block y of 300 and a message height
				// of 40 give a y_pos of 240.
				messege.x_pos = ftueBlockX - messege.width;
				messege.y_pos = ftueBlockY - ((messege.height * 3) >> 1);

				getInstance().saveRms();
			} else if (currentFtueState == 9) {
				FtueMessege messege = ftueMessegepopup;
				messege.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT);
				messege.x_pos = ftueBlockX - messege.width;
				messege.y_pos = ftueBlockY - ((messege.height * 3) >> 1);

				getInstance().saveRms();
			} else if (currentFtueState == 10) {
				FtueMessege messege = ftueMessegepopup;

				messege.setMessege(StringConstant.FTUE_TAP_HERE_TO_TAKE_RUN);
				messege.x_pos = ftueBlockX - messege.width;
				messege.y_pos = ftueBlockY - ((messege.height * 3) >> 1);

				getInstance().saveRms();
			} else if (currentFtueState == 17) {
				FtueMessege messege = ftueMessegepopup;
				messege.setMessege(StringConstant.FTUE_AUTOPLAY);
				// Steps 17 and 20 add padding to the left and centre the message vertically on the
				// block's top edge.
				messege.x_pos = ftueBlockX - messege.width
						- Constants.FTUE_MESSGE_PADDING;
				messege.y_pos = ftueBlockY - (messege.height >> 1);

				getInstance().saveRms();
			} else if (currentFtueState == 20) {
				FtueMessege messege = ftueMessegepopup;
				messege.setMessege(StringConstant.Switch_player_from_Rest_of_the_Team);
				messege.x_pos = ftueBlockX - messege.width
						- Constants.FTUE_MESSGE_PADDING;
				messege.y_pos = ftueBlockY - (messege.height >> 1);

				getInstance().saveRms();
			}
		}

		// Set on every call, including the call that clears the block.
		showReversRect = true;
	}

	/**
	 * Allows pause when the tutorial is off, when play mode state is 2, or after at least one
	 * match. Otherwise, from step 11 on it needs 3 tutorial balls while batting, or 1 innings ball
	 * while bowling. That second branch needs the current tour, match and inning to be non-null.
	 */
	public static boolean canHandlePause() {
		if (!getInstance().isFtueOn()
				|| Constants.CURRENT_PLAY_MODE_STATE == 2
				|| getInstance().matchesPlayed >= 1) {

			return true;
		}

		if (getInstance().currentFtueState >= 11) {
			if (WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getCurrentInning().isBatting
					&& getInstance().ballsThrown >= 3) {
				return true;
			} else if (!WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getCurrentInning().isBatting
					&& WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getCurrentInning().getBallsThrown() >= 1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * With the tutorial off, the button is blocked only in play mode state 2. During the tutorial
	 * it is blocked at steps 0, 1, 2, 4, 5 and 12, and allowed at step 3 and from step 6 onward
	 * except 12.
	 */
	public boolean canHandleCoinsPlusbutton() {
		if (!getInstance().isFtueOn()) {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				return false;
			}

			return true;
		}

		switch (currentFtueState) {
		case 0:
		case 1:
		case 2:
		case 4:
		case 5:
		case 12:
			return false;
		}

		return true;
	}

	/*Save Game*/
	@Override
	public int getClassCode() {
		// Identifies this class's records to the Serilizable framework.
		return 0;
	}

	/**
	 * Reads the fields in exactly the order serialize writes them: booleans as single bytes and
	 * integers as 4 bytes. It returns the same stream it was given.
	 */
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bais)
			throws IOException {

		isFtueOn = com.garlevel.miniframework.Util.readBoolean(bais);
		currentFtueState = com.garlevel.miniframework.Util.readSignedInt(bais, 4);
		matchesPlayed = com.garlevel.miniframework.Util.readInt(bais, 4);
		isBatsmanAlreadyTrained = com.garlevel.miniframework.Util.readBoolean(bais);
		isBowlerAlreadyTrained = com.garlevel.miniframework.Util.readBoolean(bais);
		isFtueInputEnable = com.garlevel.miniframework.Util.readBoolean(bais);
		ballsThrown = com.garlevel.miniframework.Util.readInt(bais, 4);
		ftueHighStatus = com.garlevel.miniframework.Util.readBoolean(bais);
		isChallengeModeFtueShown = com.garlevel.miniframework.Util.readBoolean(bais);
		isfirstSimulation = com.garlevel.miniframework.Util.readBoolean(bais);

		// Steps below 5 are kept as they are: step 3 with no balls stays 3, while step 9 with no
		// balls becomes 6.
		if (ballsThrown == 0 && currentFtueState >= 5) {
			/*
			 * No ball thrown yet: resume the tutorial from state 6.
			 */
			currentFtueState = 6;
		}

		return bais;
	}

	/**
	 * Writes a 19-byte record: 6 single-byte flags and 3 four-byte integers. sessionCount, the
	 * block rectangle and the popup flags are not included. Any added field must also be read at
	 * the same position in deserialize.
	 */
	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(isFtueOn ? 1 : 0);
		com.garlevel.miniframework.Util.writeSignedInt(bos, currentFtueState, 4);
		com.garlevel.miniframework.Util.writeInt(bos, matchesPlayed, 4);
		bos.write(isBatsmanAlreadyTrained ? 1 : 0);
		bos.write(isBowlerAlreadyTrained ? 1 : 0);
		bos.write(isFtueInputEnable ? 1 : 0);
		com.garlevel.miniframework.Util.writeInt(bos, ballsThrown, 4);
		bos.write(ftueHighStatus ? 1 : 0);
		bos.write(isChallengeModeFtueShown ? 1 : 0);
		bos.write(isfirstSimulation ? 1 : 0);

		return bos.toByteArray();
	}

	public int getCurrentFtueState() {
		return currentFtueState;
	}

	/**
	 * Only stores the flag; nothing in this class reads it.
	 */
	public void setDoNotIncrement(boolean doNotIncrement) {
		doNotIncrementFtueState = doNotIncrement;
	}

	/**
	 * Lets callers turn tutorial input on or off; pointerPressed returns this value for presses
	 * outside the block.
	 */
	public void setFtueInputEnable(boolean enable) {
		isFtueInputEnable = enable;
	}
}
