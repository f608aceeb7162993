/*
 * Shows the end-of-match screen for a multiplayer cricket game and settles its bookkeeping.
 * reset() decides the outcome from the current match's innings and moves trophies and coin figures
 * in PlayerProfileConstant. It also builds the result message, starts the leaderboard requests and
 * may set up the rematch popup. Each frame, update() releases the start-animation gates and
 * paint() draws the tint, confetti, spinning image, container and custom controls. When the
 * effects finish, paint() shows the rematch popup or calls setNextState, which sets engine state
 * 34. load() must run before reset(), because reset() looks up controls in the container and popup
 * that load() builds.
 */
package com.garlevel.worldofcricket.ui.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.chatmenu.ReplayButton;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.gamealive.GameAliveResponce;
import com.gamealive.RestHelper;
import com.google.android.gms.games.Games;
import com.server.ServerConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton menu; the engine drives it through MenuInterface (load, reset, update, paint, pointer
 * and back callbacks). The container it draws into is held by MenuHandler, not by this class.
 */
public class Multiplayer_WinLooseMenu implements MenuInterface {

	/**
	 * Ids of controls inside the result container. paintCustomControl switches on these ids, and
	 * the event manager set in load() reacts to the collect and double ids.
	 */
	public static final int TITTLE_CONTROL_ID = 2;

	public static final int MESSAGE_CONTROL_ID = 3;

	public static final int REWARD_CONTROL_ID = 4;

	public static final int COLLECT_CONTROL_ID = 6;
	public static final int DOUBLE_CONTROL_ID = 7;
	public static final int DOUBLE_CONTROL_ID1 = 8;

	/**
	 * Identifiers passed to getCustomHeight and getCustomWidth to size the custom controls.
	 * paintRotateImage also uses 6056 and 6058 to size the area the spinning image is centred in.
	 */
	public static final int TITTLE_CONTROL_INDENTIFIER = 6051;
	public static final int MESSAGE_CONTROL_INDENTIFIER = 6052;
	public static final int REWARD_CONTROL_INDENTIFIER = 6053;
	public static final int COLLECT_CONTROL_INDENTIFIER = 6054;
	public static final int DOUBLE_CONTROL_INDENTIFIER = 6055;

	/**
	 * Set by the container event handler and read on the next paint of the Next control. That
	 * paint draws the control scaled once, calls setNextState and clears the flag, so one tap
	 * advances once.
	 */
	public boolean isCollectPressed = false;
	private boolean isReplayPressed = false;

	/**
	 * Cap on the stored daily reward tally. calculateResult sets isReachedMaxLimit once the loaded
	 * rewardPoint is at or above 1500, and the collect paths clamp rewardPoint to this value when
	 * isRewardReachedMaxLimit() reports true.
	 */
	private static final int maxReward = 1500;

	/**
	 * Static replay flags shared across instances and matches; resetReplay() clears both.
	 */
	public static boolean user_replay = false;
	public static boolean opponent_replay = false;

	public static boolean enableReplay = true;

	/**
	 * Guards setLeaderBoard so the leaderboard requests go out once per result. setNextState,
	 * OnBackPressed and both container buttons clear it. setLeaderBoard also clears it again
	 * outside play mode 0.
	 */
	public static boolean isLeaderBoard = false;
	
	public void resetReplay() {
		user_replay = false;
		opponent_replay = false;

	}

	private static Multiplayer_WinLooseMenu instance = null;
	public boolean isCoinCollected = false;
	public boolean isDoublePressed = false;
	/**
	 * Static daily reward tally. calculateResult reloads it from GlobalStorage, and
	 * saveRewardPoints writes it back under the same key.
	 */
	private static int rewardPoint = 0;

	/**
	 * Creates the single instance on first call and returns the same object afterwards.
	 */
	public static Multiplayer_WinLooseMenu getInstance() {
		if (instance == null) {
			instance = new Multiplayer_WinLooseMenu();
		}
		return instance;
	}

	// / start animation
	float MAX_ZOOM = 1.1f;
	float current_ZOOM = 1;
	boolean zoom_bool = false;
	/**
	 * The Next button built in loadButtons. Both loadButtons and reset disable it, and a release
	 * on it plays a sound and calls setNextState.
	 */
	Button rightButton = new Button();
	/**
	 * Gates for the title, message and trophy rows. reset clears them and every update() sets them
	 * again, so gated content appears from the first update after a reset.
	 */
	boolean TITTLE_CONTROL_ANIM_OVER = false;
	boolean MESSAGE_CONTROL_ANIM_OVER = false;
	boolean REWARD_CONTROL_ANIM_OVER = false;
	/**
	 * calculateResult sets this to 0, and within this class nothing else writes it. The elapsed
	 * checks against maxVisibleTime or LOST_maxVisibleTime are therefore measured from time zero.
	 */
	long holdTime = 0;
	/**
	 * Delay in ms after reset before isAllStartAnimOver turns true. The lost-result check in
	 * isAllEffectOver1 uses the 20000 ms value instead.
	 */
	long maxVisibleTime = 2000;
	long LOST_maxVisibleTime = 20000;
	/**
	 * Makes paint() play the result sound only once per result. reset clears it.
	 */
	boolean iswinLooseSoundPlay = false;

	/**
	 * Runs every frame. It opens the start-animation gates at once, sets isAllStartAnimOver after
	 * the delay and refreshes the wallet HUD for wins.
	 */
	@Override
	public void update() {

		REWARD_CONTROL_ANIM_OVER = true;
		TITTLE_CONTROL_ANIM_OVER = true;
		MESSAGE_CONTROL_ANIM_OVER = true;

		// isAllStartAnimOver becomes true once 2000 ms have passed since reset()
		// stamped myHoldTime. Once set, it stays true until the next reset.
		if (maxVisibleTime < (System.currentTimeMillis() - myHoldTime)) {
			isAllStartAnimOver = true;
		}

		// The wallet HUD is refreshed every frame only on a win, which is the only case where
		// coins are shown as earned.
		if (isWon) {
			WalletHud.getInstance().updateWalletHud();
		}

		updateReplay();
	}

	private void updateReplay() {

	}

	/**
	 * Stamped at the end of reset(); update() measures the 2000 ms start delay from this time.
	 */
	long myHoldTime = 0;

	/**
	 * Set in calculateResult when the stored tally has hit maxReward. The effect checks ask
	 * isRewardReachedMaxLimit() instead of reading this field.
	 */
	private boolean isReachedMaxLimit = false;

	/**
	 * While true, all pointer input goes to rematchPopup, and paint() overlays the popup instead
	 * of advancing to the next state.
	 */
	boolean isShowingRematchPopup = false;

	/**
	 * Draws in a fixed order: tint, confetti, spinning image, container, reward label, then the
	 * end-of-effects check, the one-time sound, the trophy HUD and the Next button. The HUD and
	 * button are drawn last so they sit above the popup's dim layer.
	 */
	@Override
	public void paint(Canvas c, Paint paintObject) {

		if (isWon) {

			// Win and loss each use their own fixed tint colour, painted over the whole canvas
			// before anything else.
			Tinter.getInstance().paintAplhaWithColor(
					-1442441418,
					c,
					Tinter.getInstance().normalPaint);

			

			// Confetti keeps being drawn only until ConflityBlast reports that every blast has
			// been painted.
			if (!ConflityBlast.getInstace().isAllBlastPainted()) {
				ConflityBlast.getInstace().paint(c, paintObject);
			}
			// On a won draw with both players present, images spin behind both profiles. If the
			// user left (isCulPit), only the opponent side (control 11) spins; otherwise only the
			// user side (control 8) spins. When both spin, the shared angle advances 8 degrees per
			// frame and the second image is drawn 4 degrees ahead.
			if(isdraw){
				if(MultiplayerHandler.getInstance().isGameRunningFine ){
					paintRotateImage(c,  paintObject);
					paintRotateImageLOSS(c, paintObject);

				}else if (MultiplayerHandler.getInstance().isCulPit){
					
					paintRotateImageLOSS(c, paintObject);

					}else {
						paintRotateImage(c,  paintObject);

					}
				
			
			}else{
				// A clear win spins the image behind the user's profile control only.
				paintRotateImage(c,  paintObject);
			}
			MenuHandler
			.getInstance()
			.getMultiplayer_winLooseMenuContainer()
			.paintUI(c, paintObject);

		}

		else {

			// The loss tint colour differs from the win tint.
			Tinter.getInstance().paintAplhaWithColor(
					-1440546816,
					c,
					Tinter.getInstance().normalPaint);
			// The draw branches are mirrored from the won branch. Here isCulPit spins the user
			// side and the remaining case spins the opponent side.
			if(isdraw){
				if(MultiplayerHandler.getInstance().isGameRunningFine ){
					paintRotateImage(c,  paintObject);
					paintRotateImageLOSS(c, paintObject);

				}else if (MultiplayerHandler.getInstance().isCulPit){
					
					paintRotateImage(c, paintObject);

					}else {
						
						paintRotateImageLOSS(c, paintObject);

					}
			
			
			}else{
				// A clear loss spins the image behind the opponent's profile control only.
				paintRotateImageLOSS(c, paintObject);

			}
		
		
			
			MenuHandler
			.getInstance()
			.getMultiplayer_winLooseMenuContainer().paintUI(c, paintObject);
		
			
		}

		

		

		// Drawn over the container, using the geometry of control 18 that reset() cached after
		// realigning the layout.
		paintRewardText(c, paintObject);

		// Because isRewardReachedMaxLimit() returns false, this only turns true once
		// ispLayingCoinEffect is set by onVideoShown or onCollectPressed, the confetti is done,
		// the start delay has passed and the wallet coin animation has ended.
		if (isAllEffectOver()) {

			if (isShowingRematchPopup()) {

				// Dims the screen with translucent black behind the popup. Alpha is then set back
				// to 255 so the popup itself is not drawn translucent with the same paint.
				paintObject.setColor(0x99000000);
				GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, c, paintObject);
				paintObject.setAlpha(255);
				rematchPopup.paintUI(c, paintObject);

			} else {

					// Called from paint, so the state change happens on the first frame the
					// effects are over while no popup is showing.
					setNextState();
			}
		}
		
		// Sound 6 plays on the first paint after a reset only.
		if (!iswinLooseSoundPlay) {
			iswinLooseSoundPlay = true;
			SoundManager.getInstance().playSound(6);
		}

