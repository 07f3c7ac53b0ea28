/*
 * Runs the app's menu screen: each row opens another screen or an outside app, and the screen
 * tracks stored purchase and theme state. onCreate stores the screen in the static instance, which
 * most methods then use as their Context, and then wires the rows in initViews. onResume reads the
 * purchase type and the selected theme again on each return, so changes made on other screens show
 * up. onActivityResult passes OK results from the theme and category screens back to this screen's
 * caller by finishing. Two static helpers, for the store listing and feedback mail, take any
 * Activity.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PreferenceStore;

public class MenuItemsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this screen.
     * initViews, onResume, applyIconTint and onClick pass it as Context, so they rely on onCreate
     * having run first.
     */
    public static MenuItemsActivity instance = null;
    private ImageView img_back;
    /**
     * onResume toggles rl_paid on each resume. rl_update is only set up once, in initViews.
     */
    private RelativeLayout rl_paid, rl_update;
    private View txt_premium_banner;
    /**
     * Kept as a field so onClick can hide the theme badge as soon as the theme row is tapped.
     */
    private GifImageView scratch_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
        // Must come before initViews, which reads preferences with instance as the Context.
        instance = MenuItemsActivity.this;
        initViews();
    }

    private void initViews() {

        RelativeLayout rl_reminder = findViewById(R.id.rl_reminder);
        rl_reminder.setOnClickListener(MenuItemsActivity.this);

        rl_paid = findViewById(R.id.rl_paid);
        rl_paid.setOnClickListener(MenuItemsActivity.this);

        txt_premium_banner = findViewById(R.id.txt_premium_banner);

        RelativeLayout rl_category = findViewById(R.id.rl_category);
        rl_category.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_favourite = findViewById(R.id.rl_favourite);
        rl_favourite.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_rate = findViewById(R.id.rl_rate);
        rl_rate.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_like = findViewById(R.id.rl_like);
        rl_like.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_feedback = findViewById(R.id.rl_feedback);
        rl_feedback.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_terms = findViewById(R.id.rl_terms);
        rl_terms.setOnClickListener(MenuItemsActivity.this);

        RelativeLayout rl_theme = findViewById(R.id.rl_theme);
        rl_theme.setOnClickListener(MenuItemsActivity.this);

        rl_update = findViewById(R.id.rl_update);
        // The update row is made visible only when AppUtils.isFirstLaunchApp is true. Otherwise it
        // keeps the visibility from the layout, but its click listener is attached either way.
        if (AppUtils.isFirstLaunchApp) {
            rl_update.setVisibility(View.VISIBLE);
        }
        rl_update.setOnClickListener(MenuItemsActivity.this);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(MenuItemsActivity.this);

        //theme badge
        scratch_img = findViewById(R.id.scratch_img);
        // The badge shows until themeNewKey is stored as true, which onClick does when the theme
        // row is tapped. The check runs only in onCreate, so a tap also hides the view directly.
        if (!PreferenceStore.getBoolean(instance, PreferenceStore.themeNewKey)) {
            scratch_img.setVisibility(View.VISIBLE);
        } else {
            scratch_img.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(instance);
        // A stored purchase type of exactly 2 hides the premium banner and the paid row; any other
        // value shows both. The check sits in onResume rather than initViews, so a change made on
        // the paid screen applies as soon as this screen returns.
        if (PreferenceStore.getIntOrMinusOne(instance, PreferenceStore.inAppPurchaseTypeKey) != 2) {
            txt_premium_banner.setVisibility(View.VISIBLE);
            rl_paid.setVisibility(View.VISIBLE);
        } else {
            txt_premium_banner.setVisibility(View.GONE);
            rl_paid.setVisibility(View.GONE);
        }

        LinearLayout llBackground = findViewById(R.id.ll_menu);
        // Theme 0 asks AppUtils.getThemeName for -1; any other stored value is passed as is. The
        // returned name is looked up at runtime as a drawable in this package. When no drawable
        // has that name, getIdentifier gives 0 and getDrawable throws Resources.NotFoundException.
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) == 0) {
            llBackground.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(-1), "drawable", getPackageName())));
        } else {
            llBackground.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", getPackageName())));
        }

        // Runs after the background is set, so icons and text follow the same theme value that
        // picked it.
        applyIconTint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static instance goes with its screen, unless a newer menu screen has taken it.
        if (instance == this) instance = null;
    }

    private void applyIconTint() {

        // One color id, black when AppUtils.isAltFontTheme is true for the stored theme and white
        // otherwise, goes to every icon, row label, divider line and the banner background below.
        // PorterDuff SRC_IN keeps each icon's shape and alpha but replaces its colors with that
        // one color.
        int colorId = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(instance, PreferenceStore.themeSelectedKey)) ? R.color.black : R.color.white;
        img_back.setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_remider)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_remider_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_paid)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_paid_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_category)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_category_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_favourite)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_favourite_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_rate)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_rate_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_like)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_feedback)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_feedback_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_terms)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_terms_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_theme)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_theme_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_update)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((ImageView) findViewById(R.id.img_update_arrow)).setColorFilter(ContextCompat.getColor(instance, colorId), PorterDuff.Mode.SRC_IN);
        ((TextView) findViewById(R.id.txt_remider)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_paid)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_category)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_favourite)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_rate)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_like)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_feedback)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_terms)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_theme)).setTextColor(ContextCompat.getColor(instance, colorId));
        ((TextView) findViewById(R.id.txt_update)).setTextColor(ContextCompat.getColor(instance, colorId));
        // The divider views and the premium banner use the color as a background fill, not as a
        // tint.
        findViewById(R.id.view_line1).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view_line2).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        txt_premium_banner.setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view2).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view6).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view3).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view4).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view5).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view10).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view9).setBackgroundColor(ContextCompat.getColor(instance, colorId));
        findViewById(R.id.view8).setBackgroundColor(ContextCompat.getColor(instance, colorId));
    }

    @Override
    public void onClick(View view) {
        // Only the category and theme rows start for a result, with request codes 1023 and 1202.
        // onActivityResult matches on those codes, so they must be kept in step.
        switch (view.getId()) {
            case R.id.rl_reminder:
                startActivity(new Intent(instance, ReminderActivity.class));
                break;
            case R.id.img_back:
                // Goes through onBackPressed, so the back arrow follows the same returnToMain rule
                // as the system back key.
                onBackPressed();
                break;
            case R.id.rl_paid:
                startActivity(new Intent(instance, PaidSelectionActivity.class));
                break;
            case R.id.rl_rate:
                openStoreListing(instance);
                break;
            case R.id.rl_update:
                startActivity(new Intent(instance, CheckUpdatesActivity.class));
                break;

            case R.id.rl_category:
                Intent i = new Intent(instance, CategoriesActivity.class);
                // Request code 1023 is the one onActivityResult turns into result 1022 with the
                // isCategory extra.
                startActivityForResult(i, 1023);
                break;

            case R.id.rl_favourite:
                startActivity(new Intent(instance, FavouriteActivity.class));
                break;

            case R.id.rl_like:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The URI form depends on whether the Facebook app is installed and on its
                // version; see getFacebookUrl.
                intent.setData(Uri.parse(getFacebookUrl(instance)));
                startActivity(intent);
                break;

            case R.id.rl_theme:
                // The flag is stored before the theme screen opens, so the badge stays hidden from
                // the next onCreate on, even if the theme screen is left without choosing.
                PreferenceStore.putBoolean(instance, PreferenceStore.themeNewKey, true);
                scratch_img.setVisibility(View.GONE);
                Intent themeIntent = new Intent(instance, ThemeActivity.class);
                // Request code 1202 makes this menu finish with RESULT_OK once the theme screen
                // returns OK.
                startActivityForResult(themeIntent, 1202);
                break;

            case R.id.rl_feedback:
                sendFeedback(instance);
                break;

            case R.id.rl_terms:
                startActivity(new Intent(instance, TermsWebViewActivity.class));
                break;
        }
    }

    /**
     * Opens this app's store listing; the rate row and the update screen use it.
     */
    static void openStoreListing(Activity activity) {
        // The market: scheme is tried first. The flags keep the store out of this task's history
        // and open it as a separate document and task.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used only when no installed app handles the market: URI; it opens the same listing
            // over the web.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Offers the mail apps for feedback; the feedback row and the main screen's button use it.
     */
    static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/email");
        intent.setData(Uri.parse("mailto:"));
        // The recipient comes from a string resource, the subject is fixed to "Feedback" and the
        // body starts empty, all for the user to edit.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                activity.getResources().getString(R.string.app_developer_gmail)
        });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser lists the matching apps so the user picks the mail client.
        activity.startActivity(Intent.createChooser(intent, "Sending Feedback:"));
    }

    public String getFacebookUrl(Activity context) {
        PackageManager packageManager = context.getPackageManager();
        // Read only when the package lookup succeeds, since the catch returns early.
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return getString(R.string.fb_fan_page_url);
        }
        if (versionCode >= 3002850) {
            return "fb://facewebmodal/f?href=" + getString(R.string.fb_fan_page_url);
        } else {
            return "fb://page/" + getString(R.string.fb_fan_page_id);
        }
    }

    @Override
    public void onBackPressed() {
        // returnToMain is reset before it is used, so it redirects at most once. Starting
        // MainActivity with CLEAR_TOP finishes every activity above an existing MainActivity in
        // this task, and this screen then finishes too.
        if (AppUtils.returnToMain) {
            AppUtils.returnToMain = false;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // When returnToMain is false, the caller always gets RESULT_OK, even when nothing
            // changed here.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. An OK from the theme screen (request code 1202) finishes with
        // RESULT_OK, and an OK from the category screen (request code 1023) finishes with result
        // code 1022 plus isCategory=true. Canceled or other results leave the menu open.
        if (resultCode == RESULT_OK && requestCode == 1202) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 1023) {
            Intent intent = new Intent();
            intent.putExtra("isCategory", true);
            this.setResult(1022, intent);
            finish();
        }
    }
}
