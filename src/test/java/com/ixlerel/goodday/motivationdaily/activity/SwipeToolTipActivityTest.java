/*
 * Robolectric tests of the first-run tutorial screen. Guide views attached to the window's decor
 * view are tapped away one by one in a fixed order, then two feedback layers, after which the
 * swipe hint shows. From there only a right-to-left fling on the tutorial layer, or a tap on the
 * hint, leaves the tutorial. Leaving writes 0 to the showcase preference, starts the main screen
 * and finishes the tutorial.
 */
package com.ixlerel.goodday.motivationdaily.activity;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.TutorialGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwipeToolTipActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built through create, start and resume in the field initialiser; JUnit makes a new instance
     * per test method, so every test starts on the first guide.
     */
    private final SwipeToolTipActivity activity = Robolectric.buildActivity(SwipeToolTipActivity.class).setup().get();

    @Test
    public void guidesShowInTurnThenOnlyARightToLeftSwipeOpensTheMainScreen() {
        assertEquals(Arrays.asList("Search qoutes", "Reminder", "Share", "Favourite", "Instagram Share", "Feedback"),
                dismissGuidesAndFeedback());
        View layer = activity.findViewById(R.id.rl_home_tutorial_layer);
        // Flings with offsets (300, 0), (0, 300) and (0, -300) must all be ignored: nothing starts
        // and the showcase key stays unset at -1.
        TestSupport.fling(layer, 300, 0);
        TestSupport.fling(layer, 0, 300);
        TestSupport.fling(layer, 0, -300);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-1, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.showcaseHomeKey));
        // Only the negative horizontal offset, a right-to-left fling, is accepted.
        TestSupport.fling(layer, -300, 0);
        assertLeftForTheMainScreen();
    }

    @Test
    public void aTapOnTheArrowOpensTheMainScreen() {
        dismissGuidesAndFeedback();
        activity.findViewById(R.id.tv_swipe_tutorial_screen).performClick();
        assertLeftForTheMainScreen();
    }

    /**
     * Records the text of each guide's first child as its title, then taps the guide. The loop
     * advances only if each click detaches the current guide, because guide() is asked again after
     * every tap.
     */
    private List<String> dismissGuidesAndFeedback() {
        List<String> titles = new ArrayList<>();
        for (TutorialGuide guide = guide(); guide != null; guide = guide()) {
            titles.add(((TextView) guide.getChildAt(0)).getText().toString());
            guide.performClick();
        }
        // Each feedback view must be visible before its tap and gone after it, the overlay first
        // and then the layer.
        for (int id : new int[]{R.id.rl_feedback_overlay_tutorial, R.id.rl_feedback_layer_tutorial}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            activity.findViewById(id).performClick();
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // The swipe hint must be visible once the guides and feedback views are gone. The returned
        // titles let a caller check the order the guides appeared in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_swipe_tutorial_screen).getVisibility());
        return titles;
    }

    /**
     * Scans only the decor view's direct children and returns the first guide found, or null when
     * none is attached.
     */
    private TutorialGuide guide() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TutorialGuide) return (TutorialGuide) decor.getChildAt(i);
        }
        return null;
    }

    /**
     * Leaving is confirmed by three effects together: the showcase key reads 0, the main screen
     * was started, and the tutorial is finishing.
     */
    private void assertLeftForTheMainScreen() {
        assertEquals(0, PreferenceStore.getIntOrMinusOne(context, PreferenceStore.showcaseHomeKey));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
