/*
 * Runs the pause overlay. load() builds and styles the pause menu container from a script and
 * works out where the music and sound buttons sit. pauseButtonClicked() slides those two buttons
 * out in straight lines from the pause button, and goToBackState() flies them back along parabolic
 * paths. paint() is called each frame: it advances whichever animation is active, draws the menu
 * and buttons, and switches the engine state once the return flight lands. All flags, positions
 * and walkers live on the one shared instance, so load() must run before pauseButtonClicked() or
 * paint() use the button anchor and target positions.
 */
package com.garlevel.worldofcricket.ui.pause;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.LineWalker;
import com.garlevel.worldofcricket.accessories.ParabolicPath;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.miniframework.ResourceManager;

public final class PauseMenu {

    /**
     * Lazily created by getInstance(); every caller shares its animation flags and positions.
     */
    public static PauseMenu instance;
    
    public com.garlevel.miniframework.Container resume_control;
    /**
     * -1 means no control is pending; paint() checks it once the return flight lands to pick the
     * next engine state, then sets it back to -1.
     */
    public int colntrolClicked;
    /**
     * Timestamp in milliseconds of the current resume-row blink cycle; paint() restarts it
     * whenever more than 1000 ms have passed.
     */
    public long counter1;
    
    public int buttonInitedX;
    public int buttonInitedY;
    public int sfxX;
    public int sfxY;
    public int musicX;
    public int musicY;
    /**
     * Only one of isStartAnim and isEndAnim is set at a time: pauseButtonClicked() clears
     * isEndAnim, and goToBackState() starts the end animation.
     */
    public boolean isStartAnim;
    public boolean isContainerStartAnimOver;
    public boolean isContainerEndAnimOver;
    public boolean isStartAnimOver;
    public boolean isEndAnim;
    
    public boolean isPressMusicButton;
    public boolean isPressSFXButton;
    public LineWalker lineMusicOnOff;
    public LineWalker lineSFXOnOff;

    public ParabolicPath projectileMusicOnOff;
    public ParabolicPath projectileSFXOnOff;

    public int counter;
    public int alphaValue;
    /**
     * Nine entries, 0 to 360 in steps of 45; paint() cycles counter over the first eight indices.
     */
    public int[] angleArray;
    public int RADIUS;

    public boolean isSaved;
    
    public static PauseMenu getInstance() {
	if (instance == null) {
	    instance = new PauseMenu();

	    instance.isStartAnim = false;
	    instance.isContainerStartAnimOver = false;
	    instance.isContainerEndAnimOver = false;
	    instance.isStartAnimOver = false;
	    instance.isEndAnim = false;

	    instance.lineMusicOnOff = new LineWalker();
	    instance.lineSFXOnOff = new LineWalker();
	    instance.projectileMusicOnOff = new ParabolicPath();
	    instance.projectileSFXOnOff = new ParabolicPath();

	    instance.angleArray = new int[] { 0, 45, 90, 135, 180, 225,
		    270, 315, 360 };
	    instance.alphaValue = 255;

	    // Distance of the music and sound buttons from the pause button anchor, scaled from 130 by
	    // the vertical scale.
	    instance.RADIUS = Util.getScaleValue(130, Constants.yScale);

	    instance.isSaved = true;
	    instance.counter1 = 0;
	    instance.resume_control = null;
	    instance.colntrolClicked = -1;
	}

	return instance;
    }

    public final void OnBackPressed() {

	// Back is ignored while either button animation runs, or until the container has reported both
	// its start and end animations over.
	if (isEndAnim || isStartAnim || !isContainerEndAnimOver
		|| !isContainerStartAnimOver)
	    return;

	// Back is ignored in FTUE state 17.
	if (FtueManager.getInstance().isFtueOn()
		&& FtueManager.getInstance().currentFtueState == 17) {
	    return;
	}

	// Queues event 0 for control 4 of the pause container, as if that control had been pressed.
	EventQueue
		.getInstance()
		.addEvent(
			new Event(
				0,
				Util.findControl(
					MenuHandler.getInstance().pauseMenuContainer,
					4), null));

	// Clearing this flag blocks further back presses until the container reports its end animation
	// over again.
	isContainerEndAnimOver = false;
	goToBackState();

    }

