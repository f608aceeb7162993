package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;

/**
 * The main menu (canvas state 2): the container of /mainmenu.menuex with its mode buttons
 * (WorldOfCricketMainMenuCustomControl, identifiers 230-278) drawn from the animations of
 * /mainmenu.clips. A released button plays its selection animation; when that ends the button
 * calls setNextState with its main-menu state, which opens the screen of that mode.
 */
public final class WorldOfCricketMainMenu {

	/**
	 * Main-menu states the buttons queue: quick play, tournaments, challenges, team,
	 * multiplayer, test match.
	 */
	public static final int MM_QUICK_PLAY = 6, MM_TOURNAMENTS = 7, MM_CHALLENGES = 8, MM_TEAM = 11,
			MM_MULTIPLAYER = 14, MM_TEST_MATCH = 37;

	/**
	 * Animation of each button identifier in the group, and the layer of that animation whose
	 * first shape is the button's rect. Identifiers without an entry take none.
	 */
	public static final int[][] BUTTON_ANIMATIONS = { { 230, 0, 0 }, { 231, 1, 0 }, { 232, 2, 0 },
			{ 233, 3, 0 }, { 234, 4, 0 }, { 235, 5, 0 }, { 236, 6, 0 }, { 241, 9, 0 }, { 255, 14, 1 },
			{ 265, 15, 0 }, { 278, 16, 0 } };

	/**
	 * Animation of the group the profile screen draws as its share row.
	 */
	public static final int HOT_ANIMATION = 17;

	public static WorldOfCricketMainMenu instance;

	/**
	 * Frames left before the menu takes touches and shows its overlays; 0 means none.
	 */
	public int currentDelay = 0;

	/**
	 * Set once the first-time Google sign-in popup has been shown.
	 */
	public boolean isOnSelfEndAnim = false;

	/**
	 * The share-row animation (an ENAnimation) and the menu's animation group (an
	 * ENAnimationGroup), which other screens draw from.
	 */
	public Object hotControl;
	public Object requestQueue;

	public ScrollableContainer container;

	/**
	 * Set once the first-launch language menu has been opened.
	 */
	public boolean languageOffered = false;

	/**
	 * The quick play button (identifier 230), which the tutorial's first step points at.
	 */
	public Control quickPlayButton;

	public static synchronized WorldOfCricketMainMenu getInstance() {
		if (instance == null) {
			instance = new WorldOfCricketMainMenu();
		}
		return instance;
	}

