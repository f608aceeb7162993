/*
 * Verifies a Google Play in-app purchase off the UI thread by querying the Android Publisher API
 * with a service-account credential loaded from the app's assets. execute must receive the package
 * name, product ID and purchase token, in that order. doInBackground reduces the reply to 0 for
 * purchased, 1 for any other state and -1 for any error, while a progress dialog is shown. On
 * success, onPostExecute removes matching orders from the shared
 * AppOnAdActivity.userPurchasedList, saves the list, consumes the purchase, then starts a new task
 * for the next queued purchase, so pending purchases are checked one at a time.
 */
package comman.services.billing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.androidpublisher.AndroidPublisher;
import com.google.api.services.androidpublisher.model.ProductPurchase;
import com.zalteza.zapr.R;

import java.io.InputStream;
import java.util.Collections;

public class RetrieveFeedTask extends AsyncTask<String, Void, Integer> {

	Context mContext;
	ProgressDialog progressDialog;
	/**
	 * Used only to match order IDs after a successful check; the server query uses the execute
	 * arguments instead.
	 */
	Purchase purchase;

	public RetrieveFeedTask(Context mContext, Purchase purchaseItem) {
		this.mContext = mContext;
		this.purchase=purchaseItem;
	}

	

	@Override
	protected Integer doInBackground(String... strings) {

		// -1 is returned whenever an exception is caught, including a missing asset or fewer than
		// three arguments.
		Integer state = -1;
		
		try {	
			System.out.println(
					"billingLog Purchase info from server ====================: " );
		
			NetHttpTransport httpTransport = new NetHttpTransport();
			JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
			InputStream jsonStream = null;
			
			
			
			// If this asset is absent, open throws and the task ends with -1.
			jsonStream = mContext.getAssets().open("YOUR_SERVICE_ACCOUNT_KEY.json");
				
			 
			System.out.println(
					"billingLog Purchase State: $$$$$$$$$$$$$$$$" );
			
			// The credential is scoped only to the androidpublisher API, which is the one service
			// the client below calls.
			GoogleCredential credential = GoogleCredential
					.fromStream(jsonStream)
					.createScoped(
							Collections
									.singleton("https://www.googleapis.com/auth/androidpublisher"));

			
			AndroidPublisher publisher = new AndroidPublisher.Builder(
					httpTransport, jsonFactory, credential)
					.setApplicationName(mContext.getResources().getString(R.string.app_name)).build();

			try {
				// arguments: package name, product id, purchase token
				ProductPurchase product = publisher
						.purchases()
						.products()
						.get(strings[0], strings[1], strings[2])
						.execute();

				// In the Play Developer API, purchaseState 0 means purchased, 1 canceled and 2
				// pending.
				state = product.getPurchaseState();

				System.out.println(
						"billingLog Purchase State: " + state);

			
				System.out.println(
						"billingLog Purchase Time: " + product.getPurchaseTimeMillis() );
				System.out.println(
						"billingLog Purchase Payload: " + product.getDeveloperPayload());
				System.out.println(
						"billingLog Purchase OrderID: " + product.getOrderId());
				// Every non-zero state collapses to 1. For example, a pending purchase (2) and a
				// canceled one (1) both return 1 and are handled as failures.
				if (state == 0) {
					return 0;
				} else {
					return 1;
				}
				
			
			} catch (Throwable  e) {
				state = -1;
				e.printStackTrace();
			}

		} catch (Throwable  e) {
			state = -1;
			e.printStackTrace();
		}

		return  state;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		
		// Created on the UI thread before doInBackground runs, so progressDialog is set by the
		// time onPostExecute dismisses it.
		progressDialog = ProgressDialog.show(mContext, "", "Please wait", true);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		// Both 1 and -1 take the else branch, which starts no further task, so later queued
		// purchases remain unchecked.
		if(result==0){
			Analytics.PurchasedVarificationEvent("Success");
			// Walks the list backwards so that removing an element does not shift indices still to
			// be visited. Each order ID that matches, ignoring case, is removed, the list is saved
			// and consumeAndSucess runs.
			for(int i =AppOnAdActivity.userPurchasedList.size()-1;i>=0;i--){
				Purchase p = AppOnAdActivity.userPurchasedList.get(i);
				if(p.getOrderId().equalsIgnoreCase(purchase.getOrderId())){
					AppOnAdActivity.userPurchasedList.remove(p);
					GlobalStorage.getInstance().addValue("USER_INAPP_LIST_WOC", AppOnAdActivity.userPurchasedList);
					AppOnAdActivity.getAdsActivity().consumeAndSucess(purchase);
				}
			}
			// verify the next pending purchase, if any
			if(AppOnAdActivity.userPurchasedList.size()>0){
				// Index 0 is taken because the verified order has already been removed, and its
				// package, SKU and token are passed in the order doInBackground reads them.
				Purchase p = AppOnAdActivity.userPurchasedList.get(0);
				RetrieveFeedTask task = new RetrieveFeedTask(mContext, p);
				
				task.execute(p.getPackageName(), p.getSku(), p.getToken());
			}
		}else{
			Analytics.PurchasedVarificationEvent("FAILED");
		}
		
		System.out.println("billingLog Purchase State: $#################");
	}
}
