/*
 * Binds the widget_layout layout (a RelativeLayout root with five text views and a progress bar)
 * to typed final fields. inflate creates the layout and passes its root to bind. bind resolves the
 * children in order and either returns a complete binding or throws, naming the first missing ID.
 * parentLayoutSalah is not a separate child: bind sets it to the root, so it and getRoot() return
 * the same RelativeLayout.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

public final class WidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appwidgetText;

    @NonNull
    public final TextView dateText;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final RelativeLayout parentLayoutSalah;

    @NonNull
    public final TextView prayed;

    @NonNull
    public final TextView prayedq;

    @NonNull
    public final TextView prayerName;

    @NonNull
    public final ProgressBar progressBar1;

    private WidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText,
            @NonNull TextView dateText, @NonNull RelativeLayout parentLayoutSalah,
            @NonNull TextView prayed, @NonNull TextView prayedq, @NonNull TextView prayerName,
            @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.appwidgetText = appwidgetText;
        this.dateText = dateText;
        this.parentLayoutSalah = parentLayoutSalah;
        this.prayed = prayed;
        this.prayedq = prayedq;
        this.prayerName = prayerName;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind casts. With
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so after any break it holds the ID of the first view
        // not found, and the lookups after that one are skipped.
        missingId: {
            id = R.id.appwidget_text;
            TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
            if (appwidgetText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a child lookup, so it sets no id and
            // cannot trigger the missing-view path. A root that is not a RelativeLayout throws
            // ClassCastException here, after the first two lookups have already succeeded.
            RelativeLayout parentLayoutSalah = (RelativeLayout) rootView;
            id = R.id.prayed;
            TextView prayed = ViewBindings.findChildViewById(rootView, id);
            if (prayed == null) {
                break missingId;
            }

            id = R.id.prayedq;
            TextView prayedq = ViewBindings.findChildViewById(rootView, id);
            if (prayedq == null) {
                break missingId;
            }

            id = R.id.prayerName;
            TextView prayerName = ViewBindings.findChildViewById(rootView, id);
            if (prayerName == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            return new WidgetLayoutBinding((RelativeLayout) rootView, appwidgetText, dateText,
                    parentLayoutSalah, prayed, prayedq, prayerName, progressBar1);
        }
        // Turns the numeric ID into its resource name, so the exception message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
