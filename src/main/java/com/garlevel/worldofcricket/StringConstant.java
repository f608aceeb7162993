/*
 * Holds the game's on-screen text as public static String fields. Most fields are filled by
 * passing a numeric id to WorldOfCricketCanvas.getTextAtId, and the rest are fixed English
 * literals. The fields are first filled when the class initializes. reLoadText then clears
 * falseBeforeLoad, reads every id again into its field, replaces a few lookups with fixed
 * literals, rebuilds the three tip arrays and finally calls reloadUi. reloadUi copies the fresh
 * values into arrays held by TournamentDiseigner, ChallengesDeseigner and
 * WorldOfCricketAchievement, and resets the main menu's setting menu. A caller that copied a field
 * before reLoadText keeps the older string, because only the field is reassigned.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;

/**
 * Every member is static and no instance state exists, so the class works as a global text table.
 * The id passed for a field, not the field's place in the list, decides which text the field gets.
 * A field's declaration and its line in reLoadText carry the same id for each looked-up field, and
 * any change to one must be made to the other.
 */
public class StringConstant {

	
	/**
	 * These initializers run once, top to bottom, when the class is first used. falseBeforeLoad is
	 * declared far below them, so while they run it still holds Java's default false and each call
	 * goes on to WorldOfCricketCanvas.getTextAtId. If that table cannot answer an id, the
	 * ArrayIndexOutOfBoundsException fallback supplies the field's value.
	 */
	public static String World_Of_Cricket = getTextAtId(0);
	public static String PLEASE_WAIT = getTextAtId(1);
	public static String MUSIC = getTextAtId(2);
	public static String EXTRAS = getTextAtId(3);
	public static String ON = getTextAtId(4);
	public static String OFF = getTextAtId(5);
	public static String COMMENTARY = getTextAtId(6);
	/**
	 * A fixed literal. reLoadText does not assign DELETE_ACCOUNT, so it keeps this English text
	 * after a reload.
	 */
	public static String DELETE_ACCOUNT = "DELETE ACCOUNT";
	public static String LOG_IN_FACEBOOK = getTextAtId(7);
	public static String CHECK_CONNECTION = getTextAtId(8);
	public static String COLLECT = getTextAtId(9);
	public static String CONGRATULATIONS = getTextAtId(10);
	public static String SELECT_SIDE = getTextAtId(11);
	public static String RIGHT_D = getTextAtId(12);
	public static String LEFT_D = getTextAtId(13);
	public static String EXIT = getTextAtId(14);
	public static String DO_YOU_WANT_TO_EXIT = getTextAtId(15);
	public static String simulating = getTextAtId(16);
	public static String FRIENDS = getTextAtId(17);
	public static String PurchaseError = getTextAtId(18);
	public static String FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT = getTextAtId(19);
	/**
	 * Reads id 321 even though it sits between the fields for ids 19 and 21. reLoadText uses the
	 * same 321, so the text is placed by id and not by position.
	 */
	public static String FTUE_CHANGE_SHOT_DIRECTION = getTextAtId(321);
	public static String FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT = getTextAtId(21);
	public static String FTUE_BAT_DIRECTION_MSG = getTextAtId(22);
	public static String FTUE_BAT_WELCOME = getTextAtId(23);
	public static String FTUE_TAP_HERE_TO_TAKE_RUN = getTextAtId(24);
	public static String FTUE_AUTOPLAY = getTextAtId(25);
	public static String FTUE_GREAT_WORK_SO_FAR = getTextAtId(26);
	public static String FTUE_THE_FIELD_LOOKS = getTextAtId(27);
	public static String OK = getTextAtId(28);
	public static String LETS_BOWL = getTextAtId(29);
	public static String LETS_START = getTextAtId(30);
	public static String TRY_YOURSELF = getTextAtId(31);
	public static String CANCEL = getTextAtId(32);
	/**
	 * Filled from id 33 at class load. reLoadText looks the id up again and then overwrites it
	 * with a fixed literal, so after a reload the literal is what
	 * TournamentDiseigner.tournamentCups receives at index 0.
	 */
	public static String WorldCupTournament = getTextAtId(33);
	/**
	 * The same rule applies as for WorldCupTournament. After reLoadText the id-34 lookup is
	 * replaced by a literal, and this value becomes index 1 of tournamentCups.
	 */
	public static String T20WorldCupTournament = getTextAtId(34);
	public static String ChampionCupTournament = getTextAtId(35);
	public static String AsiaCupODITournament = getTextAtId(36);
	/**
	 * After reLoadText, a literal replaces the id-37 lookup. The field ends up at index 4 of
	 * tournamentCups.
	 */
	public static String AsiaCupT20Tournament = getTextAtId(37);
	public static String NEXT_TWO_OVERS = getTextAtId(38);
	public static String COMPLETE_INNING = getTextAtId(39);
	public static String COMPLETED = getTextAtId(40);
	public static String DO_YOU_WANT_TO_AUTO_PLAY = getTextAtId(41);
	public static String MAX = getTextAtId(42);
	/**
	 * TRAIN_CAP reads id 87, while Train further down reads id 43. reLoadText keeps the same
	 * pairing, so swapping them would change which text each one shows.
	 */
	public static String TRAIN_CAP = getTextAtId(87);
	public static String Unlock_player_full_skils = getTextAtId(44);
	public static String UNLOCK = getTextAtId(45);
	public static String LEVEL = getTextAtId(46);
	public static String MAKE_HIM_PRO = getTextAtId(47);
	public static String TRAIN_PLAYER = getTextAtId(48);
	public static String YOUR_TEAM = getTextAtId(49);
	public static String OPPONENT_TEAM = getTextAtId(50);
	public static String QUICK_MATCH = getTextAtId(51);
	public static String SELECT_TEAM = getTextAtId(52);
	public static String SELECT_DIFFICULTY = getTextAtId(53);
	public static String SELECT_STRIKE_BATSMAN = getTextAtId(54);
	public static String SELECT_BOWLER = getTextAtId(55);
	public static String SELECT_NON_STRIKE_BATSMAN = getTextAtId(56);
	public static String Swipe_upwards_to_toss_coin = getTextAtId(57);
	public static String Hurry_You_won_the_toss = getTextAtId(58);
	public static String won_the_toss = getTextAtId(59);
	public static String Selected_to_bat = getTextAtId(60);
	public static String Selected_to_ball = getTextAtId(61);
	/**
	 * BAT reads id 62. reLoadText also assigns id 62 to BATTING, so the two hold the same text
	 * after a reload, though BATTING starts as a literal.
	 */
	public static String BAT = getTextAtId(62);
	public static String BOWLING = getTextAtId(63);
	public static String PLAY = getTextAtId(64);
	public static String SELECT = getTextAtId(65);
	public static String CHALLENGE_MODE = getTextAtId(66);
	public static String RELIVE_THE_MOST_EXCITING_MOMENTS = getTextAtId(67);
	/**
	 * Filled from id 68. reLoadText overwrites it with a fixed literal straight after the lookup.
	 */
	public static String WORLD_CUP = getTextAtId(68);
	public static String LOCKED = getTextAtId(69);
	public static String EASY = getTextAtId(70);
	public static String MEDIUM = getTextAtId(71);
	public static String HARD = getTextAtId(72);
	public static String REPLAY = getTextAtId(73);
	public static String PLAY_NOW = getTextAtId(74);
	public static String UPCOMMING_MATCH = getTextAtId(75);
	public static String Name = getTextAtId(76);
	public static String Batting_style = getTextAtId(77);
	public static String Batting_skill = getTextAtId(78);
	public static String Bowling_style = getTextAtId(79);
	public static String Bowling_skill = getTextAtId(80);
	public static String POWER = getTextAtId(81);
	public static String Upgrade = getTextAtId(82);
	public static String Right_Hand = getTextAtId(83);
	public static String Left_Hand = getTextAtId(84);
	public static String Right_Hand_BAT = getTextAtId(85);
	public static String Left_Hand_BAT = getTextAtId(86);
	/**
	 * Reads id 43, the id that the TRAIN_CAP field's position would suggest. See TRAIN_CAP above.
	 */
	public static String Train = getTextAtId(43);
	public static String SPIN_LEG = getTextAtId(88);
	public static String SPIN_OFF = getTextAtId(89);
	public static String FAST_BOWLER = getTextAtId(90);
	public static String AUSTRALIA = getTextAtId(91);
	public static String BANGLADESH = getTextAtId(92);
	public static String ENGLAND = getTextAtId(93);
	public static String INDIA = getTextAtId(94);
	public static String NETHERLAND = getTextAtId(95);
	public static String PAKISTAN = getTextAtId(96);
	public static String SOUTH_AFRICA = getTextAtId(97);
	public static String SRILANKA = getTextAtId(98);
	public static String WESTINDIES = getTextAtId(99);
	public static String ZIMBABWE = getTextAtId(100);
	public static String AFGHANISTAN = getTextAtId(101);
	public static String CANADA = getTextAtId(102);
	public static String NEWZEALAND = getTextAtId(103);
	public static String KENYA = getTextAtId(104);
	public static String SCOTLAND = getTextAtId(105);
	public static String UAE = getTextAtId(106);
	/**
	 * SUPER_6, SUPER_8, POOL_MATCH and the stage names below them are copied into the world cup
	 * title rows that reloadUi builds. Their values at the time reloadUi runs are the ones those
	 * rows keep.
	 */
	public static String SUPER_6 = getTextAtId(107);
	public static String SUPER_8 = getTextAtId(108);
	public static String POOL_MATCH = getTextAtId(109);
	public static String POOL_A = getTextAtId(110);
	public static String POOL_B = getTextAtId(111);
	/**
	 * ROUND1 to ROUND10 read the consecutive ids 112 to 121. For example, ROUND5 is 112 + 4 = 116.
	 */
	public static String ROUND1 =getTextAtId(112);
	public static String ROUND2 =getTextAtId(113);
	public static String ROUND3 =getTextAtId(114);
	public static String ROUND4 =getTextAtId(115);
	public static String ROUND5 =getTextAtId(116);
	public static String ROUND6 =getTextAtId(117);
	public static String ROUND7 =getTextAtId(118);
	public static String ROUND8 =getTextAtId(119);
	public static String ROUND9 =getTextAtId(120);
	public static String ROUND10 =getTextAtId(121);
	public static String POOL_A_MATCH = getTextAtId(122);
	public static String POOL_B_MATCH = getTextAtId(123);
	public static String TBD = getTextAtId(124);
	/**
	 * RUNS is looked up from id 139. RUNS_1 further down starts as a literal and reads id 480
	 * after a reload, so the two fields can show different text.
	 */
	public static String QUATER_FINAL = getTextAtId(125);
	public static String SEMI_FINAL = getTextAtId(126);
	public static String FINAL = getTextAtId(127);
	public static String WINNER = getTextAtId(128);
	public static String WINNER_small = getTextAtId(129);
	public static String OBJECTIVE = getTextAtId(130);
	/**
	 * The text for id 145 is what a load screen would read from here. Before reLoadText it holds
	 * whatever the class-load lookup returned.
	 */
	public  static String NEEDS = getTextAtId(131);
	public static String ACHIVEMENTS = getTextAtId(132);
	public static String FIRST_BOWLER = getTextAtId(133);
	public static String NEXT_BOWLER = getTextAtId(134);
	public static String DO_NOT_RUNOUT = getTextAtId(135);
	public static String HIT = getTextAtId(136);
	public static String FOURS = getTextAtId(137);
	public static String SIXES = getTextAtId(138);
	public static String RUNS = getTextAtId(139);
	public static String RUNS_IN = getTextAtId(140);
	public static String OVERS = getTextAtId(141);
	public static String SKILLS = getTextAtId(142);
	public static String AVG_SPEED = getTextAtId(143);
	public static String TAP_TO_CONTINUE = getTextAtId(144);
	public static String LOADING = getTextAtId(145);
	public static String TIMMING = getTextAtId(146);
	public static String ACCURACY = getTextAtId(147);
	public static String LAST_OVER = getTextAtId(148);
	public static String THIS_OVER = getTextAtId(149);
	public static String OVERS_LEFT = getTextAtId(150);
	public static String REMAINING_TARGET = getTextAtId(151);
	public static String CURRENT_RUN_RATE = getTextAtId(152);
	public static String CURRENT_BATSMAN = getTextAtId(153);
	public static String BALLS = getTextAtId(154);
	public static String Fours = getTextAtId(155);
	public static String sixes = getTextAtId(156);
	public static String STR_RATE = getTextAtId(157);
	public static String CURRENT_SCORE = getTextAtId(158);
	/**
	 * A fixed literal that reLoadText sets again to the same literal, so VS is not localized by a
	 * reload.
	 */
	public static String VS = "VS";
	public static String WIDES = getTextAtId(160);
	public static String CHALLENGE_COMPLETE = getTextAtId(161);
	public static String CHALLENGE_DRAW = getTextAtId(162);
	public static String MATCH_WON = getTextAtId(163);
	public static String MATCH_LOST = getTextAtId(164);
	public static String MATCH_DRAW = getTextAtId(165);
	public static String MATCH_SUMMARY = getTextAtId(166);
	public static String CHALLENGE_LOST = getTextAtId(167);
	public static String MATCH_SETTING_TITLE = getTextAtId(168);
	public static String MATCH_SETTING_STEDIUM_TITLE = getTextAtId(169);
	public static String MATCH_SETTING_OVERS_TITLE = getTextAtId(170);
	public static String MATCH_SETTING_DIFFICULTY_TITLE = getTextAtId(171);
	public static String MATCH_SETTING_SERIES_TITLE = getTextAtId(172);
	public static String STADIUM_KOLKATA = getTextAtId(173);
	public static String STADIUM_MUMBAI = getTextAtId(174);
	public static String STADIUM_MELBORNE = getTextAtId(175);
	public static String DIFFICULTY_LEVEL_EASY = getTextAtId(176);
	public static String DIFFICULTY_LEVEL_MEDIUM = getTextAtId(177);
	/**
	 * Shares id 72 with HARD, so both fields always receive the same lookup result, at class load
	 * and on reload.
	 */
	public static String DIFFICULTY_LEVEL_HARD = getTextAtId(72);
	public static String CHALLANGES = getTextAtId(179);
	public static String CHALLANGES_INFO = getTextAtId(180);
	public static String QUICK_PLAY = getTextAtId(181);
	public static String QUICK_PLAY_CAP = getTextAtId(182);
	public static String QUICK_PLAY_INFO = getTextAtId(183);
	public static String STORE = getTextAtId(184);
	public static String UPGRADE_PLAYER = getTextAtId(185);
	public static String UPGRADE_PLAYERS = getTextAtId(186);
	public static String EARN_FREE_COINS = getTextAtId(187);
	public static String TEST_MATCH = getTextAtId(188);
	public static String TEST_MATCH_INFO = getTextAtId(189);
	public static String TOURNAMENTS = getTextAtId(190);
	public static String TOURNAMENTS_INFO = getTextAtId(191);
	/**
	 * Starts from id 192. reLoadText sets it to a fixed literal instead of looking the id up
	 * again.
	 */
	public static String SIGN_IN = getTextAtId(192);
	public static String EARN_COINS_ON_SIGN_IN = getTextAtId(193);
	public static String MULTIPLAYER_TITLE = getTextAtId(194);
	public static String MULTIPLAYER_INFO = getTextAtId(195);
	public  static String COMING_SOON = getTextAtId(196);
	/**
	 * COMING_SOON_TILLE reads id 320, out of step with its neighbours, which read ids 196 and 197.
	 */
	public  static String COMING_SOON_TILLE = getTextAtId(320);
	public  static String MORE = getTextAtId(197);
	public  static String GAMES = getTextAtId(198);
	public  static String BOWLED = getTextAtId(199);
	public  static String CAUGHT = getTextAtId(200);
	public  static String RUN_OUT = getTextAtId(201);
	public  static String LBW = getTextAtId(202);
	public  static String WRONG_SHOT = getTextAtId(203);
	public  static String TOO_EARLY = getTextAtId(204);
	public  static String TOO_LATE = getTextAtId(205);
	public  static String WIDE_BALL = getTextAtId(206);
	public  static String NO_BALL = getTextAtId(207);
	public  static String IND = getTextAtId(208);
	public  static String PAK = getTextAtId(209);
	public  static String AUS = getTextAtId(210);
	public  static String BANG = getTextAtId(211);
	public  static String ENG = getTextAtId(212);
	public  static String NETH = getTextAtId(213);
	public  static String SA = getTextAtId(214);
	/**
	 * The value here is replaced by a fixed literal in reLoadText, after the id-230 lookup.
	 */
	public  static String SRI = getTextAtId(215);
	public  static String W_IND =getTextAtId(216);
	public  static String ZIM = getTextAtId(217);
	public  static String AFG = getTextAtId(218);
	public  static String CAN = getTextAtId(219);
	public  static String NEZ = getTextAtId(220);
	public  static String KEN = getTextAtId(221);
	public  static String SCOT = getTextAtId(222);
	public  static String BOWLED_batsman_out_popup = getTextAtId(223);
	public  static String RUN_OUT_batsman_out_popup = getTextAtId(224);
	public  static String CATCH_OUT_batsman_out_popup = getTextAtId(225);
	public  static String STANDINGS = getTextAtId(226);
	public  static String FIXTURES = getTextAtId(227);
	public   static String SCHEDULE = getTextAtId(228);
	public   static String MATCH = getTextAtId(229);
	public  static String WORLD_CUP_TITLE = getTextAtId(230);
	public  static String UPCOMING_MATCH = getTextAtId(231);
	public  static String NAME = getTextAtId(232);
	public  static String MATCH_M = getTextAtId(233);
	public  static String MATCH_W = getTextAtId(234);
	public  static String MATCH_L = getTextAtId(235);
	public  static String MATCH_T = getTextAtId(236);
	public  static String MATCH_POINTS = getTextAtId(237);
	public  static String Tip = getTextAtId(238);
	public  static String FIRST_INNING_COMPLETED = getTextAtId(239);
	public  static String WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME = getTextAtId(240);
	public  static String YES = getTextAtId(241);
	public  static String NO = getTextAtId(242);
	public  static String RESUME = getTextAtId(243);
	public  static String RESTART = getTextAtId(244);
	public  static String NEW = getTextAtId(245);
	public  static String WOULD_YOU_LIKE_TO_BUY_THIS_ITEM = getTextAtId(246);
	public  static String YOU_WIN = getTextAtId(247);
	public  static String YOU_LOST = getTextAtId(248);
	public  static String REWARD = getTextAtId(249);
	/**
	 * Reads id 251. Any amount meant to appear with this text would have to be joined by the
	 * caller, because this class stores only the text.
	 */
	public static String CLAIM = getTextAtId(250);
	public  static String X_COINS = getTextAtId(251);
	public  static String REACHED_DIALY_MAX_LIMIT = getTextAtId(252);
	public  static String SKIP = getTextAtId(253);
	public  static String CONTINUE = getTextAtId(254);
	public  static String DAILY_BONUS = getTextAtId(255);
	public  static String CLAIM_YOUR_TODAYS_BONUS = getTextAtId(256);
	public  static String PLAY_EVERYDAY_TO_EARN_BONUS_COINS = getTextAtId(257);
	public   static String STORE_TITLE = getTextAtId(258);
	public  static String IN_APP_PURCHSE_STRING = getTextAtId(259);
	public static String BUY = getTextAtId(260);
	public  static String FREE = getTextAtId(261);
	public  static String COINS = getTextAtId(262);
	public   static String SUPER_COMBO = getTextAtId(263);
	/**
	 * The combo pack fields read ids 276, 277 and 279 in turn. Ids 278 and 281 are not read by any
	 * field in this class.
	 */
	public static String COMBO_PACK_TITLE = getTextAtId(276);
	public static String COMBO_PACK_PURCHSE_1 = getTextAtId(277);
	public static String COMBO_PACK_PURCHSE_3 = getTextAtId(279);
	/**
	 * Perfect, Late and early share ids 295, 294 and 293 with PERFECT, LATE and EARLY further
	 * down. Each pair always holds the same text.
	 */
	public static String Perfect = getTextAtId(295);
	public static String Late = getTextAtId(294);
	public static String early = getTextAtId(293);
	public static String EARN = getTextAtId(264);
	
