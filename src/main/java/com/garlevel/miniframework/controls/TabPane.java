package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One page of a TabControl (class code 1017): its button, and its content as children. Only the
 * selected page is visible; the TabControl places it below the button row.
 */
public class TabPane extends Container {

	public TabButton tabButton = new TabButton();

	public TabPane(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1017;
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		tabButton.write(new DataOutputStream(bos));
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		if (tabButton == null) {
			tabButton = new TabButton();
		}
		tabButton.read(new DataInputStream(bis));
	}
}
