/*
 * Base activity that connects to Google Play Billing, checks and records completed purchases, and
 * starts purchase flows for catalog items. onCreate builds the BillingClient with itself as the
 * purchase listener and passes connection callbacks to AppOnBillingListener, which fills
 * availableProducts and skuPrices through ProductDetailsHolder. doPurchase looks up loaded
 * ProductDetails by catalog index and launches the flow. Results come back to onPurchasesUpdated,
 * which hands each purchase to handlePurchase. handlePurchase checks the RSA signature, skips
 * order IDs it has already seen, reports revenue for catalog indices 0 to 11 and calls the
 * subclass hook itemPurchaseSuccess for each product. CATALOG is static and is set from
 * initCatalog in onCreate, so the static SKU lookups need an activity to have been created first.
 */
package com.garlevel.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdsRunnable;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.server.ServerConstant;
import com.singular.sdk.Singular;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Subclasses supply the catalog and the reward logic, while this class owns the BillingClient and
 * ends its connection in onDestroy.
 */
public abstract class AppOnBillingActivity extends BaseGameActivity implements PurchasesUpdatedListener {

	public final String TAG = "AppBilling";
	public static boolean TokenSet = false;
	public BillingClient billingClient = null;
	/**
	 * PurchaseQueryListener reads this flag: while it is true, owned purchases found at startup
	 * are consumed rather than acknowledged.
	 */
	public final boolean IS_CONSUMABLE = true;

	/**
	 * INR revenue by catalog index, used in handlePurchase, so entry i must match CATALOG[i]. For
	 * example, the item at index 4 reports 299. The twelve entries match the 0 to 11 bound checked
	 * there.
	 */
	public static final int[] SKU_REVENUE_INR = new int[] {
			 10,   30,   60,       100,     299,    
			    49,       20,                  49,   
		    	30,        120,                 200,     1196
	};


	/**
	 * Called once from onCreate, and its result becomes the static CATALOG used by the lookup
	 * helpers and by doPurchase.
	 */
	public abstract CatalogEntry[] initCatalog();
	public static CatalogEntry[] CATALOG;
	/**
	 * Order IDs already rewarded by this activity instance, so a purchase delivered twice is
	 * granted only once. The set lives only in memory.
	 */
	public final HashSet<String> processedOrderIds = new HashSet<>();
	/**
	 * Formatted one-time price for each product ID, filled by ProductDetailsHolder after the
	 * details query.
	 */
	public final HashMap<String, String> skuPrices = new HashMap<>();
	/**
	 * Product details for each product ID, filled by ProductDetailsHolder. doPurchase can launch
	 * only the items present here.
	 */
	public final HashMap<String, ProductDetails> availableProducts = new HashMap<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before the window's content is set, which is why this
		// comes ahead of super.onCreate.
		boolean fullscreen = true;
		if (fullscreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		super.onCreate(savedInstanceState);
		// Asks for the Firebase messaging token asynchronously, and the Analytics listener
		// receives the result.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new Analytics(7));
		enterImmersive(this);
		// Assigned before the billing connection starts, so the purchase callbacks that call
		// getSKUIndex find CATALOG set.
		CATALOG = initCatalog();
		// Pending one-time purchases are allowed. handlePurchase ignores them until their state
		// becomes PURCHASED.
		PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases(pendingPurchasesParams).build();
		// Setup finishes asynchronously in AppOnBillingListener.onBillingSetupFinished, which then
		// queries owned purchases and product details.
		billingClient.startConnection(new AppOnBillingListener(this));
		// A stored popup time replaces the default in AdsConstants when one exists. The cast
		// requires it to have been stored as a Long.
		if (GlobalStorage.getInstance().getValue("no_ads_popup_time") != null) {
			AdsConstants.NO_ADS_POPUP_TIME = (Long) GlobalStorage.getInstance().getValue("no_ads_popup_time");
		}
	}