	public static String LIKE = getTextAtId(265);
	public static String WATCH_VIDEO = getTextAtId(266);
	public static String TAPJOY = getTextAtId(267);
	public static String FACEBOOK = getTextAtId(268);
	public static String FACEBOOK_LIKE_REWARD = getTextAtId(269);
	public static String BONUS = getTextAtId(270);
	public  static String PAUSE = getTextAtId(271);
	public  static String AUTO_PLAY = getTextAtId(272);
	public  static String SHARE = getTextAtId(273);
	public  static String UPGRADE = getTextAtId(274);
	public  static String HOME = getTextAtId(275);
	public static String PLEASE_CHECK_NETWORK_CONNECTION = getTextAtId(280);
	/**
	 * Shares id 17 with FRIENDS, so both spellings of the field resolve to one text.
	 */
	public static String FREINDS = getTextAtId(17);
	public static String CONFIRM_UNLCOK_TITLE = getTextAtId(282);
	public static String DO_YOU_WANT_TO_UNLOCK = getTextAtId(283);
	/**
	 * Reads id 322, which sits well past the ids of its neighbours 282 to 284. reLoadText uses the
	 * same id.
	 */
	public static String DO_YOU_WANT_TO_UNLOCK_STADIUM = getTextAtId(322);
	public static String UNLOCK_STADIUM = getTextAtId(284);
	public static String GLOBAL = getTextAtId(285);
	public static String LEADERBOARD = getTextAtId(286);
	public static String Today = getTextAtId(287);
	public static String DAY = getTextAtId(288);
	public static String SPEED = getTextAtId(289);
	public static String FIELD = getTextAtId(290);
	public static String CHALLANGE_TEXT = getTextAtId(291);
	public static String HIGH_SCORE_CHALLANGE_TEXT = getTextAtId(292);
	public static String EARLY = getTextAtId(293);
	public static String LATE = getTextAtId(294);
	public static String PERFECT = getTextAtId(295);
	public static String MATCH_SETTING = getTextAtId(296);
	/**
	 * Starts null and is not assigned anywhere in this class. Whatever sets it owns its value.
	 */
	public static String currentTip = null;
	public static String NOT_AVAIBLE = getTextAtId(297);
	public static String Sorry_No_Videos_available_this_time_Please_come_back_later_1 = getTextAtId(298);
	/**
	 * PERMISSION_ALERT and Data_downloaded_successfully read ids 323 and 324.
	 * Failed_to_download_data below reads 326.
	 */
	public static String PERMISSION_ALERT = getTextAtId(323);  
	public static String Data_downloaded_successfully = getTextAtId(324);
	
