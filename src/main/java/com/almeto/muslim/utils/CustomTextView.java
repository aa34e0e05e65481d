/*
 * A plain AppCompatTextView subclass that adds only the constructors that inflation uses.
 */
package com.almeto.muslim.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The calendar cell's day text, inflated from cell_calendar.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * The constructor the layout inflater calls for a view declared in XML.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
