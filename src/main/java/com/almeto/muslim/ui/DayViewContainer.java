/*
 * Holds the text view of one calendar day cell, looked up once when the calendar library creates
 * the container.
 */
package com.almeto.muslim.ui;

import android.view.View;
import android.widget.TextView;

import com.almeto.muslim.R;
import com.kizitonwose.calendar.view.ViewContainer;

public class DayViewContainer extends ViewContainer {
    TextView textView;

    public DayViewContainer(View view) {
        super(view);
        textView=view.findViewById(R.id.calendarDayText);
    }
}
