/*
 * Lists the categories read from the database on the themed background, with the row at the stored
 * list position marked by a count of 1. The adapter gets that list and handles the picks.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.modal.Categories;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CategoriesAdapter;
import unnamed.MotivationDbHelper;
import unnamed.PreferenceStore;

/**
 * The categories, the stored one checked; picking another stores it and shows its quotes.
 */
public class CategoriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ll_categories).setBackground(MainActivity.themeBackground(this));

        // The stored position picks the row to mark, so a numeric value must be stored under
        // categoriesIdKey. MainActivity writes "0" when it is empty, and "2" marks the third row.
        List<Categories> categories = new MotivationDbHelper(this).getAllCategories();
        // count 1 marks the selected row
        categories.get(Integer.parseInt(PreferenceStore.getString(this, PreferenceStore.categoriesIdKey))).setCount(1);
        RecyclerView list = findViewById(R.id.rv_categories);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CategoriesAdapter(this, categories));
    }
}
