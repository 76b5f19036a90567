/*
 * Binds dialog_date_range, whose LinearLayout root contains a RadioGroup, five RadioButtons and a
 * MaterialButton, selectDateRangeButton. bind resolves all seven children from rootView in
 * alphabetical field order, then builds the holder in one step. A single missing child aborts the
 * whole binding. The radio buttons are exposed separately from the group, so callers can read the
 * group and address each button directly.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDateRangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton radioAnyTime;

  /**
   * The group is found by id just like the buttons, not as their parent. bind therefore does not
   * check that the buttons are children of this group.
   */
  public final RadioGroup radioGroupSelectDate;

  public final RadioButton radioLastMonth;

  public final RadioButton radioThisMonth;

  public final RadioButton radioToday;

  public final RadioButton radioYesterday;

  public final MaterialButton selectDateRangeButton;

  private DialogDateRangeBinding(LinearLayout rootView,
      RadioButton radioAnyTime, RadioGroup radioGroupSelectDate,
      RadioButton radioLastMonth, RadioButton radioThisMonth,
      RadioButton radioToday, RadioButton radioYesterday,
      MaterialButton selectDateRangeButton) {
    this.rootView = rootView;
    this.radioAnyTime = radioAnyTime;
    this.radioGroupSelectDate = radioGroupSelectDate;
    this.radioLastMonth = radioLastMonth;
    this.radioThisMonth = radioThisMonth;
    this.radioToday = radioToday;
    this.radioYesterday = radioYesterday;
    this.selectDateRangeButton = selectDateRangeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDateRangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDateRangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created detached. It is added to parent only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDateRangeBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Example trace: radioThisMonth and radioToday are both missing. The checks for radioAnyTime,
    // radioGroupSelectDate and radioLastMonth pass, then id becomes R.id.radioThisMonth and the
    // break fires. The message names radioThisMonth, and radioToday is never looked up.
    missingId: {
      id = R.id.radioAnyTime;
      RadioButton radioAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (radioAnyTime == null) {
        break missingId;
      }

      id = R.id.radioGroupSelectDate;
      RadioGroup radioGroupSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelectDate == null) {
        break missingId;
      }

      id = R.id.radioLastMonth;
      RadioButton radioLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioLastMonth == null) {
        break missingId;
      }

      id = R.id.radioThisMonth;
      RadioButton radioThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioThisMonth == null) {
        break missingId;
      }

      id = R.id.radioToday;
      RadioButton radioToday = ViewBindings.findChildViewById(rootView, id);
      if (radioToday == null) {
        break missingId;
      }

      id = R.id.radioYesterday;
      RadioButton radioYesterday = ViewBindings.findChildViewById(rootView, id);
      if (radioYesterday == null) {
        break missingId;
      }

      id = R.id.selectDateRangeButton;
      // MaterialButton comes from the Material Components library. The child with this id must be
      // that class or a subclass for the assignment to succeed.
      MaterialButton selectDateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateRangeButton == null) {
        break missingId;
      }

      // All seven references are passed by position, so the constructor's parameter order must
      // match this call. The five RadioButton arguments share a type, so swapping two of them
      // would still compile.
      return new DialogDateRangeBinding((LinearLayout) rootView, radioAnyTime, radioGroupSelectDate,
          radioLastMonth, radioThisMonth, radioToday, radioYesterday, selectDateRangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
