/*
 * Handles the confirming button of the overs-unlock dialog. It closes the dialog and checks the
 * coin price stored for overs slot pos. When the wallet holds enough, it deducts the price,
 * selects that slot, marks it unlocked in Constants and asks the owner to refresh its overs
 * controls. classId 0 writes to the active match-setting record and treats the owner as a
 * MatchSettingMenu. Any other classId writes to the current tournament's record and treats the
 * owner as a WatchVideoGetExtraBall. With too few coins it stores the current canvas state as
 * InAppPurchaseMenu's previousState and switches to state 21.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.content.DialogInterface;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.wallet.Wallet;

public final class OversUnlockClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 targets the match-settings record. Every other value targets the current tournament's
     * record.
     */
    public final int classId;
    /**
     * Must be a MatchSettingMenu when classId is 0 and a WatchVideoGetExtraBall otherwise, because
     * onClick casts it to that type.
     */
    public final Object owner;
    /**
     * Index into COINS_FOR_UNLOCK_OVERS and the overs slot to select. The first price check
     * indexes the array directly with it. An in-range value above 5 passes that check, but no case
     * handles it.
     */
    public final int pos;

    /**
     * The first argument is pos and the second is classId. getAlerDialog passes (pos, 0, this).
     */
    public OversUnlockClickListener(int i, int i2, Object owner) {
        this.classId = i2;
        this.owner = owner;
        this.pos = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                // The dialog is dismissed before any check, so it closes whether or not the
                // purchase goes through.
                dialogInterface.dismiss();
                // Example: a wallet of 100 against a price of 150 at pos leaves the coins
                // untouched and moves to the in-app purchase state 21.
                if (Wallet.getInstance().totalCoins < MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[this.pos]) {
                    InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
                    return;
                }
                // Every branch returns, so control never falls through into the outer default. The
                // inner coin check repeats the outer one, so a short wallet returns with nothing
                // changed.
                switch (this.pos) {
                    case 0:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
                            // Writing through getQuickPlayMatchSettingInformation means that in
                            // play mode 3 the test-match record is the one changed.
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 0;
                            // The unlock flag is set before resetoversData, which reads
                            // Constants.getIsOverUnlockedToPlay for each control and then saves
                            // the records.
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 1:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 1;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 2:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 2;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 3:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 3;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 4:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 4;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 5:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
                            MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 5;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((MatchSettingMenu) this.owner).resetoversData();

                            return;
                        }
                        return;
                    default:
                        return;
                }
            // Same sequence as case 0, but the selected overs index is written to the record of
            // the tournament returned by TournamentDiseigner.getCurrentTournament().
            default:
                dialogInterface.dismiss();
                // Example: with a price of 150 at pos and 100 coins, the purchase state 21 is
                // entered and nothing is deducted.
                if (Wallet.getInstance().totalCoins < MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[this.pos]) {
                    InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
                    return;
                }
                // Each handled position deducts its own price, selects that slot and unlocks it
                // before the owner refresh. Positions outside 0 to 5 return without change.
                switch (this.pos) {
                    case 0:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]);
                            // A null current tournament would fail here only after the coins have
                            // already been deducted.
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 0;
                            // The unlock is stored in Constants, the same store the match-settings
                            // path uses for pos.
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 1:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]);
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 1;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 2:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]);
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 2;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 3:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]);
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 3;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 4:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]);
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 4;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    case 5:
                        if (Wallet.getInstance().totalCoins >= MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]) {
                            Wallet.getInstance().deductCoins(MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]);
                            TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex = 5;
                            Constants.setOverUnLockAtIndex(this.pos);
                            ((WatchVideoGetExtraBall) this.owner).resetoversData();

                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
