/*
 * Wraps the inflated navigation_view_left layout in an object with one typed field per view. The
 * layout is a ConstraintLayout holding nine ButtonMainMenu entries, three LinearLayout panels and
 * a version TextView. Callers either inflate through one of the inflate overloads or pass an
 * already inflated root to bind; both paths end in bind, which looks up all thirteen children by
 * id in a fixed order. The first id not found stops the lookups and produces a
 * NullPointerException carrying that id's resource name, so no partly filled binding is returned.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ButtonMainMenu;

import androidx.viewbinding.ViewBindings;

public final class NavigationViewLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the nine ButtonMainMenu fields is found by its own id. A view with a matching id but
   * another class fails the cast in bind with ClassCastException rather than with the missing-id
   * error.
   */
  @NonNull
  public final ButtonMainMenu buttonBarcodes;

  @NonNull
  public final ButtonMainMenu buttonBudget;

  @NonNull
  public final ButtonMainMenu buttonExpenses;

  @NonNull
  public final ButtonMainMenu buttonLists;

  @NonNull
  public final ButtonMainMenu buttonNewList;

  @NonNull
  public final ButtonMainMenu buttonRemoveAds;

  @NonNull
  public final ButtonMainMenu buttonSettings;

  @NonNull
  public final ButtonMainMenu buttonTemplates;

  @NonNull
  public final ButtonMainMenu buttonTrash;

  /**
   * bind checks the three panel LinearLayouts only after all nine buttons have been found.
   */
  @NonNull
  public final LinearLayout panelButtons;

  @NonNull
  public final LinearLayout panelButtonsTop;

  @NonNull
  public final LinearLayout panelInfo;

  @NonNull
  public final TextView textVersion;

  /**
   * The constructor is private, so instances come only from bind, which supplies every field
   * non-null.
   */
  private NavigationViewLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonMainMenu buttonBarcodes, @NonNull ButtonMainMenu buttonBudget,
      @NonNull ButtonMainMenu buttonExpenses, @NonNull ButtonMainMenu buttonLists,
      @NonNull ButtonMainMenu buttonNewList, @NonNull ButtonMainMenu buttonRemoveAds,
      @NonNull ButtonMainMenu buttonSettings, @NonNull ButtonMainMenu buttonTemplates,
      @NonNull ButtonMainMenu buttonTrash, @NonNull LinearLayout panelButtons,
      @NonNull LinearLayout panelButtonsTop, @NonNull LinearLayout panelInfo,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.buttonBarcodes = buttonBarcodes;
    this.buttonBudget = buttonBudget;
    this.buttonExpenses = buttonExpenses;
    this.buttonLists = buttonLists;
    this.buttonNewList = buttonNewList;
    this.buttonRemoveAds = buttonRemoveAds;
    this.buttonSettings = buttonSettings;
    this.buttonTemplates = buttonTemplates;
    this.buttonTrash = buttonTrash;
    this.panelButtons = panelButtons;
    this.panelButtonsTop = panelButtonsTop;
    this.panelInfo = panelInfo;
    this.textVersion = textVersion;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, which is the same view inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attaching is requested, it happens through addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.navigation_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the message always names
    // the lookup that failed. For example, a layout lacking both button_trash and text_version
    // reports button_trash, because it is checked first.
    missingId: {
      id = R.id.button_barcodes;
      ButtonMainMenu buttonBarcodes = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonBarcodes == null) {
        break missingId;
      }

      id = R.id.button_budget;
      ButtonMainMenu buttonBudget = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonBudget == null) {
        break missingId;
      }

      id = R.id.button_expenses;
      ButtonMainMenu buttonExpenses = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonExpenses == null) {
        break missingId;
      }

      id = R.id.button_lists;
      ButtonMainMenu buttonLists = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonLists == null) {
        break missingId;
      }

      id = R.id.button_new_list;
      ButtonMainMenu buttonNewList = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonNewList == null) {
        break missingId;
      }

      id = R.id.button_remove_ads;
      ButtonMainMenu buttonRemoveAds = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveAds == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ButtonMainMenu buttonSettings = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_templates;
      ButtonMainMenu buttonTemplates = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonTemplates == null) {
        break missingId;
      }

      id = R.id.button_trash;
      ButtonMainMenu buttonTrash = (ButtonMainMenu) ViewBindings.findChildViewById(rootView, id);
      if (buttonTrash == null) {
        break missingId;
      }

      id = R.id.panel_buttons;
      LinearLayout panelButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelButtons == null) {
        break missingId;
      }

      id = R.id.panel_buttons_top;
      LinearLayout panelButtonsTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelButtonsTop == null) {
        break missingId;
      }

      id = R.id.panel_info;
      LinearLayout panelInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelInfo == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new NavigationViewLeftBinding((ConstraintLayout) rootView, buttonBarcodes, buttonBudget,
          buttonExpenses, buttonLists, buttonNewList, buttonRemoveAds, buttonSettings,
          buttonTemplates, buttonTrash, panelButtons, panelButtonsTop, panelInfo, textVersion);
    }
    // getResourceName turns the int id back into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
