/*
 * Reads the favourite quotes from the database and lists them on the themed background. The
 * adapter also gets the empty text and the list view, so it can swap them when the last favourite
 * is removed, as the tests show.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.modal.Quotes;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.FavouritesAdapter;
import unnamed.MotivationDbHelper;

/**
 * The liked quotes, or a text saying there are none.
 */
public class FavouriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_favourite).setBackground(MainActivity.themeBackground(this));

        // Read afresh on each creation, so favourites changed on other screens show when this one
        // opens again.
        ArrayList<Quotes> favourites = new MotivationDbHelper(this).getFavouriteQuotes();
        TextView emptyView = findViewById(R.id.tv_favourite_empty);
        RecyclerView list = findViewById(R.id.rv_favourite);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new FavouritesAdapter(this, favourites, emptyView, list));
        // Covers a list that is already empty when the screen opens: the text shows and the list
        // takes no space.
        if (favourites.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }
}
