/*
 * Layout strategy that reports a container's preferred size and positions controls; it can also be
 * deserialized.
 */
package com.garlevel.miniframework;

import com.garlevel.util.Serilizable;

public interface Layout extends Serilizable{
	
	int getPreferedHeight(Container parent);
	int getPreferedWidth(Container parent);
	void applyLayout(Control control);
	void port();
	
}
