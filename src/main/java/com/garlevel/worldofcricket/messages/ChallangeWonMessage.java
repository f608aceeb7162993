/*
 * Animates a two-line text message over repeated paint calls. The first string grows from size 1
 * up to maxSize, then a second string appears at sizeForChallange, and after a two-second hold the
 * message ends. The caller sets messageStarted, the sizes, challangefont and both positions before
 * painting. paint advances counter and timerHold itself, and isMessageShown records that the
 * message finished until reset clears it.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;

import com.garlevel.gtantra.GFont;
import com.garlevel.worldofcricket.StringConstant;

public final class ChallangeWonMessage {
	public boolean messageStarted = false;
	public boolean isMessageCrossedFirst = false;

	public float counter = 0;
	public long timerHold = -1;
	public int maxSize = 0;
	public boolean isMessageShown = false;

	public int sizeForChallange = 0;
	public GFont challangefont;

	public double x1;
	public double x2;
	public double y1;
	public double y2;

	public void paint(Canvas canvas) {
		if (!messageStarted) {
			return;
		}

		// The step is 20 * 50 / 1000 = 1.0 per paint, so counter first exceeds 50 on the 51st
		// painted frame.
		counter += 20L * 50.0F / 1000.0F;
		// The title grows quadratically until the counter passes 50, then stays at full size.
		double size = counter / 50.0f;
		size *= size;

		int currentSize = 0;
		if (!isMessageCrossedFirst) {
			// With maxSize 110 and counter 25, size is 0.25, so the height is 1 + 109 * 0.25 =
			// 28.25, cast to 28.
			currentSize = (int) (float) (1 + ((maxSize - 1.0f) * Math.min(size, 1.0)));
		} else {
			currentSize = maxSize;
		}

		challangefont.setColor(4);
		// The font's size is saved here and restored after drawing, so the shared font leaves
		// paint with the size it came in with.
		int fontSizeBK = challangefont.fontStyle.fontSize;
		challangefont.fontStyle.setFontSize(currentSize);
		challangefont.drawString(canvas, StringConstant.CHALLANGE_TEXT, (int) x1, (int) y1, 20);
		challangefont.setColor(4);
		challangefont.fontStyle.setFontSize(fontSizeBK);

		if (isMessageCrossedFirst) {
			challangefont.setColor(73);
			fontSizeBK = challangefont.fontStyle.fontSize;
			challangefont.fontStyle.setFontSize(sizeForChallange);
			challangefont.drawString(canvas, StringConstant.HIGH_SCORE_CHALLANGE_TEXT, (int) x2, (int) y2, 20);
			challangefont.setColor(73);
			challangefont.fontStyle.setFontSize(fontSizeBK);
		}

		// timerHold is -1 only until the first crossing, so the hold clock starts once; the second
		// line is drawn from the next paint on.
		if (counter > 50 && timerHold == -1) {
			isMessageCrossedFirst = true;
			timerHold = System.currentTimeMillis();
		}

		// After this, messageStarted is false and paint returns at once until the caller starts
		// the message again.
		if (isMessageCrossedFirst && System.currentTimeMillis() - timerHold > 2000) {
			messageStarted = false;
			isMessageShown = true;
		}

	}

	public void reset() {
		isMessageShown = false;
	}

}
