package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Serilizable;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * One layer of an animation: its time frames, and whether it is drawn. A layer with fewer time
 * frames than the animation keeps showing its last one. Stored as isVisible (1 byte), then one
 * tagged Vector of ENTimeFrame objects (class 3003).
 */
public final class ENLayer implements Serilizable {
	public Vector timeframesVector = new Vector();
	public boolean isVisible = true;

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		isVisible = Util.readInt(in, 1) != 0;
		timeframesVector = (Vector) Util.readObject(in);
		return in;
	}

	public final void paint(Canvas canvas, int x, int y, int timeFrame, ENAnimationGroup group, Paint paint) {
		if (!isVisible || timeframesVector.isEmpty()) {
			return;
		}
		int index = Math.min(timeFrame, timeframesVector.size() - 1);
		((ENTimeFrame) timeframesVector.elementAt(index)).paint(canvas, x, y, group, paint);
	}

	public final ENLayer copy() {
		ENLayer layer = new ENLayer();
		layer.isVisible = isVisible;
		layer.timeframesVector = new Vector(timeframesVector.size());
		for (int i = 0; i < timeframesVector.size(); i++) {
			layer.timeframesVector.addElement(((ENTimeFrame) timeframesVector.elementAt(i)).copy());
		}
		return layer;
	}
}
