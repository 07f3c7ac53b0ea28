package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.QuoteFragment;
import unnamed.QuoteShareFragment;

/**
 * Sets a pending save flag for a quote fragment to act on, then closes at once. Launches
 * marked as from a notification set neither flag.
 */
public class SaveGalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_gallery);
        if (getIntent().getStringExtra("isNotification") == null || !getIntent().getStringExtra("isNotification").equalsIgnoreCase("1")) {
            // isfav picks the share fragment's save flag; otherwise the quote fragment's flag is
            // set.
            if (getIntent().getBooleanExtra("isfav", false))
                QuoteShareFragment.pendingSave = true;
            else
                QuoteFragment.pendingSave = true;
        }
        finish();
    }

    /**
     * Back is ignored; the activity finishes itself in onCreate.
     */
    @Override
    public void onBackPressed() {

    }
}
