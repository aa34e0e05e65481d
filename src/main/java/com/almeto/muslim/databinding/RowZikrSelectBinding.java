/*
 * Binds the views of the row_zikr_select layout to typed fields, so row code can reach a check
 * box, two containers and eight text views without repeated lookups. Callers either call inflate,
 * which creates the layout and then delegates to bind, or call bind directly on a view that is
 * already inflated. bind resolves every required child by ID and either returns a fully populated
 * instance or throws, so a constructed binding never holds a null field. The instance keeps no
 * other state; all fields are final and set once in the private constructor.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

public final class RowZikrSelectBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the passed view to
     * ConstraintLayout, so a root of any other type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final ConstraintLayout hadithContainer;

    @NonNull
    public final TextView prophetSayingHadithTextView;

    @NonNull
    public final TextView prophetSayingTextView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private RowZikrSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout detailsContainer, @NonNull ConstraintLayout hadithContainer,
            @NonNull TextView prophetSayingHadithTextView, @NonNull TextView prophetSayingTextView,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.detailsContainer = detailsContainer;
        this.hadithContainer = hadithContainer;
        this.prophetSayingHadithTextView = prophetSayingHadithTextView;
        this.prophetSayingTextView = prophetSayingTextView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowZikrSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to turn the root's layout attributes into
        // layout params, and the row is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowZikrSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the parent only supplies layout params.
        // Attaching is done by hand below, so bind always receives the layout's own root rather
        // than the parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.row_zikr_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowZikrSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every failed lookup. Each step stores its ID in
        // id before searching, so after a break, id names exactly the first missing view, and
        // later views are not searched.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.details_container;
            ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.hadith_container;
            ConstraintLayout hadithContainer = ViewBindings.findChildViewById(rootView, id);
            if (hadithContainer == null) {
                break missingId;
            }

            id = R.id.prophet_saying_hadith_text_view;
            TextView prophetSayingHadithTextView = ViewBindings.findChildViewById(rootView, id);
            if (prophetSayingHadithTextView == null) {
                break missingId;
            }

            id = R.id.prophet_saying_text_view;
            TextView prophetSayingTextView = ViewBindings.findChildViewById(rootView, id);
            if (prophetSayingTextView == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have succeeded.
            return new RowZikrSelectBinding((ConstraintLayout) rootView, checkBox, detailsContainer,
                    hadithContainer, prophetSayingHadithTextView, prophetSayingTextView, text1,
                    text2, text3, text4, text5, text6);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // reads like "Missing required view with ID: <package>:id/text4" instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
