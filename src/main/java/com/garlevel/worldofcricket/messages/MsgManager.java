/*
 * Shows one sliding text message at a time and queues the rest. setPlainText either starts a
 * message immediately or appends it to the queue when one is already showing. update, called each
 * frame with elapsed time, moves x through three phases: an ease-in from off the left edge to
 * screen centre, a hold of MESSAGE_WAIT_TIME milliseconds, then an ease-out past the right edge.
 * When the exit ends, setMessageOver passes the next queued message to setPlainText or marks
 * everything over. All state lives on the shared instance returned by getInst.
 */
package com.garlevel.worldofcricket.messages;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;

import java.util.ArrayList;

public final class MsgManager {

	public static MsgManager inst;
	/**
	 * Queue of pending Message entries with the head at index 0; it is a raw list, so each read
	 * casts back to Message.
	 */
	public ArrayList message;
	public GFont currentFont;
	public String plainText;
	public double x, y;

	public boolean isMessageWaited;
	/**
	 * Progress from 0 to 50 within the entry and exit slides; it is reset to 0 at the start of
	 * each.
	 */
	public float counter;
	public float TIMER;
	public int MESSAGE_WAIT_TIME;
	public long timerHold;

	public boolean messageStarted;
	public boolean isMessageOver;
	public boolean isMessageCrossedFirst;

	/**
	 * Creates the shared instance lazily with a TIMER of 600 and a hold of 300 milliseconds.
	 */
	public static MsgManager getInst() {
		if (inst == null) {
			inst = new MsgManager();
			inst.isMessageWaited = false;
			inst.message = new ArrayList();
			inst.messageStarted = false;
			inst.isMessageOver = true;
			inst.isMessageCrossedFirst = false;
			inst.counter = 0;
			inst.TIMER = 600;
			inst.MESSAGE_WAIT_TIME = 300;
			
		}
		return inst;
	}

	public final void reset() {
		setMessageOver();
	}

	public final void setMessageOver() {

		if (!message.isEmpty()) {
			boolean isReposition;

			// Remembers whether the finished message sat at three-quarter height, because
			// setPlainText resets y to half height; the check further down restores the lower
			// position.
			if (y == (Constants.SCREEN_HEIGHT * 3 / 4)) {
				isReposition = true;
			} else {
				isReposition = false;
			}
			// Clearing the text first is required so that setPlainText shows the next message
			// instead of queuing it again.
			this.plainText = null;
			String text = ((Message) message.get(0)).text;
			GFont font = ((Message) message.get(0)).font;
			int time = ((Message) message.get(0)).time;

			setPlainText(time, font, text);
			message.remove(0);
			if (isReposition) {
				y = Constants.SCREEN_HEIGHT * 3 / 4;
			}
		} else {
			isMessageOver = true;
			this.plainText = null;
		}

	}

	public final void setPlainText(int time, GFont font, String plainText) {
		if (this.plainText != null) {
			// a message is already showing, queue this one
			Message messageObject = new Message();
			messageObject.text = plainText;
			messageObject.font = font;
			messageObject.time = time;
			message.add(messageObject);
		} else {
			this.plainText = plainText;
			messageStarted = true;
			isMessageOver = false;
			y = Constants.SCREEN_HEIGHT / 2;
			x = Constants.SCREEN_WIDTH;
			counter = 0;
			isMessageCrossedFirst = false;
			isMessageWaited = false;

			if (font == null) {
				currentFont = Constants.messegingFont;
				if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
					currentFont.setColor(73);
				} else {
					currentFont.setColor(1);
				}
			} else {
				currentFont = font;
				if (plainText.contains(StringConstant.WIDE_BALL)) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
						currentFont.setColor(75);
					} else {
						currentFont.setColor(74);
					}
				} else if (plainText.contains(StringConstant.NO_BALL)) {

					SoundDesigher.getInstance();
					SoundManager.getInstance().playSound(38);
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
						currentFont.setColor(75);
					} else {
						currentFont.setColor(74);
					}

				} else {
					currentFont.setColor(4);
				}

			}

			TIMER = time;
		}
		// Also runs when a message was only queued, so the current message moves down while
		// EffectManager's message is not over.
		if (!EffectManager.getInst().isMessageOver) {
			y = Constants.SCREEN_HEIGHT * 3 / 4;
		}

	}

	public final void update(long dt) {
		if (messageStarted) {
			if (plainText != null) {
				if (!isMessageCrossedFirst) {
					// The step scales with TIMER: with TIMER 600 and dt 16, counter grows by about
					// 1.33 per call and reaches 50 after roughly 38 calls.
					counter += (dt * 50.0f) / TIMER;
					float sx = -currentFont.getStringWidth(plainText) / 2;
					float ex = (Constants.SCREEN_WIDTH / 2);

					// Ease-out curve: at counter 25, t is 0.5 and x has covered 75% of the way
					// from sx to the centre.
					x = (float) (sx + ((ex - sx) * (1 - Math.pow((1.0f - counter / 50.0f), 2.0))));

					if (counter >= 50) {
						counter = 50;
						isMessageCrossedFirst = true;
						timerHold = System.currentTimeMillis();

					}
				} else if (isMessageWaited) {
					counter += (dt * 50.0f) / TIMER;

					float sx = (Constants.SCREEN_WIDTH / 2);
					float ex = Constants.SCREEN_WIDTH + currentFont.getStringWidth(plainText) / 2;

					// Ease-in curve, slow at the centre and faster toward the right; at counter
					// 25, x has covered 25% of the path.
					x = (float) (sx + ((ex - sx) * (Math.pow((counter / 50.0f), 2.0))));

					if (counter >= 50) {
						setMessageOver();
					}

				} else {
					// Hold phase, timed by wall clock rather than dt; once the wait passes,
					// counter restarts for the exit slide.
					if ((System.currentTimeMillis() - timerHold) > MESSAGE_WAIT_TIME) {
						isMessageWaited = true;
						counter = 0;
						x = Constants.SCREEN_WIDTH / 2;
					}
				}
			}
		}
	}
}
