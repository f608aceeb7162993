/*
 * Lazily created singleton for the new-batsman screen. load builds the screen's container from a
 * resource file into a shared MenuHandler field and attaches an event manager. startEndAnimation
 * then queues one event on control 1 of that container. Because startEndAnimation looks the
 * control up in that container, load must run first. The startEndAnim flag keeps the event from
 * being queued more than once.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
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
         * Defaults are set only when the instance is first built; later calls return the same
         * object untouched, e.g. offset stays 4 scaled by yScale.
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

        /**
         * Loads the new-batsman card (texts 13-18, 23; skip button 24 handled by classId 14).
         */
        public final void load() {
                try {
                        ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                        // The container is stored on MenuHandler, not on this object, so other
                        // code reaches it through MenuHandler.
                        MenuHandler.getInstance().newBatsmanContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                                        "/newBatsman.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                        // Control events are routed through AppOnAds2 with this menu and handler
                        // code 14.
                        MenuHandler.getInstance().newBatsmanContainer.setEventManager(new AppOnAds2(this, 14));
                } catch (Exception e) {
                        e.printStackTrace();
                }
                // clear runs even when loading failed, because the catch only prints the
                // exception; after a failure the MenuHandler field keeps its previous value.
                ResourceManager.getInstance().clear();
        }
        
        /*
         * start end animation.
         */
        public void startEndAnimation() {
                if(!startEndAnim)  {
                        // Nothing in this class sets the flag back to false, so after the first
                        // call further calls queue nothing.
                        EventQueue.getInstance().addEvent(new Event(0,Util.findControl(MenuHandler.getInstance().newBatsmanContainer,1),null));
                        startEndAnim = true;
                }
                
        }
}
