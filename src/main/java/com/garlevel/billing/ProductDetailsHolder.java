package com.garlevel.billing;

public final class ProductDetailsHolder {

	private final AppOnBillingActivity owner;

	public ProductDetailsHolder(AppOnBillingActivity activity) {
		owner = activity;
	}
}
