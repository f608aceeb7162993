// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing Library 7): the products a purchase
// flow is launched for.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {

	final List<ProductDetailsParams> productDetailsParamsList;

	private BillingFlowParams(List<ProductDetailsParams> list) {
		this.productDetailsParamsList = list;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private List<ProductDetailsParams> list;

		Builder() {
		}

		public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
			this.list = list;
			return this;
		}

		/**
		 * Accepts a missing or empty list, where the library's build throws
		 * IllegalArgumentException.
		 */
		public BillingFlowParams build() {
			return new BillingFlowParams(list);
		}
	}

	public static final class ProductDetailsParams {
		final ProductDetails productDetails;

		private ProductDetailsParams(ProductDetails productDetails) {
			this.productDetails = productDetails;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static final class Builder {
			private ProductDetails productDetails;

			Builder() {
			}

			public Builder setProductDetails(ProductDetails productDetails) {
				this.productDetails = productDetails;
				return this;
			}

			public ProductDetailsParams build() {
				return new ProductDetailsParams(productDetails);
			}
		}
	}
}
