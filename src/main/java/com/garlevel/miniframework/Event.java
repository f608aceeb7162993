package com.garlevel.miniframework;

/**
 * What a menu reports to its EventManager: eventId 0 press, 4 release (a click), 5 start
 * animations over, 6 end animations over; source is the control concerned.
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
