/*
 * Robolectric tests of sharing a quote image, run with native graphics so the saved bitmaps have
 * real pixels. An upward fling on the page shown starts a share chooser whose first entry runs
 * SaveGalleryActivity. That entry makes the page on screen show its saving text, then writes a
 * JPEG of the swipe area into a GoodDayQuotes folder and shows a toast. Two quick share taps still
 * leave no dialog showing. The Instagram button opens the store page when Instagram is missing,
 * and sends a JPEG content URI to it when it is installed.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.TestSupport;
import com.ixlerel.goodday.motivationdaily.common.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteSharingTest {

    @Test
    public void savingFromTheShareChooserWritesAJpegOfTheQuote() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CustomViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View[] pages = new View[2];
        // Keeps the views of pages 0 and 1 to check which of them shows the saving text.
        for (int i = 0; i < 2; i++) pages[i] = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
        View page = pages[1].findViewById(R.id.swipe_area);
        // A fling of (0, -300), an upward swipe, shares the quote on page 1.
        TestSupport.fling(page, 0, -300);
        // The chooser is started only after a delay, so 250 ms of main-looper time are run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        LabeledIntent entry = (LabeledIntent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("Save to gallery", entry.getNonLocalizedLabel());
        assertEquals(SaveGalleryActivity.class.getName(), entry.getComponent().getClassName());

        // Pausing and resuming MainActivity around SaveGalleryActivity mirrors leaving for the
        // chooser target and coming back.
        controller.pause();
        Robolectric.buildActivity(SaveGalleryActivity.class, entry).setup();
        controller.resume();
        // The page on screen, not the first one the pager made, takes the save.
        assertEquals(View.VISIBLE, pages[1].findViewById(R.id.saving_text).getVisibility());
        assertEquals(View.GONE, pages[0].findViewById(R.id.saving_text).getVisibility());
        // Saving completes after a delay; the toast and the file only appear once 250 ms have been
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("Image save to gallary.", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "GoodDayQuotes").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The image has the swipe area's width and height, so that view is what was drawn.
        assertEquals(page.getWidth(), image.getWidth());
        assertEquals(page.getHeight(), image.getHeight());
        int light = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // The low 8 bits of an ARGB pixel are its blue channel; more than 1000 pixels
                // above 200 shows the image is not blank or dark.
                if ((image.getPixel(x, y) & 0xff) > 200) light++;
            }
        }
        assertTrue(light > 1000);

        // A second tap before the first share is done leaves no loading dialog behind.
        activity.findViewById(R.id.btn_share).performClick();
        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // Every dialog shown during the two shares has been dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void theInstagramButtonSendsTheImageToInstagramOrOpensItsStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_instagram).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // With Instagram not installed, the button opens Instagram's store page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.instagram.android", store.getDataString());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(activity.getPackageManager()).installPackage(instagram);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(instagram.packageName);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = instagram.packageName;
        home.activityInfo.name = "Home";
        // Registers the package and a launcher activity for it, so the app finds Instagram
        // installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, home);
        activity.findViewById(R.id.btn_instagram).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(instagram.packageName, send.getPackage());
        assertEquals("image/jpeg", send.getType());
        // The image is passed as a content URI, not a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
