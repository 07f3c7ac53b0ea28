/*
 * Lets the user pick a background theme, or, with shake mode on, choose a set of themes that a
 * device shake cycles through. Each theme is identified by its index in a fixed list of seven,
 * stored as a string in a preference set. The theme currently shown and its position within that
 * set are kept as two separate int preferences, mirrored by the static selectedIndex. onCreate
 * loads the set, seeding it when empty, builds a three-column grid and paints the background
 * through applyTheme. Grid selections, shakes and clicks update those preferences and repaint
 * through applyTextColors. The shake detector is registered in onResume and unregistered in
 * onPause.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PreferenceStore;
import unnamed.ShakeDetector;
import unnamed.ThemeAdapter;
import unnamed.ThemeItem;

public class ThemeActivity extends BaseActivity implements View.OnClickListener, ThemeAdapter.OnThemeSelectedListener, ShakeDetector.OnShakeListener {
    private ThemeActivity activity;
    private LinearLayout backgroundLayout;
    private ImageView backButton, checkedIcon, uncheckedIcon, shakeToggle;
    private RelativeLayout nextOption, prevOption;
    /**
     * Fixed list; its indices are the ids stored in selectedThemeIds and under themeSelectedKey.
     */
    ArrayList<ThemeItem> themes;
    /**
     * Ids of the themes checked for shake mode, held as strings such as "0" or "3".
     */
    ArrayList<String> selectedThemeIds = new ArrayList<>();
    private ThemeAdapter themeAdapter;

    /**
     * Position of the current theme within selectedThemeIds. It is static, so it outlives this
     * activity instance and is shared by every instance.
     */
    public static int selectedIndex;

    private ShakeDetector shakeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_picker);
        activity = this;
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        // Initialization
        checkedIcon = findViewById(R.id.shake_check_icon);
        uncheckedIcon = findViewById(R.id.shake_uncheck_icon);
        prevOption = findViewById(R.id.rl_prev_theme);
        nextOption = findViewById(R.id.rl_next_theme);
        shakeToggle = findViewById(R.id.dark_mode_toggle);
        backgroundLayout = findViewById(R.id.ll_theme_picker_parent_layout);

        // Listeners
        shakeToggle.setOnClickListener(this);
        prevOption.setOnClickListener(this);
        nextOption.setOnClickListener(this);

        // getting initial list from preferences
        selectedThemeIds = PreferenceStore.getStringSet(PreferenceStore.themeListSelectedKey, this);
        // Sorting the strings gives numeric order here because every id is a single digit from 0
        // to 6, so shake order follows list order.
        Collections.sort(selectedThemeIds);

        // initialize themes list
        themes = new ArrayList<>();
        themes.add(new ThemeItem("ic_black_board", 0));
        themes.add(new ThemeItem("ic_rising_sun", 0));
        themes.add(new ThemeItem("ic_theme_two", 0));
        themes.add(new ThemeItem("ic_theme_one", 0));
        themes.add(new ThemeItem("ic_theme_three", 0));
        themes.add(new ThemeItem("ic_theme_five", 0));
        themes.add(new ThemeItem("ic_theme_four", 0));

        // Marks each grid item 1 when its index is in the stored set and 0 otherwise.
        if (selectedThemeIds != null && selectedThemeIds.size() > 0) {
            for (int i = 0; i < themes.size(); i++) {
                if (selectedThemeIds.contains(String.valueOf(i)))
                    themes.get(i).setSelected(1);
                else themes.get(i).setSelected(0);
            }
        } else {
            // When nothing is stored yet, the first two themes are seeded as selected and saved
            // right away.
            selectedThemeIds.add(String.valueOf(0));
            selectedThemeIds.add(String.valueOf(1));
            themes.get(0).setSelected(1);
            themes.get(1).setSelected(1);
            PreferenceStore.putStringSet(PreferenceStore.themeListSelectedKey, selectedThemeIds, this);
        }

        // setup the recycler view
        RecyclerView themeRecyclerView = findViewById(R.id.rec_views_theme_picker);
        // Grid with three columns, so the seven themes fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        themeRecyclerView.setLayoutManager(layoutManager);
        themeRecyclerView.setNestedScrollingEnabled(false);

        themeAdapter = new ThemeAdapter(activity, this, themes);
        themeRecyclerView.setAdapter(themeAdapter);
        applyTheme();
    }

    /**
     * In shake mode this reuses the stored position when a theme is already stored. Otherwise it
     * stores position 0 and the first id in the set; for example, the set ["0","1"] gives theme 0.
     * Outside shake mode selectedIndex is left as it was. The background then always follows the
     * stored theme.
     */
    private void applyTheme() {
        // toggle status value
        shakeToggle.setImageResource(PreferenceStore.getBoolean(this, PreferenceStore.isShakeKey) ? R.mipmap.on_bttn : R.drawable.sw_inactive);

        if (PreferenceStore.getBoolean(this, PreferenceStore.isShakeKey)) {
            if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) != -1) {
                selectedIndex = PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedPositionKey);
            } else {
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedPositionKey, 0);
                selectedIndex = 0;
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey, Integer.parseInt(selectedThemeIds.get(selectedIndex)));
            }
        }
        Log.e("PosTheme>>", "" + PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey));
        // change background as per theme
        Drawable background = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", activity.getPackageName()));
        backgroundLayout.setBackground(background);
        applyTextColors();
    }

    private void applyTextColors() {
        // Themes that isAltFontTheme flags get black tints and the rounded border; all others get
        // white tints and the reversed border.
        int colorReference = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey)) ? R.color.black : R.color.white;
        ImageView info = findViewById(R.id.info_button);
        info.setColorFilter(ContextCompat.getColor(activity, colorReference), android.graphics.PorterDuff.Mode.SRC_IN);

        TextView title = findViewById(R.id.tv_title_theme);
        title.setTextColor(ContextCompat.getColor(activity, colorReference));

        backButton.setColorFilter(ContextCompat.getColor(activity, colorReference), android.graphics.PorterDuff.Mode.SRC_IN);
        RelativeLayout sublayer = findViewById(R.id.rl_shake_toggle_parent);
        sublayer.setBackground(AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey))
                ? getResources().getDrawable(R.drawable.border_rounded)
                : getResources().getDrawable(R.drawable.border_rounded_reverse));

        TextView shakeToggleText = findViewById(R.id.tv_shake_toggle_name);
        shakeToggleText.setTextColor(ContextCompat.getColor(activity, colorReference));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.dark_mode_toggle:
                // change status of the theme change using shake
                if (PreferenceStore.getBoolean(this, PreferenceStore.isShakeKey)) {
                    PreferenceStore.putBoolean(this, PreferenceStore.isShakeKey, false);
                    shakeToggle.setImageResource(R.drawable.sw_inactive);
                } else {
                    PreferenceStore.putBoolean(this, PreferenceStore.isShakeKey, true);
                    shakeToggle.setImageResource(R.mipmap.on_bttn);
                }
                // Redraws every grid cell after the mode flips.
                themeAdapter.notifyDataSetChanged();
                break;

            // Acts only while changeBgKey is true: it clears the flag, swaps the check icons and
            // closes with RESULT_OK; otherwise the tap does nothing.
            case R.id.rl_prev_theme:
                if (PreferenceStore.getBoolean(this, PreferenceStore.changeBgKey)) {
                    PreferenceStore.putBoolean(this, PreferenceStore.changeBgKey, false);
                    checkedIcon.setVisibility(View.VISIBLE);
                    uncheckedIcon.setVisibility(View.GONE);
                    finishWithResult();
                }
                break;

            // Mirror of the previous case: acts only while changeBgKey is false, sets it true and
            // closes with RESULT_OK.
            case R.id.rl_next_theme:
                // change status of the background change using touch
                if (!PreferenceStore.getBoolean(this, PreferenceStore.changeBgKey)) {
                    PreferenceStore.putBoolean(this, PreferenceStore.changeBgKey, true);
                    checkedIcon.setVisibility(View.GONE);
                    uncheckedIcon.setVisibility(View.VISIBLE);
                    finishWithResult();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new detector is created on each resume; onPause unregisters whichever one is current.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
        shakeDetector.register(sensorManager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shakeDetector != null) shakeDetector.unregister();
    }

    @Override
    public void onShake() {
        // Shakes are ignored unless shake mode is on.
        if (PreferenceStore.getBoolean(this, PreferenceStore.isShakeKey)) {
            // gets the index of the current theme in the list
            if (selectedThemeIds.contains(String.valueOf(PreferenceStore.getInt(this, PreferenceStore.themeSelectedKey))))
                selectedIndex = selectedThemeIds.indexOf(String.valueOf(PreferenceStore.getInt(this, PreferenceStore.themeSelectedKey)));

            // shows next item in the list on shake
            if (selectedThemeIds.size() != 0 && selectedIndex < selectedThemeIds.size() - 1) {
                // If the stored theme is in the set, selectedIndex is first realigned to its
                // position. For example, with the set ["1","3","5"] and theme 3 showing, the index
                // becomes 1 and the shake moves it to 2 and stores theme 5. Shaking again at the
                // last index takes the branch below and wraps back to index 0, theme 1.
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedPositionKey, selectedIndex + 1);
                selectedIndex += 1;
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey, Integer.parseInt(selectedThemeIds.get(selectedIndex)));
            } else if (selectedIndex >= selectedThemeIds.size() - 1) {
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedPositionKey, 0);
                selectedIndex = 0;
                PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey, Integer.parseInt(selectedThemeIds.get(selectedIndex)));
            }

            // change background as per theme
            Drawable background = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", activity.getPackageName()));
            // Repaints right away from the theme just stored.
            backgroundLayout.setBackground(background);
            applyTextColors();
        }
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSelectionChanged(int position, boolean selectedStatus) {
        if (PreferenceStore.getBoolean(this, PreferenceStore.isShakeKey)) {
            if (!selectedStatus) {
                // removes that position from list
                if (selectedThemeIds.indexOf(String.valueOf(position)) != -1)
                    selectedThemeIds.remove(String.valueOf(position));

                // saving selected ids in the preferences
                PreferenceStore.putStringSet(PreferenceStore.themeListSelectedKey, selectedThemeIds, this);

                // If the current background is later unselected change the background to first item
                if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) == position) {
                    // Example: with the set ["0","2","4"] and theme 2 showing, unchecking 2 leaves
                    // ["0","4"] and stores theme 0 at position 0.
                    PreferenceStore.putInt(this, PreferenceStore.themeSelectedPositionKey, 0);
                    selectedIndex = 0;
                    PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey, Integer.parseInt(selectedThemeIds.get(selectedIndex)));

                    // change background as per theme
                    Drawable background = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", activity.getPackageName()));
                    backgroundLayout.setBackground(background);
                    applyTextColors();
                }
            } else {
                // The new id goes to the end without re-sorting, so shake order follows the order
                // of selection until the next onCreate sorts the set.
                selectedThemeIds.add(String.valueOf(position));

                // saving selected ids in the preferences
                PreferenceStore.putStringSet(PreferenceStore.themeListSelectedKey, selectedThemeIds, this);
            }
        } else {
            // Outside shake mode the tapped position becomes the theme directly; the stored
            // position and the selected set are not changed.
            PreferenceStore.putInt(this, PreferenceStore.themeSelectedKey, position);
            Drawable background = getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", activity.getPackageName()));
            backgroundLayout.setBackground(background);
            applyTextColors();
            finishWithResult();
        }
    }
}
