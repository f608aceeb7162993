/*
 * Paints one element of the multiplayer win/lose result screen, chosen by the id field: the title,
 * the message, coin and trophy changes for each side, the "VS" text, both avatars, the Next button
 * and the rewarded-video claim button. Every case reads its state from the
 * Multiplayer_WinLooseMenu singleton, and the control's box size comes from that menu keyed by
 * identifier. Button presses are acted on inside paint. When the menu sets isCollectPressed or
 * isDoublePressed, the button is drawn enlarged for that frame, its action runs, and the flag is
 * cleared so the action fires once.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * The pointer callbacks are empty, so presses reach this control only through the menu's flags,
 * which paint checks on each frame.
 */
public final class Multiplayer_WinCustomControl extends CustomControl {

	/**
	 * paint switches on this field to pick the element to draw. The constructor passes its
	 * argument only to the superclass and does not assign this field or identifier.
	 */
	public int id;
	/**
	 * The key passed to the menu's getCustomWidth and getCustomHeight, so it sets the box that
	 * every case centres within.
	 */
	public int identifier;

	public Multiplayer_WinCustomControl(int id) {
		super(id);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// This is the box width, taken from the menu via identifier, and it is the value each case
		// centres against.
		int weight = getPreferredWidth();
		int height = getPreferredHeight();
		Multiplayer_WinLooseMenu menu = Multiplayer_WinLooseMenu.getInstance();
		int yPadding = menu.yPadding;
		int width;
		switch (id) {
		// The color chosen in the first if is always overwritten by the second block. When the
		// game is running fine, won or lost picks the color. Otherwise, for example after a won
		// game that did not run fine, color 77 is used.
		case 2: {// tittle
			if (menu.isWon) {
				Constants.ARIAL_B.setColor(67);
			} else {
				Constants.ARIAL_B.setColor(66);
			}
			if (MultiplayerHandler.getInstance().isGameRunningFine) {
				if (menu.isWon) {
					Constants.ARIAL_B.setColor(67);
				} else {
					Constants.ARIAL_B.setColor(66);
				}
			}else if( MultiplayerHandler.getInstance().isCulPit){
				Constants.ARIAL_B.setColor(77);
				
			}else {
				Constants.ARIAL_B.setColor(77);
			}
			Constants.ARIAL_B.drawPage(canvas, menu.tittle, 0, 0, weight, height, 272);
			break;

		}
		case 3: {// message
			// The message appears only once the title animation flag is set. It is drawn at half
			// the box width and at yPadding.
			if (menu.TITTLE_CONTROL_ANIM_OVER) {
				if (menu.isWon) {
					Constants.ARIAL_B.setColor(68);
				} else {
					Constants.ARIAL_B.setColor(69);
				}
				Constants.ARIAL_B.drawString(canvas, menu.message, weight >> 1, (yPadding), 20);
			}

			break;
		}
		case 4: {// RewardPoint
			// The icon and text pair is centred as one unit. For example, a box 300 wide with icon
			// plus text 120 wide gives cupX = 90.
			int y = yPadding >> 1;
			if (menu.isWon) {
				Constants.ARIAL_B.setColor(71);
			} else {
				Constants.ARIAL_B.setColor(92);
			}
				GTantra currency = GGHandler.SMALL_ICON_GG;
				// The width is measured on "  " plus currentRewardPoint, not on the text actually
				// drawn. On a win the text is COINS, otherwise the literal " 0 ".
				if (menu.isWon) {
					width =  currency.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
					int cupX = (weight - width) >> 1;
					currency.DrawFrame(canvas, 21, cupX, y, 0);
					int offsetx = currency.getFrameWidth(21);
					// Subtraction binds tighter than >>, so the whole difference is halved. An
					// icon 40 high and text 20 high put the text 10 below y.
					Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.COINS, cupX + offsetx, y + (currency.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  "+ menu.currentRewardPoint) >> 1), 0);
				} else {
					width =  currency.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
					int cupX = (weight - width) >> 1;
					currency.DrawFrame(canvas, 21, cupX, y, 0);
					int offsetx = currency.getFrameWidth(21);
					Constants.ARIAL_B.drawString(canvas, " 0 ", cupX + offsetx, y + (currency.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  "+ menu.currentRewardPoint) >> 1), 0);
				}
			break;
		}
		case 6: {// next button
				// The 1.1 scale is about the box centre and lasts one frame. restore runs before
				// setNextState so the transform does not leak into later drawing. Clearing the
				// flag stops the state from advancing again on the next paint.
				if (menu.isCollectPressed) {
					canvas.save();
					canvas.scale(1.1F, 1.1F, weight >> 1, height >> 1);
				}
				GraphicsUtil.fillDoubleRectWithText(StringConstant.Next, Constants.ARIAL_B, 0, 0, 0, weight, height, menu.offset, -16757101,
						-16744984, canvas, paint);
				if (menu.isCollectPressed) {
					canvas.restore();
					menu.setNextState();
					menu.isCollectPressed = false;
				}
			break;
		}
		case 7: {// claim reward video
				String message = StringConstant.NO_ADS_FOREVER;
				Resources.resDirectory.equalsIgnoreCase("lres");
					if (menu.isDoublePressed) {
						canvas.save();
						int y = height >> 1;
						canvas.scale(1.1F, 1.1F, weight >> 1, y);
					}
					// Whatever happens before, the label is always CLAIM followed by " 300 ~".
					message = StringConstant.CLAIM + " 300 ~";
					Constants.ARIAL_B.setColor(0);
					width = Constants.ARIAL_B.getStringWidth(message);
					// Places the text so that width + offset ends at the right edge. For example,
					// weight 400, text 100 and offset 10 give posX 290.
					int posX = weight - (width + menu.offset);
					GraphicsUtil.fillDoubleRect(0, 0, weight, height, menu.offset, -16616446, -16600319, canvas, paint);
					Constants.ARIAL_B.drawString(canvas, message, posX, height >> 1, 257);
					// Moves left from the text by offset plus half the icon's width to place the
					// video icon.
					posX = posX - menu.offset - (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);
					int y = height >> 1;
					GraphicsUtil.drawBitmap(posX, y, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvas, paint);
					if (menu.isDoublePressed) {
						canvas.restore();
						// Once the coins are collected, the press only clears the flag below.
						// Otherwise, this block works out where control 4's coin icon sits on
						// screen and then starts or refuses the ad.
						if (!menu.isCoinCollected) {
							Multiplayer_WinCustomControl rewardControl = (Multiplayer_WinCustomControl) Util.findControl(MenuHandler.getInstance().multiplayer_winLooseMenuContainer,
									4);
							int actX, actY;
							actX = Util.getActualX(rewardControl);
							actY = Util.getActualY(rewardControl);

							// Repeats case 4's layout in screen coordinates: half the padding,
							// plus the control's actual y, plus the height of the REWARD string.
							int tempY = yPadding >> 1;
							tempY = tempY + actY;

							Constants.ARIAL_B.setColor(70);
							int titleHeight = Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
							tempY += titleHeight;

							Constants.ARIAL_B.setColor(71);
							GTantra tCurrency = GGHandler.SMALL_ICON_GG;
							width = tCurrency.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
							// Works like case 4's centring, offset by the control's actual x. For
							// example, actX 50, a preferred width of 300 and a content width of
							// 120 give cupX 140. With an icon 40 wide, tX = 160.
							int cupX = actX + ((((rewardControl.getPreferredWidth() - width)) >> 1));
							int tX = cupX + tCurrency.getFrameWidth(21) / 2;
							int tY = (tempY + (tCurrency.getFrameHeight(21) / 2));
							menu.videoCoinX = tX;
							menu.videoCoinY = tY;

							// When an ad is available, sound and music stop first and then the
							// rewarded video is shown. Otherwise the notice is posted to the
							// activity handler, which runs it on that handler's thread rather than
							// inside this paint call.
							if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
								SoundManager.getInstance().stopSoundAndMusic(true);
								CricketGameActivity.showRewardedAddVideo();
							} else {
								CricketGameActivity.handler.post(new Runnable() {

									public void run() {
										// tell the player that no video ad is available
										new AppOnAds1(5).run();
									}
								});
							}
						}
						// This is cleared whether or not the coins were already collected, so one
						// press leads to at most one ad request.
						menu.isDoublePressed = false;
					}
			break;
		}
		case 8: {// player avatar
			try {
				// The argument also assigns PlayerProfileConstant.flagID to menu.countryId as a
				// side effect of painting. Any Throwable from the flag is caught, so the avatar
				// and name still draw.
				GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(menu.countryId = PlayerProfileConstant.flagID), (weight - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, menu.flagPer)) >> 1, 0, menu.flagPer, paint);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// The user's bitmap is used when present, otherwise the default profile image. Either
			// way it is centred by its own width and placed below the rescaled flag height plus a
			// scaled 5-unit gap.
			if (menu.userBitmap != null) {
				int x = (weight - menu.userBitmap.getWidth()) >> 1;
				int t = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer);
				int y = t + Util.getScaleValue(5, Constants.yScale);
				GraphicsUtil.drawBitmap(x, y, 0, menu.userBitmap, canvas, paint);

			} else {
				ImageLoadInfo img = Constants.PROFILE_DEFAULT_IMG;
				Bitmap bm = img.getImage();

				int x = (weight - img.getWidth()) >> 1;
				int t = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer);
				int y = t + Util.getScaleValue(5, Constants.yScale);
				GraphicsUtil.drawBitmap(x, y, 0, bm, canvas, paint);

			}
			// The frame is drawn after the picture at the same y, so it lies on top of it.
			ImageLoadInfo img = Constants.PROFILE_FRAME_IMG;
			Bitmap bm = img.getImage();
			GraphicsUtil.drawBitmap((weight - img.getWidth()) >> 1, GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer) + Util.getScaleValue(5, Constants.yScale),
					0, bm, canvas, paint);

			Constants.ARIAL_B.setColor(87);

			// The name's y stacks the flag height, a gap, the frame image height and a second gap.
			// The band is exactly one line of the name tall.
			Constants.ARIAL_B.drawPage(canvas, PlayerProfileConstant.playerName, 0,
					GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer) + Util.getScaleValue(5, Constants.yScale) + img.getHeight() + Util.getScaleValue(5, Constants.yScale),
					weight, Constants.ARIAL_B.getStringHeight(PlayerProfileConstant.playerName), 272);
			break;
		}
		// Static "VS" label placed in the full box.
		case 10: // text Vs
			Constants.ARIAL_B.setColor(100);
			Constants.ARIAL_B.drawPage(canvas, "VS", 0, 0, weight, height, 272);
			break;
		// Same layout as case 8, using the opponent's flag, bitmap and name. Unlike case 8, it
		// does not write menu.countryId.
		case 11: {// opponent avatar

			try {
				GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), (weight - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, menu.flagPer)) >> 1, 0, menu.flagPer, paint);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			if (menu.oppoentBitmap != null) {
				int x = (weight - menu.oppoentBitmap.getWidth()) >> 1;
				int t = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer);
				int y = t + Util.getScaleValue(5, Constants.yScale);
				GraphicsUtil.drawBitmap(x, y, 0, menu.oppoentBitmap, canvas, paint);
			} else {
				ImageLoadInfo img = Constants.PROFILE_DEFAULT_IMG;
				Bitmap bm = img.getImage();

				int x = (weight - img.getWidth()) >> 1;
				int t = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer);
				int y = t + Util.getScaleValue(5, Constants.yScale);
				GraphicsUtil.drawBitmap(x, y, 0, bm, canvas, paint);

			}
			ImageLoadInfo img = Constants.PROFILE_FRAME_IMG;
			Bitmap bm = img.getImage();

			GraphicsUtil.drawBitmap((weight - img.getWidth()) >> 1, GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer) + Util.getScaleValue(5, Constants.yScale),
					0, bm, canvas, paint);

			Constants.ARIAL_B.setColor(87);

			Constants.ARIAL_B.drawPage(canvas, PlayerProfileConstant.opponent_playerName, 0,
					GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, menu.flagPer) + Util.getScaleValue(5, Constants.yScale) + img.getHeight() + Util.getScaleValue(5, Constants.yScale),
					weight, Constants.ARIAL_B.getStringHeight(PlayerProfileConstant.opponent_playerName), 272);
			break;
		}
		case 15: { // trophies
			// Trophies stay hidden until both the title and the message animation flags are set.
			if (menu.TITTLE_CONTROL_ANIM_OVER && menu.MESSAGE_CONTROL_ANIM_OVER) {
				if (menu.isWon) {
					Constants.ARIAL_B.setColor(71);
				} else {
					Constants.ARIAL_B.setColor(92);
				}
				int y = yPadding >> 1;
				ImageLoadInfo cup = Constants.TROPHY_IMG;
				// The same value scales both the size calculation and the drawing, so the centring
				// matches the image as drawn.
				int trophieMenuScalings = 80;
				int cupWidth = GraphicsUtil.getRescaleIamgeWidth(cup.getWidth(), trophieMenuScalings);
				int cupHeight = GraphicsUtil.getRescaleIamgeHeight(cup.getHeight(), trophieMenuScalings);

				width = cupWidth + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
				int cupX = (weight - width) >> 1;
				GraphicsUtil.paintRescaleImage(canvas, cup.getImage(), cupX, y, trophieMenuScalings, paint);

				int offsetx = cupWidth;
				int offsety = cupHeight - Constants.ARIAL_B.getStringHeight("  " + menu.currentRewardPoint);
				// A win shows the transfer count as it is. A loss prefixes a minus only for
				// positive counts, so 12 shows as " -12", while 0 or a negative value prints
				// unchanged.
				if (menu.isWon) {
					Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
				} else {
					if (PlayerProfileConstant.TROPHIES_TRANTFER > 0) {
						Constants.ARIAL_B.drawString(canvas, " -" + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
					} else {
						Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
					}
				}
			}
			break;
		}
		// Same layout as case 4 with the branches swapped: a win shows " 0 " and a loss shows
		// COINS, with the colors swapped to match.
		case 16: {// RewardPoint
			if (menu.isWon) {
				Constants.ARIAL_B.setColor(92);
			} else {
				Constants.ARIAL_B.setColor(71);
			}
			int y = yPadding >> 1;
			GTantra currency = GGHandler.SMALL_ICON_GG;
			if (menu.isWon) {
				width = currency.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
				int cupX = (weight - width) >> 1;
				currency.DrawFrame(canvas, 21, cupX, y, 0);

				int offsetx = currency.getFrameWidth(21);

				Constants.ARIAL_B.drawString(canvas, " 0 ", cupX + offsetx, y + (currency.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + menu.currentRewardPoint) >> 1),
						0);
			} else {
				width = currency.getFrameWidth(21) + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
				int cupX = (weight - width) >> 1;
				currency.DrawFrame(canvas, 21, cupX, y, 0);

				int offsetx = currency.getFrameWidth(21);
				Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.COINS, cupX + offsetx, y + (currency.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + menu.currentRewardPoint) >> 1),
						0);
			}
			break;
		}
		// Mirrors case 15 with the won and lost roles inverted. Here the minus sign is added on a
		// win when the count is positive.
		case 17: {// trophies
			if (menu.TITTLE_CONTROL_ANIM_OVER && menu.MESSAGE_CONTROL_ANIM_OVER) {
				if (!menu.isWon) {
					Constants.ARIAL_B.setColor(71);
				} else {
					Constants.ARIAL_B.setColor(92);
				}

				int y = yPadding >> 1;
				ImageLoadInfo cup = Constants.TROPHY_IMG;
				int trophieMenuScalings = 80;
				int cupWidth = GraphicsUtil.getRescaleIamgeWidth(cup.getWidth(), trophieMenuScalings);
				int cupHeight = GraphicsUtil.getRescaleIamgeHeight(cup.getHeight(), trophieMenuScalings);

				width = cupWidth + Constants.ARIAL_B.getStringWidth("  " + menu.currentRewardPoint);
				int cupX = (weight - width) >> 1;
				GraphicsUtil.paintRescaleImage(canvas, cup.getImage(), cupX, y, trophieMenuScalings, paint);

				int offsetx = cupWidth;
				int offsety = cupHeight - Constants.ARIAL_B.getStringHeight("  " + menu.currentRewardPoint);
				if (!menu.isWon) {
					Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
				} else {
					if (PlayerProfileConstant.TROPHIES_TRANTFER > 0) {
						Constants.ARIAL_B.drawString(canvas, " -" + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
					} else {
						Constants.ARIAL_B.drawString(canvas, " " + PlayerProfileConstant.TROPHIES_TRANTFER, cupX + offsetx, y + (offsety >> 1), 0);
					}
				}
			}
			break;
		}
		}
	}

	@Override
	public int getPreferredWidth() {
		// Both sizes are delegated to the menu, so changing a layout means editing the menu's
		// tables for this identifier.
		return Multiplayer_WinLooseMenu.getInstance().getCustomWidth(identifier);
	}

	@Override
	public int getPreferredHeight() {
		return Multiplayer_WinLooseMenu.getInstance().getCustomHeight(identifier);
	}

	/**
	 * Left empty; input is read through the menu's pressed flags inside paint.
	 */
	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public int getClassCode() {
		// Always returns 0 for this control.
		return 0;
	}

	@Override
	public void callpointerDragged() {

	}

}
