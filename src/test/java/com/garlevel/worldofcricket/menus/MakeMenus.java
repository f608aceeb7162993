package com.garlevel.worldofcricket.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.util.Serilize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generator of the placeholder menu files src/main/assets/*.menuex (not part of the plain test
 * run; run it with `mvn -B -q test -Dtest=MakeMenus`). Each menu is built in code from the
 * framework's own controls and written with Serilize.serialize, the form Util.loadContainer reads;
 * every file is then loaded back through Util.loadContainer and checked against its table.
 *
 * A table is a list of items `<id><type>[#identifier][:flags][[children]]`:
 * type T TextControl, M MultilineTextControl, I ImageControl, S ScrollableContainer, - a plain
 * control (an empty ScrollableContainer), C custom control (class 1004; #identifier picks the class
 * MenuSerilize builds; without an id the identifier is the id), TC TabControl (children are its
 * TabPanes), TP TabPane. Flags: e selectable (tap fires the id's event), a start animation (slide
 * in), z start animation (zoom), x end animation (slide out), v / h children stacked vertically /
 * horizontally (LinearLayout; lists filled at run time), r own RelativeLayout (a label centred in
 * its parent, a container kept in place), n no background box (a custom control that fills its place),
 * l a light box (a label the code writes in dark text),
 * say<WORD> the word of a plain button (a TextControl nothing else writes), w<n> width weight percent, <w>x<h> size, p the
 * control's own preferred size once loaded (wrap content), at<x>_<y> a place of its own. Design size 1280 x 800 (the loader scales it to the screen); the other items
 * flow left to right in rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeMenus {

	static final String[][] MENUS = {
		// ---- menu-level screens
		// panel 2 (coloured by the code) with the title 4 and the next button 17 (centre 450,70 on an
		// 800 x 480 screen) on top, the line 3 under them, the seven 200 x 80 language buttons below
		{ "LanguageMenu", "1-:1000x380,n,at140_60 2-:1000x380,at140_60 4T:460x56,at160_84 17T:e,sayNEXT,160x56,at640_84"
				+ " 3-:960x6,at160_150 5C#1901:200x80,at160_180 6C#1902:200x80,at400_180 10C#1903:200x80,at640_180"
				+ " 12C#1904:200x80,at880_180 13C#1905:200x80,at160_300 14C#1906:200x80,at400_300 16C#1907:200x80,at640_300" },
		// main-menu buttons take their size from their animation's rect (tools/gen_sprites.py)
		// the left column starts at 100 so it stays clear of the offer icons the code draws at the left edge
		// (remove ads, make pro, combo pack: PurchasedPopup); the other columns keep an even gap beside it;
		// the second row: the wider multiplayer button, test match and team, ending where the first row ends
		{ "mainmenu", "C#255:400x130,p,at40_110 C#230:380x200,p,at100_260 C#231:380x200,p,at490_260"
				+ " C#232:380x200,p,at880_260 C#234:420x140,p,at100_480 C#241:360x140,p,at528_480"
				+ " C#233:360x140,p,at899_480 C#235:380x110,p,at540_640" },
		// panel 2 under two rows (label, touch area 6/7 with its flag strip 12/13 drawn from the
		// centre flag outwards, country name 25/26); the code draws back/next and Manage Team below
		{ "teamSelection", "2-:1200x545,at40_135 4T:560x50,at40_75 5T:560x50,at680_75"
				+ " 8T:360x40,at60_145 6-:1160x140,at60_190 12C#101:120x80,n,at580_220 25T:400x40,at440_335"
				+ " 9T:360x40,at60_390 7-:1160x140,at60_435 13C#101:120x80,n,at580_465 26T:400x40,at440_580" },
		// titles (MatchSettingMenu): 37 the menu, 6 stadium, 11 overs, 20 difficulty, 29 series; C#215
		// paints the "MATCH SETTING" bar (85% of the width) at the top; the stadium panel 3 (cards
		// 34-36, unlock strips 41/42 under the cards of stadiums 1/2; the code adds 80 to its height) on the left, the overs (19/12),
		// difficulty (21) and series (30) rows on the right; their buttons take their painted size (p); the cards
		// spaced so the stadium names under them (wider than a card) stay apart; cards and strips 176 wide (the
		// 184 x yScale they paint, so no box shows beside them), the light row 7 behind the names' strips so
		// the letters past a strip (black on the selected card) stay readable
		{ "settingMenu", "C#215:1088x96,at96_62 3S:676x440,at20_165[6T:620x44,at20_6 7-:676x50,at0_238 34C#200:176x280,at20_54"
				+ " 35C#201:176x280,at236_54 36C#202:176x280,at463_54 41C#245:176x50,at236_340 42C#246:176x50,at463_340]"
				+ " 1S:560x56,at700_165[11T:520x44,at20_6]"
				+ " 19S:560x100,at700_227[12S:h,540x90,at10_5[13C#203:p 14C#204:p 15C#205:p 16C#206:p 17C#207:p 18C#208:p]]"
				+ " 20T:560x44,at700_358 21S:h,560x80,at700_405[22C#209:p 23C#210:p 24C#211:p]"
				+ " 29T:560x44,at700_492 30S:h,r,560x80,at700_540[31C#212:p 32C#213:p 33C#214:p] 37T:560x50,at700_628" },
		// panel 2 (coloured by the code), the hint 3 over it, the coin 5 and the swipe hint 6 (their
		// animations' rects give their size); an upward swipe anywhere tosses
		{ "tossScreen", "2-:800x560,at240_110 3T:760x50,at260_125 5C#501:160x160,at540_330 6C#502:160x160,at720_330" },
		// toss results: panel 2 and message strip 4 (both coloured by the code), message 3, the
		// flag / choice buttons in a row below (the code paints each at its own size)
		{ "wonTossScreen", "2-:800x560,at240_110 4-:800x60,at240_130 3T:760x50,at260_135 5C#503:200x80,n,at330_330"
				+ " 6C#504:200x80,n,at540_330 8C#505:200x80,n,at750_330" },
		{ "lossTossScreen", "2-:800x560,at240_110 4-:800x60,at240_130 3T:760x50,at260_135 5C#506:150x100,n,at565_220"
				+ " 9T:600x50,at340_350 8C#507:200x80,n,at540_450" },
		// manage team (TeamChooseMenu, colours of 0, 1, 3, 10, 17, 18, 20, 21 set by the code): titles 7 / 11,
		// the user flag 5 and country 6, the match's batting / bowling flags 15 / 16 across the top; the flag
		// strip (touch area 10, origin 12, painted by 13); the playing XI (header 8, rows 9) on the left, the
		// rest of the squad (title 26, header 20, rows 21) on the right; the code draws Back and the hint below
		{ "teamChoose", "0-:1264x784,at8_8 3-:1230x700,at25_10 7T:320x44,at60_22 11T:130x44,at390_22 5C#2006:80x50,at540_20"
				+ " 6T:320x44,at640_22 15C#2006:100x54,at1000_16 16C#2006:100x54,at1120_16 10-:1160x110,at60_75"
				+ " 12-:120x80,n,at580_90 13C#2005:120x80,n,at580_90 1-:1200x500,at40_195 17-:750x480,at50_205"
				+ " 8S:v,730x50,at60_210 9S:v,730x400,at60_265 18-:420x480,at810_205 26C#2005:400x44,at820_210"
				+ " 20S:v,400x50,at820_258 21S:v,400x360,at820_312" },
		// the swap alert over manage team: backdrop 2, panel 10 with the title 15, the close cross 19, the
		// message 18 and the NO 5 / YES 20 buttons (TabCustomControl type 3 sizes them)
		{ "alertPopup", "2S:1280x800,at0_0 10S:760x400,at260_200[15C#5001:p,n,at30_20 19C#5002:p,at680_15"
				+ " 18C#5001:p,n,at55_100 5C#5002:p,at90_290 20C#5002:p,at395_290]" },
		// the resume offer over the main menu (canvas 17; MenuHandler's reset 17 / ConfirmationPopup fill it): the
		// backdrop 2 dims the main menu the code paints under it; panel 9 (shape set by the code; the box 1 keeps the
		// menu from showing through) with the title 7, the message 5, the yes / resume 3 and no / new 4 buttons
		// (ConfirmationButton, 200 x 75 scaled) and the close cross C#7502 (GreedyCustom, its icon's size) at its top right
		{ "confirmationPopup", "2S:1280x800,at0_0[9S:760x420,at260_190[1-:760x420,at0_0 7T:620x56,at40_24 5M:680x140,at40_100"
				+ " 3C#7501:p,at150_290 4C#7501:p,at410_290 C#7502:p,at680_14]]" },
		// tournaments 18 and challenge cups 13 (TournamentSelectionMode, ChallengeMenuMainMode; colours of 2, 4, 5 set by
		// the code): panel 1 below the coin counter, the light strip 2 with the title 6 (black), the dark strip 4 with the
		// info line 7, the dark panel 5 under the card row 8 (cards 280 x 400 added at run time, four shown), the scroll
		// arrows 9 / 10 (C#601, drawn by id) under it, clear of Back
		{ "ChallengesMenuMode1", "1-:1240x664,at20_56 2-:1200x48,at40_62 6T:1160x40,at60_66 4-:1200x40,at40_114"
				+ " 7T:1160x36,at60_116 5-:1200x440,at40_158 8S:h,1144x420,at60_166 9C#601:140x110,at60_602 10C#601:140x110,at1080_602" },
		// challenge matches 14 (ChallengeMenuSubMode): as ChallengesMenuMode1, the cup's year 7 on the dark strip 4 with
		// its country's flag 11 (C#602) at the strip's left
		{ "ChallengesMenuMode2", "1-:1240x664,at20_56 2-:1200x48,at40_62 6T:1160x40,at60_66 4-:1200x40,at40_114"
				+ " 11C#602:36x24,n,at60_122 7T:1080x36,at110_116 5-:1200x440,at40_158 8S:h,1144x420,at60_166"
				+ " 9C#601:140x110,at60_602 10C#601:140x110,at1080_602" },
		// country choice 7 (SingleTeamSelection): as teamSelection's first row; the hidden second strip 27 and difficulty
		// title 29 where teamSelection has its second row, C#1102 (nothing drawn) below them
		{ "singleTeamSelection", "2-:1200x545,at40_135 4T:560x50,at40_75 5T:560x50,at680_75 8T:360x40,at60_145"
				+ " 6-:1160x140,at60_190 12C#1101:120x80,n,at580_220 25T:400x40,at440_335 29T:360x40,at60_390"
				+ " 27-:1160x140,at60_435 C#1102:120x55,at580_600" },
		// tournament hub (canvas 15; WatchVideoGetExtraBall.reset fills it, AppOnAds2 case 2 takes its taps): the cup
		// title 37 (bar coloured by the code) across the top; panel 44 with the next match: "Upcoming match" 6, its title
		// 38, the two flags with VS and the names 39 (sized by the code from the flags), date 42, ground 43, and the
		// Standings 45 / Fixtures 46 buttons; panel 1 with the overs title 11 over the overs buttons 12 (13-18), the
		// difficulty title 20 over its buttons 21 (22-24, the code keeps two), and Play 49 (painted by the code) under
		// its touch area 48; 47 goes back to the cups, where the other screens have the code's Back
		{ "worldCupMatchScreen", "37T:1000x56,at140_70 44-:580x470,at40_140 6T:540x44,at60_150 38T:540x44,at60_200"
				+ " 39C#1303:n,312x120,at174_252 42T:540x44,at60_400 43T:540x44,at60_450 45C#1301:190x70,at75_520 46C#1302:190x70,at325_520"
				+ " 1S:600x470,at640_140[11T:560x44,at20_10 19S:560x100,at20_62[12S:h,540x90,at10_5[13C#203:p 14C#204:p"
				+ " 15C#205:p 16C#206:p 17C#207:p 18C#208:p]] 20T:560x44,at20_180 21S:h,560x80,at20_232[22C#209:p"
				+ " 23C#210:p 24C#211:p] 49C#1304:190x70,at205_360 48-:e,n,190x70,at205_360] 47T:e,sayBACK,154x64,at24_722" },
		// fixtures (canvas 8; FixtureMenu.reset fills it, AppOnAds2 case 7 takes the tabs): the bar 7 with the title 8,
		// the Schedule 5 / Fixtures 6 tabs (WatchVideoCustom 5, identifier 1202: 200 x 70 scaled) on panel 9 (colours
		// of 7, 9, 10 set by the code); on panel 10 either the chart 4 (identifier 1201: drawn from FixtureMenu's
		// CONTAINER_RECT in mode 1, the Fixtures tab) or the schedule 11 (mode 0): header row 12, match rows 13
		// (ScheduleCustomControl, 708 x 25 on the screen: fixtures.clips rects 56 / 57; ten rows show, more scroll);
		// the code draws Back below
		{ "fixtureMenu", "7-:720x84,at40_66 8T:660x44,at70_86 9S:440x84,at800_66[5C#1202:p,at12_7 6C#1202:p,at224_7]"
				+ " 10-:1200x560,at40_160 4C#1201:n,1180x540,at50_170 11S:1180x540,at50_170[12S:v,1160x50,at10_8"
				+ " 13S:v,1160x454,at10_66]" },
		// standings (canvas 16; StandingsMenu.reset fills it, AppOnAds2 case 22 takes the tabs): the bar 7 with the
		// title 8 in 1; the pool tabs 5 / 6 on panel 9 (hidden for the Asia cups' single pool; colours of 7, 9, 11, 13
		// set by the code); the table 11 (pool A: header 12, team rows 20) or 13 (pool B: 14, 15) in one place, one
		// shown at a time; rows are StandingsMenuCustomCtrl, 708 x 25 on the screen (fixtures.clips rect 80), seven
		// to a pool; the code draws Back below
		{ "standings", "7-:720x84,at40_66 1S:660x60,at70_78[8T:640x44,at10_8] 9S:440x84,at800_66[5C#1401:p,at14_8"
				+ " 6C#1402:p,at226_8] 11S:1200x420,at40_160[12S:v,1180x50,at10_8 20S:v,1180x340,at10_66]"
				+ " 13S:1200x420,at40_160[14S:v,1180x50,at10_8 15S:v,1180x340,at10_66]" },
		// the tournament won / lost screen (canvas 25): TournamentWinLooseMenuCustomControl paints by id (2 the title,
		// 3 the trophy and message, 4 the reward, 6 claim, 7 double by video) and takes its size from its
		// identifier (1801 title, 1802 trophy + message, 1803 reward, 1804 / 1805 the buttons)
		{ "tournament_win_loose", "2C#1801:z,n,p,at290_20 3C#1802:z,n,p,at290_110 4C#1803:z,n,p,at290_500"
				+ " 5S:560x80,n,at360_640[6C#1804:n,p,at0_0 7C#1805:n,p,at290_0]" },
		// match series hub 19 (BowlerSideSelect / MatchSeriesMenu; colours of 2, 3, 4 set by the code): the title 13 on
		// the bar 2; the user's side 3 (flag 7, country 8) and the opponent's 4 (flag 10, country 11) with "VS" 12 between;
		// the card row 5 (cards 280 x 290 added at run time); the code draws Back below
		{ "SeriesMenu", "2-:1200x76,at40_24 13T:1160x60,at60_32 3-:540x120,at40_116 7C#1601:120x80,n,at60_136"
				+ " 8T:380x56,at190_148 12T:120x90,at580_131 4-:540x120,at700_116 10C#1601:120x80,n,at1100_136"
				+ " 11T:380x56,at710_148 5S:h,1200x330,at40_256" },
		// series victory 20 over the hub (MatchSeriesVictoryMenu): panel 1, the title 2, the winner's flag 3 (C#1602,
		// drawn for id 3) and the message 4, zooming in one after another
		{ "SeriesVictoryMenu", "1-:1040x560,at120_100 2T:z,960x130,at160_130 3C#1602:z,n,120x80,at580_300 4T:z,1000x80,at140_430" },
		// the overs unlock popup (loaded and filled by MenuHandler / Analytics.setText; no screen paints it, locked overs
		// ask by a dialog): the dim backdrop 3 under the panel 2 with the title 4 and the message 5
		{ "UnlockConfirmMenu", "3S:1280x800,at0_0 2S:800x380,at240_210[4T:740x60,at30_20 5M:740x240,at30_100]" },
		// store: dim 5 and frame 1 under all; title 6, info 7; tabs 13 (coins) / 14 (free) and the
		// remove-ads button 17 on the light strip 2; the dark panel 4 holds the card lists 8 / 15
		// (one shows at a time; cards are 200 x 280 with their buy button hanging below), 9 / 10
		// beside list 8, the strip 12 and the arrow C#751 under it (colours of 1, 2, 4, 5, 12 set by the code)
		{ "inAppPurchseMenu", "5-:1264x784,at8_8 1-:1240x620,at20_62 6T:580x44,at40_70 7T:600x44,at640_70"
				+ " 2-:1200x86,at40_120 13C#750:196x70,at60_128 14C#750:196x70,at270_128 17C#750:196x70,at1020_128"
				+ " 4-:1200x450,at40_215 8S:h,1100x360,at90_230 15S:h,1100x360,at90_230 9-:40x120,at45_350"
				+ " 10-:40x120,at1195_350 12-:960x50,at90_605 C#751:120x50,at1070_605" },
		// title 6, line 7, the five day cards (200 x 250 each) in row 8, hint 18, then 19 claim and 20
		// x2 by video (WatchVideoCustom cls 1, 200 x 65)
		{ "dailyRewards", "6T:800x56,at240_70 7T:1000x44,at140_132 8S:h,1100x280,at90_185[C#8901:200x250 C#8901:200x250"
				+ " C#8901:200x250 C#8901:200x250 C#8901:200x250] 18T:1000x44,at140_478 19C#8902:200x65,at420_540"
				+ " 20C#8902:200x65,at660_540" },
		// upgrade popup (UpgradeMenu, over the list it came from): panel 1, the player row C#7002 with
		// the flag C#7001 and the close C#7009; "train player" 26 over the batting 7 and bowling 15
		// boxes (skills count 13 / 18, level 11 / 16, train button 14 / 19, skills list 12 / 17);
		// "make him pro" 9 over the make-pro box 5 (details C#7003, buy C#7004); the panel ends above the Back
		// button of the list under it (y 732); 26, 13 / 18 and "Level" 11 / 16 are written in grey / black: light boxes
		{ "upgradepopup", "1-:1100x700,at90_20 C#7002:p,at105_40 C#7001:p,at110_46 C#7009:p,at1140_25"
				+ " 26T:l,500x44,at110_115 7S:520x320,at110_165[13T:l,480x44,at20_10 11C#7005:l,p,at20_62 14C#7008:p,at320_58"
				+ " 12S:v,480x180,at20_140] 15S:520x320,at660_165[18T:l,480x44,at20_10 16C#7005:l,p,at20_62"
				+ " 19C#7008:p,at320_58 17S:v,480x180,at20_140] 9M:500x44,at110_495"
				+ " 5S:1070x160,at110_545[C#7003:p,at20_10 C#7004:p,at760_45]" },
		// all-team upgrades (AllTeamUpgradeMenu): dim 0 and panel 3 under all, title 7, subtitles 11 / 6;
		// the flag strip (touch area 10, origin 12, painted by 13) across the top, the flags 5 / 15 /
		// 16 / 14 beside it; the dark panel 1 holds the header C#301, the upgrade row 8 and the player
		// rows 9 (colours of 0, 1, 3, 10 set by the code)
		{ "upgradePlayer", "0-:1264x784,at8_8 3-:1200x620,at40_62 7T:560x44,at60_70 11T:560x44,at660_70"
				+ " 6T:560x40,at660_118 10-:1160x120,at60_165 12-:120x80,n,at580_185 13C#2001:120x80,n,at580_185"
				+ " 5C#2001:80x60,at70_190 15C#2001:120x80,at900_185 16C#2001:120x80,at1040_185 14-:60x60,at1170_195"
				+ " 1-:1160x390,at60_292 C#301:1140x50,at70_300 8S:v,1140x60,at70_355 9S:v,1140x250,at70_420" },
		// upsell panels over the main menu (colours of 1, 2 set by the code): panel 1 with the title 4 and
		// the close box 5, the inner box 2 with the offer lines, the price line 16 and the buy button 12
		// (its custom control paints the price)
		{ "comboPackMenu", "1-:880x600,at200_100 4T:760x60,at220_115 5T:e,sayX,60x60,at1000_115 2-:800x320,at240_190"
				+ " 9T:700x50,at290_210 10T:700x50,at290_280 11T:700x50,at290_350 16T:500x44,at390_530 12C#780:196x70,at542_600" },
		{ "removeADS", "1-:880x600,at200_100 4T:760x60,at220_115 5T:e,sayX,60x60,at1000_115 2-:800x320,at240_190"
				+ " 9T:700x50,at290_210 10T:700x50,at290_280 11T:700x50,at290_350 16T:500x44,at390_530 12C#4001:196x70,at542_600" },
		{ "ProMenu", "1-:880x600,at200_100 4T:760x60,at220_115 5T:e,sayX,60x60,at1000_115 2-:800x320,at240_190"
				+ " 9T:700x50,at290_210 11T:700x50,at290_270 22T:700x44,at290_330 C#3005:240x50,at520_395"
				+ " C#3002:350x60,n,at465_450 C#3003:180x70,n,at550_440 16T:500x44,at390_530 12C#3001:180x60,at550_605" },
		// the tutorial's popups (FtueManager, painted unscaled over the match): panel 1 slides in with the solid
		// backdrop 3 (no code reads it) that hides the match's score box under it; the picture frame 2 (its LinearLayout
		// takes the code's left / right alignment) holds the picture 4 (the coach, or a dial that it clips); the message
		// box 5 (state 6 takes a touch anywhere in it) holds the text 6 and the button 7 (FtueButton paints 260 x 60)
		{ "ftuePopup", "1S:a,960x250,at8_16[3-:960x250,at0_0 2S:v,100x100,at20_20[4C#8501:n,92x92] 5S:800x230,at140_10[6M:780x140,at10_10"
				+ " 7C#8502:260x60,at270_160]]" },
		// WatchVideoCustom 13 sizes its controls by identifier: 7051 the flag strip (12), 7052 the
		// 200 x 85 buttons (31 share, 32 play with friends, 33 play online), 7053 the name box
		// (41), 7054 the picture (40); profile on the left, match on the right, flags across below
		// (the code's Manage Team button sits right of the middle, so the strip's labels stay left)
		{ "playerProfile", "29T:560x44,at40_70 40C#7054:140x140,at40_125 41C#7053:400x110,at225_140"
				+ " 42T:190x40,at260_270 43T:190x40,at470_270 4T:600x44,at640_70 37T:600x44,at640_120"
				+ " 36T:600x44,at640_170 32C#7052:200x85,at640_225 33C#7052:200x85,at850_225"
				+ " 31C#7052:200x85,at1060_225 8T:560x44,at40_440 5T:560x44,at40_495 12C#7051:150x100,n,at565_565" },
		// ---- in-match screens
		// pause (PauseMenu): the rows panel 1 (20% of the width, white, by the code) with the header 2 and the rows
		// Resume 4, Auto play / Share 6, Upgrade 8, Restart / Declare 10, Home 12 (45 px high, set by the code); each
		// label 0 is centred in its row and moved 45 left by the code, so it is narrow enough to stay whole; share 15
		// below the rows; the scorecard (fullscree) fills the rest, the code's music / sound icons fly out top right
		{ "pauseMenu", "1S:v,r,w20,256x470,at8_8[2S:250x75[0T:r,150x40] 4S:e,250x75[0T:r,150x40] 6S:e,250x75[0T:r,150x40]"
				+ " 8S:e,250x75[0T:r,150x40] 10S:e,250x75[0T:r,150x40] 12S:e,250x75[0T:r,150x40]] 15T:e,saySHARE,256x70,at8_490" },
		// choose batsman E30 / choose bowler E39 (PlayerSelection, BowlerSelection): dim 0 over the match, the title
		// line 3 above the panel 1 (colours by the code); in the panel the message 7, the batting team's flag 5
		// (WatchVideoCustom 2 paints id 5), the column header row 8 and the player rows 9, both nearly the screen's
		// width (the rows' columns are percentages of it); the panel ends above the code's Next button and the
		// "Select side" strip (bottom centre) that the match under it paints while a delivery waits
		{ "playerSelection", "0-:1280x800,at0_0 3-:1264x8,at8_72 1S:a,1264x585,at8_80[7T:640x52,at16_8 5C#301:n,96x64,at680_10"
				+ " 8S:v,1248x60,at8_68 9S:v,1248x445,at8_134]" },
		// objectives before the chase (ObjectiveMenu paints it 1.2x about the centre, touches scaled alike), all in the
		// sliding panel 1 over the opaque panel 2 (which hides the match's own "Select power" / "Speed" under it): title 4;
		// the target band 35 (flag 20, "<team> needs" 18, runs 16 + 17, overs 19); "Achievements" 21 over the row 3 (dummy
		// 11 taken out by the code) of the three claim slots 14 / 24 / 27 (message 23 / 26 / 29, coin 22 / 25 / 28, reward or
		// progress 50 / 51 / 52), placed where the README swipes 60,165 / 245,215 / 530,215 claim them, and the
		// achievements button 12 with its icon 40; the bowler panel 8 (shown while batting): first bowler 43 + 44, medal
		// 41 in 13, skills 45 with the bar 42 in 9, average speed 46 + 47. C#703-705 paint in their parent's size, so each
		// is alone in its box; Next and the coin counter are the code's, outside the panel (48, the painter's blinking
		// "tap to continue", is left out: a tap there continues nothing, only Next does)
		{ "OjectiveMenu", "1S:a,1040x420,at120_126[2-:1040x420,at0_0 4T:220x60,at12_10 35-:780x66,at244_8 20C#701:n,40x26,at256_28"
				+ " 18T:240x56,at330_13 16T:120x66,at576_8 17T:120x56,at700_13 19T:190x56,at826_13 21T:300x44,at12_80"
				+ " 3S:1030x136,at10_128[11-:10x10,at0_0"
				+ " 14S:280x136,at6_0[23T:264x44,at8_6 22C#702:n,46x46,at20_71 50T:150x56,at110_66]"
				+ " 24S:280x136,at300_0[26T:264x44,at8_6 25C#702:n,46x46,at20_71 51T:150x56,at110_66]"
				+ " 27S:280x136,at594_0[29T:264x44,at8_6 28C#702:n,46x46,at20_71 52T:150x56,at110_66]"
				+ " 12S:146x136,at884_0[40C#703:n,146x136,at0_0]]"
				+ " 8S:1020x140,at10_276[5-:1020x4,at0_0 6-:310x124,at4_12 43T:290x44,at14_22 44T:290x52,at14_74"
				+ " 13S:110x124,at322_12[41C#704:n,110x124,at0_0] 7-:340x124,at436_12 45T:140x44,at446_52"
				+ " 9S:180x108,at590_20[42C#705:n,180x108,at0_0] 46T:220x44,at790_22 47T:220x52,at790_74]]" },
		// online objectives E32 (FixTrail fills it, painted 1.2x about the centre; the match timer bottom right moves on, so
		// no tap-to-continue 48): panel 1 (slides in) holds the card 2 and the title 4; the user on the left (gold band 13
		// with flag 20 and name 18; box 3, whose child 11 the code removes, with picture 56, role 71, overs 19 and the needs
		// box 6: "needs" 54, count 16, runs / wickets 17), the opponent alike on the right (blue band 59, flag 60, name 61;
		// box 5, picture 63, role 72, overs 69, needs box 57: 65, 66, 67)
		{ "multiplayer_OjectiveMenu", "1S:a,860x460,at210_170[2-:860x460,at0_0 4T:500x50,at180_12"
				+ " 13-:400x50,at20_70 20C#9001:n,60x36,at30_77 18T:300x44,at100_73 3S:400x320,at20_125[11-:10x10,at0_0]"
				+ " 56I:100x100,at40_140 71T:240x44,at160_145 19T:240x44,at160_195 6-:360x175,at40_255"
				+ " 54T:320x40,at60_261 16T:320x78,at60_303 17T:320x40,at60_385"
				+ " 59-:400x50,at440_70 60C#9002:n,60x36,at450_77 61T:300x44,at520_73 5-:400x320,at440_125"
				+ " 63I:100x100,at460_140 72T:240x44,at580_145 69T:240x44,at580_195 57-:360x175,at460_255"
				+ " 65T:320x40,at480_261 66T:320x78,at480_303 67T:320x40,at480_385]" },
		// over summary (NextBowlerMenu paints it 1.2x about the centre, touches scaled alike): background 2, panel 1 with
		// the last-over band 3 (label 4, strip 73); achievements 14 (title 23), slots 24 / 27 (message 26 / 29,
		// progress 106 / 107); bowler 8 (43-47, skill 15 + 9); overs / run rate 59 (54 53 56, 57 58 112, 60 75);
		// batsmen header 64-74 over the rows 75 (striker 79-89) and 90 (non-striker 94-104); Next is the code's button
		{ "NextBowlerMenu", "2-:1040x470,at120_145 1S:a,1040x470,at120_145[3-:1020x50,at10_263 4T:230x40,at20_268 73-:500x40,at255_268]"
				+ " 14-:200x80,at130_150 23T:190x40,at135_170 24-:400x80,at340_150 26T:330x38,at350_154 25T:40x38,at690_154 106T:380x34,at350_193"
				+ " 27-:400x80,at750_150 29T:330x38,at760_154 28T:40x38,at1100_154 107T:380x34,at760_193"
				+ " 8-:500x150,at130_240 43T:230x40,at140_246 44T:250x40,at375_246 45T:230x40,at140_292 15-:40x40,at375_292 9-:200x40,at425_292"
				+ " 46T:230x40,at140_338 47T:250x40,at375_338 59-:510x150,at640_240 60-:500x70,at645_244 54M:170x64,at650_247 53T:150x64,at825_247 56-:64x64,at980_247"
				+ " 57M:170x64,at650_320 58T:150x64,at825_320 112T:160x64,at980_320 108T:200x40,at880_413 35-:60x40,at1085_413"
				+ " 48-:1020x6,at130_462 64T:280x36,at130_470 66T:140x36,at418_470 68T:140x36,at564_470 70T:140x36,at710_470 72T:140x36,at856_470 74T:140x36,at1002_470"
				+ " 75-:1020x42,at130_512 65-:60x30,at458_518 69-:60x30,at604_518 80-:60x30,at750_518 84-:60x30,at896_518 88-:60x30,at1042_518"
				+ " 79T:280x38,at130_514 81T:140x38,at418_514 83T:140x38,at564_514 85T:140x38,at710_514 87T:140x38,at856_514 89T:140x38,at1002_514"
				+ " 90-:1020x42,at130_560 95-:60x30,at750_566 99-:60x30,at896_566 103-:60x30,at1042_566"
				+ " 94T:280x38,at130_562 96T:140x38,at418_562 98T:140x38,at564_562 100T:140x38,at710_562 102T:140x38,at856_562 104T:140x38,at1002_562"
				+ " 11-:1020x6,at130_606 C#802:n,10x10,at140_620 C#803:n,10x10,at160_620 C#804:n,10x10,at180_620 C#805:n,10x10,at200_620"
				+ " C#806:n,10x10,at220_620 C#807:n,10x10,at240_620 C#808:n,10x10,at260_620 C#809:n,10x10,at280_620 C#810:n,10x10,at300_620" },
		// the offer's icon 2, coin button 4 and video button 5 are the custom controls (WatchVideoCustom paints by id)
		// (shown with the over summary E33 while batting, in the strip below its 1.2x panel, left of the code's Next):
		// "get extra" 6, the ball icon 2, "2 balls" 7, the 300-coin button 4, "or" 8, the video button 5
		{ "watchvideo", "6T:210x56,at16_702 2C#990:n,90x70,at250_695 7T:150x56,at350_702 4C#991:n,188x70,at510_695"
				+ " 8T:70x56,at712_702 5C#992:n,269x70,at790_695" },
		// revive by coins 22 and by video 23 are the buttons C#996 / C#997 paint (AppOnAds2 case 15 takes their ids);
		// StandingsMenuButtonCustomCtrl paints the rest by identifier: 251 the scrolling ground with the stumps and the
		// out batsman (unclipped, so it lies in the clipping box 2), 250 the batting flag, 252 "revive" with the
		// countdown, 998 "OR". All on panel 1: out type 19, flag + name 7 + runs 8 + balls 17, how out 10, revive row
		{ "batsmanOut", "1S:1000x700,at140_50[2S:832x330,at84_10[C#251:n,832x330,at0_0] 19T:600x50,at200_350"
				+ " C#250:n,p,at60_418 7T:440x50,at150_410 8T:180x50,at600_410 17T:180x50,at790_410 10T:960x44,at20_470"
				+ " C#252:n,p,at263_530 22C#996:n,p,at254_600 C#998:n,p,at460_600 23C#997:n,p,at550_600]" },
		// the new batsman's card (slides out when he has walked in; WatchVideoCustom 9 paints by id): flag 12, name 13,
		// medal and level 19, hand 16, timing 14 with its bar 17, power 15 / 18, skills 21 / 23, Skip 24; the bar and
		// the skills label take their parent's size, so each has a box of its own (2, 3)
		{ "newBatsman", "1S:x,540x370,at16_180[12C#1000:n,64x44,at16_18 13T:300x48,at130_16 19C#1001:n,60x60,at460_12"
				+ " 16T:500x40,at20_76 14T:220x40,at20_128 2S:n,280x40,at250_128[17C#1002:n,280x40,at0_0]"
				+ " 15T:220x40,at20_176 18T:280x40,at250_176 3S:n,220x40,at20_224[21C#1003:n,220x40,at0_0]"
				+ " 23T:280x40,at250_224 24C#1004:n,200x60,at170_290]" },
		// auto play E43 (AutoPlayMenu, over a dim the code paints): panel 2 with the title 14 and the question 10, the
		// close 4 at its corner, the two teams' flags 7 / 9 with their short names, the buttons "next two overs" 12
		// and "complete inning" 13 (their painted size, p)
		{ "autoplay", "2S:700x520,at290_130[14T:660x50,at20_16 10M:660x110,at20_76] 4C#8001:n,70x70,at910_140"
				+ " 7C#8002:n,140x130,at482_318 9C#8002:n,140x130,at722_318 12C#8003:p,at490_470 13C#8003:p,at490_560" },
		// first-innings result E40 (InningResultMenu, painted 1.1x about the centre, touches unscaled): the runs needed 95
		// beside the chasing side's flag 94; the team panels 41 (batted first) / 43 (chasing) that ResultMenuCustomControl
		// hands to InningResultMenu (bgAnim, flag, name, score, overs: 540 wide), one under the other, on their light
		// boards (score-effect 5: the painter's text is black); the top batsmen 18-28 on the left, the bowlers 31-40 on the right; kept above the code's
		// Scorecard and Next buttons
		{ "inningResult", "95T:840x50,at250_110 94C#904:n,50x30,at190_120 41C#901:n,540x80,at370_180 43C#901:n,540x80,at370_270"
				+ " 18T:320x40,at160_380 20T:110x40,at486_380 23T:320x40,at160_426 24T:110x40,at486_426 27T:320x40,at160_472 28T:110x40,at486_472"
				+ " 31T:320x40,at680_380 32T:110x40,at1006_380 35T:320x40,at680_426 36T:110x40,at1006_426 39T:320x40,at680_472 40T:110x40,at1006_472" },
		// match result E34 of a tournament match (ResultMenu, painted 1.1x about the centre, touches unscaled; colours of 4,
		// 5, 8, 9, 17-67, 78-84 set by the code): in panel 1, the summary (header 4 with the title 6; panel 5 with the result
		// 87, margin 7, the team panels 41 / 43 that ResultMenuCustomControl paints from bgAnim, 540 wide, one under the
		// other on their light boards (black text), then the rows of batsmen 17-25 / 46-54 and bowlers 29-37 / 59-67, user
		// left; a batsman's runs 80 x 26, 8 lower, with a light slot 110-115 on their right where the not-out "*" the code
		// draws at the runs' top right lies) and the achievements (header 8, whose rect opens Play Games' list, with the
		// title 77; panel 9 with the slots
		// 78 / 81 / 84: message 92-94, progress 79 / 83 / 86, claim 72-74 (902: 92 wide, the slot's height; a claim inside
		// 8's rect could not be tapped), and 88, whose child 89 the code removes)
		{ "ResultMenu", "1-:1060x584,at110_92[4-:772x46,at6_6[6T:500x40,at12_3] 5-:772x520,at6_56[87T:752x50,at10_4 7T:752x38,at10_56"
				+ " 41C#901:n,540x80,at116_96 43C#901:n,540x80,at116_180"
				+ " 17-:364x38,at10_272[18T:250x34,at2_2 20T:80x26,at256_10 110-:l,26x34,at336_2] 21-:364x38,at10_312[23T:250x34,at2_2 24T:80x26,at256_10 111-:l,26x34,at336_2]"
				+ " 25-:364x38,at10_352[27T:250x34,at2_2 28T:80x26,at256_10 112-:l,26x34,at336_2] 29-:364x38,at10_394[31T:250x34,at2_2 32T:106x34,at256_2]"
				+ " 33-:364x38,at10_434[35T:250x34,at2_2 36T:106x34,at256_2] 37-:364x38,at10_474[39T:250x34,at2_2 40T:106x34,at256_2]"
				+ " 46-:364x38,at398_272[48T:250x34,at2_2 49T:80x26,at256_10 113-:l,26x34,at336_2] 50-:364x38,at398_312[52T:250x34,at2_2 53T:80x26,at256_10 114-:l,26x34,at336_2]"
				+ " 54-:364x38,at398_352[56T:250x34,at2_2 57T:80x26,at256_10 115-:l,26x34,at336_2] 59-:364x38,at398_394[61T:250x34,at2_2 62T:106x34,at256_2]"
				+ " 63-:364x38,at398_434[65T:250x34,at2_2 66T:106x34,at256_2] 67-:364x38,at398_474[69T:250x34,at2_2 70T:106x34,at256_2]]"
				+ " 8-:268x46,at786_6[77T:248x40,at10_3] 9-:268x520,at786_56[78-:252x164,at8_6[92M:150x112,at6_6 79T:150x40,at6_120"
				+ " 72C#902:92x164,at160_0] 81-:252x164,at8_174[93M:150x112,at6_6 83T:150x40,at6_120 73C#902:92x164,at160_0]"
				+ " 84-:252x164,at8_342[94M:150x112,at6_6 86T:150x40,at6_120 74C#902:92x164,at160_0] 88-:n,252x6,at8_510[89-:252x6,at0_0]]]" },
		// quick-play result (painted 1.1x about the centre, touches unscaled): result 87, margin 7, the team panels
		// 41 (user) / 43 (opponent) that WatchVideoCustom 11111 paints from bgAnim, top batsmen and bowlers under
		// each (user left), the friends / global leaderboard tabs 95; kept above the Home / Next buttons; the batsmen's
		// runs 8 lower than their names, so the not-out "*" the code draws at a run box's top right lies on its own row,
		// on the light strips 110 / 111 right of the run boxes
		{ "quickPlayResult", "87T:1000x44,at140_40 7T:1000x40,at140_88 41C#11111:n,540x80,at70_134 43C#11111:n,540x80,at670_134"
				+ " 110-:l,30x106,at570_222 111-:l,30x106,at1170_222"
				+ " 18T:320x34,at70_222 20T:170x26,at400_230 23T:320x34,at70_258 24T:170x26,at400_266 27T:320x34,at70_294 28T:170x26,at400_302"
				+ " 31T:320x34,at70_336 32T:200x34,at400_336 35T:320x34,at70_372 36T:200x34,at400_372 39T:320x34,at70_408 40T:200x34,at400_408"
				+ " 48T:320x34,at670_222 49T:170x26,at1000_230 52T:320x34,at670_258 53T:170x26,at1000_266 56T:320x34,at670_294 57T:170x26,at1000_302"
				+ " 61T:320x34,at670_336 62T:200x34,at1000_336 65T:320x34,at670_372 66T:200x34,at1000_372 69T:320x34,at670_408 70T:200x34,at1000_408"
				+ " 95TC:at70_450[96TP[97S:v,1100x130] 98TP[99S:v,1100x130]]" },
		// challenge result (Challenges_ResultMenu, painted 1.1x about the centre like quickPlayResult): result 87, margin 7,
		// the team panels 41 (user, 9996) / 43 (opponent, 9999) that WatchVideoCustom 14 paints from bgAnim, the user's top
		// batsmen 18-28 and bowlers 31-40 on the left, the friends 92 / global 94 tabs 91 on the right; Home / Replay are the code's
		{ "challengeResult", "87T:1000x44,at140_80 7T:1000x40,at140_128 41C#9996:n,540x80,at70_174 43C#9999:n,540x80,at670_174"
				+ " 18T:320x34,at70_262 20T:200x34,at400_262 23T:320x34,at70_298 24T:200x34,at400_298 27T:320x34,at70_334 28T:200x34,at400_334"
				+ " 31T:320x34,at70_376 32T:200x34,at400_376 35T:320x34,at70_412 36T:200x34,at400_412 39T:320x34,at70_448 40T:200x34,at400_448"
				+ " C#9997:n,p,at70_490 C#9998:n,p,at130_490 99S:v,n,520x40,at70_490 91TC:at670_262[92TP[93S:v,540x150] 94TP[95S:v,540x150]]" },
		// test-match result (TestMatchResultMenu): day line 6, result 87, innings 7; the team panels 41 (user) / 43
		// (opponent) and the earlier innings 104 are WatchVideoCustom 12111 (painted from bgAnim, 540 x 80;
		// 104 the two side by side at half width, each in its half); batsmen and bowlers under each panel, user on the left, opponent on the right,
		// inside 60-1220 (the screen once painted 1.1x); the batsmen's runs 10 lower, the not-out "*" the code draws at
		// their top right on the light strips 110 / 111 beside them
		{ "testMatchResult", "6T:1000x44,at140_56 87T:1000x50,at140_102 7T:400x40,at440_154 41C#12111:n,540x80,at80_200"
				+ " 43C#12111:n,540x80,at660_200 110-:l,30x83,at560_305 111-:l,30x83,at1190_305"
				+ " 18T:310x40,at60_305 20T:170x30,at390_315 23T:310x40,at60_348 24T:170x30,at390_358"
				+ " 31T:310x40,at60_400 32T:200x40,at390_400 35T:310x40,at60_443 36T:200x40,at390_443"
				+ " 48T:330x40,at680_305 49T:160x30,at1030_315 52T:330x40,at680_348 53T:160x30,at1030_358"
				+ " 61T:330x40,at680_400 62T:190x40,at1030_400 65T:330x40,at680_443 66T:190x40,at1030_443 104C#12111:n,540x80,at370_500" },
		// won/lost (WinLooseMenuCustomControl paints by id, sizes by identifier): title 2, flag and message 3,
		// reward 4 centred one under the other; row 5 (hidden with 4 on a loss) holds claim 6 and double 7
		{ "winLoose", "2C#1501:z,n,700x70,at290_90 3C#1502:z,n,700x200,at290_180 4C#1503:z,n,700x120,at290_400"
				+ " 5S:560x80,n,at360_560[6C#1504:n,270x65,at0_0 7C#1505:n,270x65,at290_0]" },
		// the rematch offer after a lost tournament / challenge match (WinLooseMenu): title 4, message 2,
		// 7 the blue decline button (3602, "Next match" / "Give Up"), 8 the yellow video replay (3603,
		// "Replay now"), the close cross 3601
		{ "rewardVideoPopup", "4T:700x60,at290_200 2M:700x150,at290_280 7C#3602:p,at330_480 8C#3603:p,at740_480 C#3601:p,at1000_190" },
		// online won/lost E42 (Multiplayer_WinCustomControl paints by id, sizes by identifier): title 2 (6051), message 3
		// (6052), the line 1; the user's avatar 8 and the opponent's 11 (flag, picture, name) with "VS" 10 between, all 6057
		// (6056 / 6058 are too narrow for a name; the code's chakra turns behind the winner's avatar); their trophies 15 / 17
		// (6059) and coins 4 / 16 (6053) under them, the code's "Reward" written over 18 between the coins; row 5 holds
		// Next 6 (6054) and claim by video 7 (6055, its video icon drawn left of it); the code hides 21
		{ "multiplayer_win", "2C#6051:n,p,at290_35 3C#6052:n,p,at290_140 1-:1000x6,at140_245"
				+ " 8C#6057:n,p,at290_258 10C#6057:n,p,at540_320 11C#6057:n,p,at790_258"
				+ " 15C#6059:n,p,at290_470 17C#6059:n,p,at790_470 4C#6053:n,p,at325_560 18-:200x20,n,at540_575 16C#6053:n,p,at825_560"
				+ " 5S:630x80,n,at325_680[6C#6054:n,p,at0_0 7C#6055:n,p,at360_0] 21-:10x10,at0_0" },
		// the in-match scorecard beside the pause rows (Fullscreenboard): the pause menu's music / sound icons fly out over
		// its top right, so the batting / bowling tab 20 sits in the title bar 2 and the header 8 and rows 9 start below them
		{ "fullscree", "1-:w75,960x780,at310_10[0-:960x780,at0_0 2-:960x80,at0_0 20C#2010:200x70,at10_5 7T:400x50,at280_15 15C#2002:150x70,at10_95"
				+ " 16C#2004:150x70,at170_95 5C#2003:80x70,at330_95 21C#2010:280x70,at420_95 13C#2003:10x10,at940_10"
				+ " 3-:960x6,at0_176 8S:v,940x60,at10_240 9S:v,940x370,at10_306 10-:960x6,at0_682 17S:v,940x60,at10_694 18-:960x6,at0_760]" },
		{ "fullscree_Result", "1-:w80,1024x720,at128_8[0-:1024x720,at0_0 2-:1024x80,at0_0 6T:290x50,at10_15 7T:400x50,at312_15"
				+ " 21C#2010:180x70,at10_95 22C#2012:180x70,at200_95 15C#2002:130x70,at400_95 16C#2004:130x70,at540_95 20C#2010:200x70,at690_95"
				+ " 5C#2003:80x70,at920_95 3-:1024x6,at0_176 8S:v,1004x60,at10_190 9S:v,1004x380,at10_256 10-:1024x6,at0_640 17S:v,1004x60,at10_650 18-:1024x6,at0_714]" },
		// the chat panel 1 under the CHAT button (online match): WatchVideoCustom cls 4 paints by id, sizes by identifier;
		// the emojis 5-8, 24-27 (6000) in a row, the quick phrases 9, 10, 12, 13, 21, 22 (6001) in a row, the band between
		// them left for the code's "Please unblock mute" while chat is muted; the icon buttons 16-18 and the mute 19 (6002,
		// drawn 1.1x, wider than their place) along the bottom strip the code dims then
		{ "chat", "1S:1110x410,at160_170[5C#6000:n,p,at20_15 6C#6000:n,p,at155_15 7C#6000:n,p,at290_15"
				+ " 8C#6000:n,p,at425_15 24C#6000:n,p,at560_15 25C#6000:n,p,at695_15 26C#6000:n,p,at830_15"
				+ " 27C#6000:n,p,at965_15 9C#6001:n,p,at20_200 10C#6001:n,p,at200_200 12C#6001:n,p,at380_200"
				+ " 13C#6001:n,p,at560_200 21C#6001:n,p,at740_200 22C#6001:n,p,at920_200 16C#6002:n,p,at20_310"
				+ " 17C#6002:n,p,at230_310 18C#6002:n,p,at440_310 19C#6002:n,p,at920_310]" },
	};

	/** Design size the loader scales from (Util.DESIGN_WIDTH x DESIGN_HEIGHT). */
	static final int W = 1280, H = 800, GAP = 8;

	/** Colours per kind, so each placeholder shows as one solid shape. */
	static final int LABEL = 0xFF34495E, PLAIN = 0xFF607D8B, BUTTON = 0xFF2E7D32, CUSTOM = 0xFF8E24AA,
			PANEL = 0x80203040, LIST = 0x80102030, LIGHT = 0xFFECEFF1;

	/** One parsed item of a table. */
	static final class Item {
		int id = -1;
		String type;
		int identifier = -1;
		String flags = "";
		List<Item> children;
		int x, y, w, h;

		boolean flag(String f) {
			for (String s : flags.split(",")) {
				if (s.equals(f)) {
					return true;
				}
			}
			return false;
		}
	}

	static final Pattern TOKEN = Pattern.compile("(\\d*)(TC|TP|T|M|I|S|-|C)(?:#(\\d+))?(?::([\\w,:]+))?");

	/** Parses the items of a table up to the closing bracket of the current level. */
	static List<Item> parse(String spec, int[] pos) {
		List<Item> items = new ArrayList<>();
		while (pos[0] < spec.length()) {
			char c = spec.charAt(pos[0]);
			if (c == ' ') {
				pos[0]++;
			} else if (c == ']') {
				pos[0]++;
				return items;
			} else {
				Matcher m = TOKEN.matcher(spec);
				if (!m.find(pos[0]) || m.start() != pos[0]) {
					throw new IllegalArgumentException("bad item at " + spec.substring(pos[0]));
				}
				Item item = new Item();
				item.type = m.group(2);
				item.identifier = m.group(3) == null ? -1 : Integer.parseInt(m.group(3));
				item.id = m.group(1).isEmpty() ? item.identifier : Integer.parseInt(m.group(1));
				item.flags = m.group(4) == null ? "" : m.group(4).replace(':', ',');
				pos[0] = m.end();
				if (pos[0] < spec.length() && spec.charAt(pos[0]) == '[') {
					pos[0]++;
					item.children = parse(spec, pos);
				}
				items.add(item);
			}
		}
		return items;
	}

	// ---------------------------------------------------------------- building

	static Control build(Item item, int x, int y) {
		Control c;
		switch (item.type) {
		case "T": {
			TextControl t = new TextControl(item.id);
			t.fontResourceId = 0;
			t.xAllign = 1;
			t.yAllign = 1;
			c = t;
			break;
		}
		case "M": {
			MultilineTextControl t = new MultilineTextControl(item.id);
			t.fontResourceId = 0;
			c = t;
			break;
		}
		case "I":
			c = new ImageControl(item.id);
			break;
		case "C":
			c = new Custom(item.id, item.identifier);
			break;
		case "TC":
			c = new TabControl(item.id);
			((TabControl) c).maxTabButtonHeight = 50;
			break;
		case "TP": {
			TabPane pane = new TabPane(item.id);
			pane.tabButton.bgColor = PLAIN;
			pane.tabButton.selectionBgColor = BUTTON;
			pane.tabButton.fontId = 0;
			c = pane;
			break;
		}
		default:
			c = new ScrollableContainer(item.id);
			break;
		}
		c.x = x;
		c.y = y;
		c.width = item.w;
		c.height = item.h;
		c.sizeSettingX = Control.SIZE_FIXED;
		c.sizeSettingY = Control.SIZE_FIXED;
		boolean label = "T".equals(item.type) || "M".equals(item.type) || "I".equals(item.type);
		c.selectable = "C".equals(item.type) || item.flag("e");
		c.bgColor = label && !c.selectable ? LABEL : "C".equals(item.type) ? CUSTOM : c.selectable ? BUTTON
				: item.children != null || item.flag("v") || item.flag("h") ? (item.children != null ? PANEL : LIST) : PLAIN;
		c.selectionBgColor = c.selectable ? 0xFFF9A825 : c.bgColor;
		for (String f : item.flags.split(",")) {
			if (f.startsWith("say") && c instanceof TextControl) {
				// the word a plain button shows (no screen code writes its text)
				((TextControl) c).text = f.substring(3);
			}
		}
		if (item.flag("n")) {
			// a custom control whose own paint fills its place (a flag strip): no box behind it
			c.bgColor = 0;
			c.selectionBgColor = 0;
		}
		if (item.flag("l")) {
			c.bgColor = LIGHT;
			c.selectionBgColor = LIGHT;
		}
		if (item.flag("p")) {
			c.sizeSettingX = Control.SIZE_WRAP;
			c.sizeSettingY = Control.SIZE_WRAP;
		}
		for (String f : item.flags.split(",")) {
			if (f.startsWith("w") && f.length() > 1) {
				c.sizeSettingX = Control.SIZE_WEIGHT;
				c.widthWeight = Integer.parseInt(f.substring(1));
			}
		}
		if (item.flag("a")) {
			c.startAnimation = new StartAnimationLinearMoveIn();
		}
		if (item.flag("z")) {
			c.startAnimation = new StartAnimZoomOut();
		}
		if (item.flag("x")) {
			c.endAnimation = new EndAnimationLinearMoveOut();
		}
		if (item.flag("r")) {
			RelativeLayout r = new RelativeLayout();
			// A label is centred in its row; a container keeps its place.
			r.relativeRelationX = item.children == null ? RelativeLayout.RELATION_CENTER : RelativeLayout.RELATION_NONE;
			r.relativeRelationY = r.relativeRelationX;
			c.relativeLayout = r;
		}
		if (c instanceof ScrollableContainer && (item.flag("v") || item.flag("h"))) {
			LinearLayout l = new LinearLayout();
			l.orientation = item.flag("h") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
			l.padding = GAP / 2;
			((ScrollableContainer) c).layout = l;
			((ScrollableContainer) c).scrollType = item.flag("h") ? ScrollableContainer.SCROLL_HORIZONTAL
					: ScrollableContainer.SCROLL_VERTICAL;
		}
		if (item.children != null) {
			for (Item child : item.children) {
				Control cc = build(child, child.x, child.y);
				if (c instanceof TabControl) {
					((TabControl) c).addTab((TabPane) cc);
				} else {
					((Container) c).addChildren(cc);
				}
			}
		}
		return c;
	}

	/** Default size of an item without children, in design pixels. */
	static void defaultSize(Item item) {
		String[] size = null;
		for (String f : item.flags.split(",")) {
			if (f.matches("\\d+x\\d+")) {
				size = f.split("x");
			}
		}
		if (size != null) {
			item.w = Integer.parseInt(size[0]);
			item.h = Integer.parseInt(size[1]);
			return;
		}
		switch (item.type) {
		case "T":
			item.w = 200; item.h = 40;
			break;
		case "M":
			item.w = 300; item.h = 80;
			break;
		case "I":
			item.w = 80; item.h = 80;
			break;
		case "C":
			item.w = 150; item.h = 70;
			break;
		case "-":
			item.w = 160; item.h = 60;
			break;
		default:
			// An empty container: a list or card row the screen fills at run time.
			item.w = item.flag("h") ? 1000 : 600;
			item.h = item.flag("h") ? 220 : 200;
			break;
		}
	}

	/**
	 * Sizes the items and places them in rows of at most maxWidth; returns the content size. A
	 * LinearLayout places the children of v / h containers at load time, the stored x, y of
	 * the others stay.
	 */
	static int[] arrange(List<Item> items, int maxWidth, String layout) {
		int x = GAP, y = GAP, rowH = 0, contentW = 0;
		for (Item item : items) {
			if (item.children != null) {
				int inner = maxWidth - 2 * GAP;
				int[] size = arrange(item.children, inner, item.flag("v") ? "v" : item.flag("h") ? "h" : "TC".equals(item.type) ? "tabs" : "");
				defaultSize(item);
				boolean given = false;
				for (String f : item.flags.split(",")) {
					given |= f.matches("\\d+x\\d+");
				}
				if (!given) {
					item.w = size[0];
					item.h = size[1];
				}
				if ("TC".equals(item.type)) {
					item.h += 50; // the tab button row
				}
			} else {
				defaultSize(item);
			}
			if ("v".equals(layout)) {
				x = GAP;
				y += rowH > 0 ? rowH + GAP : 0;
				rowH = item.h;
			} else if ("h".equals(layout)) {
				rowH = Math.max(rowH, item.h);
			} else if ("tabs".equals(layout)) {
				x = GAP;
				rowH = Math.max(rowH, item.h);
			} else {
				if (x + item.w + GAP > maxWidth && x > GAP) {
					x = GAP;
					y += rowH + GAP;
					rowH = 0;
				}
				rowH = Math.max(rowH, item.h);
			}
			Matcher at = Pattern.compile("(?:^|,)at(\\d+)_(\\d+)").matcher(item.flags);
			if (at.find()) {
				item.x = Integer.parseInt(at.group(1));
				item.y = Integer.parseInt(at.group(2));
				contentW = Math.max(contentW, item.x + item.w + GAP);
				continue;
			}
			item.x = x;
			item.y = y;
			contentW = Math.max(contentW, x + item.w + GAP);
			if (!"v".equals(layout) && !"tabs".equals(layout)) {
				x += item.w + GAP;
			}
		}
		return new int[] { Math.max(contentW, 2 * GAP), y + rowH + GAP };
	}

	static ScrollableContainer buildMenu(String spec) {
		List<Item> items = parse(spec, new int[] { 0 });
		arrange(items, W, "");
		ScrollableContainer root = new ScrollableContainer(65534);
		root.width = W;
		root.height = H;
		root.sizeSettingX = Control.SIZE_FIXED;
		root.sizeSettingY = Control.SIZE_FIXED;
		root.selectable = false;
		for (Item item : items) {
			root.addChildren(build(item, item.x, item.y));
		}
		return root;
	}

	// ---------------------------------------------------------------- writing and checking

	@Test
	public void makeMenus() throws Exception {
		File dir = new File("src/main/assets");
		assertTrue("run from the project directory", dir.isDirectory());
		for (String[] menu : MENUS) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Serilize.serialize(buildMenu(menu[1]), bos);
			try (FileOutputStream out = new FileOutputStream(new File(dir, menu[0] + ".menuex"))) {
				out.write(bos.toByteArray());
			}
		}
		for (String[] menu : MENUS) {
			byte[] data = Files.readAllBytes(new File(dir, menu[0] + ".menuex").toPath());
			ScrollableContainer loaded;
			try {
				loaded = Util.loadContainer(data, 800, 480);
			} catch (IOException | NullPointerException e) {
				if (e instanceof NullPointerException || e.getCause() instanceof NullPointerException) {
					// MenuSerilize's case for one of the custom controls reads game state a bare
					// test does not have (a store price, an icon); the file itself was read so far.
					System.out.println("MakeMenus: " + menu[0] + " written, not checked: " + e.getCause());
					continue;
				}
				throw e;
			}
			List<Item> items = parse(menu[1], new int[] { 0 });
			check(menu[0], loaded, items);
			tap(menu[0], loaded, items);
			assertEquals(menu[0] + " fits an 800 x 480 screen", 0, loaded.getMaxScrollX() + loaded.getMaxScrollY());
		}
	}

	/**
	 * The custom identifier a built control carries: CustomControl's field or the game class's
	 * own field of that name. Where MenuSerilize keeps it in neither (it only picks the type, as
	 * for TabCustomControl, or the class's own field holds a size, as WatchVideoCustom's for
	 * 8902), the control must read back as the class, with the same identifier fields and final
	 * values, that a menu holding just this item's id and identifier gives.
	 */
	static boolean hasIdentifier(CustomControl c, Item item) throws Exception {
		Field own = c.getClass().getField("identifier");
		if (c.identifier == item.identifier || own.getInt(c) == item.identifier) {
			return true;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(buildMenu(item.id + "C#" + item.identifier), bos);
		CustomControl lone = (CustomControl) Util.loadContainer(bos.toByteArray(), 800, 480).getChild(0);
		if (lone.getClass() != c.getClass() || lone.identifier != c.identifier || own.getInt(lone) != own.getInt(c)) {
			return false;
		}
		for (Field f : c.getClass().getDeclaredFields()) {
			if (f.getType().isPrimitive() && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				if (!String.valueOf(f.get(c)).equals(String.valueOf(f.get(lone)))) {
					return false;
				}
			}
		}
		return true;
	}

	/** Every item of the table is found by id with its type, and containers keep their children in order. */
	static void check(String menu, ScrollableContainer root, List<Item> items) throws Exception {
		for (Item item : items) {
			Control c = Util.findControl(root, item.id);
			assertNotNull(menu + ": id " + item.id, c);
			switch (item.type) {
			case "T":
				assertTrue(menu + ": " + item.id + " text", c instanceof TextControl);
				break;
			case "M":
				assertTrue(menu + ": " + item.id + " multiline", c instanceof MultilineTextControl);
				break;
			case "I":
				assertTrue(menu + ": " + item.id + " image", c instanceof ImageControl);
				break;
			case "C":
				assertTrue(menu + ": " + item.id + " custom", c instanceof CustomControl);
				break;
			case "TC":
				assertTrue(menu + ": " + item.id + " tabs", c instanceof TabControl);
				break;
			case "TP":
				assertTrue(menu + ": " + item.id + " tab pane", c instanceof TabPane);
				break;
			default:
				assertTrue(menu + ": " + item.id + " container", c instanceof ScrollableContainer);
				break;
			}
			if (item.identifier >= 0) {
				assertTrue(menu + ": " + item.id + " identifier", hasIdentifier((CustomControl) c, item));
			}
			if (item.flag("a") || item.flag("z")) {
				assertNotNull(menu + ": " + item.id + " start animation", c.startAnimation);
			}
			if (item.flag("x")) {
				assertNotNull(menu + ": " + item.id + " end animation", c.endAnimation);
			}
			if (item.children != null) {
				Container container = (Container) c;
				assertEquals(menu + ": children of " + item.id, item.children.size(), container.getSize());
				for (int i = 0; i < item.children.size(); i++) {
					assertEquals(menu + ": child " + i + " of " + item.id, item.children.get(i).id, container.getChild(i).id);
				}
				check(menu, root, item.children);
			}
		}
	}

	/**
	 * A tap on the middle of each plain button (flag e) reaches the menu's EventManager as a
	 * release (event 4) of that id; custom controls (whose touches run game code) are visible and
	 * selectable.
	 */
	static void tap(String menu, ScrollableContainer root, List<Item> items) {
		final List<Event> events = new ArrayList<>();
		root.setEventManager(new EventManager() {
			@Override
			public void event(Event event) {
				events.add(event);
			}
		});
		tap(menu, root, items, events);
		root.setEventManager(null);
	}

	static void tap(String menu, ScrollableContainer root, List<Item> items, List<Event> events) {
		for (Item item : items) {
			Control c = Util.findControl(root, item.id);
			if (item.flag("e")) {
				events.clear();
				int x = Util.getActualX(c) + c.width / 2;
				int y = Util.getActualY(c) + c.height / 2;
				root.pointerPressed(x, y);
				root.pointerReleased(x, y);
				assertEquals(menu + ": tap on " + item.id, 1, events.size());
				assertEquals(menu + ": tap on " + item.id, 4, events.get(0).eventId);
				assertEquals(menu + ": tap on " + item.id, item.id, events.get(0).getSource().id);
			}
			if ("C".equals(item.type)) {
				assertTrue(menu + ": " + item.id + " can be touched", c.visible && c.selectable && c.width > 0 && c.height > 0);
			}
			if (item.children != null && !"TC".equals(item.type)) {
				tap(menu, root, item.children, events);
			}
		}
	}

	/**
	 * Writes a custom control's id and identifier; the file holds nothing else of it (MenuSerilize
	 * builds the game's class from the identifier when the menu is read).
	 */
	static final class Custom extends CustomControl {
		Custom(int id, int identifier) {
			super(id);
			this.identifier = identifier;
		}

		@Override
		public int getPreferredWidth() {
			return width;
		}

		@Override
		public int getPreferredHeight() {
			return height;
		}

		@Override
		public void callpointerPressed(int x, int y) {
		}

		@Override
		public void callpointerRealease(int x, int y) {
		}

		@Override
		public void paint(Canvas canvas, Paint paint) {
		}

		@Override
		public int getClassCode() {
			return CLASS_CODE;
		}
	}
}
