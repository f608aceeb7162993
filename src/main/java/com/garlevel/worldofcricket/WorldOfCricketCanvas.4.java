package com.garlevel.worldofcricket;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.adssdk.Queue$Node;
import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.Event;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import java.util.Vector;

public final class WorldOfCricketCanvas extends CricketGameCanvas {

	public static final Vector vector = new Vector();

	public static Event localizedText = null;

	/**
	 * Starts at -1 so the first load is not skipped for language 0.
	 */
	public static int lastReadLanguage = -1;

	public Queue$Node loadText;

	/**
	 * State to enter once menu loading finishes, or -1 for none; step 75 applies it once and
	 * resets it to -1.
	 */
	public int nextStateToSetAfterLoad;

	/**
	 * Current loading step; it returns to 0 when loading completes, so the next call starts a
	 * fresh load.
	 */
	public int menuLoadingCount;


	// Loads the menu resources one step per call; step 75 finishes and switches state.
	public final void loadMenu() {
		switch (menuLoadingCount) {

		case 0:
			try {
				// A failed unload is swallowed and loading still advances; the trace is printed
				// only in multiplayer mode.
				unLoadGame();
			} catch (Exception e) {
				if (MultiplayerHandler.getInstance().multiplayer_mode) {
					e.printStackTrace();
				}
			}
			menuLoadingCount++;
			break;

		case 1: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 2: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 3: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 4: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 5: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 6: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 7: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 8: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 9: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 10: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 11: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 12: {
			AnimHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 13: {
			AnimHandler.getInstance().loadCanvasAnimGroup(1);
			menuLoadingCount++;
		}
		break;
		case 14: {
			AnimHandler.getInstance().loadCanvasAnimGroup(2);
			menuLoadingCount++;
		}
		break;
		case 15:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 16:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 17:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 18:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 19:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 20:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 21:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 22:
			// Clearing the flag after saving keeps a later menu load from saving again.
			if(Constants.saveEnabledFromResultMenu){
				Constants.saveGameNormally();
				Constants.saveEnabledFromResultMenu = false;
			}
			AnimHandler.getInstance().loadCanvasAnimGroup(10);
			menuLoadingCount++;
			break;
		case 23:
			a5$$ExternalSyntheticOutline0.m$1(0);
			menuLoadingCount++;
			break;
		case 24:
			a5$$ExternalSyntheticOutline0.m$1(1);
			menuLoadingCount++;
			break;
		case 25:
			a5$$ExternalSyntheticOutline0.m$1(2);
			menuLoadingCount++;
			break;
		case 26:
			a5$$ExternalSyntheticOutline0.m$1(3);
			menuLoadingCount++;
			break;
		case 27:
			a5$$ExternalSyntheticOutline0.m$1(4);
			menuLoadingCount++;
			break;
		case 28:
			a5$$ExternalSyntheticOutline0.m$1(5);
			menuLoadingCount++;
			break;
		case 29:
			a5$$ExternalSyntheticOutline0.m$1(6);
			menuLoadingCount++;
			break;
		case 30:
			a5$$ExternalSyntheticOutline0.m$1(7);
			menuLoadingCount++;
			break;
		case 31:
			a5$$ExternalSyntheticOutline0.m$1(8);
			menuLoadingCount++;
			break;
		case 32:
			a5$$ExternalSyntheticOutline0.m$1(9);
			menuLoadingCount++;
			break;
		case 33:
			a5$$ExternalSyntheticOutline0.m$1(10);
			menuLoadingCount++;
			break;
		case 34:
			a5$$ExternalSyntheticOutline0.m$1(11);
			menuLoadingCount++;
			break;
		case 35:
			a5$$ExternalSyntheticOutline0.m$1(12);
			menuLoadingCount++;
			break;
		case 36:
			a5$$ExternalSyntheticOutline0.m$1(13);
			menuLoadingCount++;
			break;
		case 37:
			a5$$ExternalSyntheticOutline0.m$1(14);
			menuLoadingCount++;
			break;
		case 38:
			a5$$ExternalSyntheticOutline0.m$1(15);
			menuLoadingCount++;
			break;
		case 39:
			a5$$ExternalSyntheticOutline0.m$1(16);
			menuLoadingCount++;
			break;
		case 40:
			a5$$ExternalSyntheticOutline0.m$1(17);
			menuLoadingCount++;
			break;
		case 41:
			a5$$ExternalSyntheticOutline0.m$1(18);
			menuLoadingCount++;
			break;
		case 42:
			a5$$ExternalSyntheticOutline0.m$1(19);
			menuLoadingCount++;
			break;
		case 43:
			a5$$ExternalSyntheticOutline0.m$1(20);
			menuLoadingCount++;
			break;
		case 75:
			TournamentDiseigner.loadWorldCupTournament();
			// Reset first so a later call to loadMenu starts again from step 0.
			menuLoadingCount = 0;
			setWorldOfCricketCanvasState(2);

			MenuHandler.getInstance();
			Constants.LOADING_CIRCLE.loadImage();
			Constants.LOADING_SQUARE.loadImage();

			// State 2 was set above; a pending target state overrides it here.
			if (nextStateToSetAfterLoad != -1) {
				if (nextStateToSetAfterLoad == 26) {
					VersusMultiplayerScreen.getInstance().resetVerSesMode();
					MultiplayerHandler.getInstance().setMultiplayer_mode();
				}

				// Entering state 27 clears the current tour and forces multiplayer mode on.
				if (nextStateToSetAfterLoad == 27) {
					MultiplayerHandler.getInstance().multiplayer_mode = true;
					WorldOfCricketEngine.getInstance().currentTour = null;
					CricketGameActivity.handler.post(new AppOnAds1(8));
				}
				setWorldOfCricketCanvasState(nextStateToSetAfterLoad);
				nextStateToSetAfterLoad = -1;
			}

		break;

		default:
			// Steps 44 to 74 only advance the counter, so step 75 runs on the 76th call after a
			// reset.
			menuLoadingCount++;
			break;
		}
	}

	/**
	 * Requires localizedText to be set, as loadlocalization does before calling this.
	 */
	public final synchronized void loadexcelSheet() {
		// The text for this language is already in the vector, so reloading is skipped.
		if (localizedText.eventId == lastReadLanguage) {
			return;
		}
		this.loadText = new Queue$Node(5);
		vector.removeAllElements();
		try {
			this.loadText.loadText(vector, "textfile", localizedText.eventId);
			// Recorded only after loading succeeds, so a failed load is retried on the next call.
			lastReadLanguage = localizedText.eventId;

			getTextAtId(194);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when loading failed, so strings are rebuilt from whatever the vector holds.
		StringConstant.reLoadText();
	}


	public final void loadlocalization() {
		// The language event and its list are built only once; later calls reuse them.
		if (localizedText == null) {
			Event event = new Event((byte) 0, 0x01);
			event.eventId = 0;
			Vector languages = new Vector();
			event.source = languages;
			if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED") != null) {
				Constants.WOC_LANGUAGE_SELECTED = (Boolean) (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
			}
			if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index") != null) {
				// A stored language index replaces the default of 0.
				event.eventId = (Integer) GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index");
			}

			new Queue$Node(5).loadText(languages, "langfile", 0);
			// Assigned only after the language list loads, so a failure leaves it null and the
			// next call retries.
			localizedText = event;
		}

		// Falls back to the first language when none was chosen or localization is off.
		if (!Constants.WOC_LANGUAGE_SELECTED || !LanguageMenu.isLocalizationEnabeled()) {
			localizedText.languageSelected(0);
		}

		switch (localizedText.eventId) {
		case 0:
			Event.disableLanguage();
			break;
		case 1:
			Event.disableLanguage();
			Constants.Hindi_Selected = true;
			break;
		case 2:
			Event.disableLanguage();
			break;
		case 3:
			Event.disableLanguage();
			break;
		case 4:
			Event.disableLanguage();
			Constants.Marathi_Selected = true;
			break;
		case 5:
			Event.disableLanguage();
			break;
		case 6:
			Event.disableLanguage();
			break;
		default:
			break;
		}
		loadexcelSheet();
	}

}
