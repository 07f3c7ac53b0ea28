package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-app billing helper; no store is reached, so the app stays unpaid: setup
 * succeeds, the inventory holds what the store owns (nothing), and every purchase flow fails with no
 * Purchase. The licence key is kept and nothing is checked against it. Answers come on the main
 * looper, as a store's would.
 */
public class BillingHelper {
    /** The store's owned skus: empty; only test code adds to it. */
    static final Set<String> ownedSkus = new HashSet<>();

    private final String licenseKey;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(ApiError result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(ApiError result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(ApiError result, Purchase purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, ApiError result);
    }

    public BillingHelper(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new ApiError(0, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory(ownedSkus);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new ApiError(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabPurchaseFinished(new ApiError(3, "Billing unavailable: no store here."), null);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final ConsumeFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, new ApiError(8, "Item not owned."));
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void flagEndAsync() {
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }
}
