/*
 * Gives typed access to the views of the fragment_new_habit layout, with every field non-null once
 * built. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each child by id, stops
 * and throws at the first one not found, and otherwise hands every view to the private
 * constructor. All references are final, so the set of views is fixed for the life of the object,
 * and getRoot returns the ConstraintLayout they were found under.
 */
package com.almeto.muslim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.HabitTypeMenu;

public final class FragmentNewHabitBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnCustomDays;

  @NonNull
  public final Button btnDaily;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final Button btnTomorrow;

  @NonNull
  public final Button btnWeekly;

  @NonNull
  public final ImageView btnminus;

  @NonNull
  public final ImageView btnplus;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imagealarm;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child with this name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView righticon;

  @NonNull
  public final ImageView righticon2;

  @NonNull
  public final ConstraintLayout selectlayout;

  @NonNull
  public final ConstraintLayout selectlayout2;

  @NonNull
  public final ConstraintLayout selectlayout4;

  @NonNull
  public final ConstraintLayout selectlayoutAlarm;

  @NonNull
  public final Switch switchbutton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

  @NonNull
  public final TextView text18;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3a;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4a;

  @NonNull
  public final TextView text4b;

  @NonNull
  public final EditText text4c;

  @NonNull
  public final TextView text4d;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView tvHabitType;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Custom view type from the app's utils package; bind assigns whatever view carries the
   * type_menu id to this type.
   */
  @NonNull
  public final HabitTypeMenu typeMenu;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the constructor itself stores the arguments as given.
   */
  private FragmentNewHabitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btnCustom, @NonNull Button btnCustomDays, @NonNull Button btnDaily,
      @NonNull Button btnToday, @NonNull Button btnTomorrow, @NonNull Button btnWeekly,
      @NonNull ImageView btnminus, @NonNull ImageView btnplus, @NonNull EditText edittext1,
      @NonNull ImageView image1, @NonNull ImageView imagealarm, @NonNull View line,
      @NonNull View line1, @NonNull ConstraintLayout parent, @NonNull ImageView righticon,
      @NonNull ImageView righticon2, @NonNull ConstraintLayout selectlayout,
      @NonNull ConstraintLayout selectlayout2, @NonNull ConstraintLayout selectlayout4,
      @NonNull ConstraintLayout selectlayoutAlarm, @NonNull Switch switchbutton,
      @NonNull TextView text1, @NonNull TextView text14, @NonNull TextView text16,
      @NonNull TextView text17, @NonNull TextView text18, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text3a, @NonNull TextView text4,
      @NonNull TextView text4a, @NonNull TextView text4b, @NonNull EditText text4c,
      @NonNull TextView text4d, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text9, @NonNull TextView tvHabitType,
      @NonNull RelativeLayout typeLayout, @NonNull HabitTypeMenu typeMenu) {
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
    this.edittext1 = edittext1;
    this.image1 = image1;
    this.imagealarm = imagealarm;
    this.line = line;
    this.line1 = line1;
    this.parent = parent;
    this.righticon = righticon;
    this.righticon2 = righticon2;
    this.selectlayout = selectlayout;
    this.selectlayout2 = selectlayout2;
    this.selectlayout4 = selectlayout4;
    this.selectlayoutAlarm = selectlayoutAlarm;
    this.switchbutton = switchbutton;
    this.text1 = text1;
    this.text14 = text14;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text2 = text2;
    this.text3 = text3;
    this.text3a = text3a;
    this.text4 = text4;
    this.text4a = text4a;
    this.text4b = text4b;
    this.text4c = text4c;
    this.text4d = text4d;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text9 = text9;
    this.tvHabitType = tvHabitType;
    this.typeLayout = typeLayout;
    this.typeMenu = typeMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the root is
    // not added twice; parent is still passed so the root's layout parameters are resolved against
    // it. When attachToParent is true, parent must not be null, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing a required id fails here exactly
    // as a direct call to bind would.
    return bind(root);
  }

  @NonNull
  public static FragmentNewHabitBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was
    // missing and can be turned into a resource name for the error.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code below. The return
    // at the end of the block is reached only if every lookup succeeded.
    missingId: {
      id = R.id.btn1;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException rather than reaching the
      // null check.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      Button btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnCustomDays;
      Button btnCustomDays = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDays == null) {
        break missingId;
      }

      id = R.id.btnDaily;
      Button btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = R.id.btnToday;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btnTomorrow;
      Button btnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrow == null) {
        break missingId;
      }

      id = R.id.btnWeekly;
      Button btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.btnminus;
      ImageView btnminus = ViewBindings.findChildViewById(rootView, id);
      if (btnminus == null) {
        break missingId;
      }

      id = R.id.btnplus;
      ImageView btnplus = ViewBindings.findChildViewById(rootView, id);
      if (btnplus == null) {
        break missingId;
      }

      id = R.id.edittext1;
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imagealarm;
      ImageView imagealarm = ViewBindings.findChildViewById(rootView, id);
      if (imagealarm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Not a lookup: the root view itself fills the parent field, so this step cannot fail by a
      // missing id, only by the cast.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.righticon;
      ImageView righticon = ViewBindings.findChildViewById(rootView, id);
      if (righticon == null) {
        break missingId;
      }

      id = R.id.righticon2;
      ImageView righticon2 = ViewBindings.findChildViewById(rootView, id);
      if (righticon2 == null) {
        break missingId;
      }

      id = R.id.selectlayout;
      ConstraintLayout selectlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectlayout == null) {
        break missingId;
      }

      id = R.id.selectlayout2;
      ConstraintLayout selectlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (selectlayout2 == null) {
        break missingId;
      }

      id = R.id.selectlayout4;
      ConstraintLayout selectlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (selectlayout4 == null) {
        break missingId;
      }

      id = R.id.selectlayoutAlarm;
      ConstraintLayout selectlayoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (selectlayoutAlarm == null) {
        break missingId;
      }

      id = R.id.switchbutton;
      Switch switchbutton = ViewBindings.findChildViewById(rootView, id);
      if (switchbutton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.text17;
      TextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.text18;
      TextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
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

      id = R.id.text3a;
      TextView text3a = ViewBindings.findChildViewById(rootView, id);
      if (text3a == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4a;
      TextView text4a = ViewBindings.findChildViewById(rootView, id);
      if (text4a == null) {
        break missingId;
      }

      id = R.id.text4b;
      TextView text4b = ViewBindings.findChildViewById(rootView, id);
      if (text4b == null) {
        break missingId;
      }

      id = R.id.text4c;
      EditText text4c = ViewBindings.findChildViewById(rootView, id);
      if (text4c == null) {
        break missingId;
      }

      id = R.id.text4d;
      TextView text4d = ViewBindings.findChildViewById(rootView, id);
      if (text4d == null) {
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

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // Snake-case ids in the layout map to camelCase fields, so tv_habit_type becomes tvHabitType
      // and type_layout and type_menu follow the same pattern.
      id = R.id.tv_habit_type;
      TextView tvHabitType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitType == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_menu;
      HabitTypeMenu typeMenu = ViewBindings.findChildViewById(rootView, id);
      if (typeMenu == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null. The root is
      // cast again for the rootView field, while the earlier local cast supplies parent.
      return new FragmentNewHabitBinding((ConstraintLayout) rootView, btn1, btnCustom,
          btnCustomDays, btnDaily, btnToday, btnTomorrow, btnWeekly, btnminus, btnplus, edittext1,
          image1, imagealarm, line, line1, parent, righticon, righticon2, selectlayout,
          selectlayout2, selectlayout4, selectlayoutAlarm, switchbutton, text1, text14, text16,
          text17, text18, text2, text3, text3a, text4, text4a, text4b, text4c, text4d, text5, text6,
          text7, text9, tvHabitType, typeLayout, typeMenu);
    }
    // Only the first missing view in lookup order is reported. For example, if btn1 through
    // btnTomorrow are found but btnWeekly is not, id still equals R.id.btnWeekly and
    // getResourceName yields a name of the form package:id/btnWeekly.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat on the resource name and thrown as NullPointerException, so
    // callers that catch that type will also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