		WalletHud.getInstance().paintTropyControl(c, paintObject);
		paintButtons(c, paintObject);

		
	}

	/**
	 * Centres the REWARD label horizontally on control 18 and places it 10 scaled pixels below
	 * that control's top. Before the first reset the cached position is 0,0.
	 */
	private void paintRewardText(Canvas c, Paint paintObject) {

		Constants.ARIAL_B.setColor(0x56);
		Constants.ARIAL_B.drawString(c, StringConstant.REWARD, RcontrolX + RcontrolW / 2, RcontrolY + Util.getScaleValue(10,
				Constants.yScale), 24, paintObject);

	}

	/**
	 * Always reports false, so the max-limit branches in both effect checks are never taken.
	 */
	public boolean isRewardReachedMaxLimit() {
		return false;
	}

	/**
	 * Outcome-independent completion check used by paint(). With the limit always false, it needs
	 * the coin effect to have started, all confetti painted, the 2000 ms start delay passed and
	 * the wallet coin animation finished.
	 */
	public boolean isAllEffectOver() {

		if (isRewardReachedMaxLimit()) {

			if ((ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && (System
					.currentTimeMillis() - holdTime) > maxVisibleTime)) {
				
				return true;
			}
			return false;

		} else {

			if (ispLayingCoinEffect) {
				if (ConflityBlast.getInstace().isAllBlastPainted()
						&& isAllStartAnimOver && WalletHud.getInstance()
						.isCoinAnimOver()) {
					
					return true;

				}
			}
		}
		return false;
	}

	/**
	 * Variant that splits by outcome. Wins follow the same rules as isAllEffectOver. Losses need
	 * only the start delay and more than 20000 ms since holdTime, which is 0 after
	 * calculateResult, so that check passes immediately.
	 */
	public boolean isAllEffectOver1() {

		if (isWon) {
			if (isRewardReachedMaxLimit()) {

				if ((ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver && (System
						.currentTimeMillis() - holdTime) > maxVisibleTime)) {

					return true;
				}
				return false;

			} else {

				if (ispLayingCoinEffect) {
					if (ConflityBlast.getInstace().isAllBlastPainted()
							&& isAllStartAnimOver
							&& WalletHud.getInstance().isCoinAnimOver()) {
						return true;
					}
				}
			}
		} else {
			if (isAllStartAnimOver
					&& (System.currentTimeMillis() - holdTime) > LOST_maxVisibleTime) {

				return true;
			}

			return false;
		}

		return false;
	}

	// / end animation

	@Override
	public void pointerPressed(int x, int y) {
		if (isShowingRematchPopup()) {

			rematchPopup.pointerPressed(x, y);
		} else {
			onButtonPressed(x, y);

			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer()
					.pointerPressed(x, y);

		}
	}

	public boolean isWon() {
		return isWon;
	}

	@Override
	public void pointerDragged(int x, int y) {
		// Drags follow the same routing as presses, to the popup when it shows and to the
		// container otherwise.
		if (isShowingRematchPopup()) {

			rematchPopup.pointerDragged(x, y);
		} else {
			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer()
					.pointerDragged(x, y);
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		// Releases go to the Next button first and then to the container, unless the popup is
		// showing.
		if (isShowingRematchPopup()) {

			rematchPopup.pointerReleased(x, y);
		} else {
			onButtonReleased(x, y);
			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer()
					.pointerReleased(x, y);
		}
	}

	/**
	 * Places the Next button in the bottom-right corner, inset by scaled padding. For example, a
	 * 1280 px wide screen, a 200 px wide button and a padding of 15 at scale 1 give x = 1280 -
	 * (200 + 15) = 1065.
	 */
	private void loadButtons() {

		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(2, Constants.yScale);

		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();

		int startY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);
		int endX = Constants.SCREEN_WIDTH - (buttonW + buttonXPadding);
		int endY = Constants.SCREEN_HEIGHT - (buttonH + buttonYPadding);

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),
				Constants.NEXT.getImage(), endX, endY, buttonW, buttonH);

		// The button starts disabled, and reset() disables it again for each result.
		rightButton.setDisabled(true);
	}
	
	
	private void paintButtons(Canvas c, Paint paintObject) {
		rightButton.paint(c, paintObject);
	}

	private void onButtonPressed(int x, int y) {

		if (rightButton.isButtonPressed(x, y))
			;
		
	}

	/**
	 * A release on the Next button plays sound 17 and leaves the screen at once through
	 * setNextState.
	 */
	private void onButtonReleased(int x, int y) {

		if (rightButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);

			setNextState();

		}
	}

	/**
	 * Builds the Next button, then loads the rematch popup and the result container from their
	 * menu files. Each load sits in its own try, so a failure in one does not stop the other. It
	 * then clears resources, prepares the confetti and realigns the container.
	 */
	@Override
	public void load() {
		loadButtons();
		try {

			// Font slot 0 and image slot 0 are set before each Util.loadContainer call;
			// ResourceManager.clear() runs only after both loads.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			byte[] bytes = GTantra.getFileByteData(CricketGameActivity.getInstance(),
					"/rewardVideoPopup.menuex");

			// The popup is kept in rematchPopup, and reset() fills its text controls 2, 4, 7 and
			// 8. loadContainer receives a 1280x800 size and the current screen size.
			rematchPopup = Util.loadContainer(

					bytes, 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true

					);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);

			byte[] bytes = GTantra.getFileByteData(CricketGameActivity.getInstance(),
					"/multiplayer_win.menuex");

			MenuHandler.getInstance().setMultiplayer_winLooseMenuContainer(Util.loadContainer(

							bytes, 1280,
							800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, true

							));
			MenuHandler
					.getInstance()
					.getMultiplayer_winLooseMenuContainer()
					.setEventManager(new EventManager() {
						@Override
						public void event(Event event) {

							// Only events with id 4 or 0 act; all others are ignored.
							if (event.getEventId() == 4
									|| event.getEventId() == 0) {
								switch (event.getSource().getId()) {
								// The flag alone is set here. The actual transition happens when
								// paintCustomControl next draws the Next control, and repeated
								// events are ignored until that paint clears the flag.
								case COLLECT_CONTROL_ID:
									if (!isCollectPressed) {
										SoundManager.getInstance().playSound(17);

										isLeaderBoard =false;
										
										resetOpponentProfile();
										isCollectPressed = true;
										
									}
									break;

								// As with collect, paintCustomControl consumes this flag on its
								// next draw and calls onDoublePressed there.
								case DOUBLE_CONTROL_ID:
									if (!isDoublePressed) {
										SoundManager.getInstance().playSound(17);

										isLeaderBoard = false;

										resetOpponentProfile();
										isDoublePressed = true;
									}
									break;

								

								}
							}

						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Clears the resource slots that were set for both loads, after both have finished.
		ResourceManager.getInstance().clear();
		ConflityBlast.getInstace().initBlast();
		// Realigns the container after loading so control positions are ready for reset().
		Util.reallignContainer(
				MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer());

		

	}

	@Override
	public void unload() {
		// Drops the container from MenuHandler; load() must run again before this menu is reset or
		// painted.
		MenuHandler.getInstance().setMultiplayer_winLooseMenuContainer(null);

	}

	public void setShowingRematchPopup(boolean isShowingRematchPopup) {
		this.isShowingRematchPopup = isShowingRematchPopup;
	}

	public boolean isShowingRematchPopup() {
		return isShowingRematchPopup;
	}

	@Override
	public void reset() {
		System.out.println("calling reset winloose menu");
		if (WorldOfCricketEngine.getWorldOfCricketEnginePreveousState() != 44) {

			// Clears per-result flags so the popup, sound, coin effect and start delay all begin
			// fresh for the new result.
			setShowingRematchPopup(false);

			isCoinCollected = false;
			iswinLooseSoundPlay = false;

            ispLayingCoinEffect = false;

			TITTLE_CONTROL_ANIM_OVER = false;
			MESSAGE_CONTROL_ANIM_OVER = false;
			REWARD_CONTROL_ANIM_OVER = false;
			isAllStartAnimOver = false;

			// Restarts the confetti so paint() draws it again until every blast is painted.
			ConflityBlast.getInstace().reset();

			// Runs before the score submission so the submitted trophy count already includes this
			// match's transfer.
			calculateResult();
			

			// The score is submitted only when the activity reports a signed-in player.
			if (CricketGameActivity.getInstance().isSignedIn()) {
				Games.Leaderboards.submitScore(CricketGameActivity.getInstance().getApiClient(), 
						"LEADERBOARD_ID_PLACEHOLDER",PlayerProfileConstant.TROPHIES.getValue());
			}


			ReplayButton.getInstance().load();

			// Control 5 is shown and counted in its parent's wrap size, while control 21 is hidden
			// and excluded. The container is realigned afterwards so the layout reflects both
			// changes.
			rightButton.setDisabled(true);

			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5)
					.setVisible(true);
			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5)
					.skipParentWrapSizeCalc = false;
			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 5)
					.setHeightWeight(0);

			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21)
					.setVisible(false);

			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21)
					.skipParentWrapSizeCalc = true;
			Util.findControl(
					MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 21)
					.setHeightWeight(-1);
			// Realignment must come before control 18's geometry is read, or the cached reward
			// label position would be stale.
			Util.reallignContainer(

			MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer());

			// Cache control 18's screen rectangle for paintRewardText.
			Control Rcontrol
					= Util.findControl(MenuHandler.getInstance()
							.getMultiplayer_winLooseMenuContainer(), 18);
			RcontrolX = Util.getActualX(Rcontrol);
			RcontrolY = Util.getActualY(Rcontrol);
			RcontrolW = Rcontrol.getWidth();
			RcontrolH = Rcontrol.getHeight();

				
				
				// Sends the leaderboard requests, unless they have already gone out for this
				// result or the mode is not 0.
				setLeaderBoard();

		
			// The rematch popup is offered only on a loss, only in play modes 1 and 2, and only
			// when a rewarded video is ready.
			if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()&& !isWon()
					&&(Constants.CURRENT_PLAY_MODE_STATE==1
							||Constants.CURRENT_PLAY_MODE_STATE==2)) {

				// In mode 2 the popup appears only if not all wickets fell. Control 4 takes the
				// heading, 2 the message, 8 the replay label and 7 the other choice.
				if (Constants.CURRENT_PLAY_MODE_STATE==2) {
					
					if (!WorldOfCricketEngine.getInstance().isAllWicketsFall()) {

				
					setShowingRematchPopup(true);

				
					TextControl Contrnl = (TextControl) Util.findControl(rematchPopup, 4);
					Contrnl.setText(StringConstant.CHANCE_TO_WIN_AGAIN);
					Contrnl.setPallate(0);
					Contrnl.setSelectionPallate(0);
					
					
					MultilineTextControl winLossText = (MultilineTextControl) Util.findControl(rematchPopup, 2);
					winLossText.setText(StringConstant.Watch_video_and_earn_extra_ball_to_win_for_your_Nation);
					winLossText.setPallate(9);
					winLossText.setSelectionPallate(9);

				
					RematchRewardControl replayctn = (RematchRewardControl) Util
							.findControl(rematchPopup, 8);
					replayctn.setText(StringConstant.Replay_now);

					
					RematchRewardControl giveUPctnl = (RematchRewardControl) Util
							.findControl(rematchPopup, 7);
				
					giveUPctnl.setText(StringConstant.Give_Up);
					

				}
				}else {
				
					// In mode 1 the popup always shows. A knockout match gets the knocked-out
					// texts with Give Up, and any other match gets the better-standing texts with
					// Next match.
					setShowingRematchPopup(true);
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isKnoctOutMatch()) {
						TextControl Contrnl = (TextControl) Util.findControl(rematchPopup, 4);
						Contrnl.setText(StringConstant.OOPS_KNOCKED_OUT);
						Contrnl.setPallate(0);
						Contrnl.setSelectionPallate(0);
						
						
						MultilineTextControl winLossText = (MultilineTextControl) Util.findControl(rematchPopup, 2);
						winLossText.setText(StringConstant.You_are_Knocked_out_of_the_tournament);
						winLossText.setPallate(9);
						winLossText.setSelectionPallate(9);

					
						RematchRewardControl replayctn = (RematchRewardControl) Util
								.findControl(rematchPopup, 8);
						replayctn.setText(StringConstant.Replay_now);

						
						RematchRewardControl giveUPctnl = (RematchRewardControl) Util
								.findControl(rematchPopup, 7);
					
						giveUPctnl.setText(StringConstant.Give_Up);
						
					
					} else {
						TextControl Contrnl = (TextControl) Util.findControl(rematchPopup, 4);
						Contrnl.setText(StringConstant.CHANCE_TO_WIN_AGAIN);
						Contrnl.setPallate(0);
						Contrnl.setSelectionPallate(0);
						
						
						MultilineTextControl winLossText = (MultilineTextControl) Util.findControl(rematchPopup, 2);
						winLossText.setText(StringConstant.You_can_replay_and_win_the_match_for_better_STANDING_ranks);
						winLossText.setPallate(9);
						winLossText.setSelectionPallate(9);

					
						RematchRewardControl replayctn = (RematchRewardControl) Util
								.findControl(rematchPopup, 8);
						replayctn.setText(StringConstant.Replay_now);

						
						RematchRewardControl giveUPctnl = (RematchRewardControl) Util
								.findControl(rematchPopup, 7);
					
						giveUPctnl.setText(StringConstant.Next_match);
					}
				}


				// Realigns the popup so the new texts are measured and laid out.
				Util.reallignContainer(rematchPopup);

			}


			

			// Profile pictures are scaled to the frame image size. If one is absent its bitmap
			// stays as it was, and paintCustomControl draws the default image when the bitmap is
			// null.
			if (PlayerProfileConstant.profilePic != null) {
				userBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, Constants.PROFILE_FRAME_IMG.getWidth(),Constants.PROFILE_FRAME_IMG.getHeight());
				userBool = true;
			}

			if (PlayerProfileConstant.opponentPic != null) {
				oppoentBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, Constants.PROFILE_FRAME_IMG.getWidth(),Constants.PROFILE_FRAME_IMG.getHeight());
				opponentBool = true;
			}


			

			// Starts the 2000 ms window that update() waits on before setting isAllStartAnimOver.
			myHoldTime = System.currentTimeMillis();
			
		}
	}

	/**
	 * In play mode 0 this runs once per result: it refreshes the friends leaderboard through
	 * socialLeaderboard, then requests the global one. In other modes it clears the guard instead.
	 */
	private void setLeaderBoard(){


		if(!isLeaderBoard){
			isLeaderBoard = true;
			if(Constants.CURRENT_PLAY_MODE_STATE==0){
				try{
					socialLeaderboard();
					// Builds the global list in display order: the entries above ("higher"), then
					// the user's own entry, then the entries below ("lower").
					RestHelper.getInst().updateAndGetLeaderboard(new GameAliveResponce(){
						@Override
						public void handleResponce(JSONObject data, VolleyError error) {
							System.out.println("VOLLEY: update_and_get_leaderboard 1 success : "+ data.toString());
		
							try {
		
		
								JSONObject mine_obj = data.getJSONObject("mine");
								int myRank = mine_obj.getInt("rank");
								String my_pic_url = null;
								if (mine_obj.has("picture_url")) {
									my_pic_url = mine_obj.getString("picture_url");
								}
		
		
								JSONArray topArray = data.getJSONArray("higher");
								FriendsAndGloble friendsAndGlobles;
		
								for (int i = 0; i < topArray.length(); i++) {
									JSONObject scoreObject = topArray.getJSONObject(i);
									int score = scoreObject.getInt("value");
									int rank = scoreObject.getInt("rank");
									// Each entry gets "name_" plus its rank as a default name,
									// replaced when the response carries a name.
									String fName = "name_" + rank;
		
									friendsAndGlobles = new FriendsAndGloble(rank,Constants.IMG_PROFILE_PIC.getImage(),
																	fName,score,false);
									if (scoreObject.has("picture_url")) {
										friendsAndGlobles.setProfile_url(scoreObject.getString("picture_url"));
									}
									if (scoreObject.has("name")) {
										friendsAndGlobles.setStrName(scoreObject.getString("name"));
									}
		
		
									QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
								}
		
		
								// The user's entry takes its rank from the response, but its name
								// and score from the local profile.
								friendsAndGlobles= new FriendsAndGloble(myRank,Constants.IMG_PROFILE_PIC.getImage(),
								                                        ServerConstant.USER_PROFILE.getName(),
								                                        ServerConstant.USER_PROFILE.getScore(),true);
		
								if (my_pic_url != null) {
									friendsAndGlobles.setProfile_url(my_pic_url);
								}
		
								QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
		
								JSONArray lowArray = data.getJSONArray("lower");
								for (int i = 0; i < lowArray.length(); i++) {
									JSONObject scoreObject = lowArray.getJSONObject(i);
									int score = scoreObject.getInt("value");
									int rank = scoreObject.getInt("rank");
									String fName = "name_" + rank;
		
									friendsAndGlobles = new FriendsAndGloble(
											rank,
											Constants.IMG_PROFILE_PIC.getImage(),
											fName, score, false);
									if (scoreObject.has("picture_url")) {
										friendsAndGlobles
												.setProfile_url(scoreObject
														.getString("picture_url"));
									}
		
									if (scoreObject.has("name")) {
										friendsAndGlobles
												.setStrName(scoreObject
														.getString("name"));
									}
		
									
		
									QuickPlay_ResultMenu.GloblesArrayList.add(friendsAndGlobles);
								}
		
								// The list is marked fetched on success. A parse failure also
								// marks it fetched, with whatever entries were added before the
								// error.
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED=true;
		
								System.out
										.println("VOLLEY:  IS_GLOBAL_DATA_FETCHED: "+QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED);
		
								System.out
										.println("VOLLEY:  GloblesArrayList SIZE: "+QuickPlay_ResultMenu.GloblesArrayList.size());
							
		
		
							} catch (Exception e) {
								System.out.println("VOLLEY: exception in getLeboard: "
										+ e.getMessage());
								QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = true;
								e.printStackTrace();
							}
						}
				}
				, new GameAliveResponce() {
					@Override
					public void handleResponce(JSONObject object, VolleyError error) {
						System.out.println("VOLLEY: update_and_get_leaderboard 1 eroor: " + error);
						// On a request error the global list is emptied and marked not fetched.
						QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
						QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED=false;
						
					}
				});
				}catch (Exception e) {e.printStackTrace(); }
			}else{
				isLeaderBoard = false;
			}
		}
	}


