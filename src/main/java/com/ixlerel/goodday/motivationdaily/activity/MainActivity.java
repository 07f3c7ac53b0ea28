/*
 * Builds the main quote pager from one of three sources: a search result list with its position,
 * the stored category's quotes, or those quotes with a notification's quote put first. Each page
 * that becomes current is marked read in memory and in the database. The shown list lives in the
 * static quotes field, which the static like helper also reads; every rebuild replaces it. The
 * search layer loads all quotes into a filtering adapter, and the menu's result either rebuilds
 * the pages for a new theme or reloads a newly stored category.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.application.App;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;
import com.ixlerel.goodday.motivationdaily.service.MyService;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;
import unnamed.QuoteFragment;
import unnamed.SearchAdapter;

/**
 * The main screen: the quotes of the stored category as pages, a search over all quotes, and the
 * reminder, share, like, Instagram, feedback and menu buttons.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the menu screen; onActivityResult ignores results from any other request.
     */
    private static final int MENU_REQUEST = 1021;

    /**
     * The quotes the pages show; FavouritesAdapter keeps their favourite flags in step.
     */
    public static ArrayList<Quotes> quotes;

    private MotivationDbHelper dbHelper;
    private CustomViewPager viewPager;
    private FragmentStatePagerAdapter pagerAdapter;
    private View searchLayer;
    private EditText searchField;
    private SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new MotivationDbHelper(this);
        try {
            // A failure to copy is only printed, and start-up goes on anyway.
            dbHelper.copyDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stored category is its list position as text; the first one until another is picked.
        if (TextUtils.isEmpty(PreferenceStore.getString(this, PreferenceStore.categoriesIdKey))) {
            PreferenceStore.putString(this, PreferenceStore.categoriesIdKey, "0");
        }
        viewPager = findViewById(R.id.view_pager);
        // Both a user scroll and setCurrentItem to another page reach this listener, so the read
        // mark follows the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markRead(position);
            }
        });
        for (int id : new int[]{R.id.btn_reminder, R.id.btn_share, R.id.btn_favourite, R.id.btn_instagram,
                R.id.btn_feedback, R.id.btn_menu}) {
            findViewById(id).setOnClickListener(this);
        }
        setupSearch();

        Intent intent = getIntent();
        if ("Search".equals(intent.getStringExtra("isFrom"))) {
            ArrayList<Quotes> found = intent.getParcelableArrayListExtra("array");
            showQuotes(found, intent.getIntExtra("pos", 0));
        } else {
            ArrayList<Quotes> categoryQuotes = loadCategoryQuotes();
            if ("1".equals(intent.getStringExtra("isFromNotification"))) {
                // The notification's quote becomes page 0, so it is the one shown and marked read
                // first.
                categoryQuotes.add(0, (Quotes) intent.getParcelableExtra("objQuotes"));
            }
            showQuotes(categoryQuotes, 0);
        }
        startService(new Intent(this, MyService.class));
    }

    private ArrayList<Quotes> loadCategoryQuotes() {
        // The stored value is a zero-based position, while category ids start at 1: a stored "3"
        // loads category 4, as the categories test checks.
        int position = Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.categoriesIdKey));
        return dbHelper.getQuotesByCategory(position + 1);
    }

    private void showQuotes(ArrayList<Quotes> list, int position) {
        // quotes is static, so this replaces it for every reader of the field. The adapter below
        // reads the field on each call, not a copy.
        quotes = list;
        // Set again on each rebuild so a theme change shows at once.
        findViewById(R.id.rl_main).setBackground(themeBackground(this));
        // A fresh adapter is set each time, so the pages are created again from the current list
        // and theme.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                return new QuoteFragment(quotes.get(index));
            }

            @Override
            public int getCount() {
                return quotes.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Moving to another page reports it through onPageSelected; the first page is marked here.
        if (position == 0) {
            markRead(0);
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Rank 1 is the read mark. It is written at once, so a page counts as read as soon as it
     * becomes current.
     */
    private void markRead(int position) {
        Quotes quote = quotes.get(position);
        quote.setRank(1);
        dbHelper.updateReadStatus(quote);
    }

    /**
     * Returns the fragment the pager already holds for the current position, so share actions act
     * on the shown page.
     */
    private QuoteFragment currentPage() {
        return (QuoteFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    /**
     * The list is loaded at setup and again each time the field gains focus, so likes made since
     * then show in the results. Typing shows the layer and filters whichever adapter is current.
     */
    private void setupSearch() {
        searchLayer = findViewById(R.id.rl_search_layer);
        searchField = findViewById(R.id.et_search);
        final RecyclerView results = findViewById(R.id.rv_search);
        results.setLayoutManager(new LinearLayoutManager(this));
        loadSearchList(results);
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    loadSearchList(results);
                    searchLayer.setVisibility(View.VISIBLE);
                }
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                searchLayer.setVisibility(View.VISIBLE);
                searchAdapter.filter(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * All quotes, read afresh so their hearts match the stored favourites, filtered by the field.
     */
    private void loadSearchList(RecyclerView results) {
        searchAdapter = new SearchAdapter(this, dbHelper.getQuotesByCategory(6),
                findViewById(R.id.tv_search_empty), results);
        results.setAdapter(searchAdapter);
        // Applies the text already typed, so a reload on focus keeps the filtered results.
        searchAdapter.filter(searchField.getText().toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reminder:
                startActivity(new Intent(this, ReminderActivity.class));
                break;
            case R.id.btn_share:
                animateShare(this, view);
                break;
            case R.id.btn_favourite:
                // As a downward swipe on the page: free users may keep three favourites.
                if (quotes.get(viewPager.getCurrentItem()).getAuthorId() == 0) {
                    // An authorId of 0 means not yet liked, so the button does nothing on a quote
                    // already liked. Worked: an unset purchase type reads -1, below 1, so with
                    // three favourites stored the purchase screen opens instead of a fourth like.
                    if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.inAppPurchaseTypeKey) < 1
                            && dbHelper.getFavouriteQuotes().size() >= 3) {
                        startActivity(new Intent(this, PaidSelectionActivity.class));
                    } else {
                        animateLike(this, view);
                    }
                }
                break;
            case R.id.btn_instagram:
                currentPage().shareQuoteImage(true);
                break;
            case R.id.btn_feedback:
                MenuItemsActivity.sendFeedback(this);
                break;
            case R.id.btn_menu:
                startActivityForResult(new Intent(this, MenuItemsActivity.class), MENU_REQUEST);
                break;
            case R.id.swipe_area:
                // With "change by touch" on, a tap on the page moves to the next of the seven
                // themes (the first while none is stored).
                if (PreferenceStore.getBoolean(this, PreferenceStore.changeBgKey)) {
                    // Worked: nothing stored reads -1 and becomes 0; a stored 6 wraps to 0.
                    PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey,
                            (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) + 1) % 7);
                    // Rebuilds at the current page so the new theme shows without moving.
                    showQuotes(quotes, viewPager.getCurrentItem());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != MENU_REQUEST) return;
        // The ad is shown whenever the menu returns, whatever its result.
        App.showAd();
        if (resultCode == RESULT_OK) {
            // A new theme: the pages are built again so they take it.
            showQuotes(quotes, viewPager.getCurrentItem());
        } else if (resultCode == 1022 && data != null && data.getBooleanExtra("isCategory", false)) {
            // A category change from the menu starts again at the first page of the newly stored
            // category.
            showQuotes(loadCategoryQuotes(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search layer, clearing focus and hiding the keyboard; only the
        // next back leaves the screen.
        if (searchLayer.getVisibility() == View.VISIBLE) {
            searchLayer.setVisibility(View.GONE);
            searchField.clearFocus();
            AppUtils.hideKeyboard(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Likes the quote on the current page, with a short pulse of the given view.
     */
    public static void animateLike(Activity activity, View view) {
        pulse(view);
        MainActivity main = (MainActivity) activity;
        // The like goes to the page shown now, read from the static list. The flag is set in
        // memory and written to the database at once.
        Quotes quote = quotes.get(main.viewPager.getCurrentItem());
        quote.setAuthorId(1);
        main.dbHelper.updateFavourite(quote);
    }

    /**
     * Shares the current page's quote as an image, with a short pulse of the given view.
     */
    public static void animateShare(Activity activity, View view) {
        pulse(view);
        ((MainActivity) activity).currentPage().shareQuoteImage(false);
    }

    static void pulse(View view) {
        // Grows the view to 130% about its centre in 200 ms, then one reversed repeat shrinks it
        // back in another 200 ms.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(200);
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE);
        view.startAnimation(pulse);
    }

    /**
     * The background drawable named after the stored theme (bg_blur while none is stored).
     */
    static Drawable themeBackground(Context context) {
        // Resolves the drawable by name at run time; a name with no matching drawable gives id 0,
        // and getDrawable then throws.
        return context.getResources().getDrawable(context.getResources().getIdentifier(
                AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(context, PreferenceStore.themeSelectedKey)),
                "drawable", context.getPackageName()));
    }
}
