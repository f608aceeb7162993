/*
 * Shows a one-button message dialog when run: run() builds an AlertDialog with the given title and
 * message on CricketGameActivity.instance and wires OK to a DialogClickListener chosen by classId.
 * Showing an AlertDialog needs the UI thread, so run() must execute there.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public final class MessageDialog
implements Runnable {
	
	
	
    /**
     * Chooses which DialogClickListener the OK button gets; fixed at construction.
     */
    public final int classId;
	public final String title;public final String msg;
	
    public MessageDialog(String title, String msg, final int classId) {
        this.classId = classId;
		this.title = title;
		this.msg = msg;
    }

    @Override
    public final void run() {
        // classId 0 wires the OK button to DialogClickListener(1). Any other value uses
        // DialogClickListener(2).
        switch (this.classId) {
           
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
                builder.setTitle(title);
                builder.setMessage(msg);
                // Being cancelable, the back key can dismiss the dialog without the OK listener
                // ever running, so that listener is not guaranteed to be called.
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogClickListener(1));
                AlertDialog alert1 = builder.create();
                alert1.show();
               
                return;
            }
           
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogClickListener(2));
                AlertDialog alert1 = builder.create();
                alert1.show();
               
                return;
                
            }
        }
       
    }
}
