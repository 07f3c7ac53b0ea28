package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a fling on a view as a swipe in the direction of its larger axis, and a single tap as a
 * click on the view. It never asks a parent to stop intercepting, so inside a ViewPager sideways
 * drags still page.
 */
public class SwipeGestureDetector {

    public enum SwipeDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    public interface OnSwipeListener {
        void onSwipe(View view, SwipeDirection direction);
    }

    private OnSwipeListener listener;

    public SwipeGestureDetector(final View view) {
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return view.performClick();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (listener == null || start == null) return false;
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                SwipeDirection direction;
                if (Math.abs(dx) > Math.abs(dy)) {
                    direction = dx > 0 ? SwipeDirection.LEFT_TO_RIGHT : SwipeDirection.RIGHT_TO_LEFT;
                } else {
                    direction = dy > 0 ? SwipeDirection.TOP_TO_BOTTOM : SwipeDirection.BOTTOM_TO_TOP;
                }
                listener.onSwipe(view, direction);
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }
}
