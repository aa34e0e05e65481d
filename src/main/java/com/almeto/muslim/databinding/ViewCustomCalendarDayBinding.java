/*
 * Binds the view_custom_calendar_day layout (a FrameLayout root holding two plain background views
 * and a day text view) to typed final fields. inflate creates the layout and hands it to bind.
 * bind looks up the three children in order and either builds the binding or throws, naming the
 * first absent ID.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

public final class ViewCustomCalendarDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View exFourContinuousBackgroundView;

    @NonNull
    public final TextView exFourDayText;

    @NonNull
    public final View exFourRoundBackgroundView;

    /**
     * Reached only through bind, so each argument is already known to be non-null.
     */
    private ViewCustomCalendarDayBinding(@NonNull FrameLayout rootView,
            @NonNull View exFourContinuousBackgroundView, @NonNull TextView exFourDayText,
            @NonNull View exFourRoundBackgroundView) {
        this.rootView = rootView;
        this.exFourContinuousBackgroundView = exFourContinuousBackgroundView;
        this.exFourDayText = exFourDayText;
        this.exFourRoundBackgroundView = exFourRoundBackgroundView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the FrameLayout itself, which bind
        // expects. With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_custom_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomCalendarDayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID first, so a break leaves id pointing at the view that was not
        // found, for use in the message below.
        missingId: {
            id = R.id.exFourContinuousBackgroundView;
            // Typed as a plain View, so any widget class carrying this ID satisfies the lookup.
            View exFourContinuousBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (exFourContinuousBackgroundView == null) {
                break missingId;
            }

            id = R.id.exFourDayText;
            TextView exFourDayText = ViewBindings.findChildViewById(rootView, id);
            if (exFourDayText == null) {
                break missingId;
            }

            id = R.id.exFourRoundBackgroundView;
            View exFourRoundBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (exFourRoundBackgroundView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; a root of another type throws
            // ClassCastException here even though all children were found.
            return new ViewCustomCalendarDayBinding((FrameLayout) rootView,
                    exFourContinuousBackgroundView, exFourDayText, exFourRoundBackgroundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
