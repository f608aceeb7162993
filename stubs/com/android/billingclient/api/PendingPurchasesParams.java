// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing Library 7): whether pending
// one-time purchases are supported.
package com.android.billingclient.api;

public final class PendingPurchasesParams {

	final boolean oneTimeProducts;

	private PendingPurchasesParams(boolean oneTimeProducts) {
		this.oneTimeProducts = oneTimeProducts;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private boolean oneTimeProducts;

		Builder() {
		}

		public Builder enableOneTimeProducts() {
			oneTimeProducts = true;
			return this;
		}

		public PendingPurchasesParams build() {
			return new PendingPurchasesParams(oneTimeProducts);
		}
	}
}
