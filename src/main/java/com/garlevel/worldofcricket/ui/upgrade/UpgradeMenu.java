/*
 * Runs the player training screen. reset() picks the player, snapshots where the screen was opened
 * from and fills the shared upgrademenu control tree with up to two training offers. paint() draws
 * the menu underneath, then this UI, then a star effect. makePlayerPro() and upgradePLayer() apply
 * purchases. reset() has to run before paint() or makePlayerPro(), because it sets player,
 * countryId, isbatting and backUpPrevousState, which later steer drawing and OnBackPressed().
 * reset() reads teamId and playerIndex, so these must already hold the chosen team and list
 * position.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.umpire.Umpire;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.upgrades.UpgradeSkill;

import java.util.ArrayList;

/**
 * A singleton whose public fields are the screen's state; they are read and written across calls
 * rather than passed as arguments.
 */
public final class UpgradeMenu {

	public static UpgradeMenu instance;
	/**
	 * Position in whichever list reset() reads: the current inning's batsman or bowlers list, or
	 * the team list from PlayerManager.
	 */
	public int playerIndex;
	/**
	 * Team whose list reset() reads outside canvas state 3, or when the snapshot is 45; in those
	 * cases it is also copied into countryId.
	 */
	public int teamId;
	public Player player;
	/**
	 * Star animation drawn by paint() while isPaintEffect is true; it must be set before
	 * makePlayerPro() turns that flag on.
	 */
	public ENAnimation buyEffect;
	public boolean isPaintEffect;
	/**
	 * Team of the shown player as resolved by reset(); makePlayerPro() uses it to find the team
	 * list and report analytics.
	 */
	public int countryId;
	/**
	 * Id of the control the star effect is centred on; -1 until makePlayerPro() stores one.
	 */
	public int idOfControlForEffect;
	public boolean isRewardVideoPressed;
	/**
	 * Copied onto the left buy control by reset() outside the free-training case.
	 */
	public boolean isVideoControl;
	/**
	 * Engine previous state captured by reset() in canvas state 3; -1 before the first reset().
	 */
	public int backUpPrevousState;
	/**
	 * Only refreshed by reset() on the canvas state 3 path with a snapshot other than 45;
	 * otherwise it keeps its last value.
	 */
	public boolean isbatting;

	/**
	 * The first call creates the instance and sets the non-default starting values. Later calls
	 * return the same object without resetting any field.
	 */
	public static UpgradeMenu getInstance() {
		if (instance == null) {
			instance = new UpgradeMenu();
			instance.idOfControlForEffect = -1;
			instance.isRewardVideoPressed = false;
			instance.backUpPrevousState = -1;
			instance.isVideoControl = false;
		}

		return instance;
	}

