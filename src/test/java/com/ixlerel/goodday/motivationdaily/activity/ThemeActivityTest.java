/*
 * Robolectric tests of theme selection and of the two ways the theme can advance without the
 * picker. Tapping a grid cell in the picker stores the theme index, returns RESULT_OK and
 * finishes. The main screen then draws the matching background, quote colour and font. The
 * picker's next and prev controls turn tap-to-advance on the main screen on and off. Its toggle
 * turns on shake mode, which keeps a string set of chosen indices and steps through it on
 * accelerometer shakes.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;
import com.ixlerel.goodday.motivationdaily.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    /**
     * Drawable names indexed by stored theme number 0 to 6. The same names, with .ttf except .otf
     * for index 4, are the font files under fonts/.
     */
    private static final String[] BACKGROUNDS = {"black_board", "rising_sun", "theme_two", "theme_one",
            "theme_three", "theme_five", "theme_four"};
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Event timestamps in nanoseconds, kept across calls so each shake continues the same time
     * line instead of restarting at zero.
     */
    private long sensorTime;

    private static void tapTheme(Activity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.rec_views_theme_picker);
        // Idles before the lookup so pending layout runs and the holder at that position exists,
        // and after the click so posted work finishes before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.theme_check_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertBackground(String name, View view) {
        // Resolves the drawable id from its name at run time and compares it with the resource the
        // view's background was created from.
        assertEquals(context.getResources().getIdentifier(name, "drawable", context.getPackageName()),
                shadowOf(view.getBackground()).getCreatedFromResId());
    }

    private int theme() {
        return PreferenceStore.getIntOrMinusOne(context, PreferenceStore.themeSelectedKey);
    }

    private HashSet<String> chosen() {
        return new HashSet<>(PreferenceStore.getStringSet(PreferenceStore.themeListSelectedKey, context));
    }

    private void shake() {
        // Six accelerometer readings of (12, 12, 12), 60,000,000 ns (60 ms) apart. The tests count
        // this burst as one shake, and the idle lets any posted theme change land.
        for (int i = 0; i < 6; i++, sensorTime += 60_000_000L) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{12, 12, 12}).setTimestamp(sensorTime).build());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAThemeStoresItReturnsOkAndTheMainScreenDrawsIt() {
        // Each pass builds a fresh picker and a fresh main screen, so the stored theme is the only
        // link between them.
        for (int theme = 0; theme < BACKGROUNDS.length; theme++) {
            Activity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
            tapTheme(picker, theme);
            assertEquals(theme, theme());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertTrue(picker.isFinishing());

            assertMainScreenTheme(Robolectric.buildActivity(MainActivity.class).setup().get(), theme);
        }
    }

    private void assertMainScreenTheme(MainActivity main, int theme) {
        assertBackground(BACKGROUNDS[theme], main.findViewById(R.id.rl_main));
        View page = ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0);
        TextView top = page.findViewById(R.id.quote_text_top);
        // The quote can sit in either the top view or its alternate, so the visible one is
        // checked.
        TextView shown = top.getVisibility() == View.VISIBLE ? top : (TextView) page.findViewById(R.id.quote_text_top_alt);
        // Themes 4 and 6 use the light text colour, the rest the dark one. For example, theme 3
        // gives text_color_dark and fonts/theme_one.ttf, while theme 4 gives text_color_light and
        // fonts/theme_three.otf.
        int color = theme == 4 || theme == 6 ? R.color.text_color_light : R.color.text_color_dark;
        assertEquals(ContextCompat.getColor(context, color), shown.getCurrentTextColor());
        assertEquals(Typeface.createFromAsset(context.getAssets(), "fonts/" + BACKGROUNDS[theme]
                + (theme == 4 ? ".otf" : ".ttf")), shown.getTypeface());
    }

    @Test
    public void withChangeByTouchATapOnThePageMovesToTheNextThemeAndWraps() {
        Activity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Clicking next in the picker turns on change-by-touch and also returns RESULT_OK.
        picker.findViewById(R.id.rl_next_theme).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        PreferenceStore.putInt(context, PreferenceStore.themeSelectedKey, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pager = main.findViewById(R.id.view_pager);
        // A touch that does not move is a tap.
        TestSupport.fling(pager.findViewById(R.id.swipe_area), 0, 0);
        // From stored 3, a tap moves to 4, and the open main screen redraws at once with the light
        // colour and the .otf font.
        assertEquals(4, theme());
        assertMainScreenTheme(main, 4);
        PreferenceStore.putInt(context, PreferenceStore.themeSelectedKey, 6);
        // From 6 the next step wraps to 0, black_board.
        TestSupport.fling(pager.findViewById(R.id.swipe_area), 0, 0);
        assertMainScreenTheme(main, 0);

        // A fresh picker's prev control turns the mode off, so the following tap leaves theme 0 in
        // place.
        Robolectric.buildActivity(ThemeActivity.class).setup().get().findViewById(R.id.rl_prev_theme).performClick();
        TestSupport.fling(pager.findViewById(R.id.swipe_area), 0, 0);
        assertEquals(0, theme());
    }

    @Test
    public void shakeModeKeepsBetweenTwoAndSevenThemes() {
        Activity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The toggle turns shake mode on and seeds the chosen set with "0" and "1".
        picker.findViewById(R.id.dark_mode_toggle).performClick();
        assertTrue(PreferenceStore.getBoolean(context, PreferenceStore.isShakeKey));
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), chosen());

        // Unticking one of only two chosen themes is refused with a toast, and the set keeps two
        // entries.
        tapTheme(picker, 0);
        assertEquals("Minimum 2 theme select for shake", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chosen().size());

        // Ticking 2 to 6 fills all seven. Unticking 0 to 4 then leaves "5" and "6", and a further
        // untick of 5 is refused again.
        for (int theme = 2; theme < 7; theme++) tapTheme(picker, theme);
        assertEquals(7, chosen().size());
        for (int theme = 0; theme < 5; theme++) tapTheme(picker, theme);
        assertEquals(new HashSet<>(Arrays.asList("5", "6")), chosen());
        tapTheme(picker, 5);
        assertEquals(2, chosen().size());
    }

    @Test
    public void aShakeMovesToTheNextChosenThemeWrapsAndUntickingTheCurrentOneFallsBack() {
        // Registers an accelerometer for the picker to listen to. Shake mode and the chosen set
        // {0, 2, 5} are stored before the picker is built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PreferenceStore.putBoolean(context, PreferenceStore.isShakeKey, true);
        PreferenceStore.putStringSet(PreferenceStore.themeListSelectedKey, new ArrayList<>(Arrays.asList("0", "2", "5")), context);
        Activity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        View screen = picker.findViewById(R.id.ll_theme_picker_parent_layout);
        // The stored theme starts at 0, the first entry of the chosen set.
        assertEquals(0, theme());

        // Each shake moves to the next chosen index, 0 to 2 to 5, then wraps to 0, and the
        // picker's own background follows.
        shake();
        assertEquals(2, theme());
        assertBackground("theme_two", screen);
        shake();
        assertEquals(5, theme());
        shake();
        assertEquals(0, theme());
        assertBackground("black_board", screen);

        // This shake moves to 2. Unticking the current theme 2 then falls back to 0 and drops it
        // from the set, so the next shake goes to 5.
        shake();
        tapTheme(picker, 2);
        assertEquals(0, theme());
        assertEquals(new HashSet<>(Arrays.asList("0", "5")), chosen());
        shake();
        assertEquals(5, theme());
    }
}
