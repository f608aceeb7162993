/*
 * Handles the owned purchases returned by the startup query in AppOnBillingListener. A purchase in
 * the PURCHASED state is consumed while the activity's IS_CONSUMABLE is true, and
 * PurchaseConsumeListener gets the result. Otherwise it is acknowledged if not already
 * acknowledged. Purchases in other states, and failed queries, are left alone.
 */
package com.garlevel.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {

	private final AppOnBillingActivity owner;

	public PurchaseQueryListener(AppOnBillingActivity activity) {
		owner = activity;
	}

	@Override
	public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
		int responseStatus = billingResult.getResponseCode();
		// Any nonzero code means failure, and the list is not read.
		if (responseStatus != 0) {
			billingResult.toString();
		} else {
			for (Object purchase1 : purchases) {
				Purchase purchase = (Purchase) purchase1;
				int purchaseState = purchase.getPurchaseState();
				// 1 is Purchase.PurchaseState.PURCHASED. Pending purchases are skipped until a
				// later query finds them completed.
				if (purchaseState == 1) {
					if (owner.IS_CONSUMABLE) {
						// we consume the purchase
						ConsumeParams consumeParams =
								ConsumeParams.newBuilder()
										.setPurchaseToken(purchase.getPurchaseToken())
										.build();
						// Consuming lets the product be bought again. What follows is up to
						// PurchaseConsumeListener, which receives both the owner and the purchase.
						owner.billingClient.consumeAsync(consumeParams, new PurchaseConsumeListener(owner, purchase));

					} else if (!purchase.isAcknowledged()) {
						// we acknowledge the purchase
						AcknowledgePurchaseParams acknowledgePurchaseParams =
								AcknowledgePurchaseParams.newBuilder()
										.setPurchaseToken(purchase.getPurchaseToken())
										.build();
						// AppOnBillingListener receives the acknowledge result.
						owner.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AppOnBillingListener(owner));
					}
				}
			}
		}
	}
}
