// Stand-in for com.facebook.LoggingBehavior (Facebook SDK): the kinds of SDK logging that can be switched on.
package com.facebook;

public enum LoggingBehavior {
	APP_EVENTS
}
