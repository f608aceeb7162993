/*
 * Builds a fixed table of text styles and hands them out by integer id. A lazily created single
 * instance fills a list with one FontStyle for each id from 0 up to MAX_STYLES - 1, and callers
 * fetch entries by id. One switch branch in createFontStyle configures each entry. It sets size, a
 * style number (0 or 1), color, and in some branches border, shadow and gradient, and then calls
 * port with 800 and Constants.SCREEN_HEIGHT. Some branches change these values by the resource
 * directory name that Resources reports. Building two of the styles also records their final font
 * size in the static fields NORMAL_FONT_SIZE and WARNING_FONT_SIZE.
 */
package com.garlevel.fontstyle;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Resources;

import java.util.ArrayList;

/**
 * The id constants declared below are 103 distinct values that cover 0 through 102 with no gaps,
 * so each list slot has a branch of its own. The compiler rejects two case labels with the same
 * value, so a newly added id cannot silently reuse an existing one.
 */
public class FontStyleGenerator {

	/**
	 * Holds the one instance. It stays null until the first getInst call, which is also when every
	 * style is built.
	 */
	private static FontStyleGenerator inst = null;
	/**
	 * Index i holds the style for id i, because the constructor appends in id order starting at 0.
	 * The list is filled once and its entries are never replaced in this class.
	 */
	ArrayList<FontStyle> fontStyles = new ArrayList<FontStyle>();

	/**
	 * Builds every style eagerly. The cost of all 103 branches and their Resources lookups is paid
	 * on the first getInst call, not spread over the first use of each id.
	 */
	private FontStyleGenerator() {

		// Looping from 0 is what ties list position to id. With MAX_STYLES at 103, the last slot
		// filled is 102.
		for (int i = 0; i < MAX_STYLES; i++) {
			fontStyles.add(createFontStyle(i));

		}

	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards. Construction
	 * reads Resources.getResDirectory() and Constants.SCREEN_HEIGHT, so whatever they report at
	 * that first call is fixed into every style. Later changes to either never rebuild anything.
	 */
	public static FontStyleGenerator getInst() {
		if (inst == null) {
			inst = new FontStyleGenerator();
		}
		return inst;
	}

	/**
	 * Returns the FontStyle object stored in the list, not a new one, so setter calls made by one
	 * caller are seen by every later caller of the same id. An id outside 0..MAX_STYLES-1 makes
	 * ArrayList.get throw IndexOutOfBoundsException; for example, getFontStyle(103) fails with 103
	 * slots.
	 */
	public FontStyle getFontStyle(int id) {

		return fontStyles.get(id);
	}

	/**
	 * Applies the settings for one id to a new FontStyle. Branches are independent copies even
	 * where values match (COLOR_ID_YOU_LOST_MESSAGE and COLOR_ID_YOU_WIN_REWARD set exactly the
	 * same properties), so editing one branch never changes another.
	 */
	private FontStyle createFontStyle(int id) {
		// Any property a branch does not set keeps the value FontStyle's constructor gives it,
		// since each id gets its own fresh object.
		FontStyle fontStyle = new FontStyle();
		switch (id) {

		// Most branches set only size, style number and color and then call port, as this one
		// does.
		case COLOR_ID_WHITE_30:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			// Each branch calls port as its last settings step, with the same pair: 800 and
			// Constants.SCREEN_HEIGHT. The two branches that record a size read it only after this
			// call.
			fontStyle.port(800,Constants.SCREEN_HEIGHT);
			break;
			
		// Shares every value with NORMAL_MESSEGING_FONT except the gradient end color. It shares
		// every value with ALERT_WARNING_MESSAGES_FONT except the size: 170 here, 90 there.
		case ALERT_MESSEGING_FONT:
			fontStyle.setFontSize(170);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			// This branch never calls setEnableBorder, so the border flag keeps FontStyle's
			// initial value while the stroke size and border color are still set.
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff4bdac);
			
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Same size, style number and port call as COLOR_ID_WHITE_FOR_SETTING_MATCH_MENU. Only the
		// color differs: BLACK_PLAINT here, WHITE_PLAIN there.
		case COLOR_ID_BLACK_FOR_SETTING_MATCH_MENU:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(BLACK_PLAINT);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Sets the same values as COLOR_ID_WHITE_24, SELECT_SIDE and COLOR_ID_WHITE_24_R under a
		// different id, so each of them can be retuned alone.
		case COLOR_ID_WHITE_FOR_SETTING_MATCH_MENU:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// BIG_SCORE_FONT and SCORE_FONT differ only in size: 35 here, 25 in the next branch.
		case BIG_SCORE_FONT:
			fontStyle.setFontSize(35);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		case SCORE_FONT:
			fontStyle.setFontSize(25);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Identical to NORMAL_WARNING_MESSAGES_FONT except the gradient end color and except that
		// the latter also records NORMAL_FONT_SIZE.
		case ALERT_WARNING_MESSAGES_FONT:
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff4bdac);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case NORMAL_MESSEGING_FONT:
			fontStyle.setFontSize(170);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffacdff4);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
			
