package com.garlevel.worldofcricket.messages;

import com.garlevel.gtantra.GFont;

/**
 * A text MsgManager queues while another one is showing: the text, its font and its time.
 */
public final class Message {

	public String text;
	public GFont font;
	public int time;
}
