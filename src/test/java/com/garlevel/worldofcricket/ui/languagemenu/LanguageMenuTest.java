package com.garlevel.worldofcricket.ui.languagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The first run's language menu (canvas 1): picking a language reloads the text table and fonts, then the main menu shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class LanguageMenuTest {

	@Test
	public void pickingHindiReloadsTheTextsAndFontsAndShowsTheMainMenu() {
		GameRig game = new GameRig();
		// the first run's offer, as the main menu makes it (static game state may outlive an earlier test's game)
		LanguageMenu.getInstance().loadedAtFirst = true;
		LanguageMenu.getInstance().reset();
		game.enter(1);
		String english = StringConstant.QUICK_PLAY;
		Typeface font = Constants.ARIAL_B.font;

		// Hindi is control 6 (its button, identifier 1902, picks the language and moves on)
		game.tap(Util.findControl(MenuHandler.getInstance().languageMenuContainer, 6));
		game.run(500);

		assertEquals(2, WorldOfCricketCanvas.worldOfCricketCanvasState);
		assertEquals(1, WorldOfCricketCanvas.localizedText.eventId);
		assertEquals(1, GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index"));
		assertTrue(StringConstant.QUICK_PLAY, !StringConstant.QUICK_PLAY.equals(english));
		assertNotSame(font, Constants.ARIAL_B.font);

		// back to English for the tests after this one
		LanguageMenu.getInstance().languageSelectedindex = 0;
		LanguageMenu.getInstance().gotoNextState();
		assertEquals(english, StringConstant.QUICK_PLAY);
		game.close();
	}
}
