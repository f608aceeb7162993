// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing Library 7): callback interface.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