	/**
	 * Searches CATALOG in order by symbol and returns -1 when no entry matches. If CATALOG is
	 * still null, this throws NullPointerException.
	 */
	static public int getSKUIndex(String sku) {
		for (int i = 0; i < CATALOG.length; ++i) {
			if (CATALOG[i].symbol.equals(sku)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns CATALOG[skuIndex].symbol for an index in range, and null for any other index,
	 * including negative ones, instead of throwing.
	 */
	static public String getSKUName(int skuIndex) {
		for (int i = 0; i < CATALOG.length; ++i) {
			if (i == skuIndex) {
				return CATALOG[i].symbol;
			}
		}
		return null;
	}

	/**
	 * Shows nothing directly: it posts an AppOnAdsRunnable carrying the message to
	 * CricketGameActivity.handler.
	 */
	public static void showToast(String res) {
		CricketGameActivity.handler
				.post(new AppOnAdsRunnable(res, 5));
	}


	/**
	 * True whenever an active network is reported. Any Throwable, such as a null
	 * CricketGameActivity.instance, is swallowed and gives false.
	 */
	public static final boolean checkInternetConnection() {
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) CricketGameActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				result = true;
			} else {
				result = false;
			}
		} catch (Throwable e) {
		}
		return result;
	}


	/** Hides the status and navigation bars until the user swipes them back (sticky immersive). */
	public static void enterImmersive(android.app.Activity activity) {
		// onResume and onWindowFocusChanged apply these flags again, so the bars hide again after
		// the activity returns or regains focus.
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * A purchase is granted only when it is PURCHASED, its signature verifies and its order ID is
	 * new. For example, a PENDING purchase returns at once, and the same order delivered again
	 * after success stops at the duplicate check without reaching itemPurchaseSuccess.
	 */
	public final void handlePurchase(final Purchase purchase) {
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
			return;
		}
		String signedData = purchase.getOriginalJson();
		String signature = purchase.getSignature();
		// A purchase without a signature is not accepted
		boolean checkSignature = false;

		// Needs both the JSON and a non-empty signature. Otherwise checkSignature stays false and
		// the purchase is dropped.
		if (signedData != null && !TextUtils.isEmpty(signature)) {
			PublicKey genericRS;
			try {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				// Base64 X.509 public key used to check purchase signatures. A malformed key
				// throws IllegalArgumentException out of this method.
				byte[] keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjhTeu3QKVbes0twZKddkH17O/Us3fRWgkfRzleq6J3YL/gNkhfykPZxstW0myPxMB2EI+N/Qq5e+/uKa959HeCs725/26Cl+MwLJturozQbCvcox9Tkhx0FKQ/zUmKjdY/IDcnWpADZ6yGMt1lXY+4TxXedAf+FNN3B756Nsq2pSsKyDK83w7qYPHDCvvV+hjGKzY2wE5L/Jiv/M/JgckMdu8jVzKgCbCNx0ZgD4qlpYNDTc4v1LBoJpCwPPij630btTLyty8ZImNuR2biE6+NRbjcK42MoySAtwhDDFhzB40wiwqcSY9jLukChn9kfB2ZL2drKCET4wK1YcB/RPyQIDAQAB", Base64.DEFAULT);
				X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
				genericRS = keyFactory.generatePublic(keySpec);
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			} catch (InvalidKeySpecException e) {
				throw new IllegalArgumentException(e);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(e);
			}

			try {
				// Verifies SHA1withRSA over the original JSON bytes. Any failure, including badly
				// formed Base64 in the signature, counts as unverified instead of throwing.
				Signature verifier = Signature.getInstance("SHA1withRSA");
				verifier.initVerify(genericRS);
				verifier.update(signedData.getBytes());
				checkSignature = verifier.verify(Base64.decode(signature, Base64.DEFAULT));
			} catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
				checkSignature = false;
			}
		}
		// An unverified purchase returns here with no reward.
		if(!checkSignature){
			purchase.getOrderId();
			return;
		}

		//let's verify the order is not already processed.
		String orderId = purchase.getOrderId();
		// A null order ID is never recorded, so such purchases are never treated as duplicates.
		if (orderId != null && processedOrderIds.contains(orderId)) {
			return;
		} else if (orderId != null) {
			processedOrderIds.add(orderId);
		}

