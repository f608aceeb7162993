// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 7, not served on Maven
// Central): connects at once, lists the products asked for, finds no purchases, and answers every purchase flow
// as cancelled by the user, so nothing is ever granted. Results are posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int DEVELOPER_ERROR = 5;
		public static final int ITEM_ALREADY_OWNED = 7;
		/**
		 * Package-private here, though the library makes SERVICE_DISCONNECTED public, so game code
		 * can't name it.
		 */
		static final int SERVICE_DISCONNECTED = -1;

		private BillingResponseCode() {
		}
	}

	public static final class ProductType {
		public static final String INAPP = "inapp";

		private ProductType() {
		}
	}

	private final Handler main = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener listener;
	private boolean ready;

	BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		// The context is ignored here; no service is bound.
		return new Builder();
	}

	public void startConnection(final BillingClientStateListener stateListener) {
		ready = true;
		// Setup always succeeds here, and onBillingServiceDisconnected is never called.
		main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
	}

	public void endConnection() {
		ready = false;
	}

	public boolean isReady() {
		return ready;
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (!ready) {
			return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
		}
		main.post(() -> listener.onPurchasesUpdated(
				BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled."), null));
		return BillingResult.of(BillingResponseCode.OK, "");
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
		final BillingResult result = answer();
		main.post(() -> responseListener.onQueryPurchasesResponse(result, new ArrayList<Purchase>()));
	}

	public void queryProductDetailsAsync(QueryProductDetailsParams params,
			final ProductDetailsResponseListener responseListener) {
		final BillingResult result = answer();
		final List<ProductDetails> found = new ArrayList<>();
		if (ready) {
			for (QueryProductDetailsParams.Product product : params.products) {
				found.add(new ProductDetails(product.productId, product.productType));
			}
		}
		main.post(() -> responseListener.onProductDetailsResponse(result, Collections.unmodifiableList(found)));
	}

	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
		final BillingResult result = answer();
		main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params,
			final AcknowledgePurchaseResponseListener responseListener) {
		final BillingResult result = answer();
		main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
	}

	private BillingResult answer() {
		return ready ? BillingResult.of(BillingResponseCode.OK, "")
				: BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
	}

	public static final class Builder {
		private PurchasesUpdatedListener listener;

		Builder() {
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * The params are dropped, and build here doesn't require this call as the library's build
		 * does.
		 */
		public Builder enablePendingPurchases(PendingPurchasesParams params) {
			return this;
		}

		public BillingClient build() {
			if (listener == null) {
				throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
			}
			return new BillingClient(listener);
		}
	}
}
