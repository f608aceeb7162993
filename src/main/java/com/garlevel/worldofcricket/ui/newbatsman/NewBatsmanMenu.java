package com.garlevel.worldofcricket.ui.newbatsman;

import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class NewBatsmanMenu {
        
        public int CountryId;
        public int timming;
        public int barCollisionX;
        public int barCollisionY;
        public int barCollisionH;
        public int barCurrentCollisionW;
        public boolean isSkipPressed;
        public int batsmanMedalType;
        public static NewBatsmanMenu instance;
        public int offset;
        public int batsmanUpgardeLevelIndex;
        
        public boolean startEndAnim;
        
        /**
         * Lazily created singleton. The defaults below are set only on first creation, so later
         * calls keep whatever state the previous use left.
         */
        public static NewBatsmanMenu getInstance(){
                if( instance == null){
                        instance = new NewBatsmanMenu();
                        instance.batsmanMedalType = -1;
                        instance.isSkipPressed = false;
                        instance.offset = Util.getScaleValue(4, Constants.yScale);
                        instance.startEndAnim = false;
                }
                
                return instance;
        }
        
        /*
         * start end animation.
         */
        public void startEndAnimation() {
                // The flag makes the end event queue only once. Nothing here clears it, so it
                // stays set on this shared instance.
                if(!startEndAnim)  {
                        EventQueue.getInstance().addEvent(new Event(0,Util.findControl(MenuHandler.getInstance().newBatsmanContainer,1),null));
                        startEndAnim = true;
                }
                
        }
}