	public static String Failed_to_download_data = getTextAtId(326);
	public static String NOT_NOW = getTextAtId(327);
	public static String Login_Cancel = getTextAtId(328);
	public static String Error_in_Sharing = getTextAtId(329);
	public static String Share_Cancel = getTextAtId(330);
	public static String Restricted_for_tutorial = getTextAtId(331);
	
	public static String Select_Power = getTextAtId(332);
	public static String Select_Swing = getTextAtId(333);
	public static String Select_Spin = getTextAtId(334);
	public static String Please_enter_your_name = getTextAtId(335);
	public static String Run_Rate = getTextAtId(336);
	public static String Req_RR = getTextAtId(337);
	
	public static String TARGET = getTextAtId(338);
	public static String Network = getTextAtId(339);
	public static String you_need_to_download = getTextAtId(340);
	public static String Not_enough_memory = getTextAtId(341);
	public static String downloading_files_please_wait = getTextAtId(342);
	public static String you_need_coins_to_4000= getTextAtId(343);
	public static String you_need_coins_to_1000= getTextAtId(344);
	public static String RemoveAds = getTextAtId(345);
	public static String CONFIRM_EXIT = getTextAtId(346);
	/**
	 * SERVICES and ACHIVEMENT are literals. reLoadText writes the same literals back, so they
	 * never take a looked-up value.
	 */
	public static String SERVICES = "GOOGLE PLAY SERVICES";
	public static String ACHIVEMENT = "ACHIEVEMENTS";
	public static String BOWLED_By = getTextAtId(349);
	public static String LBW_By = getTextAtId(350);
	public static String RUN_OUT_By = getTextAtId(351);
	public static String Bowler = getTextAtId(352);
	public static String CATCH_By = getTextAtId(353);
	public static String RateUsTittle = getTextAtId(354);
	public static String RateUsMessage = getTextAtId(355);
	public static String REVIEW = getTextAtId(356);
	public static String LATER = getTextAtId(357);
	public static String NEVER = getTextAtId(358);
	public static String WON_BY = getTextAtId(359);
	public static String WICKET = getTextAtId(360);
	public static String OVER = getTextAtId(361);
	public static String Need = getTextAtId(362);
	public static String Runs_to_win = getTextAtId(363);
	public static String WON = getTextAtId(364);
	public static String SERIES = getTextAtId(365);
	public static String won_the_Series = getTextAtId(366);
	public static String victory = getTextAtId(367);
	public static String STADIUM_UNAVAILABLE = getTextAtId(368);
	public static String EARNED = getTextAtId(369);
	public static String edit_player_name = getTextAtId(370);
	public static String Max_Speed = getTextAtId(371);
	public static String Min_Speed = getTextAtId(372);
	public static String Swing = getTextAtId(373);
	public static String Spin = getTextAtId(374);
	public static String Bow_Accuracy = getTextAtId(375);
	public static String Runing_Speed = getTextAtId(376);
	public static String Timing = getTextAtId(377);
	public static String Power = getTextAtId(378);
	public static String Elevation = getTextAtId(379);
	public static String Attack = getTextAtId(380);
	public static String Miss = getTextAtId(381);
	public static String Bat_Accuracy = getTextAtId(382);
	public static String SignInTittle = getTextAtId(383);
	public static String you_have_been_rewarded = getTextAtId(384);
	public static String coins_for_signing_into_google_play_services = getTextAtId(385);
	public static String SHOT_DIRECTION = getTextAtId(386);
	public static String GROUNDED = getTextAtId(387);
	public static String LOFTED = getTextAtId(388);
	public static String RUN = getTextAtId(389);
	public static String LANGUAGE = getTextAtId(390);
	public static String SETTINGS = getTextAtId(391);

	//Worldcup
	public static String Full_Scorecard = "Full Scorecard";
	public static String Switch_player_from_Rest_of_the_Team = "Switch player from Rest of the Team.";
	public static String Manage_Team = "Manage Team";
	public static String OR = "OR";
	public static String TOTAL = "TOTAL";
	/**
	 * The literal holds a typo in its English text. After reLoadText the field holds the text for
	 * id 423 instead.
	 */
	public static String Tap_on_any_player_and_switch_it_from_the_rest_of_the_team = "Tap on any player and switch it from thr rest of the team.";
	public static String PLAYERS = "PLAYERS";
	public static String BOWLER_ALERT = "BOWLER ALERT";
	public static String Please_keep_at_least_two_bowlers_in_your_Team_XI = "Please keep at least two bowlers in your Team XI.";
	public static String Confirm_Team_XI = "Confirm Team XI";
	public static String Are_you_sure_you_want_to_confirm_your_new_Team = "Are you sure you want to confirm your new Team?";
	public static String SCORECARD = "SCORECARD";
	/**
	 * Team becomes id 430 on reload. SCORECARD above becomes id 429, and Scorecard further down
	 * becomes id 484, so the two casings are looked up separately.
	 */
	public static String Team = "Team";

	//Challenge ui
	public static String Liked_the_game = "Liked the game? Help us by sharing.";
	public static String GET_EXTRA = "GET EXTRA";
	public static String Watch_video = "Watch video";
	public static String BALL_REMAINING = "BALL REMAINING";

	//Multiplayer
	public static String Online_Real_Time = "Online - Real Time";
	public static String Insufficient_Coins = "Insufficient Coins";
	public static String SCORE_MORE_THAN_OPPONENT_TO_WIN_THE_MATCH = "SCORE MORE THAN OPPONENT TO WIN THE MATCH";

