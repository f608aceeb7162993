// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library 7): a purchase read from Play's JSON
// receipt and its signature. The stand-in BillingClient never makes one; a test may, with this constructor.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

	public static final class PurchaseState {
		public static final int UNSPECIFIED_STATE = 0;
		public static final int PURCHASED = 1;
		public static final int PENDING = 2;

		private PurchaseState() {
		}
	}

	private final String originalJson;
	private final String signature;
	private final JSONObject json;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;
		this.json = new JSONObject(jsonPurchaseInfo);
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public String getOrderId() {
		String id = json.optString("orderId");
		return id.isEmpty() ? null : id;
	}

	public List<String> getProducts() {
		List<String> products = new ArrayList<>();
		JSONArray ids = json.optJSONArray("productIds");
		if (ids != null) {
			for (int i = 0; i < ids.length(); i++) {
				products.add(ids.optString(i));
			}
		} else if (json.has("productId")) {
			products.add(json.optString("productId"));
		}
		return products;
	}

	public String getPurchaseToken() {
		return json.optString("token", json.optString("purchaseToken"));
	}

	/**
	 * A receipt with no purchaseState defaults to 1, which gives UNSPECIFIED_STATE here, as does
	 * any value but 0 or 4; the library gives PENDING for 4 and PURCHASED for every other value.
	 */
	public int getPurchaseState() {
		// Play's receipt says 0 for purchased and 4 for pending
		switch (json.optInt("purchaseState", 1)) {
			case 0:
				return PurchaseState.PURCHASED;
			case 4:
				return PurchaseState.PENDING;
			default:
				return PurchaseState.UNSPECIFIED_STATE;
		}
	}

	public boolean isAcknowledged() {
		return json.optBoolean("acknowledged", true);
	}
}
