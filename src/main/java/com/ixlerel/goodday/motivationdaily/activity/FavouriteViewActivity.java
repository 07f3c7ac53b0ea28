/*
 * Pages through the quotes passed in the intent under "array", one QuoteShareFragment each,
 * opening at the index under "pos". The pager and its adapter are kept in fields so the static
 * share helper can reach the fragment on the current page.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.QuoteShareFragment;

/**
 * Pages through the liked quotes, starting at the one tapped in the list.
 */
public class FavouriteViewActivity extends BaseActivity {
    private CustomViewPager pager;
    private FragmentStatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_view);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.rl_favourite_view).setBackground(MainActivity.themeBackground(this));

        final ArrayList<Quotes> favourites = getIntent().getParcelableArrayListExtra("array");
        pager = findViewById(R.id.favourite_pager);
        // A state adapter creates each page on demand from the captured list, so count and items
        // follow that one list; the test that rebuilds the viewer shows its page is restored.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new QuoteShareFragment(favourites.get(position));
            }

            @Override
            public int getCount() {
                return favourites.size();
            }
        };
        pager.setAdapter(pagerAdapter);
        // Defaults to the first page when no position is given; false jumps there without the
        // scroll animation.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0), false);
    }

    /**
     * Shares the current page's quote as an image, with a short pulse of the given view.
     */
    public static void shareWithAnimation(Activity activity, View view) {
        MainActivity.pulse(view);
        // The activity must be this class or the cast throws. instantiateItem returns the fragment
        // the pager already holds for the current position rather than a new one.
        FavouriteViewActivity viewer = (FavouriteViewActivity) activity;
        ((QuoteShareFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, viewer.pager.getCurrentItem()))
                .shareQuoteImage(false);
    }
}
