/*
 * A text box that wraps a string into lines and paints them inside a white rounded rectangle with
 * a dark outline. setMessege must run before paintFtueMessge, because it fills in width, height
 * and the wrapped lines that painting reads. The caller sets the position through x_pos and y_pos.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public final class FtueMessege {

	public int			x_pos;
	public int			y_pos;
	public int			width;
	public int			height;
	public String[]		messege;

	public void paintFtueMessge(Canvas g, Paint paint) {

		paint.setColor(0xffffffff);
		GraphicsUtil.fillRoundRect((float) x_pos, y_pos, width, height, g, paint);
		// The reset drops the white fill colour before the text is drawn. The smoothing flags are
		// then set again, because reset clears them as well.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		Constants.ARIAL_B.setColor(0x0B);

		Constants.ARIAL_B.drawPage(g, messege, x_pos + (0), y_pos + (0), width, height, 272);

		paint.setColor(0xcc000000);
		GraphicsUtil.drawRoundRect(x_pos, y_pos, width, height, g, paint);

	}

	public void setMessege(String text) {
		// Lines are wrapped to the width minus both paddings, which is the content width. Height
		// is one padding plus the line count times the font height; for example, 3 lines at font
		// height 20 with padding 10 give 70.
		width = Constants.FTUE_MESSGE_WIDTH + (Constants.FTUE_MESSGE_PADDING << 1);

		Constants.ARIAL_B.setColor(0x0B);
		String[] tempMessage = Constants.ARIAL_B.getBoxString(width - (Constants.FTUE_MESSGE_PADDING << 1), text);

		height = (Constants.FTUE_MESSGE_PADDING) + (tempMessage.length * Constants.ARIAL_B.getFontHeight());

		messege = tempMessage;
	}

}
