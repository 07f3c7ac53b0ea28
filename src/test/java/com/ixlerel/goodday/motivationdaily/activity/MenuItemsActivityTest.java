/*
 * Robolectric tests of MenuItemsActivity. A free user sees the premium banner, the purchase row
 * and a badge on the theme row; each row starts its screen or outside intent. Tapping the theme
 * row hides the badge, and the badge stays hidden in a newly built menu. Purchase type 2 hides the
 * banner and the purchase row, while type 1 keeps the row. throughMenu passes a theme or category
 * result from a screen back through the menu to MainActivity, which then changes its background or
 * its quotes.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuItemsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowStartsItsScreenOrIntentAndTheThemeBadgeGoesOnceTapped() {
        MenuItemsActivity menu = Robolectric.buildActivity(MenuItemsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(menu);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txt_premium_banner).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_paid).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_update).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.scratch_img).getVisibility());

        // rows[i] must start screens[i]; the two arrays are read together by index.
        int[] rows = {R.id.rl_reminder, R.id.rl_paid, R.id.rl_category, R.id.rl_favourite, R.id.rl_terms, R.id.rl_theme};
        Class<?>[] screens = {ReminderActivity.class, PaidSelectionActivity.class, CategoriesActivity.class,
                FavouriteActivity.class, TermsWebViewActivity.class, ThemeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every click is checked on
            // its own intent.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping the theme row in the loop hid the badge.
        assertEquals(View.GONE, menu.findViewById(R.id.scratch_img).getVisibility());

        menu.findViewById(R.id.rl_rate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens the store page for this app's own package.
        assertEquals("market://details?id=" + context.getPackageName(), rate.getDataString());
        menu.findViewById(R.id.rl_like).performClick();
        assertEquals(context.getString(R.string.fb_fan_page_url), shadow.getNextStartedActivity().getDataString());
        menu.findViewById(R.id.rl_feedback).performClick();
        // The feedback row starts a chooser that wraps the mail intent, so the mailto intent is
        // read from its EXTRA_INTENT.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{context.getString(R.string.app_developer_gmail)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        menu = Robolectric.buildActivity(MenuItemsActivity.class).setup().get();
        // A new menu still hides the badge, so the tapped state is stored and not only held in the
        // view.
        assertEquals(View.GONE, menu.findViewById(R.id.scratch_img).getVisibility());
    }

    @Test
    public void theFullVersionHidesThePremiumBannerAndThePurchaseRow() {
        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 1);
        MenuItemsActivity menu = Robolectric.buildActivity(MenuItemsActivity.class).setup().get();
        // Type 1 does not hide the purchase row; type 2 below hides both the row and the banner.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_paid).getVisibility());

        PreferenceStore.putInt(context, PreferenceStore.inAppPurchaseTypeKey, 2);
        menu = Robolectric.buildActivity(MenuItemsActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.txt_premium_banner).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_paid).getVisibility());
    }

    @Test
    public void aThemeResultAndACategoryResultReachTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The theme is stored before the round trip; MainActivity reads it when the result arrives
        // and shows the rising_sun background.
        PreferenceStore.putInt(context, PreferenceStore.themeSelectedKey, 1);
        throughMenu(main, R.id.rl_theme);
        assertEquals(R.drawable.rising_sun,
                shadowOf(main.findViewById(R.id.rl_main).getBackground()).getCreatedFromResId());

        PreferenceStore.putString(context, PreferenceStore.categoriesIdKey, "2");
        throughMenu(main, R.id.rl_category);
        // Stored category "2" leads to six quotes, all with category id 3.
        assertEquals(6, MainActivity.quotes.size());
        for (Quotes quote : MainActivity.quotes) assertEquals(3, quote.getCategoryId());
    }

    /**
     * btn_menu starts the menu for a result; the tapped row starts its screen, whose RESULT_OK
     * makes the menu finish and pass its own result code and intent back to MainActivity.
     */
    private void throughMenu(MainActivity main, int row) {
        main.findViewById(R.id.btn_menu).performClick();
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        MenuItemsActivity menu = Robolectric.buildActivity(MenuItemsActivity.class, toMenu).setup().get();
        menu.findViewById(row).performClick();
        // Delivers RESULT_OK for the screen the row started, as if the user had finished there.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(menu.isFinishing());
        // Hands MainActivity the menu's stored result under the intent that started the menu.
        shadowOf(main).receiveResult(toMenu, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }
}
