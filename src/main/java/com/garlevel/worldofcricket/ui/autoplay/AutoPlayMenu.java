/*
 * Holds the auto-play popup's state as a lazily created singleton and fills that popup with the
 * current match's data. load builds the control tree from the menu file into MenuHandler's
 * autoplayContainer. reset must come after it, because it fetches controls by id from that
 * container and rewrites the title, flags, message and both simulate buttons. reset clears four of
 * the counters and flags, while simulatingCount and isSustained keep their values across it.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class AutoPlayMenu {
	
	public static AutoPlayMenu instance = null;

	public int sustainCounter;
	public boolean showSimulatedEffect;
	public int simulatingCount, zoomCounter;
	
	public boolean isSustained;
	public boolean showHand;
	public boolean isEffectShown;

	public static AutoPlayMenu getInstance() {
		// The instance is created on first use, and the explicit assignments repeat the Java
		// defaults, so a fresh instance starts with every counter at zero and every flag false.
		if (instance == null) {
			instance = new AutoPlayMenu();
			instance.showSimulatedEffect = false;
			instance.zoomCounter = 0;
			instance.sustainCounter = 0;
			instance.simulatingCount = 0;
			instance.isSustained = false;
			instance.isEffectShown = false;
			instance.showHand = false;
		}

		return instance;
	}

	/**
	 * Loads the autoplay popup; its close, flag and simulate buttons are custom controls that act
	 * on their own touches.
	 */
	public final void load() {
		try {
			// The font resource is set before parsing so that text controls built by loadContainer
			// pick it up; clear sits outside the try, so it runs even when loading throws.
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().autoplayContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
					"/autoplay.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}

	/**
	 * Needs load to have filled autoplayContainer and the engine to have a current tour and match,
	 * since every control is fetched by id and the match supplies both team ids.
	 */
	public final void reset() {
		sustainCounter = 0;
		showSimulatedEffect = false;
		isEffectShown = false;
		zoomCounter = 0;
		
		((ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().autoplayContainer, 2)).bgType = 2;
		
		TextControl messageTitleControl=(TextControl) Util.findControl(MenuHandler.getInstance().autoplayContainer, 14);
		messageTitleControl.text = StringConstant.AUTO_PLAY;
		messageTitleControl.setPallate(9);
		messageTitleControl.selectionPallate = 9;

		((AutoPlayFlags) Util.findControl(
				MenuHandler.getInstance().autoplayContainer, 7)).countryId = WorldOfCricketEngine
				.getInstance().currentTour.getCurrentMatch().userTeam;

		((AutoPlayFlags) Util.findControl(
				MenuHandler.getInstance().autoplayContainer, 9)).countryId = WorldOfCricketEngine
				.getInstance().currentTour.getCurrentMatch().opponentTeam;

		MultilineTextControl messageControl = (MultilineTextControl) Util
				.findControl(MenuHandler.getInstance().autoplayContainer, 10);
		messageControl.setText(StringConstant.DO_YOU_WANT_TO_AUTO_PLAY);
		messageControl.setPallate(58);
		messageControl.selectionPallate = 58;

		AutoPlayButton twoOvers = (AutoPlayButton) Util
				.findControl(MenuHandler.getInstance().autoplayContainer, 12);
		// Twelve balls go with the next-two-overs label, while the complete-inning button gets -1
		// instead of a count.
		twoOvers.ballsToSimulate = 12;
		twoOvers.messege = StringConstant.NEXT_TWO_OVERS;
		
		AutoPlayButton completeInning = (AutoPlayButton) Util
				.findControl(MenuHandler.getInstance().autoplayContainer, 13);
		completeInning.ballsToSimulate = -1;
		completeInning.messege = StringConstant.COMPLETE_INNING;
		
		// The hand hint is shown at most once per stored setting: it turns on only in FTUE state
		// 18 while FTUE is on and unfinished, and the key is stored at that moment. If the key is
		// absent and those conditions fail, showHand keeps whatever value it already had.
		if (GlobalStorage.getInstance().getValue("ISshownArrowHelp") == null) {
			if (	FtueManager.getInstance().isFtueOn()
					&& !FtueManager.getInstance().isFtueComplete()
					&& FtueManager.getInstance().currentFtueState == 18) {
				showHand = true;
				GlobalStorage.getInstance().addValue("shown", "ISshownArrowHelp");
			}
		} else {
			showHand = false;
		}
		
		// Realigned last so the layout reflects the new texts and flags.
		Util.reallignContainer(MenuHandler.getInstance().autoplayContainer);
	}
	
}
