/*
 * Starts a coin-collection effect at a screen point. A CoinCollection is created with a LineWalker
 * from that point to the wallet HUD coin position. A CoinColletionEffect is attached with one
 * CoinAnimWalker already launched. The collection is registered in WalletHud.coinEffectVector, and
 * a sound is played. The statics holdTime and count, along with the effect's static counters, are
 * shared by all coins, so each new call resets them for every effect in progress.
 */
package com.garlevel.worldofcricket.coinanim;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.wallet.WalletHud;

import java.util.Vector;

public final class CoinCollection {

	public CoinColletionEffect blastEffectRef;

	public LineWalker line;
	public GAnim anim;

	public int coinWidth;

	public boolean isCoinCollected;

	public static long holdTime;
	public long maxHoldTime;


	public int currentX;
	public int currentY;

	public static void addCoinEffect(int x, int y, int rewardAmount) {
		CoinCollection coinCollection = new CoinCollection();

		coinCollection.line = new LineWalker();

		coinCollection.isCoinCollected = false;

		coinCollection.blastEffectRef = null;
		GTantra coinTantra = GGHandler.COIN_GG;
		coinCollection.anim = new GAnim(coinTantra, 0);
		coinCollection.coinWidth = coinTantra.getFrameWidth(0);
		coinCollection.maxHoldTime = 50;
		coinCollection.rewardAmount = rewardAmount;

		// The end point is read once, so the coin heads to where the wallet coin icon is at this
		// moment.
		int endParticalCoinX = WalletHud.getInstance().getActualCoinX();
		int endParticalCoinY = WalletHud.getInstance().getActualCoinY();

		// init()
		coinCollection.isCoinCollected = false;

		coinCollection.line.init(x, y, endParticalCoinX, endParticalCoinY);
		// This uses the same timing rule as CoinAnimWalker: 500 ms only for canvas state 3 with
		// engine state 34, otherwise 800 ms.
		if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3){
			if(WorldOfCricketEngine.worldOfCricketEngineState == 34){
				coinCollection.line.maxTime = 500;
			} else{
				coinCollection.line.maxTime = 800;
			}

		} else{
			coinCollection.line.maxTime = 800;
		}

		coinCollection.currentX = coinCollection.line.getX();
		coinCollection.currentY = coinCollection.line.getY();

		CoinColletionEffect coinColletionEffect = new CoinColletionEffect();
		coinColletionEffect.coinGenerateTimer= 0;
		coinColletionEffect.coinVector = new Vector<CoinAnimWalker>();
		// These six launch angles go from 65 to 115 in steps of 10, centred on 90.
		coinColletionEffect.angle = new int[] {65, 75, 85, 95, 105, 115};
		coinColletionEffect.initX = x;
		coinColletionEffect.initY = y;
		coinColletionEffect.coinGenerateTime = 4;

		// These counters are static, so resetting them here also restarts the counters of any
		// other effect still running.
		CoinColletionEffect.counter = 0;
		CoinColletionEffect.angleCounter = 0;
		CoinAnimWalker coinAnimWalker = new CoinAnimWalker();
		// The first walker uses angle[0], which is 65. After angleCounter is increased by 2, it
		// points at index 2, which is 85.
		coinAnimWalker.init(coinColletionEffect.initX, coinColletionEffect.initY, coinColletionEffect.angle[CoinColletionEffect.angleCounter], CoinColletionEffect.PARABOLIC_PATH_SPEED, CoinColletionEffect.LINE_WALER_SPEED);
		CoinColletionEffect.angleCounter += 2;
		coinColletionEffect.coinVector.add(coinAnimWalker);

		coinCollection.blastEffectRef = coinColletionEffect;

		WalletHud.getInstance().coinEffectVector.add(coinCollection);

		holdTime = System.currentTimeMillis();
		// holdTime and count are reset together, so every effect shares one hold clock starting
		// from this call.
		count = 0;
		SoundManager.getInstance().playSound(13);
	}

	public int rewardAmount;
	public static float count;

}
