/*
 * Robolectric test that sends four flings to an 800 by 800 view. Each is expected to be reported
 * along the larger of its two components, with that component's sign picking the direction.
 */
package unnamed;

import android.view.View;

import com.ixlerel.goodday.motivationdaily.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static unnamed.SwipeGestureDetector.SwipeDirection.BOTTOM_TO_TOP;
import static unnamed.SwipeGestureDetector.SwipeDirection.LEFT_TO_RIGHT;
import static unnamed.SwipeGestureDetector.SwipeDirection.RIGHT_TO_LEFT;
import static unnamed.SwipeGestureDetector.SwipeDirection.TOP_TO_BOTTOM;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureDetectorTest {

    @Test
    public void aFlingIsReportedAlongItsLargerAxis() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 800, 800);
        // Final so the anonymous listener can capture it; it records directions in arrival order.
        final List<SwipeGestureDetector.SwipeDirection> seen = new ArrayList<>();
        new SwipeGestureDetector(view).setOnSwipeListener(new SwipeGestureDetector.OnSwipeListener() {
            @Override
            public void onSwipe(View v, SwipeGestureDetector.SwipeDirection direction) {
                seen.add(direction);
            }
        });
        TestSupport.fling(view, 300, -200);
        TestSupport.fling(view, -300, 200);
        TestSupport.fling(view, 200, 300);
        TestSupport.fling(view, -200, -300);
        // Positive x is rightward and positive y is downward, so (300, -200) is left to right and
        // (200, 300) is top to bottom.
        assertEquals(Arrays.asList(LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP), seen);
    }
}
