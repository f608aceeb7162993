/*
 * Draws a horizontal bar inside the control's border, either as a fraction of progress or, with
 * maxProgress 0 or less, as a moving block. paint() computes the filled width from
 * getFilledWidth(), clips to the inner rectangle and fills it with the stretched image if one is
 * set, else with progressBarColor. The endless block's position is state that paint() itself
 * advances, so it moves once per painted frame. readFields() resolves image from imageResourceId
 * after the fields are read.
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
 * A bar (class code 1014) filled currentProgress / maxProgress of its inner width, in
 * progressBarColor or with the picture of slot imageResourceId stretched. With maxProgress 0 or
 * less it is an endless bar: a block of infiniteProgressBarWidthPercent of the width running
 * across, updateSpeed percent per frame.
 */
public class ProgressBar extends Control {

	public int progressBarColor = -1;
	public int maxProgress = 100;
	public int currentProgress = 50;
	public int infiniteProgressBarWidthPercent = 4;
	public int imageResourceId = -1;
	public int updateSpeed = 1;
	public Bitmap image;

	/**
	 * Percent along the track of the endless block, moved by updateSpeed inside paint().
	 */
	private int infinitePosition;

	public ProgressBar(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1014;
	}

	/** Width of the filled part for the current progress. */
	public int getFilledWidth() {
		int inner = width - 2 * getBorder();
		if (maxProgress <= 0) {
			// Endless block width, e.g. inner 200 and 4 percent give 8 pixels.
			return inner * infiniteProgressBarWidthPercent / 100;
		}
		// Progress is clamped to 0..maxProgress, so inner 200 at 50 of 100 fills 100 pixels and
		// 150 of 100 fills all 200.
		int p = Math.max(0, Math.min(currentProgress, maxProgress));
		return inner * p / maxProgress;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		int b = getBorder();
		int inner = width - 2 * b;
		int left = b;
		int w = getFilledWidth();
		if (maxProgress <= 0) {
			infinitePosition = (infinitePosition + updateSpeed) % 100;
			// The block travels from just left of the track to its right end: inner 200, w 8,
			// position 0 gives left b - 8 (hidden), position 50 gives b + 96.
			left = b + (inner + w) * infinitePosition / 100 - w;
		}
		canvas.save();
		// The clip cuts off the parts of the endless block that lie outside the border.
		canvas.clipRect(b, b, width - b, height - b);
		if (image != null) {
			canvas.drawBitmap(image, null, new android.graphics.Rect(left, b, left + w, height - b), paint);
		} else if (progressBarColor != -1) {
			int color = paint.getColor();
			paint.setColor(progressBarColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(left, b, left + w, height - b, paint);
			// Only the colour is put back; the paint keeps FILL style.
			paint.setColor(color);
		}
		canvas.restore();
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(progressBarColor);
		dos.writeInt(maxProgress);
		dos.writeInt(currentProgress);
		dos.writeInt(infiniteProgressBarWidthPercent);
		dos.writeInt(imageResourceId);
		dos.writeInt(updateSpeed);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		progressBarColor = dis.readInt();
		maxProgress = dis.readInt();
		currentProgress = dis.readInt();
		infiniteProgressBarWidthPercent = dis.readInt();
		imageResourceId = dis.readInt();
		updateSpeed = dis.readInt();
		image = ResourceManager.getInstance().getImage(imageResourceId);
	}
}
