/*
 * Singleton that builds and fills the multiplayer objective menu, a container held in MenuHandler,
 * and draws its custom controls. load() registers fonts and images, parses the container from a
 * menu file, styles its controls and realigns it. reset() then fills the texts and pictures from
 * the current inning, the match and the profile constants. Because reset() looks controls up in
 * the container that load() creates, load() must run first. paintCustomControl() draws the flag
 * and tap-to-continue controls, and OnBackPressed() moves the engine to another state.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

import java.io.Serializable;
import java.util.Vector;

public final class FixTrail {

	/**
	 * Created lazily by getInstance(); every later call returns this same object with its loaded
	 * buttons and flags.
	 */
	public static FixTrail instance;

	/**
	 * frameIndex counts up from 0 each time control 48 is painted and wraps when it reaches
	 * frameCount, so with 44 it cycles through 0..43.
	 */
	public int frameCount;
	/**
	 * A scaled value of 1 in y, used as the upward offset of the tap-to-continue text.
	 */
	public int radius;
	public int frameIndex;
	/**
	 * The bowling-trail role (VelocityBar's predicted path): size points in the int[] arrays x, y,
	 * shadowX and shadowY, drawn with radius, radiuss and radiush.
	 */
	public int size, radiuss, radiush;
	public Object x, y, shadowX, shadowY;

	/**
	 * Resource ids under which the profile default and frame images are registered before the menu
	 * container is parsed.
	 */
	private static final int DEFAULT_IMAGE = 1;
	private static final int FRAME_IMAGE = 2;
	public Object nextButton;
	public Object backButton;
	/**
	 * Copied from the current inning in reset() and shown in control 16 or 66.
	 */
	public int target;
	/**
	 * Filled from the current match in reset(); reset() casts it to String, so it must hold a
	 * String there.
	 */
	public Serializable totalOvers;

	// Three help flags; while the coin swipe help is running any of them blocks the back key
	public Object flags;

	/**
	 * Lazy creation without locking. The flags array and both buttons are created here, but the
	 * buttons get their images and positions only in loadButtons().
	 */
	public static FixTrail getInstance() {
		if (null != instance) {
			return instance;
		}
		instance = new FixTrail();
		new Vector<Object>();
		new Vector<Object>();
		instance.frameIndex = 0;
		instance.frameCount = 44;
		instance.radius = Util.getScaleValue(1, Constants.yScale);
		instance.flags = new boolean[3];
		instance.backButton = new Button();
		instance.nextButton = new Button();

		return instance;
	}
	

	
	
	public void OnBackPressed() {
		// While the coin swipe help is not over, any one of the three flags makes the back key do
		// nothing.
		if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && (((boolean[]) flags)[0] || ((boolean[]) flags)[1]|| ((boolean[]) flags)[2])) {
			return;
		}

		// In multiplayer mode the back key has no effect here; otherwise the target engine state
		// depends on whether the current inning is a batting one.
		if (!MultiplayerHandler.getInstance().multiplayer_mode) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
				WorldOfCricketEngine.setWorldOfCricketEngineState(30);
				
			} else {
				WorldOfCricketEngine.setWorldOfCricketEngineState(39);
			}
		}

	}
	
	/**
	 * Two try blocks, each of which prints and swallows its exceptions. If the first block fails,
	 * the container may not exist, and the second block then fails on its first lookup.
	 */
	public void load() {
		AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();

		try {
			loadButtons();
			
			// These registrations stay in place while the container is parsed below and are
			// cleared only at the start of the second block.
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(Constants.PROFILE_DEFAULT_IMG.getImage(), DEFAULT_IMAGE);
			ResourceManager.getInstance().setImageResource(Constants.PROFILE_FRAME_IMG.getImage(), FRAME_IMAGE);
			// The path built here is "/multiplayer_OjectiveMenu.menuex", and the container is
			// sized to the full screen.
			byte[] fileByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/" + ("multiplayer_OjectiveMenu") + ".menuex");
			MenuHandler.getInstance().multiPlayer_objectiveMenuContainer = Util.loadContainer(fileByteData, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().multiPlayer_objectiveMenuContainer.setEventManager(new Analytics(23));
}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ResourceManager.getInstance().clear();
			// Main layout of the objective menu
			Control findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 1);
			findControl.widthWeight = 58;
			// The check ignores case, so "LRES" also widens the layout from 58 to 70.
			if(Resources.resDirectory.equalsIgnoreCase("lres")){
				findControl.widthWeight = 70;
			}
			findControl.heightWeight = 60;

			findControl.startAnimation.maxTimer = 250.0F;

			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 2);
			findControl.setBgColor(0xFF353D6B);
			findControl.setSelectionBgColor(0xFF353D6B);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;
			findControl.bgType = 2;

			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 13);
			findControl.setBgColor(0xFFDFB026);
			findControl.setSelectionBgColor(0xFFDFB026);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;

			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 59);
			findControl.setBgColor(0xFF3966AA);
			findControl.setSelectionBgColor(0xFF3966AA);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;

			
			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 3);
			findControl.setBgColor(0x80000000);
			findControl.setSelectionBgColor(0x80000000);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;
			
			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 6);
			findControl.setBgColor(0x90000000);
			findControl.setSelectionBgColor(0x90000000);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;
			
			findControl = Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 57);
			findControl.setBgColor(0x90000000);
			findControl.setSelectionBgColor(0x90000000);
			findControl.borderColor = 0xffffffff;
			findControl.selectionBorderColor = 0xffffffff;
			
			
	        TextControl textControl = (TextControl)Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 4);
			textControl.setPallate(9);
			textControl.selectionPallate = 9;
			textControl.text = StringConstant.OBJECTIVE;
			
			((Container) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 3))
	        .removeChildren(Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 11));
			
			// Realigns after all the size and style changes above so they take effect in the
			// layout.
			Util.reallignContainer(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		

	}

	
	/**
	 * Both buttons sit a scaled 5 above the bottom edge. Back is a scaled 15 from the left, and
	 * Next is mirrored the same distance from the right.
	 */
	public void loadButtons() {
		int x = Util.getScaleValue(15, Constants.xScale);
		int y = Util.getScaleValue(5, Constants.yScale);
		((Button) backButton).setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), x, Constants.SCREEN_HEIGHT
				- Constants.BUTTON_BG.getHeight() - y,
				Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
		// Mirrors the margin: for a screen 1920 wide, a margin of 15 and a button 100 wide, x =
		// 1920 - 15 - 100 = 1805.
		x = Constants.SCREEN_WIDTH - x - Constants.BUTTON_BG.getWidth();
		((Button) nextButton).setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), x, Constants.SCREEN_HEIGHT
				- Constants.BUTTON_BG.getHeight() - y,
				Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
	}

	


	
	/**
	 * Called for custom-drawn controls with their id and size. Ids other than 20, 60 and 48 draw
	 * nothing.
	 */
	public void paintCustomControl(final int controlId, final int rectWidth, final int rectHeight, final Canvas canvas, final Paint paint) {

		switch (controlId) {
		case 20:
			// User flag
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), 0, 0, 30, paint);
			break;
		case 60:
			// Opponent flag
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), 0, 0, 30, paint);
			break;
		case 48:{
			Constants.ARIAL_B.setColor(48);
			// Drawn inside the control's rectangle, raised by radius.
			Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, 0, 0 - radius, rectWidth, rectHeight, 272);
			// Advances the frame counter once per paint of this control and wraps it to 0 at
			// frameCount.
			frameIndex++;
			if (frameIndex >= frameCount) {
				frameIndex = 0;
			}

		}
			break;
		}
	}

	
	/**
	 * Needs load() to have run, because every control is looked up in the loaded container. The
	 * labels come in mirrored pairs driven by wasUserBatting.
	 */
	public void reset() {
		Player bowler = WorldOfCricketEngine.getInstance().getCurrentBowler();
		int teamID=WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
		target =WorldOfCricketEngine.getInstance().getCurrentInning().target;
		totalOvers = (Serializable)WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getTotalOvers();
		UpgradeLevel upgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bowler);
		int speed = 0;
		if (bowler.bowlerType == 1) {
			speed = upgradeLevel.maxFastBowlingSpeed;
		} else {
			speed = upgradeLevel.maxSpinBowlingSpeed;
		}
		
		// The cast throws ClassCastException if getTotalOvers() did not return a String.
		String soversToBeBowled = (String) totalOvers;
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 54);
		textControl.setPallate(40);
		textControl.selectionPallate = 40;
		textControl.text = StringConstant.NEEDS;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 65);
		textControl.setPallate(40);
		textControl.selectionPallate = 40;
		textControl.text = StringConstant.NEEDS;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 16);
		textControl.setPallate(23);
		textControl.selectionPallate = 23;
		// Controls 16 and 66 swap contents: with wasUserBatting true and a target of 85, 16 shows
		// "10" and 66 shows "85"; with it false, they show the reverse.
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = "10";
		else
			textControl.text = target+"";
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 66);
		textControl.setPallate(23);
		textControl.selectionPallate = 23;
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = target+"";
		else
			textControl.text = "10";
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 17);
		textControl.setPallate(40);
		textControl.selectionPallate = 40;
		// Matches the number above: "10" goes with WICKET and the target goes with RUN, in both
		// branches.
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = StringConstant.WICKET;
		else
			textControl.text = StringConstant.RUN;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 67);
		textControl.setPallate(40);
		textControl.selectionPallate = 40;
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = StringConstant.RUN;
		else
			textControl.text = StringConstant.WICKET;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 18);
		textControl.setPallate(24);
		textControl.selectionPallate = 24;
		textControl.text = PlayerProfileConstant.playerName;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 61);
		textControl.setPallate(24);
		textControl.selectionPallate = 24;
		textControl.text = PlayerProfileConstant.opponent_playerName;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 19);
		textControl.setPallate(32);
		textControl.selectionPallate = 32;
		textControl.text = soversToBeBowled+" "+StringConstant.OVERS;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 69);
		textControl.setPallate(32);
		textControl.selectionPallate = 32;
		textControl.text = soversToBeBowled+" "+StringConstant.OVERS;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 71);
		textControl.setPallate(18);
		textControl.selectionPallate = 18;
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = StringConstant.BOWLING;
		else
			textControl.text = StringConstant.BATTING;
		
		
		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 72);
		textControl.setPallate(32);
		textControl.selectionPallate = 32;
		if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting)
			textControl.text = StringConstant.BATTING;
		else
			textControl.text = StringConstant.BOWLING;
		
		
		
		// The height weights of controls 3 and 5 trade the larger value, 88, depending on whether
		// the current inning is a batting one.
		if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
			
			Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 3).heightWeight = 88;
			
			Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 5).heightWeight = 68;
		}
		else{
			Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 3).heightWeight = 70;
			
			Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 5).heightWeight = 88;
		}

		// Each picture is scaled to the default profile image size and replaces the control's
		// background only when present; a null picture leaves that control unchanged.
		if(PlayerProfileConstant.opponentPic!=null){
			ImageControl control = (ImageControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 63);
			control.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, Constants.PROFILE_DEFAULT_IMG.getWidth(), Constants.PROFILE_DEFAULT_IMG.getHeight()));
		}
		
		if(PlayerProfileConstant.profilePic!=null){
			ImageControl control = (ImageControl) Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 56);
			control.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, Constants.PROFILE_DEFAULT_IMG.getWidth(), Constants.PROFILE_DEFAULT_IMG.getHeight()));
		}
		
		// Realigns so the new texts, height weights and images are laid out.
		Util.reallignContainer(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer);
		
	}

	

	
}