	/**
	 * Copies the pro stats onto the match copy of the shown player, but only during the first
	 * inning. When the current inning is batting it scans the other inning's bowlers; otherwise it
	 * scans the other inning's batsman list. Every entry whose playerId matches gets 100 in both
	 * skills. It needs a current match and a non-null player on the singleton.
	 */
	public static void upgradeGamePlayPlayingPlayer() {
		if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()) {

			if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {

				ArrayList bowlerList = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
						.getOtherInning().bowlers;
				for (int j = 0; j < bowlerList.size(); j++) {
					PlayingPlayer bowler = (PlayingPlayer) bowlerList.get(j);
					if (bowler.playerId == UpgradeMenu.getInstance().player.playerId) {
						bowler.batStrength = 100;
						bowler.bowlingSkills = 100;
					}
				}
			} else {
				ArrayList batsmanTeam = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
						.getOtherInning().batsman;
				for (int j = 0; j < batsmanTeam.size(); j++) {
					PlayingPlayer batsman = (PlayingPlayer) batsmanTeam.get(j);
					if (batsman.playerId == UpgradeMenu.getInstance().player.playerId) {
						batsman.batStrength = 100;
						batsman.bowlingSkills = 100;
					}
				}
			}
		}
	}

	/**
	 * Leaves the screen. In canvas state 3 the engine state is chosen from the reset() snapshot.
	 * Snapshots 36 and 45 are restored directly. Snapshots 30 and 39 go to state 30 or 39
	 * depending on isbatting, with startAnimationOver false. Any other snapshot goes to the same
	 * places with startAnimationOver true. Outside state 3 the canvas returns to its previous
	 * state.
	 */
	public final void OnBackPressed() {
		try {
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
				if (backUpPrevousState == 36) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(36);
				} else if (backUpPrevousState == 45) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(45);
				} else if (backUpPrevousState == 30) {
					if (isbatting) {
						PlayerSelection.getInstance().startAnimationOver = false;
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					} else {
						BowlerSelection.getInstance().startAnimationOver = false;
						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
					}
				} else if (backUpPrevousState == 39) {
					if (isbatting) {
						PlayerSelection.getInstance().startAnimationOver = false;
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					} else {
						BowlerSelection.getInstance().startAnimationOver = false;
						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
					}
				} else {

					if (isbatting) {
						PlayerSelection.getInstance().startAnimationOver = true;
						WorldOfCricketEngine.setWorldOfCricketEngineState(30);
					} else {
						BowlerSelection.getInstance().startAnimationOver = true;
						WorldOfCricketEngine.setWorldOfCricketEngineState(39);
					}
				}

			} else {
				WorldOfCricketCanvas
						.setWorldOfCricketCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasPreveousState);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * fontId is the id of the control the star effect is drawn on. With no player nothing happens.
	 * Otherwise both skills become 100 on the player object and on every matching entry in its
	 * country's team list. Match copies are updated, the opening menus are flagged, the data is
	 * saved and a sound plays.
	 */
	public final void makePlayerPro(int fontId) {
		if (getInstance().player != null) {

			getInstance().player.batStrength = 100;
			getInstance().player.bowlingSkills = 100;

			ArrayList<Player> playerList = PlayerManager.getInst().getTeamList(getInstance().countryId);
			for (int j = 0; j < playerList.size(); j++) {
				Player pl = playerList.get(j);

				if (pl.playerId == getInstance().player.playerId) {

					pl.batStrength = 100;
					pl.bowlingSkills = 100;

				}
			}
			// In canvas state 3, coming from engine state 45 syncs the match copies only when the
			// player's country is batting or bowling in the current inning. Any other previous
			// state always syncs.
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {

				if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {
					if (getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId
							|| getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId) {
						upgradeGamePlayPlayingPlayer();
					}
				} else {
					upgradeGamePlayPlayingPlayer();
				}
			}

			// Turning the effect on also ends the screen: once the animation finishes, paint()
			// calls OnBackPressed().
			getInstance().isPaintEffect = true;
			getInstance().idOfControlForEffect = fontId;

			// UPDATE PLAYING DATA
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {

				// On the state 45 path reset() set countryId to teamId, so this team check matches
				// the one above.
				if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {

					if (teamId == WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId
							|| teamId == WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId) {
						// Only a PlayingPlayer that the current inning has loaded is unloaded and
						// then has its timer bar images loaded again.
						if (getInstance().player instanceof PlayingPlayer) {
							if (WorldOfCricketEngine.getInstance().getCurrentInning()
									.isLoaded(((PlayingPlayer) getInstance().player))) {
								WorldOfCricketEngine.getInstance().getCurrentInning()
										.unload(((PlayingPlayer) getInstance().player));
								WorldOfCricketEngine.getInstance().getCurrentInning()
										.loadTimerBarImages(((PlayingPlayer) getInstance().player));
							}

						}
					}

					// Both team menus are flagged so they can refresh the upgraded player.
					AllTeamUpgradeMenu.getInstance().isPLayerUpgraded = true;
					TeamChooseMenu.getInstance().isPLayerUpgraded = true;
				} else {
					if (getInstance().player instanceof PlayingPlayer) {

						if (WorldOfCricketEngine.getInstance().getCurrentInning()
								.isLoaded(((PlayingPlayer) getInstance().player))) {
							WorldOfCricketEngine.getInstance().getCurrentInning()
									.unload(((PlayingPlayer) getInstance().player));
							WorldOfCricketEngine.getInstance().getCurrentInning()
									.loadTimerBarImages(((PlayingPlayer) getInstance().player));
						}

					}

					// Only the selection menu matching isbatting is flagged.
					if (getInstance().isbatting) {

						PlayerSelection.getInstance().isPLayerUpgraded = true;

					} else {

						BowlerSelection.getInstance().isPLayerUpgraded = true;
					}
				}
			} else {
				// Outside canvas state 3 the screen was opened from a team menu, so both team
				// menus are flagged.
				AllTeamUpgradeMenu.getInstance().isPLayerUpgraded = true;
				TeamChooseMenu.getInstance().isPLayerUpgraded = true;
			}

			// TO SAVE THE NEW BOWLING AND BATTING VALUE TO RMS
			PlayerManager.getInst().saveRms();

			// PLAY SOUND
			SoundManager.getInstance().playSound(51);
			// Reports the player's id, upgradeLevel and country after the new skills have been
			// saved.
			CustomAnalytics.playerUpgraded(getInstance().player.playerId, getInstance().player.upgradeLevel, getInstance().countryId);
		}
	}

	/**
	 * The menu underneath is drawn first so that this UI overlays it. In canvas state 3 a snapshot
	 * of 45 shows AllTeamUpgradeMenu; otherwise the batsman or bowler selection is shown according
	 * to isbatting. Outside state 3, a previous canvas state of 54 shows TeamChooseMenu; anything
	 * else shows AllTeamUpgradeMenu.
	 */
	public final void paint(Canvas canvas, Paint paint) {

		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
			if (backUpPrevousState == 45) {

				AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
			} else {
				if (isbatting) {
					PlayerSelection.getInstance().paint(canvas, paint);
				} else {
					BowlerSelection.getInstance().paint(canvas, paint);
				}
			}
		} else {
			if (WorldOfCricketCanvas.worldOfCricketCanvasPreveousState == 54) {
				TeamChooseMenu.getInstance().paint(canvas, paint);
			} else {
				AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
			}
		}

		MenuHandler.getInstance().upgrademenu.paintUI(canvas, paint);

		if (isPaintEffect) {
			if (!buyEffect.isanimOver) {
				// The effect is centred on the target control's absolute position plus half its
				// size. For example, a control at x 100 with width 60 gives xPos 100 + 30 = 130.
				Control control = Util.findControl(MenuHandler.getInstance().upgrademenu, idOfControlForEffect);

				int yPos = Util.getActualY(control) + (control.getHeight() >> 1);
				int xPos = Util.getActualX(control) + (control.getWidth() >> 1);
				buyEffect.render(canvas, xPos, yPos, AnimHandler.STARS_ANIM_GROUP, paint, false);
			} else {
				buyEffect.reset();
				isPaintEffect = false;
				OnBackPressed();
			}
		}

	}

	/**
	 * Resolves the player to show, then rebuilds the offer columns and their buy controls, and
	 * hides the columns that have no offer. After the layout is realigned it places the tutorial
	 * input block.
	 */
	public final void reset() {

		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
			// The snapshot is taken here, so paint() and OnBackPressed() use the state that was
			// current when the screen opened.
			backUpPrevousState = WorldOfCricketEngine.worldOfCricketEnginePreveousState;
			if (backUpPrevousState == 45) {
				// The list is chosen by which side teamId is on in the current inning. A team in
				// neither side falls back to the stored team list. An out-of-range playerIndex
				// throws from get().
				if (teamId == WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId) {
					player = (Player) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(playerIndex);
				} else if (teamId == WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId) {
					player = (Player) WorldOfCricketEngine.getInstance().getCurrentInning().bowlers.get(playerIndex);
				} else {
					player = (Player) PlayerManager.getInst().getTeamList(teamId).get(playerIndex);
				}

				countryId = teamId;
			} else {

				isbatting = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
				if (isbatting) {
					player = (Player) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
				} else {
					player = (Player) WorldOfCricketEngine.getInstance().getCurrentInning().bowlers.get(playerIndex);
					countryId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
				}
			}

		} else {
			player = (Player) PlayerManager.getInst().getTeamList(teamId).get(playerIndex);
			countryId = teamId;
		}

		// A player already at 100 in both skills gets no make-pro offer. The flag set with
		// visibility also keeps container 5 out of or in the layout computed by reallignContainer
		// below.
		if (player.batStrength == 100 && player.bowlingSkills == 100) {
			Control proContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 5);
			proContainer.visible = false;
			proContainer.skipParentWrapSizeCalc = true;
		} else {
			Control proContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 5);
			proContainer.visible = true;
			proContainer.skipParentWrapSizeCalc = false;
		}

		MultilineTextControl control = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 9);
		control.setPallate(59);
		control.selectionPallate = 59;
		// On the "lres" resource set the text width is fixed by scaling 270 with Constants.xScale.
		if (Resources.resDirectory.equalsIgnoreCase("lres")) {
			control.setWidth(Util.getScaleValue(270, Constants.xScale));
		}
		control.setText(StringConstant.MAKE_HIM_PRO);

		TextControl control1 = (TextControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 26);
		control1.setPallate(22);
		control1.selectionPallate = 22;
		control1.text = StringConstant.TRAIN_PLAYER;

		// Set only in the free first-training case, so the tutorial block can be placed again
		// after realignment.
		boolean isTrained = false;

		ArrayList<UpgradeLevel> upgradeOptions = UpgradeManager.getInst().getUpgradeOptions(player);
		((ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 12)).removeAll();
		((ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 17)).removeAll();
		// Containers 12 and 17 were cleared above so repeated resets do not stack skill rows. For
		// each option the predicted level uses skill × (upgradeLevel + percentToIncrAfterUpgrade)
		// / 100 in integer maths. For example, batStrength 60, upgradeLevel 20 and percent 10 give
		// 60 × 30 / 100 = 18.
		for (int loop = 0; loop < upgradeOptions.size(); loop++) {
			UpgradeManager upgMgr = UpgradeManager.getInst();
			Player player = this.player;
			UpgradeLevel currentBattingSkills = upgMgr.getBattingUpgradeLevel(player);
			UpgradeLevel upgradedBattingSkills = upgMgr
					.getBattingUpgradeLevel(player.batStrength * (player.upgradeLevel + upgradeOptions.get(loop).percentToIncrAfterUpgrade) / 100);
			UpgradeLevel currentBowlingSkills = upgMgr.getBowlingUpgradeLevel(player.getBowlingSkills());
			UpgradeLevel upgradedBowlingSkills = upgMgr
					.getBowlingUpgradeLevel(player.bowlingSkills * (player.upgradeLevel + upgradeOptions.get(loop).percentToIncrAfterUpgrade) / 100);

			// The Umpire object serves as a holder. The add…Details calls fill umpireStandAnim
			// with UpgradeSkill rows, umpireX takes the cost and umpireY the percentage. Type 0
			// lists batting rows before bowling rows; every other type lists bowling first.
			Umpire caption = new Umpire(1);
			switch (upgradeOptions.get(loop).upgradeType) {
			case 0:
				upgMgr.addBattingDetails(caption, currentBattingSkills, upgradedBattingSkills, false);
				upgMgr.addBowlingDetails(caption, currentBowlingSkills, upgradedBowlingSkills, player, false);
				break;
			default:
				upgMgr.addBowlingDetails(caption, currentBowlingSkills, upgradedBowlingSkills, player, false);
				upgMgr.addBattingDetails(caption, currentBattingSkills, upgradedBattingSkills, false);
				break;
			}
			caption.umpireX = upgradeOptions.get(loop).cost;
			caption.umpireY = upgradeOptions.get(loop).percentToIncrAfterUpgrade;

			// Only the first two options are shown. Option 0 fills the left column (rows 12, label
			// 13, buy 14, level 11) and option 1 fills the right column (rows 17, label 18, buy
			// 19, level 16); any further options are ignored.
			switch (loop) {
			case 0:
				ScrollableContainer leftContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 12);
				for (int j = 0; j < ((ArrayList) caption.umpireStandAnim).size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) ((ArrayList) caption.umpireStandAnim).get(j);
					UpgradeParameterControl skillsControl = new UpgradeParameterControl();
					String name = skill.name;
					// oldValue and newValue are strings parsed as ints, so a non-numeric value
					// throws NumberFormatException.
					skillsControl.setProperties(Integer.parseInt(skill.oldValue), Integer.parseInt(skill.newValue), name);
					leftContainer.addChildren(skillsControl);
				}

				TextControl texControl = (TextControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 13);
				texControl.setPallate(47);
				texControl.selectionPallate = 47;
				// The label counts the skill rows; three rows give "+3 " followed by
				// StringConstant.SKILLS.
				texControl.text = "+" + ((ArrayList) caption.umpireStandAnim).size() + " " + StringConstant.SKILLS;

				// Every branch gives the left buy control the option's price and percentage.
				// isFree is true only in the tutorial branch. The level control gets (upgradeLevel
				// + percent) / 10; for example, 20 + 10 gives index 3.
				UpgradeBuyControl ctrl;
				if (isbatting) {
					// FTUE: the first training is free and input is limited to the buy button
					if (!FtueManager.getInstance().isBatsmanAlreadyTrained && FtueManager.getInstance().isFtueOn()
							&& (FtueManager.getInstance().currentFtueState == 19
									|| FtueManager.getInstance().currentFtueState == 18)) {
						ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
						// The input block is placed here with the pre-realignment position and
						// placed again after reallignContainer, since layout can move the button.
						FtueManager.getInstance().setFtueBlockSize(Util.getActualX(ctrl), Util.getActualY(ctrl),
								ctrl.getWidth(), ctrl.getHeight());
						FtueManager.getInstance().isFtueInputEnable = true;
						ctrl.price = caption.umpireX;
						ctrl.isFree = true;
						ctrl.isVideoControl = isVideoControl;
						ctrl.percetageToIncrease = caption.umpireY;
						((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
								+ caption.umpireY) / 10;
						isTrained = true;

					} else {

						if (isVideoControl) {
							ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
							ctrl.price = caption.umpireX;
							ctrl.isFree = false;
							ctrl.isVideoControl = true;
							ctrl.percetageToIncrease = caption.umpireY;
							((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
									+ caption.umpireY) / 10;
						} else {
							ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
							ctrl.price = caption.umpireX;
							ctrl.isFree = false;
							ctrl.isVideoControl = isVideoControl;
							ctrl.percetageToIncrease = caption.umpireY;
							((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
									+ caption.umpireY) / 10;
						}
					}

				} else {
					// Same free-training rule as the batting branch, but keyed on whether a bowler
					// has already been trained.
					if (!FtueManager.getInstance().isBowlerAlreadyTrained && FtueManager.getInstance().isFtueOn()
							&& (FtueManager.getInstance().currentFtueState == 19
									|| FtueManager.getInstance().currentFtueState == 18)) {

						ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
						FtueManager.getInstance().setFtueBlockSize(Util.getActualX(ctrl), Util.getActualY(ctrl),
								ctrl.getWidth(), ctrl.getHeight());
						FtueManager.getInstance().isFtueInputEnable = true;
						ctrl.price = caption.umpireX;
						ctrl.isFree = true;
						ctrl.isVideoControl = isVideoControl;
						ctrl.percetageToIncrease = caption.umpireY;
						((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
								+ caption.umpireY) / 10;
						isTrained = true;

					} else {

						if (isVideoControl) {
							ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
							ctrl.price = caption.umpireX;
							ctrl.isFree = false;
							ctrl.isVideoControl = true;
							ctrl.percetageToIncrease = caption.umpireY;
							((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
									+ caption.umpireY) / 10;
						} else {
							ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
							ctrl.price = caption.umpireX;
							ctrl.isFree = false;
							ctrl.isVideoControl = isVideoControl;
							ctrl.percetageToIncrease = caption.umpireY;
							((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (player.upgradeLevel
									+ caption.umpireY) / 10;
						}
					}
				}

				break;

			case 1:
				ScrollableContainer rightContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 17);
				for (int j = 0; j < ((ArrayList) caption.umpireStandAnim).size(); j++) {
					UpgradeSkill skill = (UpgradeSkill) ((ArrayList) caption.umpireStandAnim).get(j);
					UpgradeParameterControl skillsControl = new UpgradeParameterControl();
					String name = skill.name;
					skillsControl.setProperties(Integer.parseInt(skill.oldValue), Integer.parseInt(skill.newValue), name);
					rightContainer.addChildren(skillsControl);
				}

				texControl = (TextControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 18);
				texControl.setPallate(47);
				texControl.selectionPallate = 47;
				texControl.text = "+" + ((ArrayList) caption.umpireStandAnim).size() + " " + StringConstant.SKILLS;

				// Only price and percentage are set on the right buy control. Its isFree and
				// isVideoControl keep their earlier values, except in the empty case below, which
				// clears isFree.
				ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 19);
				ctrl.price = caption.umpireX;
				ctrl.percetageToIncrease = caption.umpireY;
				((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 16)).upgradeIndex = (player.upgradeLevel
						+ caption.umpireY) / 10;

				break;
			}
		}

		// All four are made visible first; the option count then hides what is not needed.
		Control leftContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 7);
		leftContainer.visible = true;
		leftContainer.skipParentWrapSizeCalc = false;
		Control rightContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 15);
		rightContainer.visible = true;
		rightContainer.skipParentWrapSizeCalc = false;
		Control leftBuyControl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
		leftBuyControl.visible = true;
		leftBuyControl.skipParentWrapSizeCalc = false;
		UpgradeBuyControl rightBuyControl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 19);
		rightBuyControl.visible = true;
		rightBuyControl.skipParentWrapSizeCalc = false;

		// With no options, the left column shows the player's current skills as both old and new
		// values. It uses price -1 and percentage 0, and its label has no "+". The right column is
		// hidden and its buy control is set to not free. The level index becomes upgradeLevel /
		// 10.
		if (upgradeOptions.size() == 0) {
			Control emptyLeftContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 7);
			emptyLeftContainer.visible = true;
			emptyLeftContainer.skipParentWrapSizeCalc = false;

			ScrollableContainer emptyRightContainer = (ScrollableContainer) Util
					.findControl(MenuHandler.getInstance().upgrademenu, 15);
			emptyRightContainer.visible = false;
			rightBuyControl.isFree = false;
			emptyRightContainer.skipParentWrapSizeCalc = true;

			UpgradeManager upgMgr = UpgradeManager.getInst();
			Player player = this.player;
			UpgradeLevel currentBattingSkills = upgMgr.getBattingUpgradeLevel(player);
			UpgradeLevel currentBowlingSkills = upgMgr.getBowlingUpgradeLevel(player.getBowlingSkills());

			Umpire caption = new Umpire(1);

			upgMgr.addBattingDetails(caption, currentBattingSkills, currentBattingSkills, true);
			upgMgr.addBowlingDetails(caption, currentBowlingSkills, currentBowlingSkills, player, true);
			caption.umpireX = -1;
			caption.umpireY = 0;

			ScrollableContainer skillsContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().upgrademenu, 12);
			for (int j = 0; j < ((ArrayList) caption.umpireStandAnim).size(); j++) {
				UpgradeSkill skill = (UpgradeSkill) ((ArrayList) caption.umpireStandAnim).get(j);
				UpgradeParameterControl skillsControl = new UpgradeParameterControl();
				String name = skill.name;
				skillsControl.setProperties(Integer.parseInt(skill.oldValue), Integer.parseInt(skill.newValue), name);
				skillsContainer.addChildren(skillsControl);
			}

			TextControl texControl = (TextControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 13);
			texControl.setPallate(47);
			texControl.selectionPallate = 47;
			texControl.text = ((ArrayList) caption.umpireStandAnim).size() + " " + StringConstant.SKILLS;

			UpgradeBuyControl ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
			ctrl.price = caption.umpireX;
			ctrl.percetageToIncrease = caption.umpireY;
			((UpgradeLevelControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 11)).upgradeIndex = (this.player.upgradeLevel
					+ caption.umpireY) / 10;
		} else if (upgradeOptions.size() == 1) {
			Control emptyRightContainer = (ScrollableContainer) Util
					.findControl(MenuHandler.getInstance().upgrademenu, 15);
			emptyRightContainer.visible = false;
			emptyRightContainer.skipParentWrapSizeCalc = true;
		}

		// Realignment runs after every visibility and skip flag is final, so the layout leaves out
		// the hidden containers.
		Util.reallignContainer(MenuHandler.getInstance().upgrademenu);

		if (isTrained) {
			Control ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
			FtueManager.getInstance().setFtueBlockSize(Util.getActualX(ctrl), Util.getActualY(ctrl), ctrl.getWidth(),
					ctrl.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;

		}

	}

	/**
	 * The left buy control performs the purchase. Afterwards the player's team gets its
	 * reward-video hold time set to now and its upgrade counter increased by one.
	 */
	public final void upgradePLayer() {
		UpgradeBuyControl ctrl = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
		ctrl.upgrade();
		isRewardVideoPressed = false;

		int teamID = PlayerManager.getInst().getTeamID(player);
		UpgradeVideoRewardHandler.getInstance().holdTime[teamID] = System.currentTimeMillis();
		UpgradeVideoRewardHandler.getInstance().upgradedPlayerIndex[teamID] += 1;

		// The reset flags are taken from GlobalStorage when a stored array exists, replacing the
		// handler's array. With none stored, every flag is cleared.
		if (GlobalStorage.getInstance().getValue("appon_woc_Reset_Done") == null) {
			for (int i = 0; i < UpgradeVideoRewardHandler.getInstance().isResetDone.length; i++) {
				UpgradeVideoRewardHandler.getInstance().isResetDone[i] = false;
			}

		} else {
			UpgradeVideoRewardHandler.getInstance().isResetDone = (boolean[]) GlobalStorage.getInstance()
					.getValue("appon_woc_Reset_Done");

		}

		// When a team's counter passes 11 (the 12th upgrade) and that team has not been reset, the
		// counter returns to 0 and the flag is set. While the flag stays true, the counter then
		// keeps growing past 11.
		if ((UpgradeVideoRewardHandler.getInstance().upgradedPlayerIndex[teamID] > 11)
				&& (!UpgradeVideoRewardHandler.getInstance().isResetDone[teamID])) {
			UpgradeVideoRewardHandler.getInstance().isResetDone[teamID] = true;
			UpgradeVideoRewardHandler.getInstance().upgradedPlayerIndex[teamID] = 0;
		}

		// Persists the updated hold times, counters and flags.
		UpgradeVideoRewardHandler.getInstance().saveRms();
	}
}
