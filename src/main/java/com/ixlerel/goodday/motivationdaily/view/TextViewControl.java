/*
 * A TextView that takes its typeface from an asset font named in XML. The constructors that
 * receive attributes read the first value of the ViewControl styleable, prefix it with "fonts/"
 * and load it through setFontFromAsset. The constructor that takes only a context keeps the
 * default font.
 */
package com.ixlerel.goodday.motivationdaily.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.ixlerel.goodday.motivationdaily.R;

@SuppressLint("AppCompatCustomView")
public class TextViewControl extends TextView {

    public TextViewControl(Context context) {
        super(context);
    }

    public TextViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public TextViewControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewControl);
        // A missing attribute makes getString return null, which gives the path "fonts/null"; that
        // load fails, is logged, and the default typeface stays.
        String font = "fonts/" + array.getString(0);
        setFontFromAsset(context, font);
        // Recycled only after the value has been read, since the TypedArray cannot be used
        // afterwards.
        array.recycle();
    }

    /**
     * Returns false and leaves the current typeface untouched when the asset cannot be loaded, and
     * true once the new typeface is applied.
     */
    public boolean setFontFromAsset(Context context, String font) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), font);
        } catch (Exception e) {
            Log.e("TextView", "Could not get typeface: " + e.getMessage());
            return false;
        }
        setTypeface(tf);
        return true;
    }

}