/**
 * Stores the leaderboard id and current trophy count on the user profile, clears both result lists
 * and their fetched flags, then requests the friends leaderboard. The lists are cleared before the
 * request, so the fetched flags stay false until a response arrives.
 */
public void socialLeaderboard(){

	ServerConstant.USER_PROFILE.setLeaderboard_id(ServerConstant.multiplayer_leadborad_id);
	ServerConstant.USER_PROFILE.setScore(PlayerProfileConstant.TROPHIES.getValue());

	QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
	QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
	QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
	QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;

	RestHelper.getInst().getSocialLeaderboard(new GameAliveResponce() {


				@Override
				public void handleResponce(JSONObject object,
						VolleyError error) {

					System.out.println("VOLLEY: getSocail Leaderboard=== "
							+ object.toString());

					try {
						String result = object.getString("Result");

						// Entries are read only when Result equals "Ok", ignoring case. Any other
						// result leaves the friends list empty and its fetched flag false.
						if (result.equalsIgnoreCase("Ok")) {

							JSONObject mineJsonObject = object
									.getJSONObject("mine");
							// The rank value is discarded, but getInt still throws if the key is
							// missing, which lands in the catch below.
							mineJsonObject.getInt("rank");
							int myScore = mineJsonObject.getInt("value");

							JSONArray jsonArray = object
									.getJSONArray("friends");

							
					
							// Declared inside the loop, so an entry without "name" or
							// "picture_url" gets an empty name and no picture.
							for (int index = 0; index < jsonArray.length(); index++) {
								String name = "";
								String picture_url = null;
								JSONObject jsonObject = jsonArray.getJSONObject(
										index);
								int userId = jsonObject.getInt("userId");
								int value = jsonObject.getInt("value");
								int rank = jsonObject.getInt("rank");
								if (jsonObject.has("name")) {
									name = jsonObject.getString("name");
								}
								if (jsonObject.has("picture_url")) {
									picture_url = jsonObject
											.getString("picture_url");
								}

								
								

								// The entry whose userId equals the numeric device id becomes the
								// user's own entry, using the local name and picture and the score
								// from "mine". A device id that is not numeric throws here and
								// ends in the catch.
								if (Integer
										.parseInt(ServerConstant.USER_PROFILE
												.deviceid) == userId) {
									FriendsAndGloble friends= new FriendsAndGloble(rank,
									 Constants.IMG_PROFILE_PIC.getImage(),ServerConstant.USER_PROFILE.getName(),
											myScore,true);

									friends.setProfile_url(ServerConstant.USER_PROFILE.getPicture_url());

									QuickPlay_ResultMenu.friendsArrayList.add(friends);

								} else {
									FriendsAndGloble friends=new FriendsAndGloble( rank,
									Constants.IMG_PROFILE_PIC.getImage(),name,value,false);
									
									friends.setProfile_url(picture_url);
									QuickPlay_ResultMenu.friendsArrayList.add(friends);
								}

							}

							System.out
									.println(
									"VOLLEY:  friendList size : "+ QuickPlay_ResultMenu.friendsArrayList.size());

							QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
							System.out
									.println("VOLLEY:  Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 000 "
											+ QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);


						}
					} catch (Exception e) {

						// Any parse failure still marks the friends data as fetched, keeping the
						// entries added before the error.
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;

						System.out
								.println("VOLLEY: Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED 111 "+ QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED);

						System.out.println("VOLLEY: exception in getLeboard: "
								+ e.getMessage());
						e.printStackTrace();
					}
				}

			}, new GameAliveResponce() {

				@Override
				public void handleResponce(JSONObject object,
						VolleyError error) {

					System.out.println("VOLLEY: getSocail error: " + error);
					// On a request error the friends list is emptied and marked not fetched.
					QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
					QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;

				}

			});
}

	/**
	 * Screen rectangle of control 18, cached in reset() for paintRewardText.
	 */
	int RcontrolX = 0;
	int RcontrolY = 0;
	int RcontrolW = 0;
	int RcontrolH = 0;

	/**
	 * Coins for this result: 50 for a clear win outside play-with-friends, 10 for a draw win or a
	 * play-with-friends win, and 0 for a loss. setNextState adds it to the wallet on a win.
	 */
	int currentRewardPoint = 0;

	/**
	 * Coins shown on the claim button and used for the video coin effect: 3 * 100 = 300.
	 */
	int DoubleRewardPoint = 3 * 100;

	public boolean isWon = false;
	private  boolean isdraw=false;

	private boolean isAllStartAnimOver = false;
	/**
	 * Replaced by calculateResult before the first display; every path there sets the title and
	 * calls setText.
	 */
	public String tittle = "YOu WON";
	public String message = "India WON BY 4";
	int countryId = 0;

	/**
	 * Scaled inset used for the button rectangles and the text spacing on the claim button.
	 */
	public int offset = com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale);

	/**
	 * Zeroes the daily tally and stores it at once.
	 */
	public void resetDialyRewardPoint() {

		rewardPoint = 0;
		saveRewardPoints();

	}

	/**
	 * Loads the daily tally, decides win and draw, sets the title, coins and message, counts the
	 * match and moves trophies. Test matches use calculateTestMatchResult, and their run and
	 * wicket locals stay 0, so the analytics calls receive 0 and 0.
	 */
	private void calculateResult() {

		loadRewardspoints();
		holdTime = 0;
		currentRewardPoint = 0;

		isReachedMaxLimit = false;
		isWon = false;
		isdraw=false;

		// The limit check uses the tally loaded just above, so it reflects all earlier results.
		if (rewardPoint >= maxReward) {
			isReachedMaxLimit = true;
		}
		int userRuns = 0;
		int oppRuns = 0;

		int userWicket = 0;
		int oppWicket = 0;

		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isTestMatch()) {
			calculateTestMatchResult();
		} else {

			userWicket = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserInning().getWickets();
			oppWicket = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().getWickets();

			// In mode 2 the opponent score is taken as the user's target minus one. For example, a
			// target of 151 gives oppRuns = 150, so 150 is a draw and 151 or more is a win.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

				userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns();
				oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getTarget()-1;

			} else {
				userRuns = WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getUserInning().getRuns();
				oppRuns = WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getOpponentInning().getRuns();
			}
			
			

			// When both players stayed, equal runs mark a draw and also a win because of the >=
			// test; fewer runs leave isWon false. Otherwise the user who left (isCulPit) loses,
			// and in every other case the user wins.
			if(MultiplayerHandler.getInstance().isGameRunningFine) {
				
				if(userRuns == oppRuns){
					isdraw=true;
				}
					
					if (userRuns >= oppRuns) {
						
						isWon = true;
					
						ServerConstant.isWIN=true;
						

					}
					
			}else {
				if (MultiplayerHandler.getInstance().isCulPit) {
						
						isWon = false;

						ServerConstant.isWIN=false;
						
					}
					else{
							
							ServerConstant.isWIN=true;

						isWon = true;
					}
				
				
			}
			
		}
		
		
		
		if (isWon) {
			
			CustomAnalytics.multiWon(userRuns, oppRuns);

			tittle = StringConstant.YOU_WIN;
			countryId = WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserTeamId();
			userTeamCountryName = PlayerManager.getCountryName(countryId);
			opponentCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentTeamId());
		
			// With the limit always false, coins are always set for a win: 50 for a clear win
			// outside play-with-friends, otherwise 10.
			if (!isRewardReachedMaxLimit()) {
				if (!MultiplayerHandler.isAtuallyInPlayWithFriends
						&&!isdraw) {
					currentRewardPoint = 50;
				}
				else {
					currentRewardPoint = 10;
				}
			}
			// A draw keeps isWon true but replaces the win title.
			if(isdraw){
				tittle = StringConstant.MATCH_DRAW;
						
			}
		}

		else {
			
			tittle = StringConstant.YOU_LOST;
			countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();
			userTeamCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getUserTeamId());
			opponentCountryName = PlayerManager.getCountryName(countryId);
			// Losses, including draws counted as losses, earn no coins here.
			currentRewardPoint = 0;
			
			if (isdraw) {
				tittle = StringConstant.MATCH_DRAW;
				CustomAnalytics.multiLost(userRuns, oppRuns, "Draw");
			} else {
				CustomAnalytics.multiLost(userRuns, oppRuns, "Lost");

			}
		}
		CustomAnalytics.multiMatchCompleteFlurry(isWon, userRuns, oppRuns);

	// On a draw the country shown is always the user's team.
	if(isdraw)	countryId = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();

		// Test match messages name only the winning country, with no margin.
		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isTestMatch()) {

			if (isWon) {
				if (Constants.Hindi_Marathi_Selected()) {
					setText(userTeamCountryName + " " + StringConstant.jita);
				}else{
					
					setText(userTeamCountryName + " " + StringConstant.WON);
				}
				
			} else {
				if (Constants.Hindi_Marathi_Selected()) {
					
					setText(opponentCountryName + " " + StringConstant.jita);
				}else{
					
					setText(opponentCountryName + " " + StringConstant.WON);

					
				}
				
			}

		} else {
			
			// In mode 2, a win is by wickets in hand, so 3 wickets lost gives 10 - 3 = 7. A loss
			// is by the run gap; with a gap of 0 the message only says who won.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

				if (isWon) {
					if (Constants.Hindi_Marathi_Selected()) {
						setText(userTeamCountryName + " "
								+ Math.abs(10 - userWicket)
								+ " " + StringConstant.WICKET + " " + StringConstant.se_jit_gaya);
					} else {
						setText(userTeamCountryName + " "
								+ StringConstant.WON_BY + " "
								+ Math.abs(10 - userWicket)
								+ " " + StringConstant.WICKET);
					}
				} else {
					if (Constants.Hindi_Marathi_Selected()) {
						if (Math.abs(userRuns - oppRuns) <= 0) {

							setText(opponentCountryName + " "
									+ StringConstant.jita);
						} else {
							setText(opponentCountryName + " "
									+ Math.abs(userRuns - oppRuns) + " "
									+ StringConstant.RUNS + " "
									+ StringConstant.se_jit_gaya);
						}
					} else {
						if (Math.abs(userRuns - oppRuns) <= 0) {

							setText(opponentCountryName + " "
									+ StringConstant.WON);
						} else {
							setText(opponentCountryName + " "
									+ StringConstant.WON_BY + " "
									+ Math.abs(userRuns - oppRuns) + " "
									+ StringConstant.RUNS);
						}
					}

				}

			}

			else {

				// In multiplayer the message names the players; otherwise it names the countries.
				// The side that batted first wins by runs, and the chasing side wins by wickets in
				// hand.
				if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {


					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

						if (isWon) {
							if (Constants.Hindi_Marathi_Selected()) {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(PlayerProfileConstant.playerName
											+ " " + StringConstant.jita);
								} else {
									setText(PlayerProfileConstant.playerName
											+ " " + Math.abs(userRuns - oppRuns)
											+ " " + StringConstant.RUNS + " "
											+ StringConstant.se_jit_gaya);
								}
							} else {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(PlayerProfileConstant.playerName
											+ " " + StringConstant.WON);
								} else {
									setText(PlayerProfileConstant.playerName
											+ " " + StringConstant.WON_BY + " "
											+ Math.abs(userRuns - oppRuns)
											+ " " + StringConstant.RUNS);
								}
							}

						} else {
							if (Constants.Hindi_Marathi_Selected()) {
								setText(PlayerProfileConstant.opponent_playerName
										+ " " + Math.abs(10 - oppWicket) + " "
										+ StringConstant.WICKET + " "
										+ StringConstant.se_jit_gaya);
							} else {
								setText(PlayerProfileConstant.opponent_playerName
										+ " " + StringConstant.WON_BY + " "
										+ Math.abs(10 - oppWicket) + " "
										+ StringConstant.WICKET);
							}

						}
					} else {

						if (isWon) {
							if (Constants.Hindi_Marathi_Selected()) {
								setText(PlayerProfileConstant.playerName + " "
										+ Math.abs(10 - userWicket) + " "
										+ StringConstant.WICKET + " "
										+ StringConstant.se_jit_gaya);
							} else {
								setText(PlayerProfileConstant.playerName + " "
										+ StringConstant.WON_BY + " "
										+ Math.abs(10 - userWicket) + " "
										+ StringConstant.WICKET);
							}
						} else {
							if (Constants.Hindi_Marathi_Selected()) {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(PlayerProfileConstant.opponent_playerName
											+ " " + StringConstant.jita);
								} else {
									setText(PlayerProfileConstant.opponent_playerName
											+ " "
											+ Math.abs(userRuns - oppRuns) + " "
											+ StringConstant.RUNS + " "
											+ StringConstant.se_jit_gaya);
								}
							} else {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(PlayerProfileConstant.opponent_playerName
											+ " " + StringConstant.WON);
								} else {
									setText(PlayerProfileConstant.opponent_playerName
											+ " " + StringConstant.WON_BY + " "
											+ Math.abs(userRuns - oppRuns)
											+ " " + StringConstant.RUNS);
								}
							}

						}

					}

				} else {

					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

						if (isWon) {
							if (Constants.Hindi_Marathi_Selected()) {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(userTeamCountryName + " "
											+ StringConstant.jita);
								} else {
									setText(userTeamCountryName
											+ " "
											+ Math.abs(userRuns - oppRuns)
											+ " " + StringConstant.RUNS + " "
											+ StringConstant.se_jit_gaya);
								}
							} else {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(userTeamCountryName + " "
											+ StringConstant.WON);
								} else {
									setText(userTeamCountryName
											+ " "
											+ StringConstant.WON_BY
											+ " "
											+ Math.abs(userRuns - oppRuns)
											+ " " + StringConstant.RUNS);
								}
							}

						} else {
							if (Constants.Hindi_Marathi_Selected()) {
								setText(opponentCountryName + " "
										+ Math.abs(10 - oppWicket) + " "
										+ StringConstant.WICKET + " "
										+ StringConstant.se_jit_gaya);
							} else {
								setText(opponentCountryName + " "
										+ StringConstant.WON_BY + " "
										+ Math.abs(10 - oppWicket) + " "
										+ StringConstant.WICKET);
							}

						}
					} else {

						if (isWon) {
							if (Constants.Hindi_Marathi_Selected()) {
								setText(userTeamCountryName + " "
										+ Math.abs(10 - userWicket) + " "
										+ StringConstant.WICKET + " "
										+ StringConstant.se_jit_gaya);
							} else {
								setText(userTeamCountryName + " "
										+ StringConstant.WON_BY + " "
										+ Math.abs(10 - userWicket) + " "
										+ StringConstant.WICKET);
							}
						} else {
							if (Constants.Hindi_Marathi_Selected()) {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(opponentCountryName + " "
											+ StringConstant.jita);
								} else {
									setText(opponentCountryName + " "
											+ Math.abs(userRuns - oppRuns) + " "
											+ StringConstant.RUNS + " "
											+ StringConstant.se_jit_gaya);
								}
							} else {
								if (Math.abs(userRuns - oppRuns) <= 0) {

									setText(opponentCountryName + " "
											+ StringConstant.WON);
								} else {
									setText(opponentCountryName + " "
											+ StringConstant.WON_BY + " "
											+ Math.abs(userRuns - oppRuns) + " "
											+ StringConstant.RUNS);
								}
							}

						}

					}

				}

			}

		}

		// Counts every result that reset() processes, including draws and play-with-friends
		// matches.
		PlayerProfileConstant.TOTAL_MATCHES += 1;
		System.out.println("TROPHY OLD: "+PlayerProfileConstant.TROPHIES.getValue());
		System.out.println("TROPHY OPP OLD: "+PlayerProfileConstant.TOTAL_TROPHY_OPPONENT);

		// The static again flag lets trophies move only once until setNextState clears it, even if
		// calculateResult runs again.
		if (isWon) {
			if (!again) {
				again = true;
				
				if (!MultiplayerHandler.getInstance().isGameRunningFine){
					if (MultiplayerHandler.getInstance().isCulPit) {
						tittle = StringConstant.You_Lost_as_you_left_the_game;

						if (!isdraw
								&&!MultiplayerHandler.isAtuallyInPlayWithFriends){
							
							// A loss costs 5% of the user's trophies, rounded down by integer
							// division; for example 230 gives 11. The greater-than check trips
							// only for a negative count, where it turns the transfer to 0.
							int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5)/100;

							if(tranfer > PlayerProfileConstant.TROPHIES.getValue()){
								tranfer=0;
							}
							
							PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
							PlayerProfileConstant.TROPHIES.addValue(-tranfer);
							System.out.println("TROPHY after !!: "+PlayerProfileConstant.TROPHIES.getValue() + " tranfer: "+ tranfer);

							PlayerProfileConstant.TOTAL_LOSS += 1;

						}


					} else {
						tittle = StringConstant.You_Won_as_Opponent_left_the_game;

						if (!isdraw
								&&!MultiplayerHandler.isAtuallyInPlayWithFriends){
							
							// A win earns 5% of the opponent's trophies, with a floor of 5. For
							// example, 60 gives 3, which is raised to 5, and 400 gives 20.
							int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT* 5)/100;
							if(tranfer<5){
								tranfer=5;
							}
							PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
							PlayerProfileConstant.TROPHIES.addValue(+tranfer);
							System.out.println("TROPHY after @@@@: "+PlayerProfileConstant.TROPHIES.getValue() + " tranfer: "+ tranfer);
							PlayerProfileConstant.TOTAL_WINS += 1;
						}

					}
				} else{
					
					if (!isdraw
							&&!MultiplayerHandler.isAtuallyInPlayWithFriends){
						int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT* 5)/100;
						if(tranfer<5){
							tranfer=5;
						}
						PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
						PlayerProfileConstant.TROPHIES.addValue(+tranfer);
						System.out.println("TROPHY after ###: "+PlayerProfileConstant.TROPHIES.getValue() + " tranfer: "+ tranfer);

						PlayerProfileConstant.TOTAL_WINS += 1;

					}

				}
				
			}
		} else {

			if (!again) {
				again = true;
				// A loss while both players stayed costs 5% of the user's trophies, unless it was
				// a draw or a play-with-friends match.
				if (MultiplayerHandler.getInstance().isGameRunningFine) {

					if (!isdraw
							&&!MultiplayerHandler.isAtuallyInPlayWithFriends){
						
						int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5)/100;
						if(tranfer>PlayerProfileConstant.TROPHIES.getValue()){
							tranfer=0;
						}
						PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
						PlayerProfileConstant.TROPHIES.addValue(-tranfer);
						System.out.println("TROPHY after %%%%"+PlayerProfileConstant.TROPHIES.getValue() + " tranfer: "+ tranfer);

						PlayerProfileConstant.TOTAL_LOSS += 1;
					}

				} else if (MultiplayerHandler.getInstance().isCulPit) {
					
					tittle = StringConstant.You_Lost_as_you_left_the_game;

					
					// A drawn result does not move trophies here.
					if (!isdraw
							&&!MultiplayerHandler.isAtuallyInPlayWithFriends){
						
						int tranfer = (PlayerProfileConstant.TROPHIES.getValue() * 5)/100;
						
						if(tranfer>PlayerProfileConstant.TROPHIES.getValue()){
							tranfer=0;
						}
						
						PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
						PlayerProfileConstant.TROPHIES.addValue(-tranfer);
						System.out.println("TROPHY after ^^^"+PlayerProfileConstant.TROPHIES.getValue()+ " tranfer: "+ tranfer);

						PlayerProfileConstant.TOTAL_LOSS += 1;
					}

					

				} else {
					// The opponent-left case in the loss branch checks only for play-with-friends,
					// not for a draw, before awarding trophies.
					tittle = StringConstant.You_Won_as_Opponent_left_the_game;
					
					if (!MultiplayerHandler.isAtuallyInPlayWithFriends){
						int tranfer = (PlayerProfileConstant.TOTAL_TROPHY_OPPONENT* 5)/100;
						if(tranfer<5){
							tranfer=5;
						}
						PlayerProfileConstant.TROPHIES_TRANTFER =tranfer;
						PlayerProfileConstant.TROPHIES.addValue(+tranfer);
						System.out.println("TROPHY after ***: "+PlayerProfileConstant.TROPHIES.getValue() + " tranfer: "+ tranfer);

						PlayerProfileConstant.TOTAL_WINS += 1;

					}

				}

			}
		}

		// Play-with-friends sets no transfer and 0 coins, and a draw sets no transfer and 10
		// coins. Every other result sets 50 coins, and only this last branch saves the profile.
		if (MultiplayerHandler.isAtuallyInPlayWithFriends) {

			PlayerProfileConstant.TROPHIES_TRANTFER = 0;
			PlayerProfileConstant.COINS = "0";

		} else if (isdraw) {

			PlayerProfileConstant.TROPHIES_TRANTFER = 0;

			PlayerProfileConstant.COINS = "10";

		} else {

			PlayerProfileConstant.COINS = "50";

			PlayerProfileConstant.saveProfileData();
		}
		
	}


	/**
	 * Settles a test match from the innings totals, following who batted first and whether the
	 * follow-on was enforced. Each outcome is mirrored into ServerConstant.isWIN and isDraw. Any
	 * case not covered ends as a draw.
	 */
	private void calculateTestMatchResult() {

		isWon =false;
		isdraw=false;
		
		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isFollowon()) {

			// With the follow-on, innings 2 and 3 belong to the same side. If that side is all out
			// in innings 3 and still short of innings 1, the side that batted first wins. For
			// example, 400 against 150 + 200 = 350, all out, is a win when the user batted first;
			// otherwise the match is a draw.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getInningId() == 3) {


			    int totalScore = WorldOfCricketEngine
						.getInstance().getCurrentMatch()
						.getInningWithId(2).getRuns()
						+ WorldOfCricketEngine.getInstance()
								.getCurrentMatch().getInningWithId(3)
								.getRuns();

			    
			    if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getInningWithId(3).getWickets() >= 10
						&& totalScore< WorldOfCricketEngine
						.getInstance().getCurrentMatch()
						.getInningWithId(1).getRuns()) {

			    	if (WorldOfCricketEngine.getInstance().getCurrentMatch()
			    			.isUserFirstBatting()) {

			    		
			    		isWon =true;

			    		ServerConstant.isWIN=true;
			    		ServerConstant.isDraw=false;
			    		isdraw=false;
			    		
					}else{
						
						
						isWon =false;
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=false;
						isdraw=false;
					}

						
					} else {
						isWon =false;
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=true;
						isdraw=true;
					}
			    

			} else {

				// A follow-on match that ends in innings 4: the user's total is innings 1+4 if the
				// user batted first, otherwise innings 2+3.
				int userRuns = 0;
				int oppRuns = 0;

				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isUserFirstBatting()) {
					userRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(4)
									.getRuns();
					oppRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(3)
									.getRuns();

				} else {
					userRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(3)
									.getRuns();
					oppRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(4)
									.getRuns();
				}

				// When innings 4 is all out, equal totals count as a user win. If it is not all
				// out, the higher total wins and equal totals are a draw.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getInningWithId(4).getWickets() >= 10) {

					if (userRuns >= oppRuns) {


						isWon =true;
						ServerConstant.isWIN=true;

					} else if (oppRuns > userRuns) {


						isWon =false;
						ServerConstant.isWIN=false;
					}
					
					isdraw=false;
					ServerConstant.isDraw=false;

				} else {

					if (userRuns > oppRuns) {

						isWon =true;
						isdraw=false;
						ServerConstant.isWIN=true;

						ServerConstant.isDraw=false;
					} else if (oppRuns > userRuns) {

						isWon =false;
						isdraw=false;
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=false;
					} else {


						isWon =false;
						isdraw=true;
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=true;

					}

				}

			}

		} else {

			// Without the follow-on, the side batting first plays innings 1 and 3. If that side is
			// all out in innings 3 and still short of innings 2, the result is a draw when the
			// user batted first and a user win otherwise. Any other innings-3 finish is a draw.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getInningId() == 3) {
				int totalScore = WorldOfCricketEngine
						.getInstance().getCurrentMatch()
						.getInningWithId(1).getRuns()
						+ WorldOfCricketEngine.getInstance()
								.getCurrentMatch().getInningWithId(3)
								.getRuns();

				
				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getInningWithId(3).getWickets() >= 10
						&& totalScore< WorldOfCricketEngine
						.getInstance().getCurrentMatch()
						.getInningWithId(2).getRuns()) {

					if (WorldOfCricketEngine.getInstance().getCurrentMatch()
							.isUserFirstBatting()) {
						isWon =false;
						isdraw=true;

						
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=true;
					} else {
						
						isWon =true;
						isdraw=false;
						ServerConstant.isWIN=true;
						ServerConstant.isDraw=false;
						

					}

					
				} else {
					isWon =false;
					isdraw=true;
					ServerConstant.isWIN=false;
					ServerConstant.isDraw=true;
				}
			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getInningId() == 4) {

				// Innings 4 without the follow-on: the side that batted first totals innings 1+3
				// and the other side innings 2+4. The all-out and tie rules are the same as in the
				// follow-on case.
				int userRuns = 0;
				int oppRuns = 0;

				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.isUserFirstBatting()) {
					userRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(3)
									.getRuns();
					oppRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(4)
									.getRuns();

				} else {
					userRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(2).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(4)
									.getRuns();
					oppRuns = WorldOfCricketEngine
							.getInstance().getCurrentMatch()
							.getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance()
									.getCurrentMatch().getInningWithId(3)
									.getRuns();
				}

				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getInningWithId(4).getWickets() >= 10) {

					if (userRuns >= oppRuns) {

						

						isWon =true;
						ServerConstant.isWIN=true;

					} else if (oppRuns > userRuns) {

						isWon =false;

						ServerConstant.isWIN=false;
					}
					isdraw =false;
					ServerConstant.isDraw=false;

				} else {

					if (userRuns > oppRuns) {

						isWon =true;

						isdraw=false;
						ServerConstant.isWIN=true;
						ServerConstant.isDraw=false;
					} else if (oppRuns > userRuns) {

						isWon =false;
						isdraw=false;

						ServerConstant.isWIN=false;
						ServerConstant.isDraw=false;
					} else {

						isWon =false;
						isdraw=true;
						ServerConstant.isWIN=false;
						ServerConstant.isDraw=true;
					}

				}

			} else {

				// An end in innings 1 or 2 is recorded as a draw.
				isWon=false;
				isdraw=true;
				ServerConstant.isWIN=false;
				ServerConstant.isDraw=true;

			}
		}

	}

	private String userTeamCountryName;
	private String opponentCountryName;

	/**
	 * Draws blank the message with a single space, whatever text was built.
	 */
	private void setText(String message) {

		this.message = message;

		if(isdraw){

			this.message = " ";

		}
		
	}
	
	


	/**
	 * Rotation in degrees, shared by both spinning images and advanced by each of their calls.
	 */
	int angle = 0;

	/**
	 * Centres the spinning image inside the area that identifier 6056 reserves at control 8.
	 * Because - binds tighter than >>, the offset is (customW - imageWidth) >> 1; for example, 130
	 * and 100 give 15. Each call adds 4 degrees, and the angle wraps to 0 on reaching 360.
	 */
	private void paintRotateImage(Canvas c, Paint paint) {
		
		Control control = Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 8);
		
		int customH = getCustomHeight(6056);
		int customW = getCustomWidth(6056);
		

		  int x = Util.getActualX(control)+(customW - Constants.CHAKRA.getWidth()>>1);
		  int y = Util.getActualY(control)+(customH -  Constants.CHAKRA.getHeight()>>1);
		  
		  GraphicsUtil.paintRoatateImage(c, Constants.CHAKRA.getImage(), x, y, angle, Tinter.getInstance().hdPaint);
		

		angle = angle + 4;

		if (angle >= 360) {
			angle = 0;
		}

	}
