/*
 * Handles the billing connection lifecycle for AppOnBillingActivity and receives acknowledge and
 * purchase-query results. When setup succeeds, it asks for owned in-app purchases, which
 * PurchaseQueryListener handles. It also asks for details of a fixed list of twelve product IDs,
 * which ProductDetailsHolder stores in the activity's maps. It reads owner.billingClient, so it
 * relies on the activity having built that client first.
 */
package com.garlevel.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public final class AppOnBillingListener implements BillingClientStateListener, AcknowledgePurchaseResponseListener, PurchasesResponseListener {

	private final AppOnBillingActivity owner;

	public AppOnBillingListener(AppOnBillingActivity activity) {
		owner = activity;
	}

	@Override
	public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			billingResult.toString();
		}
	}

	@Override
	public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			for (Purchase purchase : purchases) {
				for (String sku : purchase.getProducts()) {
				}
			}
		}
	}


	@Override
	public void onBillingServiceDisconnected() {
		owner.getClass();
	}

	/**
	 * Response code 0 is OK. Any other result sends neither query, so availableProducts stays
	 * empty and doPurchase shows its "Product not loaded" toast.
	 */
	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		billingResult.getResponseCode();
		billingResult.getDebugMessage();
		if (billingResult.getResponseCode() == 0) {
			// The BillingClient is setup fine ! We get all the available items!
			QueryPurchasesParams queryPurchasesParams =
					QueryPurchasesParams.newBuilder()
							.setProductType(BillingClient.ProductType.INAPP)
							.build();
			owner.billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchaseQueryListener(owner));

			// Only these IDs can reach availableProducts, so a CATALOG symbol missing from this
			// list can never be bought through doPurchase.
			ArrayList<String> skusList = new ArrayList<>();
			skusList.add("com.garlevel.woc.coinpack1");
			skusList.add("com.garlevel.woc.coinpack2");
			skusList.add("com.garlevel.woc.coinpack3");
			skusList.add("com.garlevel.woc.coinpack4");
			skusList.add("com.garlevel.woc.supersaver");
			skusList.add("com.garlevel.woc.noads");
			skusList.add("com.garlevel.woc.playerpro");
			skusList.add("com.garlevel.woc.playerallpro");
			skusList.add("com.garlevel.woc.noadsoffer");
			skusList.add("com.garlevel.woc.removeads.real");
			skusList.add("com.garlevel.woc.allpro.real");
			skusList.add("com.garlevel.woc.supersavercombo.real");
			ProductDetailsHolder productDetailsQueryListener = new ProductDetailsHolder(owner);
			ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
			// Every ID is queried as a one-time INAPP product in a single request.
			for (int i = 0; i < skusList.size(); i++) {
				productList.add(
						QueryProductDetailsParams.Product.newBuilder()
								.setProductId(skusList.get(i))
								.setProductType(BillingClient.ProductType.INAPP)
								.build());
			}
			QueryProductDetailsParams queryProductDetailsParams =
					QueryProductDetailsParams.newBuilder()
							.setProductList(productList)
							.build();

			owner.billingClient.queryProductDetailsAsync(
					queryProductDetailsParams,
					productDetailsQueryListener);
		}
	}

}