	public static String WINS = "WINS";
	public static String TROPHIES = "TROPHIES";
	public static String MULTIPLAYER = "MULTIPLAYER";
	/**
	 * Its_head and Its_tail become ids 441 and 442 on reload.
	 */
	public static String Its_head = "It's head";
	public static String Its_tail = "It's tail";
	public static String You_are_batting = "You are batting";
	public static String You_are_bowling = "You are bowling";
	public static String Searching_for_Opponent = "Searching for Opponent...";
	public static String Next = "Next";
	public static String Waiting_for_opponent = "Waiting for opponent";
	public static String YOUR_PROFILE = "YOUR PROFILE";
	/**
	 * BATTING_1 and BOWLING_1 start as the same words as BATTING and BOWLING, but they read ids
	 * 449 and 450 on reload, separately from ids 62 and 63.
	 */
	public static String BATTING_1 = "BATTING";
	public static String BOWLING_1 = "BOWLING";


	/**
	 * These two become ids 451 and 452 on reload.
	 */
	public static String You_Lost_as_you_left_the_game = "You Lost, as you left the game.";
	public static String You_Won_as_Opponent_left_the_game = "You Won, as Opponent left the game.";

	//REVIVE
	public  static String REVIVE_THIS_PLAYER = "REVIVE THIS PLAYER";
	public  static String OOPS_KNOCKED_OUT = "OOPS!! KNOCKED OUT!!";
	public  static String You_are_Knocked_out_of_the_tournament = "You are Knocked out of the tournament. REMATCH now and stand the chance to fight back and win for your Nation.";
	public  static String CHANCE_TO_WIN_AGAIN = "CHANCE TO WIN AGAIN";
	public  static String You_can_replay_and_win_the_match_for_better_STANDING_ranks = "You can replay and win the match for better STANDING ranks.";
	public  static String Give_Up = "Give Up!!";
	public  static String Replay_now = "Replay now";
	public  static String Next_match = "Next match";
	/**
	 * The literal mentions three extra balls. After reLoadText the field holds the id-461 text, so
	 * the count shown then comes from that text, not from this literal.
	 */
	public  static String Watch_video_and_earn_extra_ball_to_win_for_your_Nation = "Watch video and earn 3 extra ball to win for your Nation.";
	public static String PREVIOUS_INNINGS = "PREVIOUS INNINGS";
	public static String INNINGS = "INNINGS";
	public static String INNING = "INNING";
	public static String IN_PROGRESS = "IN PROGRESS";
	/**
	 * BATTING starts as this literal. reLoadText gives it id 62, the same id as BAT, rather than a
	 * separate id.
	 */
	public static String BATTING = "BATTING";



	//Help Guide Text
	public static String HELP_GUIDE_1 = "STEP 1: You can DRAG & MOVE the Batsman to his Left / Right side.";
	public static String HELP_GUIDE_2 = "STEP 2: Based on Ball Pitch Marker & Angle, set your shot direction to hit the ball in the region you want.";
	public static String HELP_GUIDE_3 = "STEP 3: Choose & Tap on any shot at the PERFECT time.";
	public static String HELP_GUIDE_4 = "TIMING BAR: You need to time GROUNDED / LOFTED shot in the PERFECT REGION.";
	public static String Close_Help = "Close Help";

	/**
	 * TRAIL_BY to WATCH are mapped to ids 471 to 483 in reLoadText.
	 */
	public static String TRAIL_BY = "TRAIL BY";
	public static String LEAD_BY = "LEAD BY";
	public static String Give_Follow_On_To = "Give Follow On To";
	public static String Decided_To_Follow_On = "Decided To Follow On";
	public static String FOLLOW_ON = "FOLLOW ON";
	/**
	 * DECLARED and DECLARE_INNINGS, declared at this line and three lines below, are not assigned
	 * in reLoadText. They keep their English literals after a reload, while their neighbours
	 * change.
	 */
	public static String DECLARED = "DECLARED";
	public static String DECLARE = "DECLARE";
	public static String Decided_To_Declare_The_Inning = "Decided To Declare The Inning";
	public static String DECLARE_INNINGS = "DECLARE INNINGS ?";
	public static String Would_you_like_to_declare_innings = "Would you like to declare innings ?";
	public static String SERIES_DRAW = "SERIES DRAW";
	public static String RUNS_1 = "RUNS";
	public static String BALLS_1 = "BALLS";
	public static String FREE_1 = "FREE";
	public static String WATCH = "WATCH";


	/**
	 * The upgrade tips read ids 299 to 301. They must be declared above UPGRADE_TIPS so that the
	 * array initializer sees values already assigned.
	 */
	public static String UPGRADE_TIPS_1 = getTextAtId(299);
	public static String UPGRADE_TIPS_2 = getTextAtId(300);
	public static String UPGRADE_TIPS_3 = getTextAtId(301);

	/**
	 * BATTING_TIPS_1 to BATTING_TIPS_10 read the consecutive ids 302 to 311. For example, tip 7
	 * reads 302 + 6 = 308.
	 */
	public static String BATTING_TIPS_1 = getTextAtId(302);
	public static String BATTING_TIPS_2 = getTextAtId(303);
	public static String BATTING_TIPS_3 = getTextAtId(304);
	public static String BATTING_TIPS_4 = getTextAtId(305);
	public static String BATTING_TIPS_5 = getTextAtId(306);
	public static String BATTING_TIPS_6 = getTextAtId(307);
	public static String BATTING_TIPS_7 = getTextAtId(308);
	public static String BATTING_TIPS_8 = getTextAtId(309);
	public static String BATTING_TIPS_9 = getTextAtId(310);
	public static String BATTING_TIPS_10 = getTextAtId(311);

	/**
	 * BOWLING_TIPS_1 to BOWLING_TIPS_8 read ids 312 to 319, the block right after the batting
	 * tips.
	 */
	public static String BOWLING_TIPS_1 = getTextAtId(312);
	public static String BOWLING_TIPS_2 = getTextAtId(313);
	public static String BOWLING_TIPS_3 = getTextAtId(314);
	public static String BOWLING_TIPS_4 = getTextAtId(315);
	public static String BOWLING_TIPS_5 = getTextAtId(316);
	public static String BOWLING_TIPS_6 = getTextAtId(317);
	public static String BOWLING_TIPS_7 = getTextAtId(318);
	public static String BOWLING_TIPS_8 = getTextAtId(319);

	// FTUE2

	public static  String a_Lofted_Shot = getTextAtId(392);
	public static  String I_am_here_to_help_you_for_inital_few_deliveries = getTextAtId(393);
	public static  String Time_the_shot_PERFECTLY_to_score_more = getTextAtId(394);

	public static  String _MATCH = getTextAtId(395);
	public static  String _LEFT = getTextAtId(396);
	public static  String _TARGET = getTextAtId(397);
	public static  String _RUN_RATE = getTextAtId(398);
	public static  String _Free_Coins = getTextAtId(399);
	public static  String _To_try_again_click_on_the_stadium_you_want_to_open = getTextAtId(400);



//ChalageMatchSummary

	public static  String se_jit_gaya = getTextAtId(401);
	public static  String se = getTextAtId(402);
	public static  String me = getTextAtId(403);
	public static  String jita = getTextAtId(404);
	public static  String jit_ke_liye = getTextAtId(405);
	public static  String runs_chahiye = getTextAtId(406);
	/**
	 * Achieve_1st_Win to Achieve_50_Wins read ids 407 to 417. reloadUi places them, in this order,
	 * at indices 0 to 10 of WorldOfCricketAchievement.INFO.
	 */
	public static  String Achieve_1st_Win = getTextAtId(407);
	public static  String Hit_10_Fours = getTextAtId(408);
	public static  String Hit_10_Sixes= getTextAtId(409);
	public static  String Hit_50_Fours= getTextAtId(410);
	public static  String Hit_50_Sixes= getTextAtId(411);
	public static  String Achieve_10_Wins= getTextAtId(412);
	public static  String Score_500_Runs= getTextAtId(413);
	public static  String Take_10_Wickets= getTextAtId(414);
	public static  String Hit_100_Fours= getTextAtId(415);
	public static  String Hit_100_Sixes= getTextAtId(416);
	public static  String Achieve_50_Wins= getTextAtId(417);

	/**
	 * The array copies the references the tip fields hold at this moment. Reassigning a tip field
	 * later does not change the array, which is why reLoadText rebuilds all three arrays after
	 * reloading the tips.
	 */
	public static String[] UPGRADE_TIPS = new String[]{UPGRADE_TIPS_1, UPGRADE_TIPS_2,UPGRADE_TIPS_3};

	/**
	 * Has ten entries, in the order of BATTING_TIPS_1 to BATTING_TIPS_10, so index 0 holds the
	 * id-302 text.
	 */
	public static String [] BATTING_TIPS = new String[]{BATTING_TIPS_1,BATTING_TIPS_2,BATTING_TIPS_3,BATTING_TIPS_4,BATTING_TIPS_5,BATTING_TIPS_6,BATTING_TIPS_7,BATTING_TIPS_8,BATTING_TIPS_9,BATTING_TIPS_10};

	/**
	 * Has eight entries, BOWLING_TIPS_1 to BOWLING_TIPS_8, with index 7 holding the id-319 text.
	 */
	public static String [] BOWLING_TIPS = new String[]{BOWLING_TIPS_1,BOWLING_TIPS_2,BOWLING_TIPS_3,BOWLING_TIPS_4,BOWLING_TIPS_5,BOWLING_TIPS_6,BOWLING_TIPS_7,BOWLING_TIPS_8};

