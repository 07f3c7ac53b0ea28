/*
 * Shows the update screen on the theme background with two buttons: the update button opens the
 * store listing through MenuItemsActivity, and the back arrow returns.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.os.Bundle;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.BaseActivity;

/**
 * Says a newer version is out and opens the store listing to get it.
 */
public class CheckUpdatesActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_updates);
        findViewById(R.id.ll_check_updates).setBackground(MainActivity.themeBackground(this));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update) {
            MenuItemsActivity.openStoreListing(this);
        } else {
            // Only the back arrow is registered besides the update button, so any other click goes
            // back.
            onBackPressed();
        }
    }
}
