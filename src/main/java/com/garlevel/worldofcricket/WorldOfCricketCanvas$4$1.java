package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * Shows the profile-deleted notice, whose only button quits the game.
 */
public final class WorldOfCricketCanvas$4$1
implements Runnable {

    public void run() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
            final AlertController.AlertParams mAlertParams = builder.P;
            String mMessage = "Profile deleted successfully.";
            mAlertParams.mMessage = mMessage;
            final AlertController.AlertParams mAlertParams2 = builder.P;
            String mTitle = "Delete Profile";
            mAlertParams2.mTitle = mTitle;
            final AlertController.AlertParams mAlertParams3 = builder.P;
            // The dialog is not cancelable and, below, not closed by outside touches, so Quit is
            // the only way out.
            boolean mCancelable = false;
            mAlertParams3.mCancelable = mCancelable;
            final AlertController.AlertParams mAlertParams4 = builder.P;
            String mPositiveButtonText = "Quit";
            mAlertParams4.mPositiveButtonText = mPositiveButtonText;
            // 0 selects the lambda branch that clears storage and the Singular custom user id
            // before quitting.
            int n = 0;
            final AlertController.AlertParams mAlertParams5 = builder.P;
            DialogInterface.OnClickListener OnClickListener1 = new WorldOfCricketCanvas$4$1$$ExternalSyntheticLambda0(n);

            mAlertParams5.mPositiveButtonListener = OnClickListener1;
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
