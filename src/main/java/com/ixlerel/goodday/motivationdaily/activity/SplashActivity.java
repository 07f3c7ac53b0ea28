/*
 * Shows a splash screen while it asks the billing helper which products the user owns, then after
 * a three-second wait opens either the swipe tutorial or the main screen. onCreate starts billing
 * setup. When setup succeeds, the inventory query runs, and its listener writes a purchase-type
 * code to preferences and then disposes the helper. The delayed navigation is posted in onResume
 * and cleared in onPause, so leaving the screen cancels it and coming back restarts the full wait.
 * Back presses do nothing, so the screen only ends through that delayed navigation.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.ApiError;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingHelper;
import unnamed.Inventory;
import unnamed.PreferenceStore;

public class SplashActivity extends BaseActivity {

    /**
     * Holds this activity for the anonymous callbacks, where this refers to the callback object
     * instead.
     */
    private SplashActivity activity;
    /**
     * Created in startBilling and read by both billing callbacks; the inventory listener returns
     * early while it is still null.
     */
    private BillingHelper billingHelper;
    /**
     * A single handler carries the delayed navigation, so onPause can drop every pending post from
     * it in one call.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;

        startBilling(activity);
    }

    private void startBilling(SplashActivity activity) {
        try {
            // Any exception from building the helper or starting setup is caught below and only
            // printed, so the splash still navigates after its delay, just without purchase data.
            billingHelper = new BillingHelper(activity, AppUtils.licenseKey);

            // start setup
            billingHelper.startSetup(new BillingHelper.OnIabSetupFinishedListener() {
                // callback on setup completed
                @Override
                public void onIabSetupFinished(ApiError result) {
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d("Inapp>>", "In-app Billing setup failed: " + result);
                    } else {
                        // Great, setup successful
                        Log.d("Inapp>>", "In-app Billing is set up OK");
                        // The inventory query starts only after a successful setup; on failure no
                        // purchase type is written and any stored value stays as it was.
                        billingHelper.queryInventoryAsync(inventoryListener);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(activity);
        // Adding a handler with 3 sec delay; onPause removes it, so each resume waits anew
        handler.postDelayed(new Runnable() {
            @Override
            public void run() { // This method is invoked after 3 second
                // A value of -1 means the tutorial flag was never stored. SwipeToolTipActivity
                // stores 0 when the user leaves the tutorial, so the first launch shows the
                // tutorial and later launches go straight to MainActivity.
                int showcaseHome = PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.showcaseHomeKey);
                if (showcaseHome == -1) {
                    Intent intent = new Intent(SplashActivity.this, SwipeToolTipActivity.class);
                    startActivity(intent);
                    // Both branches call finish, so the splash is not left in the back stack.
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every callback and message on this handler, which cancels the
        // pending three-second navigation.
        handler.removeCallbacksAndMessages(null);
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    BillingHelper.QueryInventoryFinishedListener inventoryListener = new BillingHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(ApiError result, Inventory inventory) {
            Log.d("PAY", "Query inventory finished.");
            try {
                if (billingHelper == null) return;
                Boolean purchaseAdvance1 = inventory.hasPurchase(AppUtils.advanceOneSku);
                Boolean purchasePremium2 = inventory.hasPurchase(AppUtils.premiumTwoSku);
                Boolean purchaseFullVersion3 = inventory.hasPurchase(AppUtils.fullVersionThreeSku);

                Log.d("PAY>>", "purchaseAdvance1: " + purchaseAdvance1);
                Log.d("PAY>>", "purchasePremium2: " + purchasePremium2);
                Log.d("PAY>>", "purchaseFullVersion3: " + purchaseFullVersion3);

                // The three checks run in order and each one overwrites the last, so the later
                // product wins. For example, owning the first and third products stores 2. When
                // nothing is owned, nothing is written.
                if (purchaseAdvance1)
                    PreferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 0);
                if (purchasePremium2)
                    PreferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 1);
                if (purchaseFullVersion3)
                    PreferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // dispose the store helper
            billingHelper.dispose();
        }
    };

    // Back is ignored on the splash screen
    @Override
    public void onBackPressed() {
    }
}
