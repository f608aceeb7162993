package com.garlevel.miniframework;

/**
 * What a menu reports to its EventManager: eventId 4 a touch released on the control (a click),
 * 0 the control's action sent by code through the EventQueue, 5 start animations over, 6 end
 * animations over; source is the control concerned.
 */
public class Event {

	public int eventId;
	public Object source;
	public Object data;

	public Event(int eventId, Control source, Object data) {
		this.eventId = eventId;
		this.source = source;
		this.data = data;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return (Control) source;
	}
}
