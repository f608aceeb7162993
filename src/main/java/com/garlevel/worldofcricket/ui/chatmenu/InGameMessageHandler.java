/*
 * Queues in-game chat messages in two FIFO lists, one for the player and one for the opponent.
 * Only the head of each list is aged and drawn. updateMessages advances each head and drops it
 * once its time is over, so the next message shows from the following frame. blockChat only stops
 * painting, so hidden messages still expire while chat is blocked.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class InGameMessageHandler {
	public Vector<IngameMessege> playerMessages = new Vector<IngameMessege>();
	public Vector<IngameMessege> opponentMessages = new Vector<IngameMessege>();
	/**
	 * Created lazily on the first getInstance call and shared by all callers after that.
	 */
	public static InGameMessageHandler inGameMessageHandler;

	public static InGameMessageHandler getInstance() {

		if (inGameMessageHandler == null) {
			inGameMessageHandler = new InGameMessageHandler();
		}
		return inGameMessageHandler;
	}

	public void reset() {
		playerMessages.removeAllElements();
		opponentMessages.removeAllElements();
	}

	/**
	 * The fromPlayer flag picks the queue and is also stored in the message.
	 */
	public void addMessage(int messageID, String message, boolean fromPlayer) {
		if (fromPlayer) {
			playerMessages.add(new IngameMessege(messageID, message, fromPlayer));
		} else {
			opponentMessages.add(new IngameMessege(messageID, message, fromPlayer));
		}
	}

	public void paintMessages(Canvas canvas, Paint paint) {

		// At most one message per side is drawn per frame, so the opponent and player bubbles can
		// show together.
		if (opponentMessages.size()>0 && !ChatMenu.getInstance().blockChat ) {
			opponentMessages.elementAt(0).paintMessage(canvas, paint);
		}
		if (playerMessages.size()>0 && !ChatMenu.getInstance().blockChat ) {
			playerMessages.elementAt(0).paintMessage(canvas, paint);
		}
	}

	public void updateMessages() {
		if (opponentMessages.size() > 0) {
			opponentMessages.elementAt(0).updateMessage();
			if (opponentMessages.elementAt(0).isMessageTimeOver()) {
				// Removing the head lets the next queued message start aging on the next update.
				// Until then, a longer queue only waits.
				opponentMessages.remove(opponentMessages.elementAt(0));
			}

		}
		if (playerMessages.size() > 0) {
			playerMessages.elementAt(0).updateMessage();
			if (playerMessages.elementAt(0).isMessageTimeOver()) {
				playerMessages.remove(playerMessages.elementAt(0));
			}
		}
	}

}
