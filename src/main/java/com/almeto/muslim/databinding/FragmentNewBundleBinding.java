/*
 * Holds typed references to the views of the fragment_new_bundle layout so callers can reach each
 * one without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view to bind, and both routes end in bind. bind
 * looks up every required id beneath the root, one after another, and stops at the first id it
 * cannot find. Only when all lookups succeed does it call the private constructor, which copies
 * each reference into a public final field, so every field of a returned binding is non-null. The
 * root view is kept privately and handed out through getRoot, and the same object is also exposed
 * as the parent field.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;

/**
 * Instances are created only through bind, since the constructor is private. The class keeps no
 * state beyond the references fixed at construction, so a binding stays tied to the one view tree
 * it was built from.
 */
public final class FragmentNewBundleBinding implements ViewBinding {
    /**
     * The layout's root, which bind requires to be a ConstraintLayout. It is returned by getRoot
     * as the ViewBinding interface asks, and it is the same object as the parent field.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked for null, so code holding a binding can use these fields without null checks
     * of its own.
     */
    public final Button btn1;

    public final Button btnCustom;

    public final Button btnCustomDays;

    public final Button btnDaily;

    public final Button btnToday;

    public final Button btnTomorrow;

    public final Button btnWeekly;

    public final ImageView btnminus;

    public final ImageView btnplus;

    public final ImageView image1;

    public final ImageView imagealarm;

    /**
     * Typed as plain View, so bind accepts whatever view class the layout uses for this id without
     * a cast failing.
     */
    public final View line1;

    /**
     * Not looked up by id: bind sets it to the root view itself, so parent and getRoot() return
     * the same object.
     */
    public final ConstraintLayout parent;

    public final ImageView righticon;

    public final ImageView righticon2;

    public final ImageView righticon3;

    public final ImageView righticon96;

    public final ConstraintLayout selectlayout;

    public final ConstraintLayout selectlayout2;

    public final ConstraintLayout selectlayout20;

    public final ConstraintLayout selectlayout22;

    public final ConstraintLayout selectlayout3;

    public final ConstraintLayout selectlayout4;

    public final ConstraintLayout selectlayout98;

    public final ConstraintLayout selectlayoutAlarm;

    public final ConstraintLayout selectlayoutDarood;

    public final ConstraintLayout selectlayoutGratitude;

    public final ConstraintLayout selectlayoutPrayer;

    public final Switch switchbutton;

    public final TextView text1;

    /**
     * The one editable field among the text fields: its type is EditText, while every other text
     * field in this class is a TextView.
     */
    public final EditText text10;

    public final TextView text11;

    public final TextView text12;

    public final TextView text13;

    public final TextView text14;

    public final TextView text15;

    public final TextView text16;

    public final TextView text17;

    public final TextView text18;

    public final TextView text19;

    public final TextView text2;

    public final TextView text20;

    public final TextView text21;

    public final TextView text22;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    public final TextView text7;

    public final TextView text8;

    public final TextView text9;

    public final TextView text97;

    public final TextView text99;

    public final TextView textDarood;

    public final TextView textGratitude;

    public final TextView textPrayer;

    public final TextView textTitleDarood;

    public final TextView textTitleGratitude;

    public final TextView textTitlePrayer;

