/*
 * Called by the billing client after a consume request. On an OK result it passes the purchase it
 * was built with to the activity's handlePurchase; any other response code does nothing.
 */
package com.garlevel.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/** Grants a purchase once Play has consumed it. */
public final class PurchaseConsumeListener implements ConsumeResponseListener {

	private final AppOnBillingActivity owner;
	/**
	 * Kept from construction, since the callback itself receives only the token.
	 */
	private final Purchase purchase;

	public PurchaseConsumeListener(AppOnBillingActivity activity, Purchase purchase) {
		owner = activity;
		this.purchase = purchase;
	}

	@Override
	public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			owner.handlePurchase(purchase);
		}
	}
}
