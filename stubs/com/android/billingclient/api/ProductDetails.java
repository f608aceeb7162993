// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing Library 7): a product the store listed.
// The stand-in store has no prices, so the one-time offer's price reads "N/A".
package com.android.billingclient.api;

public final class ProductDetails {

	private final String productId;
	private final String productType;

	ProductDetails(String productId, String productType) {
		this.productId = productId;
		this.productType = productType;
	}

	public String getProductId() {
		return productId;
	}

	public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
		return new OneTimePurchaseOfferDetails();
	}

	public static final class OneTimePurchaseOfferDetails {
		OneTimePurchaseOfferDetails() {
		}

		public String getFormattedPrice() {
			return "N/A";
		}
	}
}