/**
 * Same as paintRotateImage, but for the opponent side: control 11 sized by identifier 6058.
 */
private void paintRotateImageLOSS(Canvas c, Paint paint) {
		
		
		Control control = Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 11);
		
		int customH = getCustomHeight(6058);
		int customW = getCustomWidth(6058);

		  int x = Util.getActualX(control)+(customW - Constants.CHAKRA.getWidth()>>1);
		  int y = Util.getActualY(control)+(customH -  Constants.CHAKRA.getHeight()>>1);
		  
		  GraphicsUtil.paintRoatateImage(c, Constants.CHAKRA.getImage(), x, y, angle, Tinter.getInstance().hdPaint);
		

		angle = angle + 4;

		if (angle >= 360) {
			angle = 0;
		}

	}
	/**
	 * Called by the container for each custom control, with the control's id and its laid-out
	 * rectangle. Each case picks colours from the outcome and draws text or images centred in that
	 * rectangle.
	 */
	@Override
	public void paintCustomControl(Canvas c, int id, int identifier, int x,
			int y, int prefferedWidth, int preferredHeight, Paint paintObject) {


		switch (id) {

		case TITTLE_CONTROL_ID:

			if (isWon) {
				Constants.ARIAL_B.setColor(0x43);
			} else {
				Constants.ARIAL_B.setColor(0x42);
			}
// When a player left the game, the title uses the same colour in both sub-cases, replacing the win
// or loss colour picked above.
if(MultiplayerHandler.getInstance().isGameRunningFine) {
				
				
				if (isWon) {
					Constants.ARIAL_B.setColor(0x43);
				} else {
					Constants.ARIAL_B.setColor(0x42);
				}
				
				
			}else {
				if (MultiplayerHandler.getInstance().isCulPit){
					
					Constants.ARIAL_B.setColor(0x4d);
					
					}
					else{
						Constants.ARIAL_B.setColor(0x4d);
						
						
					}
				
				
			}
			
			Constants.ARIAL_B.drawPage(c, tittle, x, y, prefferedWidth,
					preferredHeight, 272,
					paintObject);

			break;
		case MESSAGE_CONTROL_ID:
			// The message waits for the title gate, moves down by yPadding and is centred on the
			// control's middle.
			if (TITTLE_CONTROL_ANIM_OVER) {

				if (isWon) {
					Constants.ARIAL_B.setColor(0x44);

				} else {
					Constants.ARIAL_B.setColor(0x45);

				}

				y += yPadding;
				Constants.ARIAL_B.drawString(c, message, x
						+ (prefferedWidth >> 1), y, 20,
						paintObject);
				

			}

			break;

		case COLLECT_CONTROL_ID:

			// On the frame after a press the button is drawn 10% larger about its centre, then the
			// screen advances and the flag is cleared.
			if (isCollectPressed) {

				c.save();
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (preferredHeight >> 1));

				GraphicsUtil.fillDoubleRectWithText(
						"Next",
						Constants.ARIAL_B,
						0,
						x,
						y,
						prefferedWidth,
						preferredHeight,
						offset,
						0xff004E93,
						0xff007DE8, c, paintObject);
				c.restore();

				setNextState();
				
				isCollectPressed = false;
			} else {
				GraphicsUtil.fillDoubleRectWithText(
						"Next",
						Constants.ARIAL_B,
						0,
						x,
						y,
						prefferedWidth,
						preferredHeight,
						offset,
						0xff004E93,
						0xff007DE8, c, paintObject);

			}


			break;

		
		case DOUBLE_CONTROL_ID:
			
			

			String claimStr = StringConstant.X_COINS + " ";

			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				claimStr = StringConstant.X_COINS ;
			}

			if (isDoublePressed) {

				c.save();
				c.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (preferredHeight >> 1));

				// The claim text is right-aligned: drawStringX = x + width - (textWidth + offset).
				// The video icon goes further left by offset plus half its own width.
				String claimStorWithCoins = StringConstant.CLAIM + " "
						+ DoubleRewardPoint + " ~";
				Constants.ARIAL_B.setColor(0x00);
				int claimStrWidht = Constants.ARIAL_B.getStringWidth(claimStorWithCoins)+ offset;
				int drawStringX = x + (prefferedWidth - claimStrWidht);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,preferredHeight, offset, -16616446,-16600319, c,paintObject);

				Constants.ARIAL_B.drawString(c, claimStorWithCoins,drawStringX,preferredHeight >> 1,
						257, paintObject);

				int drawImageX = drawStringX
						- offset
						- ((Constants.VIDEO_AD_MENU_ICON.getImage().getWidth())
								>> 1);
				GraphicsUtil.drawBitmap(c,Constants.VIDEO_AD_MENU_ICON.getImage(),
						drawImageX, preferredHeight >> 1,
						80, paintObject);

				c.restore();

				// The enlarged frame is drawn first; then the video or the no-video dialog is
				// started, and the flag is cleared.
				onDoublePressed();
				isDoublePressed = false;
			} else {

				String claimStorWithCoins = StringConstant.CLAIM + " "
						+ DoubleRewardPoint + " ~";
				Constants.ARIAL_B.setColor(0x00);
				int claimStrWidht = Constants.ARIAL_B.getStringWidth(claimStorWithCoins)
						+ offset;
				int drawStringX = x + (prefferedWidth - claimStrWidht);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,preferredHeight, offset, -16616446,-16600319, c,paintObject);

				Constants.ARIAL_B.drawString(c, claimStorWithCoins,drawStringX,preferredHeight >> 1,
						257, paintObject);

				int drawImageX = drawStringX
						- offset
						- ((Constants.VIDEO_AD_MENU_ICON.getImage().getWidth())
								>> 1);
				GraphicsUtil.drawBitmap(c,Constants.VIDEO_AD_MENU_ICON.getImage(),
						drawImageX, preferredHeight >> 1,
						80, paintObject);

			}

			
			break;

		// Trophy row. A win shows " N"; a loss shows " -N" when the transfer is positive and the
		// plain value otherwise. The row is centred using the icon width plus the measured text
		// width.
		case 15:

			if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER) {

				if (isWon) {
					Constants.ARIAL_B.setColor(0x47);
				} else {
					Constants.ARIAL_B.setColor(0x5c);
				}

				y += (yPadding >> 1);

				int tropyWidth = GraphicsUtil.getRescaleIamgeWidth(
						Constants.TROPHY_IMG.getWidth(), 80);
				int tropyHeight = GraphicsUtil.getRescaleIamgeHeight(
						Constants.TROPHY_IMG.getHeight(), 80);

				int pointsWeight = tropyWidth
						+ Constants.ARIAL_B.getStringWidth(
								"  " + currentRewardPoint);

				x = x + ((prefferedWidth - pointsWeight) >> 1);

				GraphicsUtil.paintRescaleImage(c,  Constants.TROPHY_IMG.getImage(), x, y, 80, paintObject);
				x += (tropyWidth );

				// - binds tighter than >>, so y moves by (iconHeight - textHeight) >> 1, which
				// centres the text on the icon vertically.
				y += tropyHeight
						- Constants.ARIAL_B.getStringHeight(
								"  " + currentRewardPoint) >> 1;

				if (isWon) {
					Constants.ARIAL_B.drawString(c, " "+ PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);
				}
				else if(PlayerProfileConstant.TROPHIES_TRANTFER<=0){
					Constants.ARIAL_B.drawString(c, " "+PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);
				}
				else {
					Constants.ARIAL_B.drawString(c, " -"+ PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);
				}
			}

			break;

		case 16:

			// Coin row with colours opposite to the trophy row. It shows the COINS string on a
			// loss and " 0 " on a win, the reverse of REWARD_CONTROL_ID.
			if (!isWon) {
				Constants.ARIAL_B.setColor(0x47);
			} else {
				Constants.ARIAL_B.setColor(0x5c);
			}

			y += (yPadding >> 1);

			int pointsWeight = GGHandler.SMALL_ICON_GG.getFrameWidth(21)
					+ Constants.ARIAL_B.getStringWidth("  " + currentRewardPoint);

			x = x + ((prefferedWidth - pointsWeight) >> 1);

			GGHandler.SMALL_ICON_GG.DrawFrame(c,21, x, y, 0);
			x += (GGHandler.SMALL_ICON_GG.getFrameWidth(21));

			y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B
					.getStringHeight("  " + currentRewardPoint) >> 1);
			if (!isWon) {

				Constants.ARIAL_B.drawString(c, " "
						+ PlayerProfileConstant.COINS, x, y, 0,
						paintObject);

			} else {
				Constants.ARIAL_B.drawString(c, " 0 ", x, y, 0,
						paintObject);
			}

			break;

		case 17:

			// Trophy row with signs opposite to case 15. A loss shows " N", and a win shows " -N"
			// when the transfer is positive.
			if (TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER) {

				if (!isWon) {
					Constants.ARIAL_B.setColor(0x47);
				} else {
					Constants.ARIAL_B.setColor(0x5c);
				}

				y += (yPadding >> 1);

				int tropyWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.TROPHY_IMG.getWidth(), 80);
				int tropyHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.TROPHY_IMG.getHeight(), 80);

				// pointsWeight is the local declared under case 16. All cases of a switch share
				// one scope, so this case assigns it before reading it.
				pointsWeight = tropyWidth
						+ Constants.ARIAL_B.getStringWidth(
								"  " + currentRewardPoint);

				x = x + ((prefferedWidth - pointsWeight) >> 1);

				GraphicsUtil.paintRescaleImage(c,
						Constants.TROPHY_IMG.getImage(), x, y, 80, paintObject);
				x += (tropyWidth);
				y += (tropyHeight- Constants.ARIAL_B.getStringHeight("  "+ currentRewardPoint) >> 1);

				if (!isWon) {
					Constants.ARIAL_B.drawString(c, " "+ PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);
				}else if (PlayerProfileConstant.TROPHIES_TRANTFER<=0) {
					Constants.ARIAL_B.drawString(c, " "+ PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);

				} else {
					Constants.ARIAL_B.drawString(c, " -"+ PlayerProfileConstant.TROPHIES_TRANTFER, x, y, 0, paintObject);

				}
			}

			break;

		case 8:

			 
			// The user's flag comes from PlayerProfileConstant.flagID, which also overwrites
			// countryId. Anything thrown while drawing the flag is caught, so the picture and name
			// below are still painted.
			try {

				countryId = PlayerProfileConstant.flagID;
			
				GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(countryId), x
						+ ((prefferedWidth - GraphicsUtil
								.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
										flagPer)) >> 1), y, flagPer, paintObject);

			
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// Stack below the flag: a 5 scaled px gap, then the picture or default image with the
			// frame over it, then another gap and the name. This matches the height
			// getCustomHeight reserves for 6056 to 6058.
			if (userBitmap != null) {

				GraphicsUtil.drawBitmap(c, userBitmap, x+ ((prefferedWidth - userBitmap.getWidth()) >> 1), y
								+ GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,flagPer)
								+ Util.getScaleValue(5, Constants.yScale),
						0, paintObject);
			} else {

				GraphicsUtil.drawBitmap(c, Constants.PROFILE_DEFAULT_IMG.getImage(),
						x + ((prefferedWidth - Constants.PROFILE_DEFAULT_IMG.getWidth()) >> 1),
						y + GraphicsUtil	.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,flagPer)
								+ Util.getScaleValue(5,Constants.yScale),0, paintObject);
			}
			GraphicsUtil.drawBitmap(c, Constants.PROFILE_FRAME_IMG.getImage(),
					x + ((prefferedWidth - Constants.PROFILE_FRAME_IMG.getWidth()) >> 1),
					y + GraphicsUtil
							.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
									flagPer)
							+ Util.getScaleValue(5, Constants.yScale),
					0, paintObject);


			Constants.ARIAL_B.setColor(0x57);
			Constants.ARIAL_B.drawPage(
					c,
					PlayerProfileConstant.playerName,
					x,
					y
							+ GraphicsUtil
									.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
											flagPer)
							+ Util.getScaleValue(5, Constants.yScale)
							+ Constants.PROFILE_FRAME_IMG.getHeight()
							+ Util.getScaleValue(5, Constants.yScale),
					prefferedWidth,
					Constants.ARIAL_B.getStringHeight(PlayerProfileConstant.playerName),
					
					272, paintObject);
			break;
		case 11:

			// Opponent column, laid out the same as case 8 but using the opponent's flag, picture
			// and name.
			try {
				GraphicsUtil.drawBitmap(c, PlayerManager
						.getFlagImage(PlayerProfileConstant.opponent_flagID), x
						+ ((prefferedWidth - GraphicsUtil
								.getRescaleIamgeWidth(Constants.FLAG_WIDTH,
										flagPer)) >> 1), y, flagPer, paintObject);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (oppoentBitmap != null) {

				GraphicsUtil.drawBitmap(c, oppoentBitmap, x
						+ ((prefferedWidth - oppoentBitmap.getWidth()) >> 1), y
						+ GraphicsUtil.getRescaleIamgeHeight(
								Constants.FLAG_HEIGHT, flagPer)
						+ Util.getScaleValue(5, Constants.yScale),
						0, paintObject);
			} else {

				GraphicsUtil.drawBitmap(c,
						Constants.PROFILE_DEFAULT_IMG.getImage(),
						x + ((prefferedWidth - Constants.PROFILE_DEFAULT_IMG
								.getWidth()) >> 1),
						y + GraphicsUtil.getRescaleIamgeHeight(
								Constants.FLAG_HEIGHT, flagPer)
								+ Util.getScaleValue(5, Constants.yScale),
						0, paintObject);
			}
			GraphicsUtil.drawBitmap(c, Constants.PROFILE_FRAME_IMG.getImage(), x
					+ ((prefferedWidth - Constants.PROFILE_FRAME_IMG.getWidth()) >> 1),
					y
							+ GraphicsUtil.getRescaleIamgeHeight(
									Constants.FLAG_HEIGHT, flagPer)
							+ Util.getScaleValue(5, Constants.yScale),
					0, paintObject);

			Constants.ARIAL_B.setColor(0x57);
			Constants.ARIAL_B.drawPage(
					c,
					PlayerProfileConstant.opponent_playerName,
					x,
					y
							+ GraphicsUtil
									.getRescaleIamgeHeight(Constants.FLAG_HEIGHT,
											flagPer)
							+ Util.getScaleValue(5, Constants.yScale)
							+ Constants.PROFILE_FRAME_IMG.getHeight()
							+ Util.getScaleValue(5, Constants.yScale),
					prefferedWidth,
					Constants.ARIAL_B
							.getStringHeight(PlayerProfileConstant.opponent_playerName),
					272, paintObject);

			break;

		case 10:

			Constants.ARIAL_B.setColor(0x64);
			Constants.ARIAL_B.drawPage(c, "VS", x, y, prefferedWidth,
					preferredHeight, 272,
					paintObject);

		
			break;

		
		
		// Reward row: coin icon frame 21 followed by the COINS string on a win, or " 0 " on a
		// loss, centred as one unit.
		case REWARD_CONTROL_ID:

			
			y += (yPadding >> 1);

			if (isWon) {
				Constants.ARIAL_B.setColor(0x47);
			} else {
				Constants.ARIAL_B.setColor(0x5c);
			}

			int coinFrameWidth = GGHandler.SMALL_ICON_GG
					.getFrameWidth(21);
			pointsWeight = coinFrameWidth
					+ Constants.ARIAL_B.getStringWidth("  "
							+ currentRewardPoint);
			x = x + ((prefferedWidth - pointsWeight) >> 1);

			GGHandler.SMALL_ICON_GG.DrawFrame(c, 21,
					x, y, 0);
			x += (coinFrameWidth);

			int height = GGHandler.SMALL_ICON_GG
					.getFrameHeight(21)
					- Constants.ARIAL_B.getStringHeight("  "
							+ currentRewardPoint);
			y += (height >> 1);

			if (isWon) {

				Constants.ARIAL_B.drawString(c, " "
						+ PlayerProfileConstant.COINS, x, y, 0,
						paintObject);

			} else {
				Constants.ARIAL_B.drawString(c, " 0 ", x, y, 0,
						paintObject);
			}

			break;

		}
	}



	/**
	 * Scaled vertical padding shared by the message offset, the row offsets and the custom
	 * heights.
	 */
	int yPadding = Util.getScaleValue(25, Constants.yScale);
	/**
	 * Rescale value used for the flag in both painting and height measuring, so the reserved space
	 * matches what is drawn.
	 */
	public int flagPer = 40;
	private int profilePerHeight = 100; // avatar_height
	private int profilePerWidth = 100; // avatar_width

	/**
	 * Returns the height reserved for a custom control identifier; unknown identifiers get 0. The
	 * message height is twice yPadding plus one line, matching the offset used when it is painted.
	 */
	public int getCustomHeight(int identifier) {
		int height = 0;

		switch (identifier) {

		case COLLECT_CONTROL_INDENTIFIER:
		case DOUBLE_CONTROL_INDENTIFIER:
			height += Util.getScaleValue(65, Constants.yScale);

			break;

		case TITTLE_CONTROL_INDENTIFIER:

			Constants.ARIAL_B.setColor(0x43);
			height += Constants.ARIAL_B
					.getStringHeight(StringConstant.YOU_WIN);
			break;

		case MESSAGE_CONTROL_INDENTIFIER:

			height += yPadding;
			Constants.ARIAL_B.setColor(0x44);
			height += yPadding;
			height += Constants.ARIAL_B
					.getStringHeight(StringConstant.YOU_WIN);

			break;

		case REWARD_CONTROL_INDENTIFIER:

			Constants.ARIAL_B.setColor(0x46);
			height += GGHandler.SMALL_ICON_GG
					.getFrameHeight(21);

			height += (yPadding >> 1);

			break;

		case 6056:
		case 6057:
		case 6058:

			Constants.ARIAL_B.setColor(0x57);
			// Profile columns reserve flag height, gap, frame height, gap and one text line.
			// "Player 1" is measured as the sample for that line.
			height += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagPer)
					+ Util.getScaleValue(5, Constants.yScale)
					+ Constants.PROFILE_FRAME_IMG.getHeight()
					+ Util.getScaleValue(5, Constants.yScale)
					+ Constants.ARIAL_B.getStringHeight("Player 1");

			break;

		case 6059:

			height += (yPadding >> 1);
			height += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);

			break;

		case 6066:

			height += Util.getScaleValue(65, Constants.yScale);

			break;

		}

		return height;

	}

	/**
	 * Returns the width reserved for a custom control identifier; unknown identifiers get 0. The
	 * button widths are 270 scaled px under both resolution directories.
	 */
	public int getCustomWidth(int identifier) {


		int widht = 0;

		switch (identifier) {

		case COLLECT_CONTROL_INDENTIFIER:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {

				widht += Util.getScaleValue(270, Constants.xScale);

			} else {
				widht += Util.getScaleValue(270, Constants.xScale);
			}
			break;

		case DOUBLE_CONTROL_INDENTIFIER:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {

				widht += Util.getScaleValue(270, Constants.xScale);

			} else {
				widht += Util.getScaleValue(270, Constants.xScale);
			}
			break;

		case TITTLE_CONTROL_INDENTIFIER:

			widht += Util.getScaleValue(700, Constants.xScale);
			break;
		case MESSAGE_CONTROL_INDENTIFIER:

			widht += Util.getScaleValue(700, Constants.xScale);
			break;
		case REWARD_CONTROL_INDENTIFIER:

			widht += Util.getScaleValue(130, Constants.xScale);
			break;
		case 6059:

			widht += Util.getScaleValue(200, Constants.xScale);
			break;

		case 6056:
		case 6058:

			// Profile columns are the frame width plus 15 scaled px; the spinning image is centred
			// in this same width.
			widht += Constants.PROFILE_FRAME_IMG.getWidth()
					+ Util.getScaleValue(15, Constants.xScale);
			break;
		case 6057:

		
		widht +=	Util.getScaleValue(200, Constants.xScale);
		
		

			break;

		


		case 6066:
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {

				widht += Util.getScaleValue(270, Constants.xScale);

			} else {
				widht += Util.getScaleValue(270, Constants.xScale);
			}

			break;

		}

		return widht;

	}

	/**
	 * Does nothing once coins are collected. It works out the screen centre of the coin icon in
	 * the reward control and stores it for onVideoShown, then shows a rewarded video or a no-video
	 * dialog.
	 */
	private void onDoublePressed() {

		if (!isCoinCollected) {


			CustomAnalytics.Result2XClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));



			Multiplayer_WinCustomControl control = (Multiplayer_WinCustomControl) Util
					.findControl(MenuHandler.getInstance()
							.getMultiplayer_winLooseMenuContainer(),
							REWARD_CONTROL_ID);

			int x = Util.getActualX(control);
			int y = Util.getActualY(control);


			Constants.ARIAL_B.setColor(0x46);

			// Same placement as the painted reward row: below the REWARD line by its height plus
			// half of yPadding, centred, then shifted by half the coin frame to reach its centre.
			y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD)
					+ (yPadding >> 1);

			Constants.ARIAL_B.setColor(0x47);

			int pointsWeight = GGHandler.SMALL_ICON_GG
					.getFrameWidth(21)
					+ Constants.ARIAL_B.getStringWidth("  "
							+ currentRewardPoint);

			x = x + ((control.getPreferredWidth() - pointsWeight) >> 1);

			x += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
			y += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;


			videoCoinX = x;
			videoCoinY = y;




			// Sound and music stop before the video plays. Without a video, the dialog is built
			// and shown through the activity's handler, on the thread that handler runs on.
			if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
				SoundManager.getInstance().stopSoundAndMusic(true);
				CricketGameActivity.showRewardedAddVideo();

			} else {

				CricketGameActivity.getHandler().post(new Runnable() {
					@Override
					public void run() {
						noVideoAdAvialable().show();
					}
				});

			}


		}
	}

	int videoCoinX;
	int videoCoinY;

	boolean ispLayingCoinEffect = false;

	/**
	 * Marks the coins collected and starts the coin effect, which lets isAllEffectOver complete.
	 * The toast and the coin effect use DoubleRewardPoint, while the daily tally grows by
	 * currentRewardPoint and is then saved.
	 */
	public void onVideoShown() {

		isCoinCollected = true;
		ispLayingCoinEffect = true;

		CricketGameActivity.getInstance().showToast("Earned "+DoubleRewardPoint +" Coins");

		CustomAnalytics.XClaimReward(DoubleRewardPoint);

		CoinCollection.addCoinEffect(videoCoinX, videoCoinY, DoubleRewardPoint);

		rewardPoint += currentRewardPoint;

		if (isRewardReachedMaxLimit()) {
			rewardPoint = maxReward;
		}

		saveRewardPoints();

	}

	/**
	 * Stores the current tally under the daily rewards key in GlobalStorage.
	 */
	private void saveRewardPoints() {

		GlobalStorage.getInstance().addValue(
				rewardPoint, "APPON_DAILY_REWARDS_POINTS");

	}

	/**
	 * Reads the stored tally as an Integer; when nothing is stored, the static value in memory is
	 * kept.
	 */
	private void loadRewardspoints() {

		if (GlobalStorage.getInstance().getValue(
				"APPON_DAILY_REWARDS_POINTS") != null) {
			rewardPoint = (Integer) GlobalStorage.getInstance().getValue(
					"APPON_DAILY_REWARDS_POINTS");
		}

	}

	AlertDialog myVideoDialogBox;

	/**
	 * Builds the no-video dialog. The OK button and the back key both dismiss it, and onKey
	 * returns false so the key event is not consumed here.
	 */
	public AlertDialog noVideoAdAvialable() {

		myVideoDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())

				.setTitle(StringConstant.NOT_AVAIBLE)
				.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1)
				.setNeutralButton(StringConstant.OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {

								myVideoDialogBox.dismiss();
							}
						})

				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,

					KeyEvent event) {

						if (keyCode == KeyEvent.KEYCODE_BACK) {

							myVideoDialogBox.dismiss();

						}

						return false;

					}

				}).create();

		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}

		});

		return myVideoDialogBox;

	}

	/**
	 * Collects the normal reward without a video, using the same coin position rules as
	 * onDoublePressed. It adds currentRewardPoint to the tally and starts the coin effect.
	 */
	private void onCollectPressed() {

		if (!isCoinCollected) {

			CustomAnalytics.ResultClaimPressed(Constants.CURRENT_PLAY_MODE_STATE,CustomAnalytics.getTournament_ChallengeId(Constants.CURRENT_PLAY_MODE_STATE));

			Multiplayer_WinCustomControl control = (Multiplayer_WinCustomControl) Util
					.findControl(MenuHandler.getInstance()
									.getMultiplayer_winLooseMenuContainer(),
							REWARD_CONTROL_ID);

			int x = Util.getActualX(control);
			int y = Util.getActualY(control);


			Constants.ARIAL_B.setColor(0x46);

			y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD)
					+ (yPadding >> 1);

			Constants.ARIAL_B.setColor(0x47);

			int pointsWeight = GGHandler.SMALL_ICON_GG
					.getFrameWidth(21)
					+ Constants.ARIAL_B.getStringWidth("  "
							+ currentRewardPoint);

			x = x + ((control.getPreferredWidth() - pointsWeight) >> 1);

			x += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
			y += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;

			CoinCollection.addCoinEffect(x, y, currentRewardPoint);

			isCoinCollected = true;

			rewardPoint += currentRewardPoint;
			if (isRewardReachedMaxLimit()) {
				rewardPoint = maxReward;
			}
			saveRewardPoints();
			ispLayingCoinEffect = true;

		}

	}

