/*
 * Builds and drives the challenge-mode menu that lists world cups as cards, kept in one lazily
 * created shared instance. reset() reads the cup tables in ChallengesDeseigner and refills
 * scrollable control 8 of the challenges container with one ChallengeMenuTrophyCustomControl per
 * cup. It then picks a card to select and records that card's screen bounds in the hand fields.
 * Pointer handlers pass each event to the same container first, then track drag direction or react
 * to the left button. leftArrowAnim and rightArrowAnim must be assigned before reset or
 * pointerReleased run, because both call reset() on them unguarded.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class ChallengeMenuMainMode {

	/**
	 * Shared instance; getInstance creates it once and only then sets its defaults.
	 */
	public static ChallengeMenuMainMode instance;
	/**
	 * Reference x that pointerDragged measures horizontal travel from; getInstance sets it to 0.
	 */
	public int pressX;
	/**
	 * amimTime takes System.currentTimeMillis() at each horizontal drag of 5 or more pixels;
	 * getInstance sets maxAmimTime to 1500.
	 */
	public long amimTime, maxAmimTime;
	/**
	 * Set together by pointerDragged so that at most one is true; left means the pointer moved to
	 * a smaller x than pressX.
	 */
	public boolean isLeftScrolled, isRightScrolled;
	public ENAnimation rightArrowAnim;  
	public ENAnimation leftArrowAnim;
	public boolean isDragHappened;

	public int totalWidth;
	public int totalHeight;
	public int handHeight;
	public int handWidth;

	public ENAnimation handAnimUp;
	
	public Button leftButton, rightButton;

	/**
	 * handX, handY, handWidth and handHeight hold the on-screen bounds of the card that reset
	 * selects last.
	 */
	public int handX;
	public int handY;

	public static ChallengeMenuMainMode getInstance() {
		if (instance == null) {
			instance = new ChallengeMenuMainMode();

			// Card size is designed as 280 by 400 and scaled by the screen factors; every trophy
			// card built in reset gets this size.
			instance.totalWidth = Util.getScaleValue(280, Constants.xScale);
			instance.totalHeight = Util.getScaleValue(400, Constants.yScale);
			instance.isDragHappened = false;
			instance.pressX = 0;
			instance.amimTime = 0;
			instance.maxAmimTime = 1500;
			instance.isLeftScrolled = false;
			instance.isRightScrolled = false;
			instance.leftButton = new Button();
			instance.rightButton = new Button();
			
			Util.getScaleValue(200, Constants.xScale);

		}
		return instance;

	}

	/**
	 * The container gets the drag first so the list scrolls. A direction is recorded only when
	 * travel reaches 5: with pressX 100, x 97 gives 3 and nothing changes, while x 90 gives -10
	 * and sets isLeftScrolled. Any exception is swallowed.
	 */
	public final void pointerDragged(int x, int y) {
		try {
			isDragHappened = true;

			MenuHandler.getInstance().challengesMenuMainModeContainer.pointerDragged(x, y);
			if (Math.abs(x-pressX)>=5) {

				if (x - pressX < 0) {
					amimTime = System.currentTimeMillis();
					isLeftScrolled = true;
					isRightScrolled = false;
				} else if (x - pressX > 0) {
					amimTime = System.currentTimeMillis();
					isLeftScrolled = false;
					isRightScrolled = true;
				}
			}

		} catch (Exception ignored) {
		}

	}

	/**
	 * After the container handles the release, both arrow animations restart. A release on the
	 * left button plays sound 17 and switches the canvas to state 2.
	 */
	public final void pointerReleased(int x, int y) {
		try {
			MenuHandler.getInstance().challengesMenuMainModeContainer.pointerReleased(x, y);
			leftArrowAnim.reset();
			rightArrowAnim.reset();
			if(leftButton.isButtonReleased(x, y)){
				SoundManager.getInstance().playSound(17);
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
			} else if(rightButton.isButtonReleased(x, y)){
				
			}
			
		} catch (Exception ignored) {
		}
	}
  
	public final void reset() {

		// Index of the card to select; -1 means no candidate has been found yet.
		int counter = -1;

		isDragHappened = false;
		leftArrowAnim.reset();
		rightArrowAnim.reset();
		isLeftScrolled = false;
		isRightScrolled = false;

		// Scroll flags and animations are already cleared, so a missing container leaves a reset
		// but empty menu.
		if (MenuHandler.getInstance().challengesMenuMainModeContainer == null) {
			return;
		}
		// highlight title
		TextControl tc= ((TextControl)Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 6));
		// Control 6 is the title text; control 7 below is the subtitle, which gets ARIAL_N,
		// palette 36 and its own string.
		tc.setPallate(31);
		tc.selectionPallate = 31;
		tc.text = StringConstant.CHALLENGE_MODE;
		
		((TextControl) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 7)).setFont(Constants.ARIAL_N);
		
		GFont tempFont1 = Constants.ARIAL_N;
		if (tempFont1 != null) {
			((TextControl) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 7)).selectionFont = tempFont1;
		}

		((TextControl) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 7)).setPallate(36);
		((TextControl) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 7)).selectionPallate = 36;
		((TextControl) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 7)).text = StringConstant.RELIVE_THE_MOST_EXCITING_MOMENTS;

		ScrollableContainer scrollableContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 8));
		
		// Emptied first so repeated resets do not stack duplicate cards.
		scrollableContainer.removeAll();
		int countryId = -1;
		int year = 5;

		// One card per entry of isWonWorldCup; each worldCups row is read as country id, year and
		// match count.
		for (int i = 0; i < ChallengesDeseigner.isWonWorldCup.length; i++) {

			// Marks the card of the cup recorded as currently playing.
			boolean isLastPlayed = ChallengesDeseigner.currentPlayingWorldCupId == i ? true : false;

			int[] tour = ChallengesDeseigner.worldCups[i];
			countryId = tour[0];

			year = tour[1];

			int currentMatchCount = ChallengesDeseigner.worldCupsCurrentMatchCount[i];
			int maxMatchCount = tour[2];
			ChallengeMenuTrophyCustomControl trophyCustomControl = new ChallengeMenuTrophyCustomControl(-1);

			trophyCustomControl.normalBgGradientColor = new int[] { 0xFF033665, 0xFF031E4D, 0xFF060435 };

			// vertical gap between play button, flag and trophy
			int gap = com.garlevel.animlib.util.Util.getScaleValue(15, Constants.yScale);
			trophyCustomControl.offset = com.garlevel.animlib.util.Util.getScaleValue(4, Constants.yScale);
			trophyCustomControl.thickness = com.garlevel.animlib.util.Util.getScaleValue(2, Constants.yScale);

			int playButtonW = com.garlevel.animlib.util.Util.getScaleValue(180, Constants.xScale);
			trophyCustomControl.playButtonW = playButtonW;
			int playButtonH = com.garlevel.animlib.util.Util.getScaleValue(60, Constants.yScale);
			trophyCustomControl.playButtonH = playButtonH;

			trophyCustomControl.isPlayPressed = false;
			trophyCustomControl.isPlayRelesed = false;

			int flagPer = 80;
			int trophyPer = 95;
			trophyCustomControl.flagPer = flagPer;
			trophyCustomControl.trophyPer = trophyPer;
			trophyCustomControl.blinkCounter = 0;
			trophyCustomControl.maxBlinkCounter = 20;
			trophyCustomControl.isLastPlayed = isLastPlayed;

			trophyCustomControl.worldCupId = i;
			trophyCustomControl.countryId = countryId;
			trophyCustomControl.year = year;
			trophyCustomControl.totalWidth = totalWidth;
			trophyCustomControl.totalHeight = totalHeight;
			trophyCustomControl.currentMatchCount = currentMatchCount;
			trophyCustomControl.maxMatchCount = maxMatchCount;

			trophyCustomControl.title = StringConstant.WORLD_CUP + " " + year;
			trophyCustomControl.tittleH = playButtonH;
			trophyCustomControl.customWidth = totalWidth;
			// Content area below the title is 80 percent of the card height: 320 when totalHeight
			// is 400.
			trophyCustomControl.customHeight = (80 * totalHeight) / 100;

			// Layout runs bottom-up. The play button is centred and sits on the bottom edge: with
			// totalWidth 280 and width 180, px is 50; with totalHeight 400 and height 60, py is
			// 340.
			int px = (totalWidth - playButtonW) >> 1;
			int py = totalHeight - playButtonH;

			trophyCustomControl.playButtonX = px;
			trophyCustomControl.playButtonY = py;

			int flagY;
			{// flag
				px = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagPer)) >> 1;
				// Flag is centred and placed one full gap above the play button, at flagPer
				// percent of its normal size.
				flagY = (py - ((GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer) + gap)));
				trophyCustomControl.flagX = px;
				trophyCustomControl.flagY = flagY;
			}

			{// trophy
				GTantra tantra = GGHandler.SMALL_ICON_GG;
				tantra.getFrameWidth(9);
				tantra.getFrameHeight(9);
				// Trophy size comes from module 11 of the main menu's requestQueue, read as an
				// animation group. The trophy sits half a gap above the flag.
				ENAnimationGroup trophyGroup = (ENAnimationGroup) WorldOfCricketMainMenu.getInstance().requestQueue;
				px = (totalWidth - GraphicsUtil.getRescaleIamgeWidth(trophyGroup.imagePack.modules[11].getWidth(), trophyPer)) >> 1;
				int fy = (flagY - ((GraphicsUtil.getRescaleIamgeHeight(trophyGroup.imagePack.modules[11].getHeight(), trophyPer) + (gap >> 1))));
				trophyCustomControl.trophyX = px;
				trophyCustomControl.trophyY = fy;
			}
			trophyCustomControl.width = totalWidth;
			trophyCustomControl.height = totalHeight;
			trophyCustomControl.borderColor = 0xFFFFFFFF;

			scrollableContainer.addChildren(trophyCustomControl);
		}
		// Realigned after all cards are added, so the positions that getActualX and getActualY
		// read below are current.
		Util.reallignContainer(MenuHandler.getInstance().challengesMenuMainModeContainer);

		int selectedCountryId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);

		// prefer the first cup of the player's country not yet won, else the first cup not yet won
		for (int i = 0; i < 11; i++) {
			if (ChallengesDeseigner.worldCups[i][0] == selectedCountryId && ChallengesDeseigner.isWonWorldCup[i] == false) {
				counter = i;
				break;
			}
		}

		if (counter < 0) {
			for (int i = 0; i < 11; i++) {
				if (ChallengesDeseigner.isWonWorldCup[i] == false) {
					counter = i;
					break;
				}
			}
		}

		// Every cup is won, so the first card is selected.
		if (counter < 0) {
			counter = 0;
		}

		// Fetched by index from the same scrollable control that was just filled.
		ChallengeMenuTrophyCustomControl trophyCustomControl = (ChallengeMenuTrophyCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 8)).getChild(counter);

		Util.selectControl(trophyCustomControl);
		handWidth = trophyCustomControl.getWidth();
		handHeight = trophyCustomControl.getHeight();
		handX = Util.getActualX(trophyCustomControl);
		handY = Util.getActualY(trophyCustomControl);
	}

	

}