    public final void goToBackState() {

	isStartAnimOver = false;
	isEndAnim = true;
	alphaValue = 255;

	// Each button flies back from wherever it is now to the pause button anchor. Alpha restarts at
	// 255 so the fade in paint() begins fully opaque.
	projectileMusicOnOff.ballInit(musicX, musicY,
		(buttonInitedX), (buttonInitedY), 40);
	projectileSFXOnOff.ballInit(sfxX, sfxY, (buttonInitedX),
		(buttonInitedY), 20);

    }

    public final void load() {

	// Each slide-out walk is given a maxTime of 250.
	lineMusicOnOff.maxTime = 250;
	lineSFXOnOff.maxTime = 250;

	/* Script Load */
	try {

	    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);

	    byte[] menuData = GTantra.getFileByteData(
		    CricketGameActivity.instance,
		    "/pauseMenu.menuex");

	    MenuHandler.getInstance().pauseMenuContainer = Util.loadContainer(menuData, Constants.SCREEN_WIDTH,
		    Constants.SCREEN_HEIGHT);

	    // Events from the loaded container go to an AppOnAds2 listener built with this menu and
	    // 16.
	    MenuHandler.getInstance().pauseMenuContainer
	    .setEventManager(new AppOnAds2(this, 16));
	} catch (Exception e) {

	}

	// Child 1 of the scrollable list is the resume row, which paint() outlines in a blinking
	// green.
	resume_control = (Container)((ScrollableContainer) Util.findControl(
		MenuHandler.getInstance().pauseMenuContainer,
		1)).getChild(1);

	
	ScrollableContainer container = ((ScrollableContainer) Util.findControl(
		MenuHandler.getInstance().pauseMenuContainer,
		1));
	container.widthWeight = 20;
	container.setBgColor(0xffffffff);
	container.setSelectionBgColor(0xffffffff);
	container.borderColor = 0xffffffff;
	container.selectionBorderColor = 0xffffffff;
	((LinearLayout) container.layout).padding = 1;
	container.relativeLayout.additionalPaddingY = Util.getScaleValue(55, Constants.yScale);

	
	// Row 0 is the header with its own colour and border. Every other row gets a dark fill and no
	// border. The first row uses bgType 8 and the last bgType 7; with a single row the later check
	// wins, so it ends as 7.
	for (int i = 0; i < container.childrens.size(); i++) {
	    container.getChild(i).sizeSettingY = 2;
	    
	    container.getChild(i).setHeight(Util.getScaleValue(75, Constants.yScale) );
	    ((Container)container.getChild(i)).getChild(0).relativeLayout.additionalPaddingX = -Util.getScaleValue(45, Constants.yScale);
	    if(i == 0){
		container.getChild(i).setSelectionBgColor(0xff353d6b);
		container.getChild(i).setBgColor(0xff353d6b);
		container.getChild(i).borderThickness = 1;
		container.getChild(i).borderColor = 0x64FFFFFF;
		container.getChild(i).selectionBorderColor = 0x64FFFFFF;
	    }else{
		container.getChild(i).setSelectionBgColor(0xff0a1d17);
		container.getChild(i).setBgColor(0xff0a1d17);
		container.getChild(i).borderThickness = 0;
		container.getChild(i).borderColor = 0xffffffff;
		container.getChild(i).selectionBorderColor = 0xffffffff;
	    }
	    if(i == 0){
		container.getChild(i).bgType = 8;
	    }
	    if(i == container.childrens.size() - 1){
		container.getChild(i).bgType = 7;
	    }
	}
	
	
	container = ((ScrollableContainer) Util.findControl(
		MenuHandler.getInstance().pauseMenuContainer,
		1));
	for (int i = 0; i < container.childrens.size(); i++) {
	    // Labels are set by position; rows past index 5 keep whatever text the script gave them.
	    // reset() later overwrites rows 2 and 4 depending on play mode.
	    switch (i) {
	    case 0:
		((TextControl) ((Container)container.getChild(i)).getChild(0)).text = StringConstant.PAUSE;
		break;
	    case 1:
		((TextControl)((Container)container.getChild(i)).getChild(0)).text = StringConstant.RESUME;
		break;
	    case 2:
		((TextControl)((Container)container.getChild(i)).getChild(0)).text = StringConstant.AUTO_PLAY;
		break;
	    case 3:
		((TextControl)((Container)container.getChild(i)).getChild(0)).text = StringConstant.UPGRADE;
		break;	
	    case 4:
		((TextControl)((Container)container.getChild(i)).getChild(0)).text = StringConstant.RESTART;
		break;
	    case 5:
		((TextControl)((Container)container.getChild(i)).getChild(0)).text = StringConstant.HOME;
		break;
	    }

	    // The header row uses pallate 53 and the other rows pallate 9, all in the bold Arial font.
	    if (i == 0) {
		((TextControl) ((Container) container.getChild(i)).getChild(0)).setFont(Constants.ARIAL_B);
		((TextControl) ((Container) container.getChild(i)).getChild(0)).setPallate(53);
	    } else {
		((TextControl) ((Container) container.getChild(i)).getChild(0)).setFont(Constants.ARIAL_B);
		((TextControl) ((Container) container.getChild(i)).getChild(0)).setPallate(9);
	    }
	}

