/*
 * Shows one of two bitmaps, centred, and switches between them each time the pointer is released.
 * The preferred size follows whichever bitmap is current, so it can change after a toggle. Only
 * the resource ids are saved; readFields loads the bitmaps again from ResourceManager.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An on/off icon (class code 1013), such as sound on/off: each click flips disabled; the picture
 * is iconResourceId's while enabled and disabledIconResourceId's while disabled, centred.
 */
public class ToggleIconControl extends Control {

	public boolean disabled;
	public int iconResourceId = -1;
	public int disabledIconResourceId = -1;
	public Bitmap icon;
	public Bitmap disabledIcon;

	public ToggleIconControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1013;
	}

	@Override
	public void onpointerRealease(int x, int y) {
		// Flips on every call, with no check of the position.
		disabled = !disabled;
	}

	private Bitmap current() {
		// While disabled, falls back to icon when there is no disabledIcon.
		return disabled && disabledIcon != null ? disabledIcon : icon;
	}

	@Override
	public int getPreferredWidth() {
		Bitmap b = current();
		return (b == null ? 0 : b.getWidth()) + 2 * getBorder();
	}

	@Override
	public int getPreferredHeight() {
		Bitmap b = current();
		return (b == null ? 0 : b.getHeight()) + 2 * getBorder();
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		Bitmap b = current();
		if (b != null) {
			// Integer centring. A bitmap larger than the control gets a negative offset and is
			// drawn partly outside the box.
			canvas.drawBitmap(b, (width - b.getWidth()) / 2, (height - b.getHeight()) / 2, paint);
		}
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeBoolean(disabled);
		dos.writeInt(iconResourceId);
		dos.writeInt(disabledIconResourceId);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		disabled = dis.readBoolean();
		iconResourceId = dis.readInt();
		disabledIconResourceId = dis.readInt();
		// The bitmaps are resolved from the ids just read; they are not part of the stream.
		icon = ResourceManager.getInstance().getImage(iconResourceId);
		disabledIcon = ResourceManager.getInstance().getImage(disabledIconResourceId);
	}
}
