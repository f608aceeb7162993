/*
 * Responds to a dialog button by the integer mode given at construction. Mode 0 dismisses the
 * dialog, clears GlobalStorage, removes the custom user id from Singular if the SDK is
 * initialized, and then finishes and closes the game. Mode 1 only dismisses the dialog. Any other
 * mode clears storage and closes the game without calling Singular.
 */
package com.garlevel.worldofcricket;

import android.content.DialogInterface;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.singular.sdk.Singular;

public final class ProfileDeletedDialogListener
implements DialogInterface.OnClickListener {

    public final int classId;

    public ProfileDeletedDialogListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.classId) {
            case 0:
                dialog.cancel();
                GlobalStorage.getInstance().clear();
                // drop the custom user id reported to Singular
                try {
                    if (Singular.isInitialized()) {
                        Singular.unsetCustomUserId();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                WorldOfCricketActivity.activity.finish();
                WorldOfCricketActivity.activity.closeGame();
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                GlobalStorage.getInstance().clear();
                WorldOfCricketActivity.activity.finish();
                WorldOfCricketActivity.activity.closeGame();
                return;
        }
    }
}
