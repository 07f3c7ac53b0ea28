/*
 * Checks that the terms screen, with theme 1 stored, loads a bundled HTML page from the app's
 * assets into its WebView and shows the rising_sun drawable behind it. The same page is then
 * opened from assets and read whole to confirm it is present and contains a closing html tag.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
import android.webkit.WebView;

import com.ixlerel.goodday.motivationdaily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TermsWebViewActivityTest {

    @Test
    public void loadsTheBundledTermsPageOverTheThemeBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Stored theme 1 pairs with the rising_sun background asserted at the end and with the
        // black variant of the terms page.
        PreferenceStore.putInt(context, PreferenceStore.themeSelectedKey, 1);
        TermsWebViewActivity activity = Robolectric.buildActivity(TermsWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/gooddayTerms_black.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = context.getAssets().open("gooddayTerms_black.html")) {
            // The \A delimiter makes Scanner return the entire stream as one token, so contains
            // checks the whole page.
            assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("</html>"));
        }
        assertEquals(R.drawable.rising_sun,
                shadowOf(activity.findViewById(R.id.ll_webview_background).getBackground()).getCreatedFromResId());
    }
}