		// Each product in the purchase is reported and rewarded on its own.
		for (String sku : purchase.getProducts()) {

			int skuID = getSKUIndex(sku);
			// Only indices 0 to 11 have a revenue entry. A product missing from CATALOG (index -1)
			// skips revenue but still reaches itemPurchaseSuccess.
			if(skuID >= 0 && skuID < 12){

				if(ServerConstant.USER_PROFILE.deviceid != null){
					Singular.setCustomUserId(ServerConstant.USER_PROFILE.deviceid);
				}
				// The int price is widened to double. For example, index 11 reports 1196.0 INR,
				// with the purchase passed as the receipt.
				double revenue = SKU_REVENUE_INR[skuID];
				// Revenue with receipt is reported for Play billing purchases
				Singular.revenue("INR", revenue, purchase);
			}

			itemPurchaseSuccess(sku, purchase);
		}
	}
	/**
	 * Subclass hook, called once for each product of each new verified purchase. It receives the
	 * full Purchase for its token and order data.
	 */
	public abstract void itemPurchaseSuccess(String item, Purchase purchase) ;


	/**
	 * ID 0 gives the purchase success dialog, 1 gives the billing-unavailable dialog, and any
	 * other ID gives null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
			case 0:
				return createDialog("Purchase Success", "Purchase Success");
			case 1:
				return createDialog("Can't make purchases", "The Market billing service is not available at this time.  You can continue to use this app but you won't be able to make purchases.");
			default:
				return null;
		}
	}

	/**
	 * Builds a warning dialog that can't be cancelled. Its Learn More button opens a help page
	 * built from the default locale's language and country, both lower-cased.
	 */
	public AlertDialog createDialog(String title, String textBody) {
		final Locale locale = Locale.getDefault();
		String learnMoreUrl = "http://market.android.com/support/bin/answer.py?answer=1050566&hl=%lang%&dl=%region%";
		learnMoreUrl = learnMoreUrl.replace("%lang%", locale.getLanguage().toLowerCase());
		learnMoreUrl = learnMoreUrl.replace("%region%", locale.getCountry().toLowerCase());
		final Uri learnMoreUrlURI = Uri.parse(learnMoreUrl);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Case 0 of DialogButtonListener starts a VIEW intent for this URI from this activity.
		builder.setTitle(title).setIcon(android.R.drawable.stat_sys_warning).setMessage(textBody).setCancelable(false).setPositiveButton(android.R.string.ok, null).setNegativeButton("Learn More", new DialogButtonListener(0, this, learnMoreUrlURI));
		return builder.create();
	}


	@Override
	public void onDestroy() {
		// billingClient can still be null if onCreate never reached the line that creates it.
		if (billingClient != null) {
			billingClient.endConnection();
		}
		super.onDestroy();
	}

	/**
	 * Receives the results of flows started by doPurchase. Only OK with a non-null list reaches
	 * handlePurchase. Cancelled, developer-error, already-owned and other codes grant nothing, and
	 * any exception thrown while handling is printed and swallowed.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
		Objects.toString(purchases);
		String debugMessage;
		billingResult.getResponseCode();
		try {
			switch (billingResult.getResponseCode()) {
				case BillingClient.BillingResponseCode.OK:
					if (purchases == null) return;
					for(Purchase purchase : purchases) {
						handlePurchase(purchase);
					}

					break;
				case BillingClient.BillingResponseCode.USER_CANCELED:
				case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
				case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
					break;

				default:
					billingResult.getResponseCode();
					debugMessage = billingResult.getDebugMessage();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void onResume() {
		super.onResume();
		enterImmersive(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			enterImmersive(this);
		}
	}

	/**
	 * Launches the Play purchase sheet for CATALOG[indexsku], so indexsku must be a valid index or
	 * the array access throws. If the product details have not loaded yet, a toast says so.
	 */
	public void doPurchase(final int indexsku) {
		String skuName = CATALOG[indexsku].symbol;
		ProductDetails productDetails1 = availableProducts.get(skuName);
		if (productDetails1 != null) {
			List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
					Collections.singletonList(
							BillingFlowParams.ProductDetailsParams.newBuilder()
									// retrieve a value for "productDetails" by calling queryProductDetailsAsync()
									.setProductDetails(productDetails1)
									.build()
					);

			// Set the parameters for the billing flow.
			BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
					.setProductDetailsParamsList(productDetailsParamsList)
					.build();

			// Launch the billing flow
			BillingResult billingResult = billingClient.launchBillingFlow(this, billingFlowParams);
			billingResult.getResponseCode();
			// 7 is ITEM_ALREADY_OWNED, in which case owned in-app purchases are queried again and
			// the result goes to AppOnBillingListener.
			if (billingResult.getResponseCode() == 7) {
				if (billingClient != null && billingClient.isReady()) {
					QueryPurchasesParams queryPurchasesParams =
							QueryPurchasesParams.newBuilder()
									.setProductType(BillingClient.ProductType.INAPP)
									.build();
					billingClient.queryPurchasesAsync(queryPurchasesParams, new AppOnBillingListener(this));
				}

			}
		} else {
			Toast.makeText(this, "Product not loaded", Toast.LENGTH_SHORT).show();
		}

	}
}
