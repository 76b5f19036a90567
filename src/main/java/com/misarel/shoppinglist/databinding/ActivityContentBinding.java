/*
 * Binds the activity_content layout, whose root is a DrawerLayout, to typed fields for four of its
 * child views. Callers go through inflate(), which hands the new view to bind(). bind() looks up
 * each required id in turn and fails with the name of the first one it cannot find.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityContentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final DrawerLayout rootView;

  public final LinearLayout container;

  public final FrameLayout contentContainer;

  public final MaterialToolbar topAppBar;

  public final AppBarLayout topAppBarLayout;

  private ActivityContentBinding(DrawerLayout rootView, LinearLayout container,
      FrameLayout contentContainer, MaterialToolbar topAppBar, AppBarLayout topAppBarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contentContainer = contentContainer;
    this.topAppBar = topAppBar;
    this.topAppBarLayout = topAppBarLayout;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false but still passes parent, so the parent can supply layout
   * params, then adds the view itself when asked. Passing attachToParent true with a null parent
   * throws at addView.
   */
  public static ActivityContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View v = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(v);
    }
    return bind(v);
  }

  public static ActivityContentBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. The
    // statements after the block use it for the message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      // The root is cast rather than looked up. A root that is not a DrawerLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityContentBinding((DrawerLayout) rootView, container, contentContainer,
          topAppBar, topAppBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