		// NORMAL_FONT_SIZE takes its value from this id, 75, not from NORMAL_MESSEGING_FONT at 73.
		case NORMAL_WARNING_MESSAGES_FONT:
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffed);
			fontStyle.setRoundJoint(false);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(0xfffafafa);

			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(0);
			fontStyle.setShadowDy(6.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffacdff4);
			
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			// Read after port, so it records the size as it stands once port has run. It is
			// written nowhere else, so reads before the first getInst call see 0.
			NORMAL_FONT_SIZE = fontStyle.getFontSize();
			break;
		// Unlike the message fonts above, this branch turns the border on explicitly and starts
		// from Level2 with its own gradient end color. It sets no shadow.
		case WARNING_MESSAGES:
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(Level2);
			fontStyle.setEnableBorder(true);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffd8674a);
			fontStyle.setStrokeSize(2);
			fontStyle.setBorderColor(BLACK_PLAINT);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			// WARNING_FONT_SIZE follows the same rule as NORMAL_FONT_SIZE: it is written only here
			// and only after port.
			WARNING_FONT_SIZE = fontStyle.getFontSize();
			break;

		// Passes style number 0, unlike the 28-size entries that follow, which pass 1.
		case COLOR_ID_YELLOW_BRIGHT_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffae146);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			// The top byte is 0xcc, where other black entries such as COLOR_ID_Black_34 use the
			// full 0xff000000.
			fontStyle.setFontColor(0xcc000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case TITLE_COLOR:
			fontStyle.setFontSize(42);
			fontStyle.setFontStyle(0);

			// The top byte is 0xdc rather than 0xff; the remaining bytes match white.
			fontStyle.setFontColor(0xdcffffff);
			
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Grey_30:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_72_B:
			fontStyle.setFontSize(72);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case MAIN_MENU_TITLE:
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case MAIN_MENU_STORE:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

			
		case COLOR_ID_BLUE_18_B:
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff71aee5);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
			
		case MAIN_MENU_INFO:
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_24:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GRAY_BLUE_30:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff3a4270);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_CYAN_28:
			fontStyle.setFontSize(28);
			// The directory comparison ignores case, so "lres" or "LRES" drops the size from 28 to
			// 26. Any other directory keeps 28.
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff67afe9);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_40:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfff3cc15);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Shares every setting with COLOR_ID_VS except the size: 250 here, 67 there.
		case COLOR_ID_WHITE_MAX:
			fontStyle.setFontSize(250);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xffffd802);
			// The border is switched off while the stroke size and border color are still stored.
			// COLOR_ID_WHITE_MIN sets the same stroke and border color with the flag on.
			fontStyle.setEnableBorder(false);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4f);
			fontStyle.setShadowDx(1f);
			fontStyle.setShadowDy(6f);
			fontStyle.setShadowColor(0xff000000);

			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffa320e1);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Differs from COLOR_ID_WHITE_MAX in size (90), the border flag (on) and the gradient end
		// color. The shadow values match.
		case COLOR_ID_WHITE_MIN:
			fontStyle.setFontSize(90);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffd802);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4f);
			fontStyle.setShadowDx(1f);
			fontStyle.setShadowDy(6f);
			fontStyle.setShadowColor(0xff000000);

			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xfff42f29);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_34:
			fontStyle.setFontSize(34);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_36_B:
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_36:
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffdc00);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// On "lres" this branch sets only size 100, style 0 and the color before port. Round joint
		// and every other property then keep FontStyle's initial values.
		case COLOR_ID_YOU_LOST:
			fontStyle.setFontSize(100);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfff93b00);
			// low-resolution assets skip the border, shadow and gradient
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setBorderColor(0xfffefafa);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(2f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(6f);
				fontStyle.setShadowColor(0xff101010);

				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xfffd7c00);
			}
			// port runs on every directory, whether or not the guarded block above was applied.
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Uses the same numbers and the same "lres" guard as COLOR_ID_YOU_LOST; only the start,
		// border and gradient colors differ. COLOR_ID_YOU_WIN_VS repeats this branch with only the
		// start color changed.
		case COLOR_ID_YOU_WIN:
			fontStyle.setFontSize(100);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfffd7c00);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setBorderColor(0xfffefaf8);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(2f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(6f);
				fontStyle.setShadowColor(0xff101010);

				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xfff9cd00);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YOU_WIN_VS:
			fontStyle.setFontSize(100);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xffff1111);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setBorderColor(0xfffefaf8);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(2f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(6f);
				fontStyle.setShadowColor(0xff101010);

				fontStyle.setUseGradient(true);
				fontStyle.setGradientEndColor(0xfff9cd00);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// The 40-size result texts use lighter values than the 100-size ones: stroke 1, shadow
		// radius 1, shadow offset 2, and no gradient. On "lres" they fall back to size, style
		// number and color only.
		case COLOR_ID_YOU_WIN_MESSAGE:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xff56c4f7);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff04150b);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(2f);
				fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Sets exactly the same values as COLOR_ID_YOU_WIN_REWARD; the two remain separate objects
		// in the list.
		case COLOR_ID_YOU_LOST_MESSAGE:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfff23d06);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff04150b);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(2f);
				fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YOU_WIN_REWARD:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfff23d06);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff04150b);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(2f);
				fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
		// Differs from COLOR_ID_YOU_WIN_REWARD only in the start color and the border color.
		case COLOR_ID_YOU_WIN_REWARD_COIN:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfffad314);
			if (!Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setRoundJoint(false);
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(1);
				fontStyle.setBorderColor(0xff02050a);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1f);
				fontStyle.setShadowDx(0f);
				fontStyle.setShadowDy(2f);
				fontStyle.setShadowColor(0xff101010);
			}
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREY_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_80_B:
			fontStyle.setFontSize(80);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffffff);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Grey_34:
			fontStyle.setFontSize(34);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_36:
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_DYNAMIC_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_ALPHA_WHITE_28_B:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_ALPHA);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xfff3cc15);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// The low-resolution directory raises this size from 18 to 22. That is the opposite
		// direction from COLOR_ID_CYAN_28, which drops from 28 to 26 there.
		case COLOR_ID_GREEN_18_B:
			fontStyle.setFontSize(18);
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff08ff3e);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREEN_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff08ff3e);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_26_B:
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREEN_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff27b521);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_24_B_ALPHA:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(WHITE_ALPHA);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_28_R:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_48_B:
			fontStyle.setFontSize(48);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_24_R:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_26_R:
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_20_B:
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xffdfb026);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_18_B:
			// high-resolution assets use the smaller size
			if (Resources.getResDirectory().equalsIgnoreCase("xres")
					|| Resources.getResDirectory().equalsIgnoreCase("xhres")
					|| Resources.getResDirectory().equalsIgnoreCase("xlarges")) {
				fontStyle.setFontSize(18);
			} else {
				// Every directory other than the three named above, "lres" included, takes 22. For
				// example, "lres" gives 22, while "XRES" gives 18 because the match ignores case.
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xffdfb026);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_32_R:
			fontStyle.setFontSize(32);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_30_B:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_31_B:
			fontStyle.setFontSize(32);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_16_R:
			fontStyle.setFontSize(16);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_16_R:
			fontStyle.setFontSize(16);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREEN_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff27b521);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_20_R:
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_48_B:
			fontStyle.setFontSize(48);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff0000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_18_B:
			// Chooses between two sizes only: 22 on "lres" and 18 everywhere else. This ends in
			// the same state as the set-then-override form used by COLOR_ID_Black_18_B.
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setFontSize(22);
			} else {
				fontStyle.setFontSize(18);
			}

			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdf2111);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_22_R:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_DULL_WHITE_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(DULL_WHITE);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_DULL_WHITE_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(DULL_WHITE);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREY_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_24_B:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREY_18_B:
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_18_B:
			fontStyle.setFontSize(18);
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Matches COLOR_ID_Black_18_B, including the "lres" bump to 22, except for style number 0
		// instead of 1.
		case COLOR_ID_Black_18_R:
			fontStyle.setFontSize(18);
			if (Resources.getResDirectory().equalsIgnoreCase("lres"))
				fontStyle.setFontSize(22);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Same "lres" bump from 18 to 22 as the black 18-size entries. COLOR_ID_WHITE_18_B below
		// differs from this branch only in style number.
		case COLOR_ID_WHITE_18_R:
			fontStyle.setFontSize(18);
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_18_B:
			fontStyle.setFontSize(18);
			if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
				fontStyle.setFontSize(22);
			}
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_30_B:
			fontStyle.setFontSize(30);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_18_R:
			fontStyle.setFontSize(18);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffdfb026);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_RED_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffdf2111);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_WHITE_60_B:
			fontStyle.setFontSize(46);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_Black_26_R:
			fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// COLOR_ID_YELLOW_DAILY_BONUS and COLOR_ID_YELLOW_36_GRADIENT share color, stroke,
		// gradient and border. They differ in size (44 against 36) and style number (0 against 1).
		case COLOR_ID_YELLOW_DAILY_BONUS:
			fontStyle.setFontSize(44);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xfffbf5d2);
			fontStyle.setStrokeSize(1);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffffdf07);
			fontStyle.setEnableBorder(true);
			fontStyle.setBorderColor(0xff820100);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_YELLOW_36_GRADIENT:
			fontStyle.setFontSize(36);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xfffbf5d2);
			fontStyle.setStrokeSize(1);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffffdf07);
			fontStyle.setEnableBorder(true);
			fontStyle.setBorderColor(0xff820100);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Keeps the start and gradient colors of the two branches above but adds stroke 2, a
		// different border color and a small shadow, none of which those branches set.
		case COLOR_ID_YELLOW_40_GRADIENT:
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xfffbf5d2);
			fontStyle.setStrokeSize(2);
			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffffdf07);
			fontStyle.setEnableBorder(true);
			fontStyle.setBorderColor(0xffb84623);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1f);
			fontStyle.setShadowDx(0f);
			fontStyle.setShadowDy(1.6f);
			fontStyle.setShadowColor(0xff101010);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// The two button entries differ only in the gray level of their color.
		case COLOR_ID_GAME_BUTTON_24_B1:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff999999);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GAME_BUTTON_24_B2:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffcccccc);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_DYNAMIC_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_GREY_22_B:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xff515254);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Starts from Level2, the same color as WARNING_MESSAGES, at size 45 with no border or
		// gradient.
		case YELLOW_RESTRICK_MESSAGE:

			fontStyle.setFontSize(45);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(Level2);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case WHITE_FONT_WITH_BORDER:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_PLAIN);
			// The border is turned on only for the three high-resolution directory names.
			// Elsewhere the border flag keeps FontStyle's initial value.
			if (Resources.getResDirectory().equalsIgnoreCase("xres")
					|| Resources.getResDirectory().equalsIgnoreCase("xhres")
					|| Resources.getResDirectory().equalsIgnoreCase("xlarges")) {
				fontStyle.setEnableBorder(true);
				fontStyle.setBorderColor(BLACK_PLAINT);
			}
			// The shadow settings apply on every directory. No shadow color is set, so it keeps
			// FontStyle's initial value.
			fontStyle.setUseShadow(true);
			fontStyle.setShadowDx(2f);
			fontStyle.setShadowDy(2f);
			fontStyle.setShadowRadious(3f);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;
			
		case COLOR_ID_Black_22_R:
			// The test is negated compared with the others: the size is 22 away from "lres" and 26
			// on it.
			if (!Resources.getResDirectory().equalsIgnoreCase("lres"))
				fontStyle.setFontSize(22);
			else
				fontStyle.setFontSize(26);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);

			break;

		case COLOR_ID_LOADING:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff06bfc6);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Differs from SELECT_SIDE only in its color, GREEN.
		case SELECT_SIDE_GREEN:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(GREEN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case SELECT_SIDE:
			fontStyle.setFontSize(24);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_ORANGE_28_B:
			fontStyle.setFontSize(28);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(ORANGE_LIGHT);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Same settings as COLOR_ID_WHITE_MAX apart from size 67.
		case COLOR_ID_VS:
			fontStyle.setFontSize(67);
			fontStyle.setFontStyle(0);

			fontStyle.setFontColor(0xffffd802);
			fontStyle.setEnableBorder(false);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffe9f1f3);
			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(4f);
			fontStyle.setShadowDx(1f);
			fontStyle.setShadowDy(6f);
			fontStyle.setShadowColor(0xff000000);

			fontStyle.setUseGradient(true);
			fontStyle.setGradientEndColor(0xffa320e1);

			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_UN_LOCKED_COUNTRY_NAME:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_LOCKED_COUNTRY_NAME:
			fontStyle.setFontSize(22);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xff131213);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		case COLOR_ID_DYNAMIC_20_B:
			fontStyle.setFontSize(20);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(WHITE_PLAIN);
			fontStyle.port(800, Constants.SCREEN_HEIGHT);
			break;

		// Never reached while the table is built, since each id from 0 to 102 has a branch. An id
		// without a branch would get an unconfigured FontStyle on which port is never called.
		default:

			break;
		}

		return fontStyle;

	}

	/**
	 * Style ids, used both as case labels and as list indexes. They are declared out of numeric
	 * order, so finding a free id means checking them all. A new id must also be below MAX_STYLES
	 * to be built.
	 */
	public final static int COLOR_ID_WHITE_30 = 0;

	public final static int COLOR_ID_ALPHA_WHITE_28_B = 53;

	public final static int COLOR_ID_BLACK_FOR_SETTING_MATCH_MENU = 5;

	public final static int COLOR_ID_WHITE_MAX = 29;

	public final static int COLOR_ID_WHITE_MIN = 30;

	public final static int COLOR_ID_Black_30_B = 31;

	public final static int COLOR_ID_YELLOW_40 = 28;

	public final static int COLOR_ID_GRAY_BLUE_30 = 26;

	public final static int COLOR_ID_CYAN_28 = 27;

	public final static int COLOR_ID_WHITE_24 = 25;

	public final static int COLOR_ID_Black_24_B = 24;

	public final static int COLOR_ID_WHITE_72_B = 23;

	public final static int COLOR_ID_Grey_30 = 22;

	public final static int COLOR_ID_UN_LOCKED_COUNTRY_NAME = 21;

	public final static int COLOR_ID_LOCKED_COUNTRY_NAME = 20;

	public final static int COLOR_ID_RED_18_B = 19;

	public final static int COLOR_ID_YELLOW_24_B = 18;

	public final static int COLOR_ID_GREEN_18_B = 17;

	public final static int COLOR_ID_DULL_WHITE_22_B = 16;

	public final static int COLOR_ID_GREY_24_B = 15;

	public final static int COLOR_ID_Black_34 = 14;

	public final static int COLOR_ID_Black_28_B = 11;

	public final static int COLOR_ID_YELLOW_28_B = 10;

	public final static int COLOR_ID_WHITE_28_B = 9;

	public final static int TITLE_COLOR = 8;

	public final static int MAIN_MENU_INFO = 7;

	public final static int MAIN_MENU_TITLE = 12;

	public final static int MAIN_MENU_STORE = 13;

	public final static int WHITE_FONT_WITH_BORDER = 81;

	public final static int COLOR_ID_WHITE_28_R = 35;

	public final static int COLOR_ID_WHITE_18_R = 38;

	public final static int COLOR_ID_WHITE_22_R = 37;

	public final static int COLOR_ID_WHITE_24_R = 36;

	public final static int COLOR_ID_WHITE_18_B = 34;

	public final static int COLOR_ID_WHITE_22_B = 33;

	public final static int COLOR_ID_WHITE_24_B = 32;

	public final static int COLOR_ID_DULL_WHITE_24_B = 39;

	public final static int COLOR_ID_Black_36_B = 63;

	public final static int COLOR_ID_Black_18_B = 43;

	public final static int COLOR_ID_Black_18_R = 44;

	public final static int COLOR_ID_Black_22_R = 82;

	public final static int COLOR_ID_LOADING = 50;

	public final static int COLOR_ID_WHITE_24_B_ALPHA = 90;

	public final static int COLOR_ID_GREY_18_B = 41;

	public final static int COLOR_ID_BLUE_18_B = 84;

	public final static int COLOR_ID_YELLOW_18_B = 40;

	public final static int COLOR_ID_YELLOW_18_R = 89;

	public final static int COLOR_ID_GREEN_22_B = 60;

	public final static int COLOR_ID_GREEN_24_B = 61;

	public final static int COLOR_ID_Black_22_B = 47;

	public final static int COLOR_ID_DYNAMIC_24_B = 78;

	public final static int COLOR_ID_WHITE_36 = 77;

	public final static int COLOR_ID_YELLOW_36 = 59;

	public final static int COLOR_ID_DYNAMIC_28_B = 65;

	public final static int COLOR_ID_Black_26_B = 62;

	public final static int COLOR_ID_RED_22_B = 46;

	public final static int COLOR_ID_YELLOW_22_B = 42;

	public final static int COLOR_ID_WHITE_60_B = 45;

	public final static int COLOR_ID_GREEN_28_B = 86;

	public final static int COLOR_ID_DYNAMIC_20_B = 85;

	public final static int COLOR_ID_WHITE_20_R = 87;

	public final static int COLOR_ID_YELLOW_20_B = 88;

	public final static int COLOR_ID_WHITE_26_R = 95;

	public final static int COLOR_ID_Black_26_R = 94;

	public final static int COLOR_ID_WHITE_32_R = 58;

	public final static int COLOR_ID_WHITE_48_B = 49;

	public final static int COLOR_ID_RED_24_B = 55;

	public final static int COLOR_ID_VS = 54;

	public final static int COLOR_ID_RED_48_B = 92;

	public final static int COLOR_ID_RED_30_B = 57;

	public final static int COLOR_ID_RED_31_B = 101;

	public final static int COLOR_ID_WHITE_16_R = 48;

	public final static int COLOR_ID_YELLOW_16_R = 93;

	public final static int COLOR_ID_WHITE_80_B = 79;

	public final static int COLOR_ID_ORANGE_28_B = 52;

	public final static int COLOR_ID_Grey_34 = 76;

	public final static int COLOR_ID_RED_28_B = 91;

	public final static int COLOR_ID_GREY_22_B = 72;

	public final static int COLOR_ID_GREY_28_B = 80;

	public final static int WARNING_MESSAGES = 4;

	public static final int BIG_SCORE_FONT = 3;

	public static final int SCORE_FONT = 2;

	public static final int ALERT_MESSEGING_FONT = 1;

	/**
	 * Ids 73 to 75 hold three of the message fonts. NORMAL_WARNING_MESSAGES_FONT at 75 is the one
	 * whose size feeds NORMAL_FONT_SIZE.
	 */
	public static final int NORMAL_MESSEGING_FONT = 73;

	public static final int ALERT_WARNING_MESSAGES_FONT = 74;

	public static final int NORMAL_WARNING_MESSAGES_FONT = 75;

	public static final int YELLOW_RESTRICK_MESSAGE = 83;

	public static final int SELECT_SIDE = 51;

	public static final int SELECT_SIDE_GREEN = 56;

	/**
	 * Color constants written as 32-bit hex ints. Literals with the top bit set are legal ints and
	 * come out negative; for example, WHITE_PLAIN is -1 and BLACK_PLAINT is -16777216.
	 */
	public static final int Day_Yellow = 0xffceb409;

	public static final int GREEN = 0xff00ff00;

	/**
	 * The top byte is 0x80 where WHITE_PLAIN has 0xFF. Both COLOR_ID_ALPHA_WHITE_28_B (at size 40)
	 * and COLOR_ID_WHITE_24_B_ALPHA use it.
	 */
	public static final int WHITE_ALPHA = 0x80ffffff;

	/**
	 * Used as a text color by COLOR_ID_BLACK_FOR_SETTING_MATCH_MENU, and as the border color of
	 * WARNING_MESSAGES and WHITE_FONT_WITH_BORDER.
	 */
	public static final int BLACK_PLAINT = 0xFF000000;

	public static final int WHITE_PLAIN = 0xFFFFFFFF;

	public static final int DULL_WHITE = 0xfffefcff;

	public static final int RED_PLAIN = 0xffb71414;

	public static final int VOILET = 0xff860ea3;

	public static final int ORANGE = 0xffff6623;

	public static final int ORANGE_LIGHT = 0xffff6800;

	public static final int Seleted_Day_Yellow = 0xfffff95b;

	public static final int YELLOW_PLAIN = 0xfffaef00;

	public static final int BLUE = 0xff0000ff;

	public static final int CYAN = 0xff1f91b3;

	/**
	 * The start color of WARNING_MESSAGES and YELLOW_RESTRICK_MESSAGE.
	 */
	public static final int Level2 = 0xffffff00;

	public static final int Level3 = 0xff99ff00;

	public static final int Level4 = 0xff264fba;
	
	public static final int YELLOW_PLAIN_SHADE = 0xffd1a400;

	/**
	 * The list length and the constructor's loop bound, which must stay one above the largest id.
	 * With 103, ids 0..102 are built; an id of 103 would get no entry and getFontStyle(103) would
	 * throw. Raising this value without adding a branch fills the extra slots through the default
	 * branch.
	 */
	public final static int MAX_STYLES = 103;

	public final static int COLOR_ID_WHITE_FOR_SETTING_MATCH_MENU = 6;

	public final static int Booster_Color = 0xff91d5ee;

	public final static int COLOR_ID_YELLOW_BRIGHT_28_B = 64;

	public final static int COLOR_ID_YELLOW_DAILY_BONUS = 96;

	public final static int COLOR_ID_GAME_BUTTON_24_B1 = 97;

	public final static int COLOR_ID_GAME_BUTTON_24_B2 = 98;

	public final static int COLOR_ID_YELLOW_36_GRADIENT = 99;

	public final static int COLOR_ID_YELLOW_40_GRADIENT = 102;

	/**
	 * The result-screen ids 66 to 71 and 100 are the only branches whose border and shadow
	 * settings depend on the "lres" directory.
	 */
	public final static int COLOR_ID_YOU_LOST = 66;

	public final static int COLOR_ID_YOU_WIN = 67;

	public final static int COLOR_ID_YOU_WIN_MESSAGE = 68;

	public final static int COLOR_ID_YOU_LOST_MESSAGE = 69;

	public final static int COLOR_ID_YOU_WIN_REWARD = 70;
	public final static int COLOR_ID_YOU_WIN_REWARD_COIN = 71;

	public final static int COLOR_ID_YOU_WIN_VS = 100;

	/**
	 * Written only while the table is built, from NORMAL_WARNING_MESSAGES_FONT. Reads before the
	 * first getInst call see the int default, 0.
	 */
	public static int NORMAL_FONT_SIZE;

	/**
	 * Written only while the table is built, from the WARNING_MESSAGES branch; it is also 0 before
	 * the first getInst call.
	 */
	public static int WARNING_FONT_SIZE;
}
