/*
 * Binds the activity_main layout to typed fields for its toolbars, floating buttons, tabs, pager,
 * navigation drawer, hints and two included rate-app panels. inflate() creates the view tree and
 * passes it to bind(). bind() looks up each required id in a fixed order and wraps the included
 * panels in their own bindings. It builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first missing id.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.toolbars.BottomMainToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopMainToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final DrawerLayout rootView;

  public final BottomMainToolbar bottomNavigation;

  public final View buttonAnchor;

  public final ExtendedFloatingActionButton buttonCurrentInputMode;

  public final View buttonMargin;

  public final View buttonMarginBarcode;

  public final ExtendedFloatingActionButton buttonNewInputMode;

  /**
   * R.id.container is a CoordinatorLayout here but a LinearLayout in ActivityContentBinding. The
   * same id name carries different view types across layouts.
   */
  public final CoordinatorLayout container;

  /**
   * Same object as the root view: bind() assigns it from the cast root, not from a lookup.
   */
  public final DrawerLayout drawerLayout;

  public final ComposeView fabMenu;

  public final LinearLayout hintNoLists;

  public final TextView hintNoListsText;

  /**
   * A ViewStub is a placeholder, and this binding does not inflate its layout. Once inflated, a
   * stub removes itself from the hierarchy, so this field does not become the inflated view.
   */
  public final ViewStub inputLayout;

  public final NavigationView navigationView;

  /**
   * Holds a binding for an included layout rather than a view; the layout's child views are
   * reached through this object.
   */
  public final RateAppAskOpinionBinding rateAppAskOpinion;

  public final RateAppSuggestRateBinding rateAppSuggestRate;

  public final TextView selectionCount;

  public final MaterialToolbar selectionToolbar;

  public final TabLayout tabLayout;

  public final MaterialToolbar topAppBar;

  public final AppBarLayout topAppBarLayout;

  public final TopMainToolbar topToolbar;

  public final ViewPager2 viewPager;

  public final TextView voiceInputHint;

  /**
   * Private, so instances come only from bind(), which fills every field from a lookup that
   * succeeded.
   */
  private ActivityMainBinding(DrawerLayout rootView, BottomMainToolbar bottomNavigation,
      View buttonAnchor, ExtendedFloatingActionButton buttonCurrentInputMode, View buttonMargin,
      View buttonMarginBarcode, ExtendedFloatingActionButton buttonNewInputMode,
      CoordinatorLayout container, DrawerLayout drawerLayout, ComposeView fabMenu,
      LinearLayout hintNoLists, TextView hintNoListsText, ViewStub inputLayout,
      NavigationView navigationView, RateAppAskOpinionBinding rateAppAskOpinion,
      RateAppSuggestRateBinding rateAppSuggestRate, TextView selectionCount,
      MaterialToolbar selectionToolbar, TabLayout tabLayout, MaterialToolbar topAppBar,
      AppBarLayout topAppBarLayout, TopMainToolbar topToolbar, ViewPager2 viewPager,
      TextView voiceInputHint) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonAnchor = buttonAnchor;
    this.buttonCurrentInputMode = buttonCurrentInputMode;
    this.buttonMargin = buttonMargin;
    this.buttonMarginBarcode = buttonMarginBarcode;
    this.buttonNewInputMode = buttonNewInputMode;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fabMenu = fabMenu;
    this.hintNoLists = hintNoLists;
    this.hintNoListsText = hintNoListsText;
    this.inputLayout = inputLayout;
    this.navigationView = navigationView;
    this.rateAppAskOpinion = rateAppAskOpinion;
    this.rateAppSuggestRate = rateAppSuggestRate;
    this.selectionCount = selectionCount;
    this.selectionToolbar = selectionToolbar;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.topAppBarLayout = topAppBarLayout;
    this.topToolbar = topToolbar;
    this.viewPager = viewPager;
    this.voiceInputHint = voiceInputHint;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no layout params from a container.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same pattern as the other bindings: attachToParent true needs a non-null parent,
   * or addView throws.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View v = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. Only the id of that first missing view
    // is reported, so later missing ids stay hidden until it is present.
    missingId: {
      id = R.id.bottom_navigation;
      BottomMainToolbar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_anchor;
      View buttonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnchor == null) {
        break missingId;
      }

      id = R.id.button_current_input_mode;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to. A view of another class under this id fails with ClassCastException rather than the
      // missing-view error.
      ExtendedFloatingActionButton buttonCurrentInputMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCurrentInputMode == null) {
        break missingId;
      }

      id = R.id.button_margin;
      View buttonMargin = ViewBindings.findChildViewById(rootView, id);
      if (buttonMargin == null) {
        break missingId;
      }

      id = R.id.button_margin_barcode;
      View buttonMarginBarcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarginBarcode == null) {
        break missingId;
      }

      id = R.id.button_new_input_mode;
      ExtendedFloatingActionButton buttonNewInputMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewInputMode == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast instead of searched by id. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabMenu;
      ComposeView fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.hint_no_lists;
      LinearLayout hintNoLists = ViewBindings.findChildViewById(rootView, id);
      if (hintNoLists == null) {
        break missingId;
      }

      id = R.id.hint_no_lists_text;
      TextView hintNoListsText = ViewBindings.findChildViewById(rootView, id);
      if (hintNoListsText == null) {
        break missingId;
      }

      // Required like the others. A stub that was already inflated has been removed from its
      // parent, so binding after inflation would miss it here.
      id = R.id.input_layout;
      ViewStub inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rate_app_ask_opinion;
      // Looked up as a plain View, then handed to the included layout's own binding class. The
      // field therefore exposes that binding rather than the view.
      View rateAppAskOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rateAppAskOpinion == null) {
        break missingId;
      }
      RateAppAskOpinionBinding binding_rateAppAskOpinion = RateAppAskOpinionBinding.bind(rateAppAskOpinion);

      // Handled the same way as the opinion panel above.
      id = R.id.rate_app_suggest_rate;
      View rateAppSuggestRate = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSuggestRate == null) {
        break missingId;
      }
      RateAppSuggestRateBinding binding_rateAppSuggestRate = RateAppSuggestRateBinding.bind(rateAppSuggestRate);

      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.selection_toolbar;
      MaterialToolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.topAppBarLayout;
      AppBarLayout topAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopMainToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice_input_hint;
      TextView voiceInputHint = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputHint == null) {
        break missingId;
      }

      // The same instance goes in as both rootView and drawerLayout, so getRoot() and the
      // drawerLayout field refer to one view.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, buttonAnchor,
          buttonCurrentInputMode, buttonMargin, buttonMarginBarcode, buttonNewInputMode, container,
          drawerLayout, fabMenu, hintNoLists, hintNoListsText, inputLayout, navigationView,
          binding_rateAppAskOpinion, binding_rateAppSuggestRate, selectionCount, selectionToolbar,
          tabLayout, topAppBar, topAppBarLayout, topToolbar, viewPager, voiceInputHint);
    }
    // Example: if every lookup before topAppBar succeeds but topAppBar returns null, id still
    // holds R.id.topAppBar. getResourceName then turns it into the package-qualified resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