	/**
	 * Of the literals from here down, reLoadText reassigns only ten:
	 * Additional_data_to_download_for_stadium, Download_Data, Rest_of_the_Team, Player_XI,
	 * Scorecard, PLAY_RANDOM, play_with_friends, Select_the_player_to_switch, Tap_here_to_replace
	 * and SELECT_TEAM_1. The rest keep their literal text.
	 */
	public static String Additional_data_to_download_for_stadium = "Additional data to download for stadium";
	public static String Download_Data = "Download Data";
	public static String Rest_of_the_Team = "Rest of the Team";
	public static String Player_XI = "Player XI";
	public static String Scorecard = "Scorecard";
	/**
	 * AD, M, W, O and R are single short literals that reLoadText does not touch.
	 */
	public static String AD = "AD";
	public static String M = "M";
	public static String W = "W";
	public static String O = "O";
	public static String R = "R";
	public static String PLAY_RANDOM = "PLAY RANDOM";
	/**
	 * The embedded newline splits this text into two lines wherever it is drawn. After reLoadText
	 * the id-491 text replaces it.
	 */
	public static String play_with_friends= "PLAY WITH\nFRIEND";
	public static String Select_the_player_to_switch = "Select the player to switch";
	public static String Tap_here_to_replace = "Tap here to replace";
	/**
	 * You_WON_EXTRAS and YOU_LOST_EXTRAS stay literal after a reload, since reLoadText does not
	 * assign them.
	 */
	public static String You_WON_EXTRAS = "You Won, as opponent bowled 3 extra balls (No ball/ Wide ball)";
	public static String YOU_LOST_EXTRAS = "You Lost, as you bowled 3 extra balls (No ball/ Wide ball)";
	public static String RemoveAds1 = "REMOVE ADS";
	public static String SELECT_TEAM_1 = "SELECT TEAM";
	public static String Coins_100 = "100 Coins";
	public static String FOUND_OLD_DATA_MSG = "Old Data found, Do you want to delete or replace new?";
	public static String HATTRIC = "Hat-Trick";
	public static String MYSHARE = "SHARE";
	public static String NEW_ = "NEW";
	public static String NO_ADS_FOREVER = "NO ADS FOREVER!";
	public static String PRIVACY_POLICY = "PRIVACY POLICY";
	public static String TWO_OVER_MATCH = "1 OVER MATCH";
	/**
	 * Starts with the same text as PLAY_RANDOM. reLoadText changes PLAY_RANDOM to id 492 but
	 * leaves play_online as it is, so the two can differ after a reload.
	 */
	public static String play_online = "PLAY RANDOM";

	/**
	 * Resolves one text id. While falseBeforeLoad is true it returns a fixed marker string without
	 * consulting the table. Otherwise it returns the canvas lookup. If the lookup throws
	 * ArrayIndexOutOfBoundsException, it returns a message naming the id; for id 500 that message
	 * is "500 is not present " with a trailing space. Any other exception from the lookup reaches
	 * the caller.
	 */
	private static String getTextAtId(int id){
		// This check comes first, so setting the flag to true makes every later call return the
		// marker, even for valid ids.
		if(falseBeforeLoad){
			return "INVALID-ROHAN";
		}
		// Only an out-of-range index is turned into a fallback string, so a missing entry yields
		// visible text instead of stopping the caller.
		try{
			return WorldOfCricketCanvas.getTextAtId(id);
		}catch(ArrayIndexOutOfBoundsException e){
			// The empty-string prefix turns the int into text by concatenation, so id 12 gives "12
			// is not present ".
			return ""+id +" is not present ";
		}
	}

