/*
 * Shows the remove-ads purchase screen. load fills ResourceManager slots with a font and four
 * images, builds the screen container from the removeADS.menuex layout, stores it in MenuHandler
 * and attaches an event handler; paint and the pointer methods only forward to that stored
 * container, so they depend on load having stored it. A tap on control 5 plays a sound, sets
 * InAppPurchaseMenu back to state 0 and runs OnBackPressed. A tap on control 12 posts a
 * doPurchase(8) call to the activity's handler. setText fills the labels and the price, and reset
 * reapplies them.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class RemoveADPurchaseMenu implements MenuInterface{

	 private static RemoveADPurchaseMenu instance;
	    
	    public static final int IDENTIFIER_BUY_BUTTON = 4001;

	    /**
	     * Creates the shared instance on the first call and returns that same object on every
	     * later call.
	     */
	    public static RemoveADPurchaseMenu getInstance() {
	        if (instance == null)
	            instance = new RemoveADPurchaseMenu();
	        return instance;
	    }
	
	public RemoveADPurchaseMenu() {
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		 MenuHandler.getInstance().getRemoveADPurchseMenuContainer().paintUI(g, paint);
		
	}

	@Override
	public void pointerPressed(int x, int y) {
		 MenuHandler.getInstance().getRemoveADPurchseMenuContainer().pointerPressed(x, y);
		
	}

	@Override
	public void pointerDragged(int x, int y) {
		 MenuHandler.getInstance().getRemoveADPurchseMenuContainer().pointerDragged(x, y);
		
	}

	@Override
	public void pointerReleased(int x, int y) {
		 MenuHandler.getInstance().getRemoveADPurchseMenuContainer().pointerReleased(x, y);
		
	}

	@Override
	public void load() {
		 try {		     

		        // The font and image slots are filled before loadContainer reads the layout, and
		        // cleared by the clear call once the container is built.
		        ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);

		        ResourceManager.getInstance().setImageResource(0, Constants.REMOVE_ADS_IMG.getImage());
		        ResourceManager.getInstance().setImageResource(1, GGHandler.SMALL_ICON_GG.getModuleImage(20));
		        ResourceManager.getInstance().setImageResource(2, Constants.COIN_PACK_2.getImage());
		        ResourceManager.getInstance().setImageResource(3, Constants.OFF_75.getImage());
		        
		        // The layout is authored for 1280x800 and is scaled to SCREEN_WIDTH x
		        // SCREEN_HEIGHT; the built container is kept in MenuHandler for all the other
		        // methods.
		        MenuHandler.getInstance().setRemoveADPurchseMenuContainer(Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.getInstance(), "/removeADS.menuex"), 1280, 800,
		    			Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		        
		        MenuHandler.getInstance().getRemoveADPurchseMenuContainer().setEventManager(new EventManager() {

		            @Override
		            public void event(Event event) {

		                // Only event id 4 is acted on, and the id of the source control picks the
		                // action; any other event or control id is ignored.
		                if(event.getEventId() == 4){
		                    int x = event.getSource().getId();

		                    switch (x) {
		                    
				            // back button
				            case 5:
				            	 SoundManager.getInstance().playSound(17);
								 
				            	 // The parent in-app menu is put back to state 0 before the shared
				            	 // back-press logic runs.
				            	 InAppPurchaseMenu.getInstance().setCurretnState(0);
				            	 RemoveADPurchaseMenu.this.OnBackPressed();
				            	 break;
				             
				            // buy button
				            case 12 :
				            	 
				            	 SoundManager.getInstance().playSound(17);
				            	 // The purchase is not started inside the event callback;
				            	 // doPurchase(8) runs later, when the activity's handler processes
				            	 // the posted Runnable.
				            	 CricketGameActivity.getHandler().post(new Runnable() {
									
									@Override
									public void run() {
										 SoundManager.getInstance().playSound(17);
										 CricketGameActivity.getInstance().doPurchase(8);
										
									}
								});
								 
				            	 break;
				            
		                       }


		                    }

		                }


		        });
		    } catch (Exception e) {
		        // A failure while loading is only printed, and the code after the catch still runs
		        // against whatever container MenuHandler holds.
		        e.printStackTrace();
		    }

		    
		    ResourceManager.getInstance().clear();

		    // Control 1 gets a two-colour gradient with a matching border and selection border;
		    // the same variable is then reused for control 2, which gets a solid fill and white
		    // borders.
		    Control  actionBar= Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer(), 1);
		    actionBar.setBgGradientColors(new int[]{0xff6d2eef, 0xff4d16bc});
		    actionBar.setBorderColor(0xfffdf001);
		    actionBar.setSelectionBorderColor(0xfffdf001);
		    
		    
		    actionBar= Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer(), 2);
		    actionBar.setBgColor(0xffcb0070);
		    actionBar.setBorderColor(0xffFFFFFF);
		    actionBar.setSelectionBorderColor(0xffFFFFFF);
		    
		    // The container is realigned only after the texts are set.
		    setText();
		    Util.reallignContainer(MenuHandler.getInstance().getRemoveADPurchseMenuContainer());
		
	}

	/**
	 * Looks up controls 4, 9, 10, 11 and 16 by id and casts each to TextControl, so the layout
	 * must give those ids text controls. Each gets the bold font, the same normal and selection
	 * palette, and its text; the quantity label is the fixed string "+60000".
	 */
	public void setText(){
	        TextControl  menuTitle = (TextControl) Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer() , 4);
	       
	        menuTitle.setPallate(0x66);
	        menuTitle.setSelectionPallate(0x66);
	        menuTitle.setFont(Constants.ARIAL_B);
	        menuTitle.setText(StringConstant.RemoveAds1);
	        
	        TextControl nooad = (TextControl) Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer() , 9);
	        nooad.setFont(Constants.ARIAL_B);
	       
	        nooad.setPallate(0x09);
	        nooad.setSelectionPallate(0x09);
	        nooad.setText(StringConstant.NO_ADS_FOREVER);
	        
	        TextControl coin = (TextControl) Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer() , 10);
	        coin.setFont(Constants.ARIAL_B);
	        coin.setPallate(0x57);
	        coin.setSelectionPallate(0x57);
	        coin.setText(StringConstant.COINS);
	        
	        
	        TextControl quantity = (TextControl) Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer() , 11);
	        quantity.setFont(Constants.ARIAL_B);
	        quantity.setPallate(0x1c);
	        quantity.setSelectionPallate(0x1c);
	        quantity.setText("+60000");
	 
	        // fall back to a default price when the store price is not known yet
	        String priceString = WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(9));
	        if (priceString == null) {
	            priceString = "$1.99";
	        }
	        
	        TextControl priceText = (TextControl) Util.findControl(MenuHandler.getInstance().getRemoveADPurchseMenuContainer() , 16);
	        priceText.setFont(Constants.ARIAL_B);
	        priceText.setPallate(0x5b);
	        priceText.setSelectionPallate(0x5b);
	        priceText.setText(priceString);
	 
	    }
	 
	    @Override
	    public void reset(){
	        setText();
	        Util.reallignContainer(MenuHandler.getInstance().getRemoveADPurchseMenuContainer());

	    }
	@Override
	public void unload() {

	}
	@Override
	public void update() {
		
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifer, int x, int y, int w, int h, Paint paint) {

	}

	@Override
	public void OnBackPressed() {
		  
		ChangeShowCount();
		Constants.ONE_TIME = true;
		Constants.isRemovePanelOpen = false;
		Constants.RemovePanel_OPEN = true;
		AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = false;
		
		if( PurchasedPopup.getPurchasePopupInstance() != null ){
  			PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
  			PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
  			PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
  		}
		
	}
	 /**
	  * Adds one to SHOW_COUNT and persists it through CricketGameActivity.saveShowCount, so each
	  * back press raises the stored count by one.
	  */
	 public void ChangeShowCount(){
	    	
	    	Constants.SHOW_COUNT=Constants.SHOW_COUNT + 1;
	    	CricketGameActivity.saveShowCount();
	    	
	    }

}
