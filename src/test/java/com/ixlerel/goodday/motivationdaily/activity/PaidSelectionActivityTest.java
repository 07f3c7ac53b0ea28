/*
 * Robolectric tests of PaidSelectionActivity against the TestBilling fake. Opening the screen
 * turns an owned SKU into a stored purchase type: the advance SKU gives 0, premium 1 and full
 * version 2. The stored type alone also decides which of the four options stay visible. Four views
 * are checked, always in the order of OPTIONS. A purchase that is not completed stores nothing,
 * and the terms link opens TermsWebViewActivity.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppUtils;
import unnamed.PreferenceStore;
import unnamed.TestBilling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaidSelectionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Order matches the arguments of assertShown; a shorter argument list checks only the leading
     * options.
     */
    private static final int[] OPTIONS = {R.id.advance_layout, R.id.premium_layout, R.id.full_version_layout, R.id.purchase_btn};

    @After
    public void clearOwned() {
        // Owned SKUs come from a static accessor, so they are cleared after each test and cannot
        // carry into the next.
        TestBilling.ownedSkus().clear();
    }

    private PaidSelectionActivity open() {
        PaidSelectionActivity activity = Robolectric.buildActivity(PaidSelectionActivity.class).setup().get();
        // Lets the billing callbacks posted on the main looper run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertShown(PaidSelectionActivity activity, int... visibilities) {
        for (int i = 0; i < visibilities.length; i++) {
            assertEquals(visibilities[i], activity.findViewById(OPTIONS[i]).getVisibility());
        }
    }

    @Test
    public void freeShowsEveryOptionAnUnpaidPurchaseStoresNothingAndTheTermsLinkOpensTheTerms() {
        PaidSelectionActivity activity = open();
        assertShown(activity, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);

        activity.findViewById(R.id.premium_btn).performClick();
        activity.findViewById(R.id.purchase_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no SKU owned, choosing premium and buying logs two entries under "isFailure".
        assertEquals(2, ShadowLog.getLogsForTag("isFailure").size());
        // -1 means no purchase type is stored.
        assertEquals(-1, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.inAppPurchaseTypeKey));
        assertShown(activity, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);

        TextView terms = activity.findViewById(R.id.terms_txt);
        Spanned text = (Spanned) terms.getText();
        // The first clickable span in the terms text opens the terms screen.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(TermsWebViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOwnedSkuStoresItsTypeAndHidesWhatItCovers() {
        String[] skus = {AppUtils.advanceOneSku, AppUtils.premiumTwoSku, AppUtils.fullVersionThreeSku};
        int[][] shown = {{View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE},
                {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE, View.GONE, View.GONE}};
        // Each pass stores -1, owns a single SKU and opens a new screen; for example, owning the
        // premium SKU stores 1 and hides the advance and premium options.
        for (int type = 0; type < 3; type++) {
            PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, -1);
            TestBilling.ownedSkus().clear();
            TestBilling.ownedSkus().add(skus[type]);
            PaidSelectionActivity activity = open();
            assertEquals(type, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.inAppPurchaseTypeKey));
            assertShown(activity, shown[type]);
        }
    }

    @Test
    public void theStoredTypeDecidesWhichOptionsShow() {
        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 0);
        // With no SKU owned, a stored 0 hides advance only and a stored 1 hides advance and
        // premium; the purchase button is not checked here.
        assertShown(open(), View.GONE, View.VISIBLE, View.VISIBLE);
        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 1);
        assertShown(open(), View.GONE, View.GONE, View.VISIBLE);
    }
}
