/*
 * Draws a bitmap inside the control's border, placed by alignment, and stores alignment and
 * resource slot after the base Control fields. readFields() resolves image from the slot, so a
 * control read from a menu has its bitmap ready. setBgImage() swaps the bitmap directly and leaves
 * iconResourceId as it was, so writing the control afterwards still records the old slot.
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
 * A picture (class code 1001) from ResourceManager slot iconResourceId, aligned in the control:
 * xAllign 0 left, 1 centre, 2 right; yAllign 0 top, 1 centre, 2 bottom.
 */
public class ImageControl extends Control {

	public int xAllign;
	public int yAllign;
	public int iconResourceId = -1;
	public Bitmap image;

	public ImageControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1001;
	}

	public void setBgImage(Bitmap image) {
		this.image = image;
	}

	@Override
	public int getPreferredWidth() {
		// Image size plus the border on both sides; an absent image counts as 0.
		return (image == null ? 0 : image.getWidth()) + 2 * getBorder();
	}

	@Override
	public int getPreferredHeight() {
		// Height also reserves topInBound, which paint() skips above the image.
		return (image == null ? 0 : image.getHeight()) + 2 * getBorder() + topInBound;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Nothing is drawn until a bitmap is set or resolved.
		if (image == null) {
			return;
		}
		int b = getBorder();
		int left = TextControl.alignedX(xAllign, b, width - 2 * b);
		int top = TextControl.alignedY(yAllign, b + topInBound, height - 2 * b - topInBound);
		// Moving left back by half or all of the image width makes xAllign 1 and 2 treat the
		// aligned point as the image's centre or right edge.
		left -= xAllign == 1 ? image.getWidth() / 2 : xAllign == 2 ? image.getWidth() : 0;
		top -= yAllign == 1 ? image.getHeight() / 2 : yAllign == 2 ? image.getHeight() : 0;
		canvas.drawBitmap(image, left, top, paint);
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(xAllign);
		dos.writeInt(yAllign);
		dos.writeInt(iconResourceId);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		xAllign = dis.readInt();
		yAllign = dis.readInt();
		iconResourceId = dis.readInt();
		// The bitmap follows the slot only at read time.
		image = ResourceManager.getInstance().getImage(iconResourceId);
	}
}
