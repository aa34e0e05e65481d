/*
 * Binds the view_custom_calendar_header layout, whose root is itself the only bound view: a single
 * TextView. No child lookup is needed, so bind just casts the root and has no missing-ID path.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almeto.muslim.R;

public final class ViewCustomCalendarHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView exFourHeaderText;

    /**
     * bind passes the same object for both parameters, so getRoot() and exFourHeaderText refer to
     * one view.
     */
    private ViewCustomCalendarHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView exFourHeaderText) {
        this.rootView = rootView;
        this.exFourHeaderText = exFourHeaderText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_calendar_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomCalendarHeaderBinding bind(@NonNull View rootView) {
        // Rejects null up front; casting null would otherwise succeed and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView exFourHeaderText = (TextView) rootView;
        return new ViewCustomCalendarHeaderBinding((TextView) rootView, exFourHeaderText);
    }
}
