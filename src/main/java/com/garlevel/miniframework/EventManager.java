package com.garlevel.miniframework;

/**
 * Receives the events of a container (set with Container.setEventManager).
 */
public interface EventManager {

	void event(Event event);
}
