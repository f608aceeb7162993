/*
 * Screen for a match series or test series that shows both teams and one row per match of the
 * current tour. load builds the buttons and reads the menu layout into MenuHandler's container.
 * reset needs that container and fills it with header texts and match controls. paint then draws
 * the background, the container and the back button. CURRENT_PLAY_MODE_STATE 3 selects the
 * TestMatchSeriesTour cast, and any other value selects MatchSeriesTour. Backing out of a
 * completed series clears the tour and its saved data before going to canvas state 2.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class MatchSeriesMenu implements MenuInterface {
	/**
	 * Custom controls with identifier 1601 get their flag size from getCustomHeight and
	 * getCustomWidth. Ids 7 and 10 choose the user or opponent flag in paintCustomControl.
	 */
	public static final int MATCH_SERIES_MENU_FLAG_IDEBTIFIER = 1601;
	public static final int MATCH_SERIES_MENU_FLAG_PER = 100;
	public static final int MATCH_SERIES_MENU_OPP_FLAG_ID = 10;
	public static final int MATCH_SERIES_MENU_USER_FLAG_ID = 7;

	private static MatchSeriesMenu instance;

	/**
	 * This is a lazy singleton, so the team ids, buttons and isResultShown survive unload, which
	 * releases only the container.
	 */
	public static MatchSeriesMenu getInstance() {
		if (instance == null) {
			instance = new MatchSeriesMenu();
		}
		return instance;
	}

	/**
	 * Both values are scaled once, when the singleton is created, using the xScale and yScale in
	 * effect at that moment.
	 */
	private int totalWidth = Util.getScaleValue( 280, Constants.xScale);
	private int totalHeight = Util.getScaleValue( 290, Constants.yScale);

	/**
	 * reset sets these from the current match, and paintCustomControl reads them. They stay 0
	 * until reset succeeds.
	 */
	int userCountryId = 0;;
	int oppCountryId = 0;;

	/**
	 * This flag keeps a completed series from switching to canvas state 20 on every reset. It is
	 * cleared only through setResultShown.
	 */
	private boolean isResultShown = false;

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Subtraction binds tighter than the shift, so the offset is (screen - image) / 2. For
		// example, a 1280 screen with a 1000 background gives x = 140.
		GraphicsUtil.drawBitmap( canvas, Constants.MENU_BG.getImage(), Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1, 0, paint);
		MenuHandler.getInstance().getMatchSeriesMenuContainer().paintUI( canvas, paint);
		paintButtons(canvas, paint);
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerPressed(x, y);
		// The container sees every press first, and the buttons are then tested as well.
		onButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {

		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getMatchSeriesMenuContainer().pointerReleased(x, y);
		onButtonReleased(x, y);
	}

	@Override
	public void load() {
		// Buttons are positioned before the layout file is read. They depend only on the screen
		// size and the button images.
		loadButtons();
		try {
			// The font and image are put in resource slot 0 for the layout loader and cleared
			// afterwards. The layout is designed at 1280x800 and scaled to the screen. If loading
			// throws, the exception is swallowed and the container keeps its previous value.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance().setMatchSeriesMenuContainer(Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.getInstance(), "/SeriesMenu.menuex"), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();

		// Controls 2, 3 and 4 are restyled with ARGB colors. The side panels use alpha 0x90 for a
		// translucent fill. The container is realigned after the styling.
		Control header = Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 2);
		header.setBgColor( 0xFF353D6B);
		header.setSelectionBgColor( 0xFF353D6B);
		header.setBorderColor( 0xFFFFFFFF);
		header.setSelectionBorderColor( 0xFFFFFFFF);
		header.setBgType(2);

		Control leftHeader = Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 3);
		leftHeader.setBgColor( 0x90000000);
		leftHeader.setSelectionBgColor( 0x90000000);
		leftHeader.setBorderColor( 0xFFFFFFFF);
		leftHeader.setSelectionBorderColor( 0xFFFFFFFF);

		Control rightHeader = Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 4);
		rightHeader.setBgColor( 0x90000000);
		rightHeader.setSelectionBgColor( 0x90000000);
		rightHeader.setBorderColor( 0xFFFFFFFF);
		rightHeader.setSelectionBorderColor( 0xFFFFFFFF);
		Util.reallignContainer( MenuHandler.getInstance().getMatchSeriesMenuContainer());
	}

	@Override
	public void unload() {

		// Only the container is dropped. reset must not run again until load has rebuilt it.
		MenuHandler.getInstance().setMatchSeriesMenuContainer( null);
	}

	@Override
	public void reset() {
		try {
			// Any exception in reset, such as a missing tour or a cast that does not match the
			// mode, ends it silently. Controls updated before that point keep their new values.
			userCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getUserTeamId();
			oppCountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getOpponentTeamId();

			TextControl headerTitle = (TextControl) Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 13);
			headerTitle.setPallate( 9);
			headerTitle.setSelectionPallate( 9);
			if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				headerTitle.setText( StringConstant.TEST_MATCH+" "+StringConstant.SERIES + " - " + PlayerManager.getCountryShortName( userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName( oppCountryId).toUpperCase());
			} else {
				headerTitle.setText( StringConstant.MATCH+" "+StringConstant.SERIES + " - " + PlayerManager.getCountryShortName( userCountryId).toUpperCase() + " VS " + PlayerManager.getCountryShortName( oppCountryId).toUpperCase());
			}

			TextControl userCountryName = (TextControl) Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 8);
			userCountryName.setPallate( 10);
			userCountryName.setSelectionPallate( 10);
			userCountryName.setText( PlayerManager.getCountryName( userCountryId).toUpperCase());

			TextControl oppCountryName = (TextControl) Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 11);
			oppCountryName.setPallate( 10);
			oppCountryName.setSelectionPallate( 10);
			oppCountryName.setText( PlayerManager.getCountryName( oppCountryId).toUpperCase());

			TextControl vsText = (TextControl) Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 12);
			vsText.setPallate( 54);
			vsText.setSelectionPallate( 54);
			vsText.setText( StringConstant.VS);

			// The list is cleared first so a repeated reset does not duplicate rows. One control
			// is then added per match index, from 0 to totalMatches-1, each sized totalWidth by
			// totalHeight.
			ScrollableContainer listContainer = (ScrollableContainer) Util.findControl( MenuHandler.getInstance().getMatchSeriesMenuContainer(), 5);
			listContainer.removeAll();

			if (Constants.CURRENT_PLAY_MODE_STATE == 3) {

				int totalMatches = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
				for (int i = 0; i < totalMatches; i++) {
					MatchSeriesMatchCustomControl matchSeriesMatchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight, userCountryId, oppCountryId);
					matchSeriesMatchCustomControl.setWidth(totalWidth);
					matchSeriesMatchCustomControl.setHeight(totalHeight);
					matchSeriesMatchCustomControl.setBorderColor(0xFFFFFFFF);
					listContainer.addChildren(matchSeriesMatchCustomControl);
				}

				// Realigning after the children are added lets the layout include the new rows.
				Util.reallignContainer( MenuHandler.getInstance().getMatchSeriesMenuContainer());

				// A completed series switches the canvas to state 20 once. Setting the flag keeps
				// later resets on this menu.
				if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && !isResultShown) {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState( 20);
					isResultShown = true;
				}
			} else {
				int totalMatches = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).getTotalMatches();
				for (int i = 0; i < totalMatches; i++) {
					MatchSeriesMatchCustomControl matchSeriesMatchCustomControl = new MatchSeriesMatchCustomControl(i, totalWidth, totalHeight, userCountryId, oppCountryId);
					matchSeriesMatchCustomControl.setWidth(totalWidth);
					matchSeriesMatchCustomControl.setHeight(totalHeight);
					matchSeriesMatchCustomControl.setBorderColor(0xFFFFFFFF);
					listContainer.addChildren(matchSeriesMatchCustomControl);
				}

				Util.reallignContainer( MenuHandler.getInstance().getMatchSeriesMenuContainer());

				if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete() && !isResultShown) {
					WorldOfCricketCanvas.setWorldOfCricketCanvasState( 20);
					isResultShown = true;
				}

			}
		} catch (Exception e) {

		}
	}
	
	public void setResultShown(boolean isFinished)
	{
		isResultShown = isFinished;
	}

	@Override
	public void update() {

	}

	@Override
	public void paintCustomControl(Canvas g, int ID, int identifier, int x, int y, int w, int h, Paint paint) {
		// Only ids 7 and 10 draw anything. w and h are ignored, and the flag is drawn at x, y with
		// scale 100.
		switch (ID) {
		case MATCH_SERIES_MENU_USER_FLAG_ID:
			GraphicsUtil.drawBitmap(  g, PlayerManager.getFlagImage(userCountryId), x, y,  100f, paint);

			break;

		case MATCH_SERIES_MENU_OPP_FLAG_ID:
			GraphicsUtil.drawBitmap(  g, PlayerManager.getFlagImage(oppCountryId), x, y,  100f, paint);

			break;
		}
	}

	/**
	 * Only identifier 1601 has a size here. Every other identifier gets 0 for both height and
	 * width.
	 */
	public int getCustomHeight(int identifier) {

		switch (identifier) {
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, MATCH_SERIES_MENU_FLAG_PER);
		}

		return 0;
	}

	public int getCustomWidth(int identifier) {
		switch (identifier) {
		case MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, MATCH_SERIES_MENU_FLAG_PER);
		}

		return 0;
	}

	Button leftButton = new Button();
	Button rightButton = new Button();

	private void loadButtons() {

		int margin = Util.getScaleValue( 15, Constants.xScale);
		int verticalMargin = Util.getScaleValue( 5, Constants.yScale);

		int buttonWidth = Constants.BUTTON_BG.getWidth();
		int buttonHeight = Constants.BUTTON_BG.getHeight();

		// Both buttons sit one scaled vertical margin above the bottom edge. With an 800 screen,
		// 80-pixel buttons and a margin of 5, y = 715.
		int verticalPos = Constants.SCREEN_HEIGHT - buttonHeight - verticalMargin;
		leftButton.setButtonProperties( Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), margin, verticalPos, buttonWidth, buttonHeight);

		// The right button mirrors the left one. For example, 1280 - (15 + 100) = 1165.
		margin = (Constants.SCREEN_WIDTH - (margin + buttonWidth));
		verticalPos = Constants.SCREEN_HEIGHT - buttonHeight - verticalMargin;
		rightButton.setButtonProperties( Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), margin, verticalPos, buttonWidth, buttonHeight);

	}

	/**
	 * Only the left (back) button is drawn. The right button is positioned and hit-tested but
	 * never painted.
	 */
	private void paintButtons(Canvas canvas, Paint paint) {
		leftButton.paint(canvas, paint);
	}

	private void onButtonPressed(int x, int y) {
		// A hit on the left button stops the test, so the right button is checked only when the
		// left one missed.
		if (leftButton.isButtonPressed(x, y)) {
			return;
		}
		rightButton.isButtonPressed(x, y);
	}

	private void onButtonReleased(int x, int y) {
		// Releasing on the back button plays sound 17 and runs OnBackPressed. The right button's
		// release result is not used.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound( 17);
			OnBackPressed();
			return;
		}
		rightButton.isButtonReleased(x, y);
	}

	@Override
	public void OnBackPressed() {
		// The tour and its stored tournament data are removed only when the series is complete.
		// Otherwise they are kept. Either way the canvas goes to state 2.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()) {
				WorldOfCricketEngine.getInstance().setCurrentTour( null);
				WorldOfCricketEngine.deleteTournamentData();
			}
		} else {
			if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().getCurrentTour()).isComplete()) {
				WorldOfCricketEngine.getInstance().setCurrentTour( null);
				WorldOfCricketEngine.deleteTournamentData();
			}
		}

		WorldOfCricketCanvas.setWorldOfCricketCanvasState( 2);
	}
}
