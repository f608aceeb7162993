/*
 * Sets up a single shared text message whose fields mirror those of ChallangeWonMessage.
 * displayMessage records the text and sizes derived from the screen height, then starts the
 * message. It is refused outside play-mode state 3, and also while a message is running or already
 * marked shown. reset clears the shown flag so that a later call can start a new message.
 */
package com.garlevel.worldofcricket.messages;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;

public final class GenericMessage {
	public static GenericMessage inst = null;

	public static GenericMessage getInst() {
		if (inst == null) {
			inst = new GenericMessage();
			inst.messageStarted = false;
			inst.isMessageCrossedFirst = false;

			inst.counter = 0;
			inst.timerHold = -1;
			inst.maxSize = 0;
			inst.isMessageShown = false;
			inst.sizeForChallange = 0;
		}
		return inst;
	}

	public boolean messageStarted = false;
	public boolean isMessageCrossedFirst = false;

	public float counter = 0;
	public long timerHold = -1;
	public int maxSize = 0;
	public boolean isMessageShown = false;

	public int sizeForChallange = 0;
	public GFont challangefont;

	public double x1;
	public double y1;

	public String messageText;

	public void displayMessage(String message) {
		// Only play-mode state 3 accepts messages; any other state leaves every field as it was.
		if (Constants.CURRENT_PLAY_MODE_STATE != 3) {
			return;
		}
		// Once isMessageShown is true, further messages are refused until reset is called.
		if (isMessageShown || messageStarted)
			return;
		this.messageText = message;
		// Sizes scale with a 1080 reference height: on a 1080-high screen, x is 70 and y is 110;
		// on a 720-high screen they are 46 and 73.
		int x = Constants.SCREEN_HEIGHT * 70 / 1080;
		int y = Constants.SCREEN_HEIGHT * 110 / 1080;

		maxSize = y;
		sizeForChallange = x;

		challangefont = Constants.messegingFont;
		int fontSizeBK = maxSize;
		challangefont.setColor(4);
		fontSizeBK = sizeForChallange;
		challangefont.setColor(73);
		int y_gap = 0;
		// The gap adds up the small size twice and the large size once. On a 1080-high screen,
		// that is 70 + 110 + 70 = 250, so y1 = (1080 - 250) / 2 = 415.
		y_gap = fontSizeBK + y + x;
		x1 = Constants.SCREEN_WIDTH / 2;
		y1 = (Constants.SCREEN_HEIGHT - y_gap) / 2;
		messageStarted = true;
		isMessageCrossedFirst = false;
		// Animation state is reset on every accepted message, so each one starts growing from the
		// beginning.
		timerHold = -1;
		counter = 0;
	}

	public void reset() {
		isMessageShown = false;
	}

}
