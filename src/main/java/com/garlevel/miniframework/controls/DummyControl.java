/*
 * Placeholder control that draws nothing but still carries an id.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

public final class DummyControl extends Control {

	public DummyControl(int id) {
		super(id);
	}

	// Methods
	public final void paint(Canvas canvas, Paint paint) {
	}


	/**
	 * A fixed code of 1003, the same for every DummyControl.
	 */
	@Override
	public final int getClassCode() {
		return 1003;
	}
	
	/**
	 * Includes the id, so id 7 gives "DummyControl-7".
	 */
	public final String toString(){
		return "DummyControl-"+id;
	}

}