	/**
	 * Declared after every field that calls getTextAtId, so its true value is stored only once
	 * those initializers have finished. It is public and not final, so code outside this class can
	 * change it, and that changes every later lookup.
	 */
	public static boolean falseBeforeLoad =true;
	/**
	 * Reassigns every looked-up field from the current table, then applies literal overrides,
	 * rebuilds the tip arrays and calls reloadUi. Steps later in the method depend on earlier
	 * ones. The tip arrays must come after the tip fields, and reloadUi must come last because it
	 * copies field values into other classes' arrays.
	 */
	public static void reLoadText(){

		// Cleared before any lookup. If the flag were still true, each call below would return the
		// fixed marker instead of real text.
		falseBeforeLoad = false;
		World_Of_Cricket =  getTextAtId(0);
		PLEASE_WAIT =  getTextAtId(1);
		MUSIC =  getTextAtId(2);
		EXTRAS =  getTextAtId(3);
		ON =  getTextAtId(4);
		OFF =  getTextAtId(5);
		COMMENTARY =  getTextAtId(6);
		LOG_IN_FACEBOOK =  getTextAtId(7);
		CHECK_CONNECTION =  getTextAtId(8);
		COLLECT =  getTextAtId(9);
		CONGRATULATIONS =  getTextAtId(10);
		SELECT_SIDE =  getTextAtId(11);
		RIGHT_D =  getTextAtId(12);
		LEFT_D =  getTextAtId(13);
		EXIT =  getTextAtId(14);
		DO_YOU_WANT_TO_EXIT =  getTextAtId(15);
		simulating =  getTextAtId(16);
		FRIENDS =  getTextAtId(17);
		PurchaseError =  getTextAtId(18);
		FTUE_TAP_HERE_TO_TAKE_LOFTED_SHOT =  getTextAtId(19);
		FTUE_CHANGE_SHOT_DIRECTION =  getTextAtId(321);
		FTUE_TAP_HERE_TO_TAKE_GROUNDED_SHOT =  getTextAtId(21);
		FTUE_BAT_DIRECTION_MSG =  getTextAtId(22);
		FTUE_BAT_WELCOME =  getTextAtId(23);
		FTUE_TAP_HERE_TO_TAKE_RUN =  getTextAtId(24);
		FTUE_AUTOPLAY =  getTextAtId(25);
		FTUE_GREAT_WORK_SO_FAR =  getTextAtId(26);
		FTUE_THE_FIELD_LOOKS =  getTextAtId(27);
		OK =  getTextAtId(28);
		LETS_BOWL =  getTextAtId(29);
		LETS_START =  getTextAtId(30);
		TRY_YOURSELF =  getTextAtId(31);
		CANCEL =  getTextAtId(32);
		WorldCupTournament =  getTextAtId(33);
		// The second assignment replaces the id-33 lookup. Only this literal survives, and
		// reloadUi copies it into tournamentCups.
		WorldCupTournament =  "Global Cup";
		T20WorldCupTournament = getTextAtId(34);
		// As with WorldCupTournament, the literal replaces the id-34 lookup on the line above.
		T20WorldCupTournament = "20 Overs Cup";
		ChampionCupTournament =  getTextAtId(35);
		AsiaCupODITournament =  getTextAtId(36);
		AsiaCupT20Tournament =  getTextAtId(37);
		// This literal overrides the id-37 lookup. ChampionCupTournament and AsiaCupODITournament
		// keep their looked-up text.
		AsiaCupT20Tournament =  "Asia 20 League";
		NEXT_TWO_OVERS =  getTextAtId(38);
		COMPLETE_INNING =  getTextAtId(39);
		COMPLETED =  getTextAtId(40);
		DO_YOU_WANT_TO_AUTO_PLAY =  getTextAtId(41);
		MAX =  getTextAtId(42);
		TRAIN_CAP =  getTextAtId(87);
		Unlock_player_full_skils =  getTextAtId(44);
		UNLOCK =  getTextAtId(45);
		LEVEL =  getTextAtId(46);
		MAKE_HIM_PRO =  getTextAtId(47);
		TRAIN_PLAYER =  getTextAtId(48);
		YOUR_TEAM =  getTextAtId(49);
		OPPONENT_TEAM =  getTextAtId(50);
		QUICK_MATCH =  getTextAtId(51);
		SELECT_TEAM =  getTextAtId(52);
		SELECT_DIFFICULTY =  getTextAtId(53);
		SELECT_STRIKE_BATSMAN =  getTextAtId(54);
		SELECT_BOWLER =  getTextAtId(55);
		SELECT_NON_STRIKE_BATSMAN =  getTextAtId(56);
		Swipe_upwards_to_toss_coin =  getTextAtId(57);
		Hurry_You_won_the_toss =  getTextAtId(58);
		won_the_toss =  getTextAtId(59);
		Selected_to_bat =  getTextAtId(60);
		Selected_to_ball =  getTextAtId(61);
		BAT =  getTextAtId(62);
		BOWLING =  getTextAtId(63);
		// BATTING here takes id 62, the same id as BAT on the line above BOWLING. This replaces
		// its literal.
		BATTING =  getTextAtId(62);
		PLAY =  getTextAtId(64);
		SELECT =  getTextAtId(65);
		CHALLENGE_MODE =  getTextAtId(66);
		RELIVE_THE_MOST_EXCITING_MOMENTS =  getTextAtId(67);
		WORLD_CUP =  getTextAtId(68);
		// The literal replaces the id-68 lookup just done, so the table text for id 68 is not
		// kept.
		WORLD_CUP =  "GLOBAL CUP";
		LOCKED =  getTextAtId(69);
		EASY =  getTextAtId(70);
		MEDIUM =  getTextAtId(71);
		HARD =  getTextAtId(72);
		REPLAY =  getTextAtId(73);
		PLAY_NOW =  getTextAtId(74);
		UPCOMMING_MATCH =  getTextAtId(75);
		Name =  getTextAtId(76);
		Batting_style =  getTextAtId(77);
		Batting_skill =  getTextAtId(78);
		Bowling_style =  getTextAtId(79);
		Bowling_skill =  getTextAtId(80);
		POWER =  getTextAtId(81);
		Upgrade =  getTextAtId(82);
		Right_Hand =  getTextAtId(83);
		Left_Hand =  getTextAtId(84);
		Right_Hand_BAT =  getTextAtId(85);
		Left_Hand_BAT =  getTextAtId(86);
		Train =  getTextAtId(43);
		SPIN_LEG =  getTextAtId(88);
		SPIN_OFF =  getTextAtId(89);
		FAST_BOWLER =  getTextAtId(90);
		AUSTRALIA =  getTextAtId(91);
		BANGLADESH =  getTextAtId(92);
		ENGLAND =  getTextAtId(93);
		INDIA =  getTextAtId(94);
		NETHERLAND =  getTextAtId(95);
		PAKISTAN =  getTextAtId(96);
		SOUTH_AFRICA =  getTextAtId(97);
		SRILANKA =  getTextAtId(98);
		WESTINDIES =  getTextAtId(99);
		ZIMBABWE =  getTextAtId(100);
		AFGHANISTAN =  getTextAtId(101);
		CANADA =  getTextAtId(102);
		NEWZEALAND =  getTextAtId(103);
		KENYA =  getTextAtId(104);
		SCOTLAND =  getTextAtId(105);
		UAE =  getTextAtId(106);
		SUPER_6 =  getTextAtId(107);
		SUPER_8 =  getTextAtId(108);
		POOL_MATCH =  getTextAtId(109);
		POOL_A =  getTextAtId(110);
		POOL_B =  getTextAtId(111);
		ROUND1 = getTextAtId(112);
		ROUND2 = getTextAtId(113);
		ROUND3 = getTextAtId(114);
		ROUND4 = getTextAtId(115);
		ROUND5 = getTextAtId(116);
		ROUND6 = getTextAtId(117);
		ROUND7 = getTextAtId(118);
		ROUND8 = getTextAtId(119);
		ROUND9 = getTextAtId(120);
		ROUND10 = getTextAtId(121);
		POOL_A_MATCH =  getTextAtId(122);
		POOL_B_MATCH =  getTextAtId(123);
		TBD =  getTextAtId(124);
		QUATER_FINAL =  getTextAtId(125);
		SEMI_FINAL =  getTextAtId(126);
		FINAL =  getTextAtId(127);
		WINNER =  getTextAtId(128);
		WINNER_small =  getTextAtId(129);
		OBJECTIVE =  getTextAtId(130);
		NEEDS =  getTextAtId(131);
		ACHIVEMENTS =  getTextAtId(132);
		FIRST_BOWLER =  getTextAtId(133);
		NEXT_BOWLER =  getTextAtId(134);
		DO_NOT_RUNOUT =  getTextAtId(135);
		HIT =  getTextAtId(136);
		FOURS =  getTextAtId(137);
		SIXES =  getTextAtId(138);
		RUNS =  getTextAtId(139);
		RUNS_IN =  getTextAtId(140);
		OVERS =  getTextAtId(141);
		SKILLS =  getTextAtId(142);
		AVG_SPEED =  getTextAtId(143);
		TAP_TO_CONTINUE =  getTextAtId(144);
		LOADING =  getTextAtId(145);
		TIMMING =  getTextAtId(146);
		ACCURACY =  getTextAtId(147);
		LAST_OVER =  getTextAtId(148);
		THIS_OVER =  getTextAtId(149);
		OVERS_LEFT =  getTextAtId(150);
		REMAINING_TARGET =  getTextAtId(151);
		CURRENT_RUN_RATE =  getTextAtId(152);
		CURRENT_BATSMAN =  getTextAtId(153);
		BALLS =  getTextAtId(154);
		Fours =  getTextAtId(155);
		sixes =  getTextAtId(156);
		STR_RATE =  getTextAtId(157);
		CURRENT_SCORE =  getTextAtId(158);
		// Writes back the same literal that VS was declared with. No lookup is made for it.
		VS =  "VS";
		WIDES =  getTextAtId(160);
		CHALLENGE_COMPLETE =  getTextAtId(161);
		CHALLENGE_DRAW =  getTextAtId(162);
		MATCH_WON =  getTextAtId(163);
		MATCH_LOST =  getTextAtId(164);
		MATCH_DRAW =  getTextAtId(165);
		MATCH_SUMMARY =  getTextAtId(166);
		CHALLENGE_LOST =  getTextAtId(167);
		MATCH_SETTING_TITLE =  getTextAtId(168);
		MATCH_SETTING_STEDIUM_TITLE =  getTextAtId(169);
		MATCH_SETTING_OVERS_TITLE =  getTextAtId(170);
		MATCH_SETTING_DIFFICULTY_TITLE =  getTextAtId(171);
		MATCH_SETTING_SERIES_TITLE =  getTextAtId(172);
		STADIUM_KOLKATA =  getTextAtId(173);
		STADIUM_MUMBAI =  getTextAtId(174);
		STADIUM_MELBORNE =  getTextAtId(175);
		DIFFICULTY_LEVEL_EASY =  getTextAtId(176);
		DIFFICULTY_LEVEL_MEDIUM =  getTextAtId(177);
		DIFFICULTY_LEVEL_HARD =  getTextAtId(72);
		CHALLANGES =  getTextAtId(179);
		CHALLANGES_INFO =  getTextAtId(180);
		QUICK_PLAY =  getTextAtId(181);
		QUICK_PLAY_CAP =  getTextAtId(182);
		QUICK_PLAY_INFO =  getTextAtId(183);
		STORE =  getTextAtId(184);
		UPGRADE_PLAYER =  getTextAtId(185);
		UPGRADE_PLAYERS =  getTextAtId(186);
		EARN_FREE_COINS =  getTextAtId(187);
		TEST_MATCH =  getTextAtId(188);
		TEST_MATCH_INFO =  getTextAtId(189);
		TOURNAMENTS =  getTextAtId(190);
		TOURNAMENTS_INFO =  getTextAtId(191);
		// This literal overwrites the id-191 lookup on the previous line.
		TOURNAMENTS_INFO =  "20 Overs & more";
		// Set to a literal instead of reading id 192, which was the id its declaration used.
		SIGN_IN =  "Share";
		EARN_COINS_ON_SIGN_IN =  getTextAtId(193);
		MULTIPLAYER_TITLE =  getTextAtId(194);
		MULTIPLAYER_INFO =  getTextAtId(195);
		COMING_SOON =  getTextAtId(196);
		COMING_SOON_TILLE =  getTextAtId(320);
		MORE =  getTextAtId(197);
		GAMES =  getTextAtId(198);
		BOWLED =  getTextAtId(199);
		CAUGHT =  getTextAtId(200);
		RUN_OUT =  getTextAtId(201);
		LBW =  getTextAtId(202);
		WRONG_SHOT =  getTextAtId(203);
		TOO_EARLY =  getTextAtId(204);
		TOO_LATE =  getTextAtId(205);
		WIDE_BALL =  getTextAtId(206);
		NO_BALL =  getTextAtId(207);
		IND =  getTextAtId(208);
		PAK =  getTextAtId(209);
		AUS =  getTextAtId(210);
		BANG =  getTextAtId(211);
		ENG =  getTextAtId(212);
		NETH =  getTextAtId(213);
		SA =  getTextAtId(214);
		SRI =  getTextAtId(215);
		W_IND = getTextAtId(216);
		ZIM =  getTextAtId(217);
		AFG =  getTextAtId(218);
		CAN =  getTextAtId(219);
		NEZ =  getTextAtId(220);
		KEN =  getTextAtId(221);
		SCOT =  getTextAtId(222);
		BOWLED_batsman_out_popup =  getTextAtId(223);
		RUN_OUT_batsman_out_popup =  getTextAtId(224);
		CATCH_OUT_batsman_out_popup =  getTextAtId(225);
		STANDINGS =  getTextAtId(226);
		FIXTURES =  getTextAtId(227);
		SCHEDULE =  getTextAtId(228);
		MATCH =  getTextAtId(229);
		WORLD_CUP_TITLE =  getTextAtId(230);
		// The id-230 lookup above is replaced by this literal.
		WORLD_CUP_TITLE =  "GLOBAL CUP";
		UPCOMING_MATCH =  getTextAtId(231);
		NAME =  getTextAtId(232);
		MATCH_M =  getTextAtId(233);
		MATCH_W =  getTextAtId(234);
		MATCH_L =  getTextAtId(235);
		MATCH_T =  getTextAtId(236);
		MATCH_POINTS =  getTextAtId(237);
		Tip =  getTextAtId(238);
		FIRST_INNING_COMPLETED =  getTextAtId(239);
		WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME =  getTextAtId(240);
		YES =  getTextAtId(241);
		NO =  getTextAtId(242);
		RESUME =  getTextAtId(243);
		RESTART =  getTextAtId(244);
		NEW =  getTextAtId(245);
		WOULD_YOU_LIKE_TO_BUY_THIS_ITEM =  getTextAtId(246);
		YOU_WIN =  getTextAtId(247);
		YOU_LOST =  getTextAtId(248);
		REWARD =  getTextAtId(249);
		CLAIM =  getTextAtId(250);
		X_COINS =  getTextAtId(251);
		REACHED_DIALY_MAX_LIMIT = getTextAtId(252);
		SKIP =  getTextAtId(253);
		CONTINUE =  getTextAtId(254);
		DAILY_BONUS =  getTextAtId(255);
		CLAIM_YOUR_TODAYS_BONUS =  getTextAtId(256);
		PLAY_EVERYDAY_TO_EARN_BONUS_COINS =  getTextAtId(257);
		STORE_TITLE =  getTextAtId(258);
		IN_APP_PURCHSE_STRING =  getTextAtId(259);
		BUY =  getTextAtId(260);
		FREE =  getTextAtId(261);
		COINS =  getTextAtId(262);
		SUPER_COMBO =  getTextAtId(263);
		COMBO_PACK_TITLE = getTextAtId(276);
		COMBO_PACK_PURCHSE_1 = getTextAtId(277);
		COMBO_PACK_PURCHSE_3 = getTextAtId(279);
		Perfect =  getTextAtId(295);
		Late =  getTextAtId(294);
		early=  getTextAtId(293);
		EARN =  getTextAtId(264);

		LIKE =  getTextAtId(265);
		WATCH_VIDEO =  getTextAtId(266);
		TAPJOY =  getTextAtId(267);
		FACEBOOK =  getTextAtId(268);
		FACEBOOK_LIKE_REWARD =  getTextAtId(269);
		BONUS =  getTextAtId(270);
		PAUSE =  getTextAtId(271);
		AUTO_PLAY =  getTextAtId(272);
		SHARE =  getTextAtId(273);
		UPGRADE =  getTextAtId(274);
		HOME =  getTextAtId(275);
		PLEASE_CHECK_NETWORK_CONNECTION = getTextAtId(280);
		// Reads id 17 again, as FRIENDS does, keeping the two fields equal.
		FREINDS =  getTextAtId(17);
		CONFIRM_UNLCOK_TITLE =  getTextAtId(282);
		DO_YOU_WANT_TO_UNLOCK =  getTextAtId(283);
		DO_YOU_WANT_TO_UNLOCK_STADIUM = getTextAtId(322);
		UNLOCK_STADIUM =  getTextAtId(284);
		GLOBAL =  getTextAtId(285);
		LEADERBOARD =  getTextAtId(286);
		Today =  getTextAtId(287);
		DAY =  getTextAtId(288);
		SPEED =  getTextAtId(289);
		FIELD =  getTextAtId(290);
		CHALLANGE_TEXT =  getTextAtId(291);
		HIGH_SCORE_CHALLANGE_TEXT =  getTextAtId(292);
		EARLY =  getTextAtId(293);
		LATE =  getTextAtId(294);
		PERFECT =  getTextAtId(295);
		MATCH_SETTING =  getTextAtId(296);
		NOT_AVAIBLE =  getTextAtId(297);
		Sorry_No_Videos_available_this_time_Please_come_back_later_1 =  getTextAtId(298);
		PERMISSION_ALERT = getTextAtId(323);
		Data_downloaded_successfully = getTextAtId(324);

		Failed_to_download_data = getTextAtId(326);
		NOT_NOW = getTextAtId(327);
		Login_Cancel = getTextAtId(328);
		Error_in_Sharing = getTextAtId(329);
		Share_Cancel = getTextAtId(330);
		Restricted_for_tutorial = getTextAtId(331);
		Select_Power = getTextAtId(332);
		Select_Swing = getTextAtId(333);
		Select_Spin = getTextAtId(334);
		Please_enter_your_name = getTextAtId(335);
		Run_Rate  = getTextAtId(336);
		Req_RR = getTextAtId(337);
		TARGET = getTextAtId(338);
		Network = getTextAtId(339);
		you_need_to_download = getTextAtId(340);
		Not_enough_memory = getTextAtId(341);
		downloading_files_please_wait = getTextAtId(342);
		you_need_coins_to_4000= getTextAtId(343);
		you_need_coins_to_1000= getTextAtId(344);
		RemoveAds = getTextAtId(345);
		CONFIRM_EXIT = getTextAtId(346);
		// The same literals as the declarations. These two fields are re-set but never localized.
		SERVICES = "GOOGLE PLAY SERVICES";
		ACHIVEMENT = "ACHIEVEMENTS";
		BOWLED_By = getTextAtId(349);
		LBW_By = getTextAtId(350);
		RUN_OUT_By = getTextAtId(351);
		Bowler = getTextAtId(352);
		CATCH_By = getTextAtId(353);
		RateUsTittle = getTextAtId(354);
		RateUsMessage = getTextAtId(355);
		REVIEW = getTextAtId(356);
		LATER = getTextAtId(357);
		NEVER = getTextAtId(358);
		WON_BY = getTextAtId(359);
		WICKET = getTextAtId(360);
		OVER = getTextAtId(361);
		Need = getTextAtId(362);
		Runs_to_win = getTextAtId(363);
		WON = getTextAtId(364);
		SERIES = getTextAtId(365);
		won_the_Series = getTextAtId(366);
		victory = getTextAtId(367);
		STADIUM_UNAVAILABLE = getTextAtId(368);
		EARNED = getTextAtId(369);
		edit_player_name = getTextAtId(370);
		Max_Speed = getTextAtId(371);
		Min_Speed = getTextAtId(372);
		Swing = getTextAtId(373);
		Spin = getTextAtId(374);
		Bow_Accuracy = getTextAtId(375);
		Runing_Speed = getTextAtId(376);
		Timing = getTextAtId(377);
		Power = getTextAtId(378);
		Elevation = getTextAtId(379);
		Attack = getTextAtId(380);
		Miss = getTextAtId(381);
		Bat_Accuracy = getTextAtId(382);
		SignInTittle = getTextAtId(383);
		you_have_been_rewarded = getTextAtId(384);
		coins_for_signing_into_google_play_services = getTextAtId(385);
		SHOT_DIRECTION = getTextAtId(386);
		GROUNDED = getTextAtId(387);
		LOFTED = getTextAtId(388);
		RUN = getTextAtId(389);
		LANGUAGE = getTextAtId(390);
		SETTINGS = getTextAtId(391);

		// The tip fields are refreshed here, before the arrays are rebuilt at the end of the
		// method. Rebuilding first would leave the arrays holding the previous strings.
		UPGRADE_TIPS_1 = getTextAtId(299);
		UPGRADE_TIPS_2 = getTextAtId(300);
		UPGRADE_TIPS_3 = getTextAtId(301);


		BATTING_TIPS_1 = getTextAtId(302);
		BATTING_TIPS_2 = getTextAtId(303);
		BATTING_TIPS_3 = getTextAtId(304);
		BATTING_TIPS_4 = getTextAtId(305);
		BATTING_TIPS_5 = getTextAtId(306);
		BATTING_TIPS_6 = getTextAtId(307);
		BATTING_TIPS_7 = getTextAtId(308);
		BATTING_TIPS_8 = getTextAtId(309);
		BATTING_TIPS_9 = getTextAtId(310);
		BATTING_TIPS_10 = getTextAtId(311);

		BOWLING_TIPS_1 = getTextAtId(312);
		BOWLING_TIPS_2 = getTextAtId(313);
		BOWLING_TIPS_3 = getTextAtId(314);
		BOWLING_TIPS_4 = getTextAtId(315);
		BOWLING_TIPS_5 = getTextAtId(316);
		BOWLING_TIPS_6 = getTextAtId(317);
		BOWLING_TIPS_7 = getTextAtId(318);
		BOWLING_TIPS_8 = getTextAtId(319);

		//FTUE-2
		a_Lofted_Shot = getTextAtId(392);
		I_am_here_to_help_you_for_inital_few_deliveries = getTextAtId(393);
		Time_the_shot_PERFECTLY_to_score_more = getTextAtId(394);

		_MATCH = getTextAtId(395);
		_LEFT = getTextAtId(396);
		_TARGET = getTextAtId(397);
		_RUN_RATE = getTextAtId(398);
		_Free_Coins = getTextAtId(399);
		_To_try_again_click_on_the_stadium_you_want_to_open = getTextAtId(400);

		//ChalangeMatchSummary

		se_jit_gaya  = getTextAtId(401);
		se = getTextAtId(402);
		me = getTextAtId(403);
		jita = getTextAtId(404);
		jit_ke_liye = getTextAtId(405);
		runs_chahiye = getTextAtId(406);
		Achieve_1st_Win = getTextAtId(407);
		Hit_10_Fours = getTextAtId(408);
		Hit_10_Sixes= getTextAtId(409);
		Hit_50_Fours= getTextAtId(410);
		Hit_50_Sixes= getTextAtId(411);
		Achieve_10_Wins= getTextAtId(412);
		Score_500_Runs= getTextAtId(413);
		Take_10_Wickets= getTextAtId(414);
		Hit_100_Fours= getTextAtId(415);
		Hit_100_Sixes= getTextAtId(416);
		Achieve_50_Wins= getTextAtId(417);

		// From here the fields that were declared as English literals receive table ids 418
		// onward, so after a reload they follow the loaded language.
		Full_Scorecard = getTextAtId(418);
		Switch_player_from_Rest_of_the_Team = getTextAtId(419);
		Manage_Team = getTextAtId(420);
		OR = getTextAtId(421);
		TOTAL = getTextAtId(422);
		Tap_on_any_player_and_switch_it_from_the_rest_of_the_team = getTextAtId(423);
		PLAYERS = getTextAtId(424);
		BOWLER_ALERT = getTextAtId(425);
		Please_keep_at_least_two_bowlers_in_your_Team_XI = getTextAtId(426);
		Confirm_Team_XI = getTextAtId(427);
		Are_you_sure_you_want_to_confirm_your_new_Team = getTextAtId(428);
		SCORECARD = getTextAtId(429);
		Team = getTextAtId(430);
		Liked_the_game = getTextAtId(431);
		GET_EXTRA = getTextAtId(432);
		Watch_video = getTextAtId(433);
		BALL_REMAINING = getTextAtId(434);
		Online_Real_Time =  getTextAtId(435);
		Insufficient_Coins = getTextAtId(436);
		SCORE_MORE_THAN_OPPONENT_TO_WIN_THE_MATCH = getTextAtId(437);
		WINS = getTextAtId(438);
		TROPHIES = getTextAtId(439);
		MULTIPLAYER =  getTextAtId(440);
		Its_head= getTextAtId(441);
		Its_tail= getTextAtId(442);
		You_are_batting= getTextAtId(443);
		You_are_bowling= getTextAtId(444);
		Searching_for_Opponent= getTextAtId(445);
		Next= getTextAtId(446);
		Waiting_for_opponent = getTextAtId(447);
		YOUR_PROFILE = getTextAtId(448);
		BATTING_1 = getTextAtId(449);
		BOWLING_1 = getTextAtId(450);
		You_Lost_as_you_left_the_game = getTextAtId(451);
		You_Won_as_Opponent_left_the_game = getTextAtId(452);

		REVIVE_THIS_PLAYER = getTextAtId(453);
		OOPS_KNOCKED_OUT = getTextAtId(454);
		You_are_Knocked_out_of_the_tournament = getTextAtId(455);
		CHANCE_TO_WIN_AGAIN = getTextAtId(456);
		You_can_replay_and_win_the_match_for_better_STANDING_ranks = getTextAtId(457);
		Give_Up = getTextAtId(458);
		Replay_now = getTextAtId(459);
		Next_match = getTextAtId(460);
		Watch_video_and_earn_extra_ball_to_win_for_your_Nation = getTextAtId(461);
		PREVIOUS_INNINGS = getTextAtId(462);
		INNINGS = getTextAtId(463);
		INNING = getTextAtId(464);
		IN_PROGRESS = getTextAtId(465);



		HELP_GUIDE_1 = getTextAtId(466);
		HELP_GUIDE_2 = getTextAtId(467);
		HELP_GUIDE_3 = getTextAtId(468);
		HELP_GUIDE_4 = getTextAtId(469);
		Close_Help = getTextAtId(470);

		TRAIL_BY = getTextAtId(471);
		LEAD_BY = getTextAtId(472);
		Give_Follow_On_To = getTextAtId(473);
		Decided_To_Follow_On = getTextAtId(474);
		FOLLOW_ON = getTextAtId(475);
		// DECLARE takes id 476 and Decided_To_Declare_The_Inning takes 477. DECLARED and
		// DECLARE_INNINGS are skipped, so they keep their literals.
		DECLARE = getTextAtId(476);
		Decided_To_Declare_The_Inning = getTextAtId(477);
		Would_you_like_to_declare_innings = getTextAtId(478);
		SERIES_DRAW = getTextAtId(479);
		RUNS_1 = getTextAtId(480);
		BALLS_1 = getTextAtId(481);
		FREE_1 = getTextAtId(482);
		WATCH = getTextAtId(483);
		// Scorecard to Additional_data_to_download_for_stadium take ids 484 to 488, in reverse of
		// their declaration order.
		Scorecard = getTextAtId(484);
		Player_XI = getTextAtId(485);
		Rest_of_the_Team = getTextAtId(486);
		Download_Data = getTextAtId(487);
		Additional_data_to_download_for_stadium = getTextAtId(488);
		// PLAY_RANDOM reads 492 and play_with_friends reads 491. The order of the lines does not
		// matter, because each field has its own id.
		PLAY_RANDOM = getTextAtId(492);
		play_with_friends = getTextAtId(491);
		Select_the_player_to_switch = getTextAtId(489);
		Tap_here_to_replace = getTextAtId(490);
		SELECT_TEAM_1 = getTextAtId(493);

		// Builds new arrays from the refreshed tip fields. Without this step the three arrays
		// would still point to the strings captured when the class initialized.
		UPGRADE_TIPS = new String[]{UPGRADE_TIPS_1, UPGRADE_TIPS_2,UPGRADE_TIPS_3};

		BATTING_TIPS = new String[]{BATTING_TIPS_1,BATTING_TIPS_2,BATTING_TIPS_3,BATTING_TIPS_4,BATTING_TIPS_5,BATTING_TIPS_6,BATTING_TIPS_7,BATTING_TIPS_8,BATTING_TIPS_9,BATTING_TIPS_10};

		BOWLING_TIPS = new String[]{BOWLING_TIPS_1,BOWLING_TIPS_2,BOWLING_TIPS_3,BOWLING_TIPS_4,BOWLING_TIPS_5,BOWLING_TIPS_6,BOWLING_TIPS_7,BOWLING_TIPS_8};

		// Runs after every field is final, because it copies the current values into other
		// classes.
		reloadUi();

	}