    /**
     * Private so that only bind, after its null checks, can build a binding. Many neighbouring
     * parameters share a type, so the call in bind must pass arguments in exactly this order;
     * swapping two of the same type would still compile but would wire the wrong views.
     */
    private FragmentNewBundleBinding(ConstraintLayout rootView, Button btn1, Button btnCustom,
            Button btnCustomDays, Button btnDaily, Button btnToday, Button btnTomorrow,
            Button btnWeekly, ImageView btnminus, ImageView btnplus, ImageView image1,
            ImageView imagealarm, View line1, ConstraintLayout parent, ImageView righticon,
            ImageView righticon2, ImageView righticon3, ImageView righticon96,
            ConstraintLayout selectlayout, ConstraintLayout selectlayout2,
            ConstraintLayout selectlayout20, ConstraintLayout selectlayout22,
            ConstraintLayout selectlayout3, ConstraintLayout selectlayout4,
            ConstraintLayout selectlayout98, ConstraintLayout selectlayoutAlarm,
            ConstraintLayout selectlayoutDarood, ConstraintLayout selectlayoutGratitude,
            ConstraintLayout selectlayoutPrayer, Switch switchbutton, TextView text1, EditText text10,
            TextView text11, TextView text12, TextView text13, TextView text14, TextView text15,
            TextView text16, TextView text17, TextView text18, TextView text19, TextView text2,
            TextView text20, TextView text21, TextView text22, TextView text3, TextView text4,
            TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
            TextView text97, TextView text99, TextView textDarood, TextView textGratitude,
            TextView textPrayer, TextView textTitleDarood, TextView textTitleGratitude,
            TextView textTitlePrayer) {
        // Plain assignments with no checks of their own; the non-null values are guaranteed by
        // bind, not here.
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btnCustom = btnCustom;
        this.btnCustomDays = btnCustomDays;
        this.btnDaily = btnDaily;
        this.btnToday = btnToday;
        this.btnTomorrow = btnTomorrow;
        this.btnWeekly = btnWeekly;
        this.btnminus = btnminus;
        this.btnplus = btnplus;
        this.image1 = image1;
        this.imagealarm = imagealarm;
        this.line1 = line1;
        this.parent = parent;
        this.righticon = righticon;
        this.righticon2 = righticon2;
        this.righticon3 = righticon3;
        this.righticon96 = righticon96;
        this.selectlayout = selectlayout;
        this.selectlayout2 = selectlayout2;
        this.selectlayout20 = selectlayout20;
        this.selectlayout22 = selectlayout22;
        this.selectlayout3 = selectlayout3;
        this.selectlayout4 = selectlayout4;
        this.selectlayout98 = selectlayout98;
        this.selectlayoutAlarm = selectlayoutAlarm;
        this.selectlayoutDarood = selectlayoutDarood;
        this.selectlayoutGratitude = selectlayoutGratitude;
        this.selectlayoutPrayer = selectlayoutPrayer;
        this.switchbutton = switchbutton;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text2 = text2;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text97 = text97;
        this.text99 = text99;
        this.textDarood = textDarood;
        this.textGratitude = textGratitude;
        this.textPrayer = textPrayer;
        this.textTitleDarood = textTitleDarood;
        this.textTitleGratitude = textTitleGratitude;
        this.textTitlePrayer = textTitlePrayer;
    }