	/**
	 * Loads the animation group, then the container, and hands each button its animation.
	 */
	public void load() {
		try {
			ENAnimationGroup group = ENAnimationGroup.loadAnimationGroup(
					GTantra.getFileByteData(CricketGameActivity.instance, "/mainmenu.clips"));
			ImagePack imagePack = new ImagePack(0);
			imagePack.load(GTantra.getFileByteData(CricketGameActivity.instance, "/mainmenu.modules"),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			group.imagePack = imagePack;
			group.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			requestQueue = group;
			if (group.animations.size() > HOT_ANIMATION) {
				hotControl = group.getAnimation(HOT_ANIMATION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			container = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/mainmenu.menuex"),
					1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			ResourceManager.getInstance().clear();
			MenuHandler.getInstance().mainMenuContainer = container;
			loadButtons(container);
			container.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// A release (event 4) on a mode button starts its selection animation.
					if (event.getEventId() == 4 && event.getSource() instanceof WorldOfCricketMainMenuCustomControl) {
						WorldOfCricketMainMenuCustomControl button = (WorldOfCricketMainMenuCustomControl) event.getSource();
						if (button.selectedAnimObject != null) {
							SoundManager.getInstance().playSound(17);
							button.setControlSelected();
						}
					}
				}
			});
			Util.reallignContainer(container);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A button whose animation is missing stays hidden, since it cannot paint.
	 */
	private void loadButtons(Container parent) {
		for (int i = 0; i < parent.getSize(); i++) {
			Control child = parent.getChild(i);
			if (child instanceof Container) {
				loadButtons((Container) child);
			} else if (child instanceof WorldOfCricketMainMenuCustomControl) {
				WorldOfCricketMainMenuCustomControl button = (WorldOfCricketMainMenuCustomControl) child;
				button.visible = false;
				for (int[] entry : BUTTON_ANIMATIONS) {
					if (entry[0] == button.identifier) {
						try {
							ENAnimationGroup group = (ENAnimationGroup) requestQueue;
							button.load(group.getAnimation(entry[1]), entry[2], group);
							button.visible = true;
							if (button.identifier == 230) {
								quickPlayButton = button;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Opens the screen of a main-menu state.
	 */
	public static void setNextState(int mainMenuState) {
		switch (mainMenuState) {
		case MM_QUICK_PLAY:
			Constants.CURRENT_PLAY_MODE_STATE = 0;
			offerSavedMatch(WorldOfCricketEngine.getInstance().currentTour instanceof MatchSeriesTour, StringConstant.QUICK_PLAY);
			break;
		case MM_TOURNAMENTS:
			Constants.CURRENT_PLAY_MODE_STATE = 1;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
			break;
		case MM_CHALLENGES:
			Constants.CURRENT_PLAY_MODE_STATE = 2;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(13);
			break;
		case MM_TEAM:
			// The list rebuilds its team strip on entry, as the pause menu's team button asks it to.
			AllTeamUpgradeMenu.getInstance().userCurrentScreenId = -1;
			AllTeamUpgradeMenu.getInstance().allowReset = true;
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(24);
			break;
		case MM_MULTIPLAYER:
			Constants.CURRENT_PLAY_MODE_STATE = 0;
			WorldOfCricketEngine.getInstance().currentTour = null;
			VersusMultiplayerScreen.getInstance().resetVerSesMode();
			MultiplayerHandler.getInstance().setMultiplayer_mode();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(26);
			break;
		case MM_TEST_MATCH:
			Constants.CURRENT_PLAY_MODE_STATE = 3;
			offerSavedMatch(WorldOfCricketEngine.getInstance().currentTour instanceof TestMatchSeriesTour, StringConstant.TEST_MATCH);
			break;
		default:
			break;
		}
	}

	/**
	 * A match of this mode left for the main menu (its tour kept on entering state 2) is offered to
	 * resume (popup 17: Resume / New, ConfirmationButton); otherwise the team selection opens.
	 */
	static void offerSavedMatch(boolean saved, String title) {
		if (saved) {
			ConfirmationPopup.getInstance().changeType(ConfirmationPopup.TYPE_RESTORE_GAME, title);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(17);
		} else {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
		}
	}

	public void paint(Canvas canvas, Paint paint) {
		// The background is centred, as the other menu screens draw it.
		GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
				Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1, 0, Constants.MENU_BG.getImage(), canvas, paint);
		if (container != null) {
			container.paintUI(canvas, paint);
		}
		// On the first launch (session 1) the language menu opens once over the main menu, where
		// localization is on; its next button comes back here.
		if (!languageOffered && WorldOfCricketCanvas.worldOfCricketCanvasState == 2
				&& FtueManager.getInstance().sessionCount == 1 && LanguageMenu.isLocalizationEnabeled()) {
			languageOffered = true;
			LanguageMenu.getInstance().loadedAtFirst = true;
			LanguageMenu.getInstance().reset();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(1);
		}
		// Tutorial step 0: only the quick play button takes touches; a release on it moves the
		// tutorial to the team selection step.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2 && quickPlayButton != null
				&& FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 0) {
			FtueManager.getInstance().setFtueBlockSize(Util.getActualX(quickPlayButton), Util.getActualY(quickPlayButton),
					quickPlayButton.getWidth(), quickPlayButton.getHeight());
			FtueManager.getInstance().isFtueInputEnable = true;
		}
		if (currentDelay > 0) {
			currentDelay--;
		}
	}

	public void pointerPressed(int x, int y) {
		if (container != null && currentDelay == 0) {
			container.pointerPressed(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		if (container != null && currentDelay == 0) {
			container.pointerDragged(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (container != null && currentDelay == 0) {
			container.pointerReleased(x, y);
		}
	}

	/**
	 * Clears the press and selection of every button.
	 */
	public void reset() {
		if (container != null) {
			reset(container);
			Util.reallignContainer(container);
		}
	}

	private void reset(Container parent) {
		for (int i = 0; i < parent.getSize(); i++) {
			Control child = parent.getChild(i);
			if (child instanceof Container) {
				reset((Container) child);
			} else if (child instanceof WorldOfCricketMainMenuCustomControl) {
				((WorldOfCricketMainMenuCustomControl) child).reset();
			}
		}
	}

	/**
	 * Lays the menu out again after its texts change (a language switch).
	 */
	public void resetSettingMenu() {
		if (container != null) {
			Util.reallignContainer(container);
		}
	}
}
