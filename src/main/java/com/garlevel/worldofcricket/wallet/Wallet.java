/*
 * Keeps one shared coin balance through a lazily created singleton and stores a scaled copy in
 * global storage after each add or deduct.
 */
package com.garlevel.worldofcricket.wallet;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

public final class Wallet {

	public int totalCoins;

	public static volatile Wallet instance = null;
	
	
	/**
	 * @return the only wallet instance, created with 100 coins
	 */
	public static Wallet getInstance() {
		if (instance == null) {
			synchronized (Wallet.class) {
				if (instance == null) {
					// The balance is set on a local before publishing it to the volatile field, so
					// no thread sees the wallet with 0 coins.
					Wallet wallet = new Wallet();
					wallet.totalCoins=100;
					instance = wallet;
				}
			}

		}

		return instance;
	}

	public Wallet(int totalCoins){
		this.totalCoins=totalCoins;
	}

	public Wallet() {
	}

	 public synchronized void addCoins(int coins){
	        totalCoins=totalCoins+coins;
	        saveRMS();
	    }

	    public synchronized void deductCoins(int coins){
	        totalCoins=totalCoins-coins;
	        // The balance never goes below zero.
	        if(totalCoins<0){
	            totalCoins=0;
	        }
	        saveRMS();
	    }
	
    /**
     * save scaled coin value in global storage
     */
    public void saveRMS() {
       // Integer division truncates: 100 coins stores 20, 14 coins stores 2.
       int rms=(totalCoins*2)/10;
       GlobalStorage.getInstance().addValue(Integer.valueOf(rms), "APPOON_COINS");
    }
    
	
}
