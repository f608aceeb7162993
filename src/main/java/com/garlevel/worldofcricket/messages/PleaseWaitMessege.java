/*
 * Builds and draws a single centred "please wait" box. setShowingMessge wraps the text, sizes the
 * box and sets its start position only when the box is not already showing, so repeated calls
 * leave it unchanged. paintMessge then draws the stored box and its wrapped lines.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public final class PleaseWaitMessege {

	public static PleaseWaitMessege instance;
	public boolean isShowingMessge;
	public String[] messege;
	public int x, y, width, height;
	public float yUpdater;
	public boolean isReverse;
	public long prevHoldTime;
	public long holdTime;

	public static PleaseWaitMessege getInstance() {
		if (instance == null) {
			instance = new PleaseWaitMessege();
			instance.isReverse = false;
			instance.prevHoldTime = 0;
		}
		return instance;
	}

	public final void paintMessge(Canvas g, Paint paint) {
		paint.setAlpha(255);
		// -1 is opaque white in ARGB, which fills the box background.
		paint.setColor(-1);
		GraphicsUtil.fillRoundRect((float) x, (float) y, (float) width, (float) height, g, paint);
		paint.reset();

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		Constants.ARIAL_B.setColor(11);
		Constants.ARIAL_B.drawPage(g, messege, x, y, width, height, 272);

		// The outline is drawn last, over the text, in black at about 80% opacity (alpha 0xCC).
		paint.setColor(0xCC000000);
		GraphicsUtil.drawRoundRect(x, y, width, height, g, paint);
		
		
	}

	public final void setShowingMessge( ) {
		if (!isShowingMessge) {
			int messegeWidth = Constants.FTUE_MESSGE_WIDTH;
			String messegeText = StringConstant.PLEASE_WAIT;
			// Centres the box: the total width is FTUE_MESSGE_WIDTH plus padding on both sides,
			// and x is half the screen width minus half of that total.
			int xx = (Constants.SCREEN_WIDTH >> 1) - ((messegeWidth + (Constants.FTUE_MESSGE_PADDING << 1)) >> 1);
			messegeWidth = messegeWidth + (Constants.FTUE_MESSGE_PADDING << 1);
			Constants.ARIAL_B.setColor(11);
			// The text wraps to the inner width, so the padding stays free on both sides.
			String[] messege = Constants.ARIAL_B.getBoxString( messegeWidth - (Constants.FTUE_MESSGE_PADDING << 1), messegeText);

			// Height is one font height per wrapped line plus a single padding.
			int messegeHeight = messege.length * Constants.ARIAL_B.getFontHeight() + Constants.FTUE_MESSGE_PADDING;
			this.messege = messege;

			this.x = xx;
			// The box starts fully above the top edge; yUpdater is one eighth of its height.
			this.y = -messegeHeight;
			this.yUpdater = messegeHeight >> 3;
			this.width = messegeWidth;
			this.height = messegeHeight;
			this.isReverse = false;

			this.prevHoldTime = System.currentTimeMillis();
			this.holdTime = System.currentTimeMillis();
		}
		this.isShowingMessge = true;
		
	}

}
