/*
 * A small stand-in for a guide (showcase/tooltip) overlay library, written from its callers; it is
 * named in the README. show() dims the activity, frames the target view and puts the title in a
 * bubble next to it; a tap outside the bubble removes the overlay and calls the dismiss listener
 * with the target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TutorialGuide extends FrameLayout {

    /** Only centring on the target exists, which is what the bubble does. */
    public enum Alignment { center }

    /** Only dismissing by a tap outside the bubble exists, which is what the overlay does. */
    public enum DismissType { outside }

    public interface DismissListener {
        void onDismiss(View view);
    }

    private final View target;
    private final DismissListener listener;
    private final TextView bubble;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private final int gap;

    private TutorialGuide(Builder builder) {
        super(builder.context);
        target = builder.target;
        listener = builder.listener;
        float density = getResources().getDisplayMetrics().density;
        gap = Math.round(8 * density);
        setWillNotDraw(false);
        dimPaint.setColor(0xB3000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        bubble = new TextView(builder.context);
        bubble.setText(builder.title);
        bubble.setTextColor(0xFF212121);
        bubble.setBackgroundColor(Color.WHITE);
        bubble.setPadding(2 * gap, gap, 2 * gap, gap);
        // A clickable bubble takes its own taps, so they do not reach the overlay's listener.
        bubble.setClickable(true);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /** Adds the overlay on top of the activity's whole window. */
    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onDismiss(target);
        }
    }

    /** The target is found here, after the activity's own views are laid out. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        targetRect.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        int x = Math.max(0, Math.min(targetRect.centerX() - w / 2, getWidth() - w));
        int y = targetRect.bottom + gap;
        if (y + h > getHeight()) {
            y = targetRect.top - gap - h;
        }
        bubble.layout(x, y, x + w, y + h);
    }

    /** Dims everything but the target, then frames the target. */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, getWidth(), targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect, framePaint);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private View target;
        private DismissListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAlignment(Alignment alignment) {
            return this;
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setDismissListener(DismissListener listener) {
            this.listener = listener;
            return this;
        }

        public TutorialGuide build() {
            return new TutorialGuide(this);
        }
    }
}
