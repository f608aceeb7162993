package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A number (class code 1015) that counts from its shown value to targetValue, step per frame,
 * drawn as text like a TextControl.
 */
public class GradualUpdate extends TextControl {

	public int currentValue;
	public int targetValue;
	public int step = 1;

	public GradualUpdate(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1015;
	}

	/** Moves the shown value one step towards the target. */
	public void update() {
		int s = Math.max(1, step);
		if (currentValue < targetValue) {
			currentValue = Math.min(targetValue, currentValue + s);
		} else if (currentValue > targetValue) {
			currentValue = Math.max(targetValue, currentValue - s);
		}
		text = String.valueOf(currentValue);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		update();
		super.paint(canvas, paint);
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(currentValue);
		dos.writeInt(targetValue);
		dos.writeInt(step);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		currentValue = dis.readInt();
		targetValue = dis.readInt();
		step = dis.readInt();
	}
}
