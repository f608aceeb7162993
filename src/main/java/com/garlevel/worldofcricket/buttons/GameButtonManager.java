package com.garlevel.worldofcricket.buttons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.ftue.FtueManager;

import java.util.ArrayList;

/**
 * The in-match buttons: screen 0 batting (1 lofted, 2 grounded), screen 1 fielding (3 run, 4
 * cancel), screen 2 bowling. A screen takes presses only while its init flag is set; the engine
 * stored in a screen's dataBytes receives the strokes.
 */
public final class GameButtonManager {

	public final EncruptedCurrency battingScreen = new EncruptedCurrency();
	public final EncruptedCurrency fieldingScreen = new EncruptedCurrency();
	public final EncruptedCurrency bowlingScreen = new EncruptedCurrency();
	public EncruptedCurrency currentScreen;
	public int currentScreenId = -1;

	public final EncruptedCurrency getBattingScreen() {
		return battingScreen;
	}

	public final void setCurrentScreen(int id) {
		currentScreenId = id;
		currentScreen = id == 0 ? battingScreen : id == 1 ? fieldingScreen : bowlingScreen;
	}

	/**
	 * A screen that does not take presses is drawn dimmed.
	 */
	public final void paint(Canvas canvas, Paint paint) {
		if (currentScreen == null) {
			return;
		}
		for (GameButton button : (ArrayList<GameButton>) currentScreen.data) {
			paint.setAlpha(currentScreen.init ? 255 : 110);
			button.paint(canvas, paint);
		}
		paint.setAlpha(255);
	}

	/**
	 * During the FTUE only the buttons FtueManager allows respond.
	 */
	public final void pointerPressed(int x, int y) {
		if (currentScreen == null || !currentScreen.init) {
			return;
		}
		for (GameButton button : (ArrayList<GameButton>) currentScreen.data) {
			if (FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isButtonEnable(button.index)) {
				continue;
			}
			if (button.isCollision(x, y)) {
				button.setSelected(true);
				buttonPressed(button.index);
			}
		}
	}

	public final boolean canHandleByTestButtons(int x, int y) {
		if (currentScreen == null || !currentScreen.init) {
			return false;
		}
		for (GameButton button : (ArrayList<GameButton>) currentScreen.data) {
			if (button.isCollision(x, y)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lofted tries the front (lofted) shot groups first, grounded the back ones. Run and cancel
	 * drive the runners as the AI does, and in multiplayer the press goes to the opponent as event
	 * 19 with its time since runTimeChecker.
	 */
	private void buttonPressed(int id) {
		WorldOfCricketEngine engine = currentScreen.dataBytes instanceof WorldOfCricketEngine
				? (WorldOfCricketEngine) currentScreen.dataBytes : WorldOfCricketEngine.getInstance();
		switch (id) {
		case 1:
			engine.strike(true);
			break;
		case 2:
			engine.strike(false);
			break;
		case 3:
		case 4:
			RunnerManager runnerManager = RunnerManager.getInst();
			runnerManager.isAddRunEnabled = id == 3;
			runnerManager.runAgain(id);
			if (MultiplayerHandler.multiplayer_mode && MultiplayerHandler.isBatting()) {
				MultiplayerHandler handler = MultiplayerHandler.getInstance();
				handler.bos = new java.io.ByteArrayOutputStream();
				handler.dos = new java.io.DataOutputStream(handler.bos);
				handler.writeByte((byte) 19);
				handler.writeInteger(id);
				handler.writeInteger((int) (System.currentTimeMillis() - engine.runTimeChecker));
				handler.sendDataGamePlay(handler.dos);
			}
			break;
		}
	}
}