	/**
	 * Publishes the reloaded text to other classes. It sets TournamentDiseigner.tournamentCups,
	 * the world cup match titles and the achievement info, resets the main menu's setting menu,
	 * and calls OnlineDataCallBacks.getInstance. The arrays it builds hold the strings that exist
	 * at call time, so calling it before the fields are reloaded would publish the old text.
	 */
	private static void reloadUi() {
		// The five cups, in the index order 0 to 4 that TournamentDiseigner will see. Index 0 is
		// WorldCupTournament and index 4 is AsiaCupT20Tournament.
		TournamentDiseigner.tournamentCups = new String[] { WorldCupTournament,
				T20WorldCupTournament,
				ChampionCupTournament,

				AsiaCupODITournament,
				AsiaCupT20Tournament };

		// Stage titles of every match, one row per world cup challenge
		String[][] worldcuptitles = {

				// 0
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						QUATER_FINAL, SEMI_FINAL, FINAL, },
				// 1
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						QUATER_FINAL, SEMI_FINAL, FINAL, },

				// 2
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, SUPER_8, SUPER_8, SUPER_8,
						SUPER_8, SUPER_8, SUPER_8, SEMI_FINAL, FINAL, },
				// 3
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						SUPER_6, SUPER_6, SUPER_6, SEMI_FINAL, FINAL, },

				// 4
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						SUPER_6, SUPER_6, SUPER_6, SEMI_FINAL, FINAL, },

				// 5
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						QUATER_FINAL, SEMI_FINAL, FINAL, },

				// 6
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						POOL_MATCH, POOL_MATCH, POOL_MATCH, SEMI_FINAL, FINAL, },

				// 7
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						POOL_MATCH, SEMI_FINAL, FINAL, },

				// 8
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH, POOL_MATCH,
						POOL_MATCH, SEMI_FINAL, FINAL, },

				// 9
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, SEMI_FINAL, FINAL, },

				// 10
				{ POOL_MATCH, POOL_MATCH, POOL_MATCH, SEMI_FINAL, FINAL, },

		};
		// Replaces the shared table with the rows built above. There are eleven rows, one per
		// world cup challenge, with lengths 9, 9, 11, 11, 10, 8, 10, 8, 8, 5 and 5. For example,
		// row 9 has three pool matches, then a semi-final and a final.
		ChallengesDeseigner.WorldCupsMatchesTittle = worldcuptitles;

		// Resets the menu's settings view so it can show the reloaded text.
		WorldOfCricketMainMenu.getInstance().resetSettingMenu();
		// The returned instance is not used. This call and the one below only obtain each
		// instance.
		WorldOfCricketMainMenu.getInstance();

		// Only obtains the instance. Its result is not kept here.
		OnlineDataCallBacks.getInstance();

		// Holds 44 entries. Indices 0 to 10 come from the looked-up achievement fields and follow
		// the reloaded language. Indices 11 to 43 are fixed English literals that stay the same on
		// every reload. Any code that indexes INFO depends on this order.
		WorldOfCricketAchievement.INFO = new String[] {
				Achieve_1st_Win,
				Hit_10_Fours,
				Hit_10_Sixes,
				Hit_50_Fours,
				Hit_50_Sixes,
				Achieve_10_Wins,
				Score_500_Runs,
				Take_10_Wickets,
				Hit_100_Fours,
				Hit_100_Sixes,
				Achieve_50_Wins,
				"Score 1000 Runs",
				"Take 50 Wickets",
				"Achieve 100 Wins",
				"Hit 500 Fours",
				"Hit 500 Sixes",
				"Achieve 500 Wins",
				"Take 100 Wickets",
				"Score 5000 Runs",
				"Take 500 Wickets",
				"Achieve 1000 Wins",
				"Score 10000 Runs",
				"Take 1000 Wickets",
				"Win World Cup",
				"Win T20 World Cup",
				"Win Champions Cup",
				"Win Asia Cup",
				"Win 2015 World Cup",
				"Win 2011 World Cup",
				"Win 2007 World Cup",
				"Win 2003 World Cup",
				"Win 1999 World Cup",
				"Win 1996 World Cup",
				"Win 1992 World Cup",
				"Win 1987 World Cup",
				"Win 1983 World Cup",
				"Win 1979 World Cup",
				"Win 1975 World Cup",
				"Win All Challenges",
				"Win Asia T20 Cup",
				"Hit 10 Fours in a Match",
				"Hit 10 Sixes in a Match",
				"Bowl a Hat-trick",
				"Take 3 LBWs in a Match",
		};

	}
}