/**
 * Set by calculateResult when trophies move and cleared by setNextState, so each result moves
 * trophies once.
 */
public static boolean again=false;
	/**
	 * Leaves the result screen: clears the trophy guard, profile pictures and leaderboard flag,
	 * and pays the coins on a win. It then requests ad slot 1, blocks the calling thread for 800
	 * ms and sets engine state 34. Because paint() can call it, that frame is held for the same
	 * 800 ms.
	 */
	public void setNextState() {

		again = false;

		resetOpponentProfile();

		// Both branches leave isLeaderBoard false.
		if (isLeaderBoard) {
			isLeaderBoard = false;

		}else {
			isLeaderBoard =false;	
		}
		
		
		
		if (Multiplayer_WinLooseMenu.getInstance().isWon()) {

			// The wallet receives currentRewardPoint only for a win, at the moment the screen is
			// left.
			Wallet.getInstance().addCoins(this.currentRewardPoint);

		}

		WorldOfCricketActivity.apponAds.loadAd(1);

		try {
			Thread.sleep(800);

		} catch (Throwable th) {
		}

		WorldOfCricketEngine.setWorldOfCricketEngineState(34);

	}
	public Bitmap userBitmap; 
	public Bitmap oppoentBitmap;
	boolean userBool;
	boolean opponentBool;
	/**
	 * Drops the scaled profile bitmaps so the next reset rebuilds them from the current profile
	 * pictures.
	 */
	private void resetOpponentProfile() {
		
		oppoentBitmap = null;
		userBitmap= null;
		userBool = false;
		opponentBool = false;
	}

	@Override
	public void OnBackPressed() {
	
		isLeaderBoard = false;
		setNextState();

	}

	/**
	 * Returns the right edge of control 1 in screen coordinates.
	 */
	public int getSponsorButtonX() {
		Control control = Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 1);

		int x = Util.getActualX(control)+control.getWidth();
		return x;

	}
	
	/**
	 * Returns the bottom edge of control 1 in screen coordinates.
	 */
	public int getSponsorButtonY() {
		Control control = Util.findControl(MenuHandler.getInstance().getMultiplayer_winLooseMenuContainer(), 1);
	
		int y = Util.getActualY(control)+control.getHeight();
		return y;
	}


	/**
	 * Popup built in load() from its own menu file. It takes input and is drawn only while
	 * isShowingRematchPopup is true.
	 */
	ScrollableContainer rematchPopup;

}
