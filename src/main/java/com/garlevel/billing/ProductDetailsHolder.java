/*
 * Stores the product query results requested during AppOnBillingListener's setup in the owning
 * activity. A failed response or a null list changes nothing. Otherwise each product goes into
 * availableProducts, and into skuPrices only when it has one-time offer details, replacing any
 * earlier entry with the same ID.
 */
package com.garlevel.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** Keeps the queried products and their formatted prices in the activity's maps. */
public final class ProductDetailsHolder implements ProductDetailsResponseListener {

	private final AppOnBillingActivity owner;

	public ProductDetailsHolder(AppOnBillingActivity activity) {
		owner = activity;
	}

	@Override
	public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
			return;
		}
		for (ProductDetails details : productDetailsList) {
			owner.availableProducts.put(details.getProductId(), details);
			if (details.getOneTimePurchaseOfferDetails() != null) {
				owner.skuPrices.put(details.getProductId(), details.getOneTimePurchaseOfferDetails().getFormattedPrice());
			}
		}
	}
}
