/*
 * Holds a list of GameButtons, paints them together and routes touches to them. pointerPressed
 * does nothing while the screen is disabled. Otherwise it marks each hit button selected and
 * reports its index to the listener, skipping any button that FtueManager reports as disabled
 * while FtueManager says it is on. paint dims every button to alpha 110 while disabled and
 * restores 255 afterwards.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.ftue.FtueManager;

import java.util.ArrayList;

public class ButtonScreen {

	public static final int PAUSE = 0;
	public static final int IN_AIR = 1;
	public static final int GROUNDED = 2;
	public static final int RUN = 3;
	public static final int CANCEL = 4;

	ArrayList<GameButton> list = new ArrayList<GameButton>();

	/**
	 * When false, touches are ignored, hit tests return false and buttons paint dimmed.
	 */
	boolean enable = true;
	
	
	/**
	 * Empties the list, so buttons must be added again before touches or paint have any effect.
	 */
	public void unload() {
		list.removeAll(list);
	}
	
	public void addButton(int xpos, int ypos, int width, int height,
			int id, int buttonId, String command) {

		list.add(new GameButton(xpos, ypos, width, height, id, buttonId, command, this));
	}
	
	public GameButton addButton(int xpos, int ypos, int id, Bitmap up, Bitmap down, Bitmap disable, String text) {

		GameButton gameButton = new GameButton(xpos, ypos, id, up, down, disable, text, this);
		list.add(gameButton);
		return gameButton;
	}
	
	public GameButton addButton(int xpos, int ypos, int id, Bitmap up, Bitmap down, Bitmap disable, String text,
			Bitmap extrabitMap, String extraText) {

		GameButton gameButton = new GameButton(xpos, ypos, id, up, down, disable, text,
				extrabitMap, extraText, this);
		list.add(gameButton);
		return gameButton;
	}

	TestButtonListener testButtonListener;
	public void setTestButtonListener(TestButtonListener testButtonListener) {
		this.testButtonListener = testButtonListener;
	}

	public void setEnable(boolean b) {
		enable = b;
	}

	public void reset() {

		for (GameButton tb : list) {
			tb.reset();
		}
	}
	
	public void setDefaultShifter() {

		for (GameButton tb : list) {
			tb.setDefaultShifter();
		}
	}
	
	public void resetDefaultShifter() {

		for (GameButton tb : list) {
			tb.setyShifter(0);	
		}
	}
	
	
	public void paint(Canvas c, Paint p) {
		for (GameButton tb : list) {
			if (!enable) {
				p.setAlpha(110);

			} else {
				p.setAlpha(255);

			}
			tb.paint(c, p, enable);
		}

		// Restores full alpha so the shared Paint does not dim later drawing.
		if (!enable) {
			p.setAlpha(255);

		}
	}
	 public void pointerPressed(int x, int y) {

		 if(!enable) return ;
		for (GameButton tb : list) {
			if (FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isButtonEnable(tb.getIndex())) {
				continue;
			}
			// Every button under the point is selected, not just the first, and the listener is
			// called once per hit.
			if (tb.isCollision(x, y)) {
				tb.setSelected(true);
				if (testButtonListener != null) {
					testButtonListener.buttonClicked(tb.getIndex());
				}
			}

		}
	}

	/**
	 * Tests for a hit without selecting anything, and unlike pointerPressed it does not consult
	 * FtueManager.
	 */
	public boolean canHandleByTestButtons(int x, int y) {
		if(!enable) return false;
		boolean flag = false;
		for (GameButton tb : list) {
			if (tb.isCollision(x, y)) {
				flag = true;
			}
		}
		return flag;
	}
	 /**
	  * i is a list position, so an out-of-range value makes ArrayList throw
	  * IndexOutOfBoundsException.
	  */
	 public boolean canHandleByTestButtons(int x, int y, int i) {
		 if(!enable) return false;
		return list.get(i).isCollision(x, y);
	}
	 
	 /**
	  * id is a list position, that is, the order of the addButton calls; returns null when the
	  * list is empty.
	  */
	 public GameButton getGameButton(int id) {  
		 if(list == null || list.isEmpty()) {
			 return null;
		 }else {
			 return list.get(id);
		 }
	 }
}
