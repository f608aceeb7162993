package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import java.io.ByteArrayOutputStream;

/**
 * A control the game draws itself (menu class code 1004). The menu file names the subclass by
 * identifier (MenuSerilize builds it); touches reach the subclass through the callpointer methods,
 * with points in the parent's content space.
 */
public abstract class CustomControl extends Control {

	/** Menu class code every custom control is written with. */
	public static final int CLASS_CODE = 1004;

	/** Which custom control the menu file asks for (MenuSerilize's additionalData). */
	public int identifier;

	public CustomControl(int id) {
		super(id);
	}

	public CustomControl() {
		this(-1);
	}

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	public abstract void callpointerPressed(int x, int y);

	public abstract void callpointerRealease(int x, int y);

	public void callpointerDragged() {
	}

	/** Subclasses that want the point override this one; the default calls callpointerDragged(). */
	public void callpointerDragged(int x, int y) {
		callpointerDragged();
	}

	@Override
	public void onpointerPressed(int x, int y) {
		callpointerPressed(x, y);
	}

	@Override
	public void onpointerRealease(int x, int y) {
		callpointerRealease(x, y);
	}

	@Override
	public void onPointerDragged(int x, int y) {
		callpointerDragged(x, y);
	}

	@Override
	public int getMenuClassCode() {
		return CLASS_CODE;
	}

	/** The id, then the identifier, 2 bytes each, as Serilize reads them for class code 1004. */
	@Override
	protected void writeIds(ByteArrayOutputStream bos) {
		super.writeIds(bos);
		Util.writeInt(bos, identifier, 2);
	}
}
