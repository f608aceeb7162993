/*
 * Callback contract for a billing client: connection ready or lost, product details loaded,
 * purchases completed or already-owned purchases restored, and errors carrying the billing result.
 */
package com.garlevel.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

public interface BillingListener {
    void onBillingClientReady();
    void onBillingClientDisconnected();

    void onProductDetailsLoaded(ProductDetails productDetails);
    void onPurchaseCompleted(Purchase purchase);

    void onAlreadyOwnedPurchaseRestored(Purchase purchase);
    void onBillingError(BillingResult billingResult);
}
