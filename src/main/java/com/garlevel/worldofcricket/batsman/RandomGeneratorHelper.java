/*
 * Draws numbers 0 to 99 without repeats from a pool that refills once it is empty, so each pass of
 * 100 draws yields every value once. isProbability(p) is true when the draw is below p.
 */
package com.garlevel.worldofcricket.batsman;

import java.util.ArrayList;

public class RandomGeneratorHelper {

	int size;
	int SIZE= 100;
	ArrayList<Integer> list =new ArrayList<Integer>(SIZE);
	
	public int getNextRandomNumber() {
		
		if(list.size()==0){
			for(int i=0;i<SIZE;i++){
				list.add(i);
			}
		}
		
		int val=WorldOfCricketProjectHelper.getRandomNumber(0, list.size());
		
		int no=list.get(val);
		list.remove(val);
		
		return no;
	}
	
	
	public boolean isProbability(int percentOne100){
		
		if(getNextRandomNumber()<percentOne100){
			return true;
		}else{
			return false;
		}
	}
}
