/*
 * Offers three one-time upgrade tiers through in-app billing and records the tier bought in
 * PreferenceStore under inAppPurchaseTypeKey as 0, 1 or 2. onCreate starts BillingHelper setup,
 * and once setup succeeds inventoryListener reads what the account already owns and hides the
 * tiers it covers. A tier button or the purchase button launches a purchase flow. Its result comes
 * back through onActivityResult into purchaseFinishedListener, which stores the tier and starts a
 * fresh inventory query. queryInventoryListener may then consume the purchase picked by
 * selectedOption, and consumeListener stores the tier again and closes the screen. Button styles,
 * text colors and the backdrop follow the theme index stored under themeSelectedKey.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.ApiError;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingHelper;
import unnamed.Inventory;
import unnamed.PreferenceStore;
import unnamed.Purchase;

/**
 * The activity is the click listener for the back, tier and purchase buttons, and onClick tells
 * them apart by view ID.
 */
public class PaidSelectionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView purchaseButton, advanceButton, fullVersionButton, premiumButton, termsText;
    private RelativeLayout advanceLayout, premiumLayout, fullVersionLayout;
    /**
     * Holds this activity so the anonymous listeners and runnables below can pass it as a Context
     * without writing PaidSelectionActivity.this.
     */
    private PaidSelectionActivity activity;
    /**
     * Set to null in onDestroy, and every billing callback checks that first so it stops instead
     * of using a disposed helper.
     */
    private BillingHelper billingHelper;
    private PreferenceStore preferenceStore;
    /**
     * Tier index that the purchase button buys: 0 advance, 1 premium, 2 full version. setupViews
     * sets it to the lowest tier not yet owned, and purchaseFinishedListener sets it to -1, after
     * which the purchase button matches no branch and launches nothing.
     */
    private int selectedOption = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before setupViews calls findViewById, and setupBilling runs first
        // so the helper exists before any button can be tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid);
        activity = this;
        preferenceStore = new PreferenceStore(activity);
        setupBilling(activity);
        setupViews();
    }

    private void setupBilling(PaidSelectionActivity activity) {
        // Setup is asynchronous. The listener runs later, so the helper may still be unready when
        // the first click arrives, and the click handlers catch any exception it throws.
        billingHelper = new BillingHelper(activity, AppUtils.licenseKey);

        // once successfully created, you need to start helper
        try {
            billingHelper.startSetup(new BillingHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(ApiError result) {
                    // On failure the code only logs, and no inventory is read, so the layouts keep
                    // whatever setupViews chose from the stored preference.
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d("Inapp>>", "In-app Billing setup failed: " + result);
                    } else {
                        // Hooray, In-app Billing is set up!
                        Log.d("Inapp>>", "In-app Billing is set up OK");

                        // look up which products have already been purchased
                        billingHelper.queryInventoryAsync(inventoryListener);
                    }
                }
            });
        } catch (Exception e) {
            // A setup exception is only printed. billingHelper stays non-null, so clicks will
            // still try to launch purchases and may fall into showUpdateDialogIfNeeded.
            e.printStackTrace();
        }
    }

    /**
     * Wires the click handlers and then picks visible tiers from the locally stored purchase type,
     * so the screen is right before the asynchronous inventory check reports back.
     */
    private void setupViews() {
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        advanceButton = findViewById(R.id.advance_btn);
        advanceButton.setOnClickListener(this);
        premiumButton = findViewById(R.id.premium_btn);
        premiumButton.setOnClickListener(this);
        fullVersionButton = findViewById(R.id.full_version_btn);
        fullVersionButton.setOnClickListener(this);
        purchaseButton = findViewById(R.id.purchase_btn);
        purchaseButton.setOnClickListener(this);

        termsText = findViewById(R.id.terms_txt);
        // Called after termsText is assigned, because setupTermsText reads the theme and styles
        // the view it is given.
        setupTermsText(termsText);

        advanceLayout = findViewById(R.id.advance_layout);
        premiumLayout = findViewById(R.id.premium_layout);
        fullVersionLayout = findViewById(R.id.full_version_layout);

        // With the alternate theme the tier buttons are white with black text, and otherwise black
        // with white text. onClick restores the same pair after its press flash.
        if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))) {
            advanceButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
            advanceButton.setTextColor(getResources().getColor(R.color.black));
            premiumButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
            premiumButton.setTextColor(getResources().getColor(R.color.black));
            fullVersionButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
            fullVersionButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            advanceButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
            advanceButton.setTextColor(getResources().getColor(R.color.white));
            premiumButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
            premiumButton.setTextColor(getResources().getColor(R.color.white));
            fullVersionButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
            fullVersionButton.setTextColor(getResources().getColor(R.color.white));
        }


        // The stored tier decides which offers remain. With -1 all three show and the purchase
        // button targets advance (0). With 0, advance is hidden and the target is premium (1).
        // With 1, only the full version remains (2). With 2 or any other value no branch runs:
        // layouts keep their XML visibility and selectedOption stays 0.
        if (preferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) == -1) {
            advanceLayout.setVisibility(View.VISIBLE);
            premiumLayout.setVisibility(View.VISIBLE);
            fullVersionLayout.setVisibility(View.VISIBLE);
            selectedOption = 0;
        } else if (preferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) == 0) {
            advanceLayout.setVisibility(View.GONE);
            premiumLayout.setVisibility(View.VISIBLE);
            fullVersionLayout.setVisibility(View.VISIBLE);
            selectedOption = 1;
        } else if (preferenceStore.getIntOrMinusOne(activity, PreferenceStore.inAppPurchaseTypeKey) == 1) {
            advanceLayout.setVisibility(View.GONE);
            premiumLayout.setVisibility(View.GONE);
            fullVersionLayout.setVisibility(View.VISIBLE);
            selectedOption = 2;
        }
    }

    /**
     * Plain pass-through to the default back behaviour, which the back button also reaches through
     * onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a theme change made on another screen is applied when the user
        // returns here.
        AppUtils.hideKeyboard(activity);

        LinearLayout mainLayout = findViewById(R.id.selection_layout);

        // Theme index 0 uses the same backdrop name as getThemeName(-1). Any other index is passed
        // straight to getThemeName.
        if (PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey) == 0) {
            // The drawable is found by name at runtime with getIdentifier, so the name returned by
            // getThemeName must match a drawable resource in this package.
            mainLayout.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(-1), "drawable", getPackageName())));
        } else {
            mainLayout.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey)), "drawable", getPackageName())));
        }

        applyTextColors();
    }

    /**
     * Repaints the back arrow, every tier label, the terms text and the four separator views with
     * one color chosen from the current theme.
     */
    private void applyTextColors() {
        // color holds a resource ID, not a packed ARGB value, so each use goes through
        // ContextCompat.getColor to resolve it.
        int color = R.color.white;

        if (AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))) {
            color = R.color.black;
        }

        // SRC_IN keeps the icon's alpha shape and replaces its pixels with the theme color.
        backButton.setColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_IN);

        ((TextView) findViewById(R.id.txt_advance_name)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_advance_desc)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_advance_price)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_premium_name)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_premium_desc)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_premium_price)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_full_version_name)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_full_version_desc)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_full_version_note)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_full_version_price)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_feature_one)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_feature_two)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_feature_three)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_feature_four)).setTextColor(ContextCompat.getColor(activity, color));
        ((TextView) findViewById(R.id.txt_feature_five)).setTextColor(ContextCompat.getColor(activity, color));

        // This sets the base color. The span set in setupTermsText paints its own range on top.
        termsText.setTextColor(ContextCompat.getColor(activity, color));

        findViewById(R.id.view1).setBackgroundColor(ContextCompat.getColor(activity, color));
        findViewById(R.id.view2).setBackgroundColor(ContextCompat.getColor(activity, color));
        findViewById(R.id.view3).setBackgroundColor(ContextCompat.getColor(activity, color));
        findViewById(R.id.view4).setBackgroundColor(ContextCompat.getColor(activity, color));
    }

    @Override
    public void onClick(View view) {

        // The theme is read once, when the click happens. Each delayed runnable uses this captured
        // value, so a theme change within the 300 ms has no effect on the restore.
        final boolean isAltFont = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey));
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.advance_btn:
                // Brief pressed look: the outline background and white text show for 300 ms, then
                // the runnable restores the theme style from setupViews.
                advanceButton.setBackground(getResources().getDrawable(R.drawable.small_black_outline_rect_btn));
                advanceButton.setTextColor(getResources().getColor(android.R.color.white));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAltFont) {
                            advanceButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
                            advanceButton.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            advanceButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
                            advanceButton.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }, 300);
                // flagEndAsync is called before each launch. Each launch passes request code
                // 10001, so purchaseFinishedListener tells the tiers apart by the SKU in the
                // returned Purchase.
                if (billingHelper != null) {
                    try {
                        billingHelper.flagEndAsync();
                        billingHelper.launchPurchaseFlow(activity, AppUtils.advanceOneSku, 10001,
                                purchaseFinishedListener, "mypurchasetoken1");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any launch exception, for example from a helper whose setup failed, ends
                        // in the Play update prompt, not in an error message.
                        showUpdateDialogIfNeeded();
                    }
                }
                break;
            case R.id.premium_btn:
                premiumButton.setBackground(getResources().getDrawable(R.drawable.small_black_outline_rect_btn));
                premiumButton.setTextColor(getResources().getColor(android.R.color.white));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAltFont) {
                            premiumButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
                            premiumButton.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            premiumButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
                            premiumButton.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }, 300);
                if (billingHelper != null) {
                    try {
                        billingHelper.flagEndAsync();
                        billingHelper.launchPurchaseFlow(activity, AppUtils.premiumTwoSku, 10001,
                                purchaseFinishedListener, "mypurchasetoken2");
                    } catch (Exception e) {
                        e.printStackTrace();
                        showUpdateDialogIfNeeded();
                    }
                }
                break;
            case R.id.full_version_btn:
                fullVersionButton.setBackground(getResources().getDrawable(R.drawable.small_black_outline_rect_btn));
                fullVersionButton.setTextColor(getResources().getColor(android.R.color.white));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAltFont) {
                            fullVersionButton.setBackground(getResources().getDrawable(R.drawable.small_white_round_bg));
                            fullVersionButton.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            fullVersionButton.setBackground(getResources().getDrawable(R.drawable.small_black_bg));
                            fullVersionButton.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }, 300);
                if (billingHelper != null) {
                    try {
                        billingHelper.flagEndAsync();
                        billingHelper.launchPurchaseFlow(activity, AppUtils.fullVersionThreeSku, 10001,
                                purchaseFinishedListener, "mypurchasetoken3");
                    } catch (Exception e) {
                        e.printStackTrace();
                        showUpdateDialogIfNeeded();
                    }
                }
                break;
            case R.id.purchase_btn:
                // This buys the tier chosen by selectedOption. For example, with stored type 0,
                // setupViews set selectedOption to 1, so this launches premiumTwoSku. After any
                // successful purchase selectedOption is -1 and no branch runs.
                if (billingHelper != null) {
                    try {
                        billingHelper.flagEndAsync();
                        if (selectedOption == 0) {
                            billingHelper.launchPurchaseFlow(activity, AppUtils.advanceOneSku, 10001,
                                    purchaseFinishedListener, "mypurchasetoken1");
                        } else if (selectedOption == 1) {
                            billingHelper.launchPurchaseFlow(activity, AppUtils.premiumTwoSku, 10001,
                                    purchaseFinishedListener, "mypurchasetoken2");
                        } else if (selectedOption == 2) {
                            billingHelper.launchPurchaseFlow(activity, AppUtils.fullVersionThreeSku, 10001,
                                    purchaseFinishedListener, "mypurchasetoken3");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showUpdateDialogIfNeeded();
                    }
                }
                break;
        }
    }

    /**
     * Billing purchase flows return through this callback. The helper reports whether it handled
     * the result, and only unhandled results go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if this result is related with in app billing, forward this result to helper
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Restores owned tiers after setup. The three checks run in order, so the last owned tier wins
     * the stored value. For example, owning advance and premium first writes 0 and then 1, leaving
     * both layouts hidden and full version shown.
     */
    BillingHelper.QueryInventoryFinishedListener inventoryListener = new BillingHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(ApiError result, Inventory inventory) {
            Log.d("PAY", "Query inventory finished.");
            try {
                // Have we been disposed of in the meantime? If so, quit.
                if (billingHelper == null) return;

                Boolean purchaseAdvance1 = inventory.hasPurchase(AppUtils.advanceOneSku);
                Boolean purchasePremium2 = inventory.hasPurchase(AppUtils.premiumTwoSku);
                Boolean purchaseFullVersion3 = inventory.hasPurchase(AppUtils.fullVersionThreeSku);
                Log.d("PAY>>", "purchaseAdvance1: " + purchaseAdvance1);
                Log.d("PAY>>", "purchasePremium2: " + purchasePremium2);
                Log.d("PAY>>", "purchaseFullVersion3: " + purchaseFullVersion3);

                // hasPurchase returns a Boolean that is unboxed here. Any exception in this block
                // is caught and printed, leaving the UI as setupViews set it.
                if (purchaseAdvance1) {
                    preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 0);
                    advanceLayout.setVisibility(View.GONE);
                    premiumLayout.setVisibility(View.VISIBLE);
                    fullVersionLayout.setVisibility(View.VISIBLE);
                }

                if (purchasePremium2) {
                    preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 1);
                    advanceLayout.setVisibility(View.GONE);
                    premiumLayout.setVisibility(View.GONE);
                    fullVersionLayout.setVisibility(View.VISIBLE);
                }

                if (purchaseFullVersion3) {
                    preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 2);
                    advanceLayout.setVisibility(View.GONE);
                    premiumLayout.setVisibility(View.GONE);
                    fullVersionLayout.setVisibility(View.GONE);
                    // Full version covers everything, so the purchase button is hidden too,
                    // leaving no offer on screen.
                    purchaseButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Starts a query whose results go to queryInventoryListener, the consuming path, not to the
     * restore-only inventoryListener used after setup.
     */
    public void queryInventory() {
        if (billingHelper != null)
            billingHelper.queryInventoryAsync(queryInventoryListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the helper and nulls the field, so late billing callbacks see null and return
        // early.
        try {
            if (billingHelper != null)
                billingHelper.dispose();
            billingHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog every time it is called. The code checks nothing before showing it.
     */
    private void showUpdateDialogIfNeeded() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Please update Google play service for better experiance.");
        builder.setCancelable(true);
        builder.setPositiveButton("Update",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Tries the Play Store app scheme first. ActivityNotFoundException
                            // means no app handles market URIs, so the same listing opens as a web
                            // page instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id="
                                            + "com.google.android.play.games")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + "com.google.android.play.games")));
                        }
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles each finished purchase flow. On success it stores the tier, updates the layouts the
     * same way inventoryListener does, starts a new inventory query and sets selectedOption to -1.
     */
    BillingHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new BillingHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(ApiError result, Purchase purchase) {

            // On failure only the error is logged and returned, so nothing is stored and the
            // screen stays as it was.
            if (result.isFailure()) {
                result.getMessage().contains("7");

                Log.e("isFailure", result + "");
                return;
            }

            // purchase is used only after the failure check, and the SKU comparison picks which
            // tier to record.
            if (purchase.getSku().equals(AppUtils.advanceOneSku)) {
                // The query is only started here and its result arrives later, so
                // queryInventoryListener sees selectedOption as it stands at that time, which is
                // -1 once the lines below have run.
                queryInventory();
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 0);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.VISIBLE);
                fullVersionLayout.setVisibility(View.VISIBLE);

                selectedOption = -1;
            } else if (purchase.getSku().equals(AppUtils.premiumTwoSku)) {
                queryInventory();
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 1);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.GONE);
                fullVersionLayout.setVisibility(View.VISIBLE);

                selectedOption = -1;
            } else if (purchase.getSku().equals(AppUtils.fullVersionThreeSku)) {
                queryInventory();
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 2);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.GONE);
                fullVersionLayout.setVisibility(View.GONE);
                purchaseButton.setVisibility(View.GONE);

                selectedOption = -1;
            }
        }
    };

    /**
     * On a successful query it consumes the owned purchase matching selectedOption, and
     * consumeListener receives the outcome. Any other value of selectedOption, including -1,
     * consumes nothing.
     */
    BillingHelper.QueryInventoryFinishedListener queryInventoryListener = new BillingHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(ApiError result, Inventory inventory) {
            // A failed query is logged and ends here, so no consume request is sent.
            if (result.isFailure()) {
                Log.e("isFailure", result + "");
                return;
            }
            try {
                if (billingHelper != null) {
                    if (selectedOption == 0) {
                        // getPurchase gives the inventory's record for that SKU. Exceptions from
                        // it or from consumeAsync are caught below and printed.
                        billingHelper.consumeAsync(inventory.getPurchase(AppUtils.advanceOneSku), // request a consume
                                consumeListener);
                    } else if (selectedOption == 1) {
                        billingHelper.consumeAsync(inventory.getPurchase(AppUtils.premiumTwoSku), // request a consume
                                consumeListener);
                    } else if (selectedOption == 2) {
                        billingHelper.consumeAsync(inventory.getPurchase(AppUtils.fullVersionThreeSku), // request a consume
                                consumeListener);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs after a consume request. It stores the consumed tier, updates the layouts and then
     * closes the activity with finish.
     */
    BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, ApiError result) {

            // The result is logged under the isFailure tag on every call, successful ones
            // included.
            Log.e("isFailure", result + "");

            // A failed consume or a null purchase stops here, leaving the preference and the
            // screen unchanged.
            if (!result.isSuccess() || purchase == null) {
                return;
            }
            if (purchase.getSku().equals(AppUtils.advanceOneSku)) {
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 0);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.VISIBLE);
                fullVersionLayout.setVisibility(View.VISIBLE);

                // The screen closes right after the preference is written, so the layout changes
                // above matter only until the activity is gone.
                finish();
            } else if (purchase.getSku().equals(AppUtils.premiumTwoSku)) {
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 1);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.GONE);
                fullVersionLayout.setVisibility(View.VISIBLE);

                finish();
            } else if (purchase.getSku().equals(AppUtils.fullVersionThreeSku)) {
                preferenceStore.putInt(activity, PreferenceStore.inAppPurchaseTypeKey, 2);
                advanceLayout.setVisibility(View.GONE);
                premiumLayout.setVisibility(View.GONE);
                fullVersionLayout.setVisibility(View.GONE);
                purchaseButton.setVisibility(View.GONE);

                finish();
            }
        }
    };

    /**
     * Builds the terms notice. Its trailing phrase is a link that opens TermsWebViewActivity, and
     * a color span taken from the theme covers the end of the text.
     */
    private void setupTermsText(TextView termsText) {
        boolean isAltFont = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("This is one time charge, By upgrading you are agree\nwith GoodDay's ");
        spannableStringBuilder.append("Terms and Condition");
        // The link range is computed from the builder's length, so it always covers exactly the
        // appended phrase, however the lead-in text changes.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, TermsWebViewActivity.class));
            }
        }, spannableStringBuilder.length() - "Terms and Condition".length(), spannableStringBuilder.length(), 0);

        // The color span starts at a fixed offset and runs to the end, so it covers the link text.
        // Its color uses the same theme rule as the buttons.
        if (isAltFont) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 37, spannableStringBuilder.length(), 0);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 37, spannableStringBuilder.length(), 0);
        }

        // ClickableSpan receives taps only when the TextView uses a LinkMovementMethod, so without
        // this line the link would not respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }
}
