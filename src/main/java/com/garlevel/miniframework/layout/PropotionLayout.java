package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Layout;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Keeps each child at the same proportion of the parent's inner size. The first layout stores
 * every child's position as per-mille of the inner width and height (storedVales, keyed by child
 * index); later layouts put it back at that proportion of the current size. scaleX/scaleY off
 * leave that coordinate as it is.
 */
public class PropotionLayout implements Layout {

	public Hashtable storedVales = new Hashtable();
	public boolean scaleX = true;
	public boolean scaleY = true;

	@Override
	public int getClassCode() {
		return 1008;
	}

	@Override
	public int getPreferedWidth(Container parent) {
		int w = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				w = Math.max(w, c.x - parent.getInnerLeft() + c.width);
			}
		}
		return w;
	}

	@Override
	public int getPreferedHeight(Container parent) {
		int h = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				h = Math.max(h, c.y - parent.getInnerTop() + c.height);
			}
		}
		return h;
	}

	@Override
	public void applyLayout(Control control) {
		Container parent = control.parent;
		if (parent == null) {
			return;
		}
		int w = parent.getInnerWidth();
		int h = parent.getInnerHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		Integer key = Integer.valueOf(parent.getChildrens().indexOf(control));
		int[] stored = (int[]) storedVales.get(key);
		if (stored == null) {
			stored = new int[] { (control.x - parent.getInnerLeft()) * 1000 / w,
					(control.y - parent.getInnerTop()) * 1000 / h };
			storedVales.put(key, stored);
		}
		if (scaleX) {
			control.x = parent.getInnerLeft() + stored[0] * w / 1000;
		}
		if (scaleY) {
			control.y = parent.getInnerTop() + stored[1] * h / 1000;
		}
	}

	@Override
	public void port() {
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(scaleX ? 1 : 0);
		bos.write(scaleY ? 1 : 0);
		try {
			Serilize.serialize(storedVales, bos);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		scaleX = bis.read() == 1;
		scaleY = bis.read() == 1;
		try {
			storedVales = (Hashtable) Serilize.deserialize(bis, null);
		} catch (Exception e) {
			throw new IOException(e);
		}
		return bis;
	}
}
