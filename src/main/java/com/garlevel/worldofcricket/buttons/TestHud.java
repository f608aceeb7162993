/*
 * Debug overlay singleton that stores key and value strings and paints each pair as a line of text
 * on a blue box at the top left. Every method except getInst returns at once while the static
 * enableTestHud flag is false.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestHud {

	static TestHud inst = null;
	
	private Hashtable<String,String> values=new Hashtable<String,String>();
	
	public static TestHud getInst() {
		if(inst==null) {
			inst =new TestHud();
		}
		
		return inst;
	}
	
	private static boolean enableTestHud=false;
	
	public void addValue(String key, String val) {
		if(!enableTestHud) return ;
		if(values.containsKey(key)){
			values.remove(key);
		}
		values.put(key, val);
	}
	
	public void remove(String key) {
		if(!enableTestHud) return ;
		values.remove(key);
	}
	
	public void paint(Canvas c , Paint p) {
		if(!enableTestHud) return ;
		
		// The box height allows the font height plus 10 pixels per entry; for example, 3 entries
		// with a 20 pixel font need 90 pixels.
		int totalHeight = values.size()*10 + Constants.ARIAL_B.getFontHeight()*values.size();
		
		p.setColor(0xFF0000FF);
		GraphicsUtil.fillRect(10, 10, 500, totalHeight,c, p);
		
		int initY = 10;
		// draw keys and values
		Enumeration<String> enm = values.keys();
		while(enm.hasMoreElements()) {
			String k = enm.nextElement();
			String v = values.get(k);
			Constants.ARIAL_B.drawString(c, k+" : "+v, 10, initY,5,p);
			initY+=Constants.ARIAL_B.getFontHeight()+10;
		}
	}
	
}
