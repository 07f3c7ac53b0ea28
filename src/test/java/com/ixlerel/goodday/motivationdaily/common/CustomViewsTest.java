/*
 * Tests three custom views: a TextView that loads its typeface from an asset named by a layout
 * attribute, a thumbnail image view that clips its corners, and the quote pager whose paging can
 * be switched off. NATIVE graphics mode makes Robolectric draw real pixels, which the corner test
 * reads back.
 */
package com.ixlerel.goodday.motivationdaily.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.TestSupport;
import com.ixlerel.goodday.motivationdaily.activity.MainActivity;
import com.ixlerel.goodday.motivationdaily.view.TextViewControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textViewControlTakesTheFontItsAttributeNames() {
        // Inflating the picker layout applies the font attribute on its title, here resolving to
        // fonts/EraserRegular.ttf.
        TextView title = LayoutInflater.from(context).inflate(R.layout.activity_theme_picker, null)
                .findViewById(R.id.tv_title_theme);
        assertEquals(Typeface.createFromAsset(context.getAssets(), "fonts/EraserRegular.ttf"), title.getTypeface());
        // An attribute naming an asset that does not exist leaves the default TextView typeface
        // instead of failing.
        TextView unknown = new TextViewControl(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "missing.ttf").build());
        assertEquals(new TextView(context).getTypeface(), unknown.getTypeface());
    }

    @Test
    public void themeThumbnailHasClippedCorners() {
        // Inflated against a parent so its layout params apply, but not attached to it.
        View row = LayoutInflater.from(context).inflate(R.layout.row_theme, new FrameLayout(context), false);
        RoundRectCornerImageView thumbnail = row.findViewById(R.id.theme_imageview);
        thumbnail.setImageDrawable(new ColorDrawable(Color.RED));
        // Laid out 300 px wide with unconstrained height, so the thumbnail has a real size before
        // it is drawn.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 300, row.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
        thumbnail.draw(new Canvas(bitmap));
        // The top-left pixel is transparent while the centre keeps the red fill, so the corner was
        // clipped and the middle was not.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void quotePagerPagesByAFlingUntilPagingIsDisabled() {
        CustomViewPager pager = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.view_pager);
        // A right-to-left fling of 300 px moves from page 0 to 1. Once paging is disabled, the
        // same fling leaves it on 1.
        TestSupport.fling(pager, -300, 0);
        assertEquals(1, pager.getCurrentItem());
        pager.setPagingEnabled(false);
        TestSupport.fling(pager, -300, 0);
        assertEquals(1, pager.getCurrentItem());
    }
}
