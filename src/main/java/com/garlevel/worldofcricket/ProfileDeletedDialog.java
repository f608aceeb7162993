package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * Shows the profile-deleted notice, whose only button quits the game.
 */
public final class ProfileDeletedDialog
implements Runnable {

    public void run() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
            // 0 selects the lambda branch that clears storage and the Singular custom user id
            // before quitting. The dialog is not cancelable and, below, not closed by outside
            // touches, so Quit is the only way out.
            DialogInterface.OnClickListener OnClickListener1 = new ProfileDeletedDialogListener(0);
            builder.setMessage("Profile deleted successfully.").setTitle("Delete Profile").setCancelable(false).setPositiveButton("Quit", OnClickListener1);
            final Dialog create = builder.create();
            create.setCanceledOnTouchOutside(false);
            create.show();

        } catch (Exception ex) {
            ex.printStackTrace();
            GlobalStorage.getInstance().clear();
            WorldOfCricketActivity.activity.finish();
            WorldOfCricketActivity.activity.closeGame();
        }
    }
}