	// Realigned after restyling and relabelling so the row sizes and paddings take effect.
	Util.reallignContainer(MenuHandler.getInstance().pauseMenuContainer);

	/* Sound and pause Icon pos set */
	buttonInitedX = Constants.SCREEN_WIDTH
		- (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1)
		- Constants.PAUSE_RESUME_BUTTON_PADDING;
	// The anchor sits half the button background's width plus padding in from the right and top
	// edges; the Y offset also uses getWidth().
	buttonInitedY = (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1)
		+ Constants.PAUSE_RESUME_BUTTON_PADDING;
	// The products are shifted right by 14, so the sin and cos values are treated as fixed-point
	// with 14 fractional bits. For example, a value of 8192 times a radius of 130 gives 1064960,
	// and 1064960 >> 14 = 65 pixels. Music goes at angle 160 and sound at 115 on the circle of
	// radius RADIUS.
	Constants.MUSIX_X = buttonInitedX
		+ (ProjectileMotion.cos(160) * RADIUS >> 14);
	Constants.MUSIX_Y = buttonInitedY
		+ (ProjectileMotion.sin(160) * RADIUS >> 14);
	Constants.SFX_X = buttonInitedX
		+ (ProjectileMotion.cos(115) * RADIUS >> 14);
	Constants.SFX_Y = buttonInitedY
		+ (ProjectileMotion.sin(115) * RADIUS >> 14);

    }

    public final void paint(Canvas canvas, Paint paint) {
	

	// The menu is drawn first so the buttons and overlays appear on top of it.
	MenuHandler.getInstance().pauseMenuContainer.paintUI(canvas, paint);

	paint.setAlpha(255);
	if (isStartAnim) {
	    // The position is read before update(), so the first frame draws the walk's start point.
	    // Once the walk is over, the button snaps to its exact final point.
	    if (!lineMusicOnOff.isOver()) {
		musicX = lineMusicOnOff.getX();
		musicY = lineMusicOnOff.getY();
		lineMusicOnOff.update();
		if (lineMusicOnOff.isOver()) {
		    musicX = lineMusicOnOff.finalX;
		    musicY = lineMusicOnOff.finalY;
		}
	    }
	    if (!lineSFXOnOff.isOver()) {
		sfxX = lineSFXOnOff.getX();
		sfxY = lineSFXOnOff.getY();
		lineSFXOnOff.update();

		if (lineSFXOnOff.isOver()) {
		    sfxX = lineSFXOnOff.finalX;
		    sfxY = lineSFXOnOff.finalY;
		}
	    }
	    // The start animation ends only when both walks have finished.
	    if (lineMusicOnOff.isOver() && lineSFXOnOff.isOver()) {
		isStartAnim = false;
		isStartAnimOver = true;
	    }
	} else if (isEndAnim) {
	    if (!projectileMusicOnOff.hasFall()) {
		// Inside this block hasFall() is false, so the position is initialX plus the 14-bit
		// fixed-point currentX.
		int musicX = projectileMusicOnOff.hasFall() ? projectileMusicOnOff.finalX
			: projectileMusicOnOff.hasFall() ? projectileMusicOnOff.finalX
				: projectileMusicOnOff.initialX
					+ (projectileMusicOnOff.currentX >> 14);

		this.musicX = musicX;
		int musicY = projectileMusicOnOff.hasFall() ? projectileMusicOnOff.finalY
			: projectileMusicOnOff.initialY
				+ (projectileMusicOnOff.currentY >> 14);

		this.musicY = musicY;
		projectileMusicOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
	    }

	    if (!projectileSFXOnOff.hasFall()) {

		int sfxX = projectileSFXOnOff.hasFall() ? projectileSFXOnOff.finalX
			: projectileSFXOnOff.hasFall() ? projectileSFXOnOff.finalX
				: projectileSFXOnOff.initialX
					+ (projectileSFXOnOff.currentX >> 14);
		this.sfxX = sfxX;
		int sfxY = projectileSFXOnOff.hasFall() ? projectileSFXOnOff.finalY
			: projectileSFXOnOff.initialY
				+ (projectileSFXOnOff.currentY >> 14);
		this.sfxY = sfxY;

		projectileSFXOnOff.update(Constants.PAUSE_BUTTON_MOVE_SPEED);
	    }

	    // When both buttons have landed, the pause icon is restored and the end animation stops. A
	    // pending control moves the engine to state 43 and clears colntrolClicked; otherwise the
	    // engine goes to state 28.
	    if (projectileSFXOnOff.hasFall() && projectileMusicOnOff.hasFall()) {

		if (colntrolClicked != -1) {
		    WorldOfCricketEngine.getInstance().pauseButton.buttonIcon = Constants.PAUSE.getImage();
		    isEndAnim = false;
		    WorldOfCricketEngine
			    .setWorldOfCricketEngineState(43);
		    colntrolClicked = -1;
		} else {
		    WorldOfCricketEngine.getInstance().pauseButton.buttonIcon = Constants.PAUSE.getImage();
		    isEndAnim = false;
		    WorldOfCricketEngine
			    .setWorldOfCricketEngineState(28);
		}

	    }
	}

	// isEndAnim may have just been cleared above, in which case this frame already draws at full
	// alpha.
	if (isEndAnim) {
	    
		// The fade loses 5 alpha per frame, so starting from 255 it reaches 0 after 51 frames and
		// is then held at 10.
		alphaValue -= 5;
		    
		// counter runs 0 to 7 and then wraps, since it resets once it reaches angleArray.length -
		// 1 = 8.
		counter++;
		if (counter >= angleArray.length - 1) {
		    counter = 0;
		}
		if (alphaValue <= 0) {
		    alphaValue = 10;
		}
		paint.setAlpha(alphaValue);
		paintMusicButton(musicX, musicY,canvas, paint);
		paintSFXButton(sfxX, sfxY,canvas, paint);
		paint.setAlpha(255);
	    
	} else {
	    paintMusicButton(musicX, musicY,canvas, paint);
	    paintSFXButton(sfxX, sfxY,canvas, paint);
	}
	
	// In play mode 3, when the current inning is not batting, row 4 is greyed with a translucent
	// fill. This matches reset() making that row unselectable.
	if(Constants.CURRENT_PLAY_MODE_STATE == 3) {
	    com.garlevel.miniframework.Container gameplayContainer = (com.garlevel.miniframework.Container) ((ScrollableContainer) Util
		    .findControl(MenuHandler.getInstance().pauseMenuContainer,
			    1)).getChild(4);
	    if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
		paint.setColor(0x33cccccc);
		GraphicsUtil.fillRect(Util.getActualX(gameplayContainer), Util.getActualY(gameplayContainer), gameplayContainer.getWidth(), gameplayContainer.getHeight(), canvas, paint);
	    }
	}
	
	if(resume_control != null) { 
	// The outline shows for the first 500 ms of each cycle and is hidden from 500 to 1000 ms. With
	// counter1 starting at 0, the first frame starts a new cycle.
	if(System.currentTimeMillis() - counter1 < 500) {
	    paint.setColor(0xff00ff00);
	    GraphicsUtil.drawRect(Util.getActualX(resume_control), Util.getActualY(resume_control), resume_control.getWidth(), resume_control.getHeight(), canvas, paint);
	}else if(System.currentTimeMillis() - counter1 > 1000){
	    counter1 = System.currentTimeMillis();
	}
	}

    }

    /**
     * Pressed state uses the selection background and shifts the icon down by
     * SHIFT_SELECTION_BUTTON. The icon follows SoundManager's music flag.
     */
    public final void paintMusicButton(int x, int y, Canvas canvas, Paint paint){
	if(isPressMusicButton){
	    GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, paint);
	    if(!SoundManager.getInstance().isMusicOff){
		GraphicsUtil.paintRoatateImage(canvas, Constants.MUSIC_ON.getImage(), x, y + (Constants.SHIFT_SELECTION_BUTTON), paint);
	    }else{
		GraphicsUtil.paintRoatateImage(canvas, Constants.MUSIC_OFF.getImage(), x, y + (Constants.SHIFT_SELECTION_BUTTON), paint);
	    }
	} else {
	    GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_BUTTON_BG.getImage(), x, y, paint);
	    if(!SoundManager.getInstance().isMusicOff){
		GraphicsUtil.paintRoatateImage(canvas, Constants.MUSIC_ON.getImage(), x, y, paint);
	    }else{
		GraphicsUtil.paintRoatateImage(canvas, Constants.MUSIC_OFF.getImage(), x, y, paint);
	    }
	}
    }
    
    /**
     * Same as paintMusicButton, but the icon follows SoundManager's sound-effects flag.
     */
    public final void paintSFXButton(int x, int y, Canvas canvas, Paint paint){
	if(isPressSFXButton){
	    GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), x, y, paint);
	    if(!SoundManager.getInstance().isSoundOff){
		GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_ON.getImage(), x, y + (Constants.SHIFT_SELECTION_BUTTON), paint);
	    }else{
		GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_OFF.getImage(), x, y + (Constants.SHIFT_SELECTION_BUTTON), paint);
	    }
	} else {
	    GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_BUTTON_BG.getImage(), x, y, paint);
	    if(!SoundManager.getInstance().isSoundOff){
		GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_ON.getImage(), x, y, paint);
	    }else{
		GraphicsUtil.paintRoatateImage(canvas, Constants.SOUND_OFF.getImage(), x, y, paint);
	    }
	}
    }
    
    /**
     * Clears both press highlights and starts the slide-out from the pause anchor to the positions
     * computed in load(); it needs load() to have run first.
     */
    public final void pauseButtonClicked() {

	isPressSFXButton = false;
	isPressMusicButton = false;

	isStartAnimOver = false;
	isEndAnim = false;
	isStartAnim = true;

	lineMusicOnOff.init((buttonInitedX), (buttonInitedY), Constants.MUSIX_X, Constants.MUSIX_Y);
	lineSFXOnOff.init(( buttonInitedX), (buttonInitedY), Constants.SFX_X, Constants.SFX_Y);

    }

    public final void reset() {
	alphaValue = 255;
	isContainerStartAnimOver = false;
	isContainerEndAnimOver = true;
	// Shown again from the start, so the container reports its start animations over (event 5) anew.
	MenuHandler.getInstance().pauseMenuContainer.init();

	// Effects 1 and 2 are stopped if playing, then all sound and music is stopped.
	if(SoundManager.getInstance().isPlaying(1)){
		SoundManager.getInstance().stopSound(1);
	}
	if(SoundManager.getInstance().isPlaying(2)){
		SoundManager.getInstance().stopSound(2);
	}
	SoundManager.getInstance().stopSoundAndMusic(true);

	com.garlevel.miniframework.ScrollableContainer container = (com.garlevel.miniframework.ScrollableContainer) Util
		.findControl(
			MenuHandler.getInstance().pauseMenuContainer,
			1);
	// Row 2 reads Share in play mode 2 and Auto Play otherwise.
	if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
	    ((TextControl) ((Container) container.getChild(2)).getChild(0)).text = StringConstant.SHARE;
	} else {
	    ((TextControl) ((Container) container.getChild(2)).getChild(0)).text = StringConstant.AUTO_PLAY;
	}
	// In play mode 3, row 4 becomes Declare and is selectable only while batting. In other modes
	// it is a selectable Restart.
	if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
	    if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
		((Container) container.getChild(4)).selectable = false;
	    }else {
		((Container) container.getChild(4)).selectable = true;
	    }
	    ((TextControl) ((Container) container.getChild(4)).getChild(0)).text = StringConstant.DECLARE;
	} else {
	    ((Container) container.getChild(4)).selectable = true;
	    ((TextControl) ((Container) container.getChild(4)).getChild(0)).text = StringConstant.RESTART;
	}
	// Realigned because the changed labels may change row layout.
	Util.reallignContainer(MenuHandler.getInstance().pauseMenuContainer);
	// Marks the menu state as not yet saved.
	isSaved = false;

    }

}
