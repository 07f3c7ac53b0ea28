/*
 * A small stand-in for a wheel (scroll) picker library, written from its callers; it is named in
 * the README. It shows a list of strings, the selected one in the middle; a vertical drag moves
 * the selection by whole rows and, when the finger lifts on a new item, tells the listener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Rows drawn on each side of the selected one. */
    private static final int SIDE_ROWS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private List<?> data = new ArrayList<Object>();
    private int position;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF000000;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = Math.round(textSize * 2);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        int arrayId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0);
        a.recycle();
        if (arrayId != 0) {
            data = new ArrayList<String>(Arrays.asList(getResources().getStringArray(arrayId)));
        }
    }

    public void setData(List<?> data) {
        this.data = data;
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    /** Moves the selection without telling the listener. */
    public void setSelectedItemPosition(int position) {
        this.position = position;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return position;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + rowHeight + getPaddingLeft() + getPaddingRight();
        int height = (2 * SIDE_ROWS + 1) * rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baselineShift = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = -SIDE_ROWS; i <= SIDE_ROWS; i++) {
            int p = position + i;
            if (p < 0 || p >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(p)), x, centerY + i * rowHeight + baselineShift, paint);
        }
    }

    /**
     * Unlike the library's picker, which scrolls smoothly and flings using a scroller and a
     * velocity tracker, this stub moves the selection only in whole rows under the finger, with no
     * fling or settling animation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = position;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                dragTo(event.getY());
                if (position != downPosition && listener != null) {
                    listener.onItemSelected(this, data.get(position), position);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setSelectedItemPosition(downPosition);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Dragging up by one row height brings the next item to the middle. */
    private void dragTo(float y) {
        int p = downPosition + Math.round((downY - y) / rowHeight);
        setSelectedItemPosition(Math.max(0, Math.min(p, data.size() - 1)));
    }
}
