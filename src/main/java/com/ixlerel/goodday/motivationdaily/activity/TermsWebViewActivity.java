/*
 * Shows the terms page from a bundled HTML asset in a WebView whose transparent background lets a
 * themed backdrop show through. Every time the screen comes up, onResume re-reads the selected
 * theme from preferences. It sets the matching background drawable and tints the back button, date
 * text and divider black or white. The back button and system back both just close the screen.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PreferenceStore;

public class TermsWebViewActivity extends BaseActivity implements View.OnClickListener {
    private TermsWebViewActivity activity;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout_terms);
        activity = this;
        setupWebView();
    }

    private void setupWebView() {
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        final WebView webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // A software layer and transparent color are set before loading, and the client below sets
        // them again once the page finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // This runs after every page load in this WebView, not only the first.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Webview setup
                webView.setBackgroundColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        });

        webView.loadUrl("file:///android_asset/gooddayTerms_black.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(activity);

        LinearLayout background = findViewById(R.id.ll_webview_background);
        // A stored theme of 0 is looked up through getThemeName(-1) instead of getThemeName(0).
        // Every other stored value, including -1 when nothing is stored, is passed through as it
        // is.
        if (PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey) == 0) {
            // The drawable is found by name; if no drawable has that name, getIdentifier returns 0
            // and getDrawable throws Resources.NotFoundException.
            background.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(-1), "drawable", getPackageName())));
        } else {
            background.setBackground(getResources().getDrawable(getResources().getIdentifier(AppUtils.getThemeName(PreferenceStore.getIntOrMinusOne(this, PreferenceStore.themeSelectedKey)), "drawable", getPackageName())));
        }

        // Themes that isAltFontTheme flags get black tints and all others get white, the same rule
        // ThemeActivity.applyTextColors uses.
        int colorReference = AppUtils.isAltFontTheme(PreferenceStore.getIntOrMinusOne(activity, PreferenceStore.themeSelectedKey)) ? R.color.black : R.color.white;

        backButton.setColorFilter(ContextCompat.getColor(activity, colorReference), android.graphics.PorterDuff.Mode.SRC_IN);

        TextView date = findViewById(R.id.tv_date_webview);
        date.setTextColor(ContextCompat.getColor(activity, colorReference));
        View line = findViewById(R.id.v_line_webview);
        line.setBackgroundColor(ContextCompat.getColor(activity, colorReference));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            onBackPressed();
        }
    }

    /**
     * Only calls super, so back keeps its default behaviour and closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