    /**
     * Returns the stored root without any lookup, so repeated calls give the same instance: the
     * top of the inflated tree, for callers that need to attach or hand it on.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. The new tree
     * therefore has no parent, and the caller must place getRoot() into a container itself.
     */
    @NonNull
    public static FragmentNewBundleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBundleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when attachToParent is true, so the inflater
        // uses parent only to build layout parameters for the root. With a null parent, the root's
        // layout attributes have no parent to be resolved against.
        View root = inflater.inflate(R.layout.fragment_new_bundle, parent, false);
        // Adding the view here, rather than through the inflater, keeps the returned object as the
        // layout's own root. With attachToRoot set to true, the inflater would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing a required id fails here with the
        // same exception as a direct bind call. If attachToParent was true, the tree is already
        // inside parent when that exception is thrown.
        return bind(root);
    }

    /**
     * Builds a binding from the views found beneath rootView, or throws. Before each lookup, the
     * variable id is set to the id about to be searched; a null result breaks out of the labelled
     * block with id still set. The success path returns from inside the block, so the code after
     * its closing brace runs only on failure. rootView must be a ConstraintLayout.
     */
    @NonNull
    public static FragmentNewBundleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A labelled block rather than a loop: break missingId jumps to the statement after the
        // closing brace. That statement is reachable only through such a break, because the
        // block's last statement returns.
        missingId: {
            // id is written before each lookup so that, at the moment of a break, it names exactly
            // the view that failed. Moving this assignment after the lookup would make the message
            // report the previous id instead.
            id = R.id.btn1;
            // findChildViewById is generic in its return type, so assigning the result to a Button
            // inserts a cast. A view found under this id but of another class throws
            // ClassCastException here instead of yielding null.
            Button btn1 = ViewBindings.findChildViewById(rootView, R.id.btn1);
            // A null result means no view with this id was found. Control leaves the block at
            // once, and none of the later lookups run.
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btnCustom;
            Button btnCustom = ViewBindings.findChildViewById(rootView, R.id.btnCustom);
            if (btnCustom == null) {
                break missingId;
            }

            id = R.id.btnCustomDays;
            Button btnCustomDays = ViewBindings.findChildViewById(rootView, R.id.btnCustomDays);
            if (btnCustomDays == null) {
                break missingId;
            }

            id = R.id.btnDaily;
            Button btnDaily = ViewBindings.findChildViewById(rootView, R.id.btnDaily);
            if (btnDaily == null) {
                break missingId;
            }

            id = R.id.btnToday;
            Button btnToday = ViewBindings.findChildViewById(rootView, R.id.btnToday);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.btnTomorrow;
            Button btnTomorrow = ViewBindings.findChildViewById(rootView, R.id.btnTomorrow);
            if (btnTomorrow == null) {
                break missingId;
            }

            id = R.id.btnWeekly;
            Button btnWeekly = ViewBindings.findChildViewById(rootView, R.id.btnWeekly);
            if (btnWeekly == null) {
                break missingId;
            }

            id = R.id.btnminus;
            ImageView btnminus = ViewBindings.findChildViewById(rootView, R.id.btnminus);
            if (btnminus == null) {
                break missingId;
            }

            id = R.id.btnplus;
            ImageView btnplus = ViewBindings.findChildViewById(rootView, R.id.btnplus);
            if (btnplus == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.imagealarm;
            ImageView imagealarm = ViewBindings.findChildViewById(rootView, R.id.imagealarm);
            if (imagealarm == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 == null) {
                break missingId;
            }

            // The root is cast instead of searched for, and no id is recorded first, so a root
            // that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view error. Reaching this line requires the twelve lookups above, btn1
            // through line1, to have succeeded.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.righticon;
            ImageView righticon = ViewBindings.findChildViewById(rootView, R.id.righticon);
            if (righticon == null) {
                break missingId;
            }

            id = R.id.righticon2;
            ImageView righticon2 = ViewBindings.findChildViewById(rootView, R.id.righticon2);
            if (righticon2 == null) {
                break missingId;
            }

            id = R.id.righticon3;
            ImageView righticon3 = ViewBindings.findChildViewById(rootView, R.id.righticon3);
            if (righticon3 == null) {
                break missingId;
            }

            id = R.id.righticon96;
            ImageView righticon96 = ViewBindings.findChildViewById(rootView, R.id.righticon96);
            if (righticon96 == null) {
                break missingId;
            }

            // Each layout container is checked with the same pattern. The order of these checks
            // decides which id is named when several views are absent.
            id = R.id.selectlayout;
            ConstraintLayout selectlayout = ViewBindings.findChildViewById(rootView, R.id.selectlayout);
            if (selectlayout == null) {
                break missingId;
            }

            id = R.id.selectlayout2;
            ConstraintLayout selectlayout2 = ViewBindings.findChildViewById(rootView, R.id.selectlayout2);
            if (selectlayout2 == null) {
                break missingId;
            }

            id = R.id.selectlayout20;
            ConstraintLayout selectlayout20 = ViewBindings.findChildViewById(rootView, R.id.selectlayout20);
            if (selectlayout20 == null) {
                break missingId;
            }

            id = R.id.selectlayout22;
            ConstraintLayout selectlayout22 = ViewBindings.findChildViewById(rootView, R.id.selectlayout22);
            if (selectlayout22 == null) {
                break missingId;
            }

            id = R.id.selectlayout3;
            ConstraintLayout selectlayout3 = ViewBindings.findChildViewById(rootView, R.id.selectlayout3);
            if (selectlayout3 == null) {
                break missingId;
            }

            id = R.id.selectlayout4;
            ConstraintLayout selectlayout4 = ViewBindings.findChildViewById(rootView, R.id.selectlayout4);
            if (selectlayout4 == null) {
                break missingId;
            }

            id = R.id.selectlayout98;
            ConstraintLayout selectlayout98 = ViewBindings.findChildViewById(rootView, R.id.selectlayout98);
            if (selectlayout98 == null) {
                break missingId;
            }

            id = R.id.selectlayoutAlarm;
            ConstraintLayout selectlayoutAlarm = ViewBindings.findChildViewById(rootView, R.id.selectlayoutAlarm);
            if (selectlayoutAlarm == null) {
                break missingId;
            }

            id = R.id.selectlayoutDarood;
            ConstraintLayout selectlayoutDarood = ViewBindings.findChildViewById(rootView, R.id.selectlayoutDarood);
            if (selectlayoutDarood == null) {
                break missingId;
            }

            id = R.id.selectlayoutGratitude;
            ConstraintLayout selectlayoutGratitude = ViewBindings.findChildViewById(rootView, R.id.selectlayoutGratitude);
            if (selectlayoutGratitude == null) {
                break missingId;
            }

            id = R.id.selectlayoutPrayer;
            ConstraintLayout selectlayoutPrayer = ViewBindings.findChildViewById(rootView, R.id.selectlayoutPrayer);
            if (selectlayoutPrayer == null) {
                break missingId;
            }

            id = R.id.switchbutton;
            Switch switchbutton = ViewBindings.findChildViewById(rootView, R.id.switchbutton);
            if (switchbutton == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text10;
            // Looked up as EditText, so a plain TextView under this id would fail the cast, even
            // though the surrounding text ids accept TextView.
            EditText text10 = ViewBindings.findChildViewById(rootView, R.id.text10);
            if (text10 == null) {
                break missingId;
            }

            id = R.id.text11;
            TextView text11 = ViewBindings.findChildViewById(rootView, R.id.text11);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.text12;
            TextView text12 = ViewBindings.findChildViewById(rootView, R.id.text12);
            if (text12 == null) {
                break missingId;
            }

            id = R.id.text13;
            TextView text13 = ViewBindings.findChildViewById(rootView, R.id.text13);
            if (text13 == null) {
                break missingId;
            }

            id = R.id.text14;
            TextView text14 = ViewBindings.findChildViewById(rootView, R.id.text14);
            if (text14 == null) {
                break missingId;
            }

            id = R.id.text15;
            TextView text15 = ViewBindings.findChildViewById(rootView, R.id.text15);
            if (text15 == null) {
                break missingId;
            }

            id = R.id.text16;
            TextView text16 = ViewBindings.findChildViewById(rootView, R.id.text16);
            if (text16 == null) {
                break missingId;
            }

            id = R.id.text17;
            TextView text17 = ViewBindings.findChildViewById(rootView, R.id.text17);
            if (text17 == null) {
                break missingId;
            }

            id = R.id.text18;
            TextView text18 = ViewBindings.findChildViewById(rootView, R.id.text18);
            if (text18 == null) {
                break missingId;
            }

            id = R.id.text19;
            TextView text19 = ViewBindings.findChildViewById(rootView, R.id.text19);
            if (text19 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text20;
            TextView text20 = ViewBindings.findChildViewById(rootView, R.id.text20);
            if (text20 == null) {
                break missingId;
            }

            id = R.id.text21;
            TextView text21 = ViewBindings.findChildViewById(rootView, R.id.text21);
            if (text21 == null) {
                break missingId;
            }

            id = R.id.text22;
            TextView text22 = ViewBindings.findChildViewById(rootView, R.id.text22);
            if (text22 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, R.id.text6);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, R.id.text7);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, R.id.text8);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.text9;
            TextView text9 = ViewBindings.findChildViewById(rootView, R.id.text9);
            if (text9 == null) {
                break missingId;
            }

            id = R.id.text97;
            TextView text97 = ViewBindings.findChildViewById(rootView, R.id.text97);
            if (text97 == null) {
                break missingId;
            }

            id = R.id.text99;
            TextView text99 = ViewBindings.findChildViewById(rootView, R.id.text99);
            if (text99 == null) {
                break missingId;
            }

            id = R.id.textDarood;
            TextView textDarood = ViewBindings.findChildViewById(rootView, R.id.textDarood);
            if (textDarood == null) {
                break missingId;
            }

            id = R.id.textGratitude;
            TextView textGratitude = ViewBindings.findChildViewById(rootView, R.id.textGratitude);
            if (textGratitude == null) {
                break missingId;
            }

            id = R.id.textPrayer;
            TextView textPrayer = ViewBindings.findChildViewById(rootView, R.id.textPrayer);
            if (textPrayer == null) {
                break missingId;
            }

            id = R.id.textTitleDarood;
            TextView textTitleDarood = ViewBindings.findChildViewById(rootView, R.id.textTitleDarood);
            if (textTitleDarood == null) {
                break missingId;
            }

            id = R.id.textTitleGratitude;
            TextView textTitleGratitude = ViewBindings.findChildViewById(rootView, R.id.textTitleGratitude);
            if (textTitleGratitude == null) {
                break missingId;
            }

            // The last check. Once it passes, every local passed to the constructor below is known
            // to be non-null.
            id = R.id.textTitlePrayer;
            TextView textTitlePrayer = ViewBindings.findChildViewById(rootView, R.id.textTitlePrayer);
            if (textTitlePrayer == null) {
                break missingId;
            }

            // Casts rootView a second time for the first argument. It is the same object already
            // held in the local parent, so the binding's rootView and parent fields refer to one
            // view.
            return new FragmentNewBundleBinding((ConstraintLayout) rootView, btn1, btnCustom,
                    btnCustomDays, btnDaily, btnToday, btnTomorrow, btnWeekly, btnminus, btnplus,
                    image1, imagealarm, line1, parent, righticon, righticon2, righticon3,
                    righticon96, selectlayout, selectlayout2, selectlayout20, selectlayout22,
                    selectlayout3, selectlayout4, selectlayout98, selectlayoutAlarm,
                    selectlayoutDarood, selectlayoutGratitude, selectlayoutPrayer, switchbutton,
                    text1, text10, text11, text12, text13, text14, text15, text16, text17, text18,
                    text19, text2, text20, text21, text22, text3, text4, text5, text6, text7, text8,
                    text9, text97, text99, textDarood, textGratitude, textPrayer, textTitleDarood,
                    textTitleGratitude, textTitlePrayer);
        }
        // This turns the numeric id into a readable resource name for the message, in the form
        // package:type/entry. For example, a missing btn1 would be reported as
        // com.almeto.muslim:id/btn1. Only the first missing id is reported, in the order of
        // the checks above.
        String missingId = rootView.getResources().getResourceName(id);
        // Every path out of bind either returns a complete binding or throws here. Callers that
        // want to recover from a layout lacking one of these views must catch
        // NullPointerException; its message is the fixed prefix followed by the resource name
        // worked out above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
