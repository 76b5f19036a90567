/*
 * Wraps the inflated list_layout layout in an object exposing a RecyclerView, a
 * SwipeRefreshLayout, a Lottie loading animation, an empty-list hint with its text, a list_layout
 * LinearLayout and a nested binding for the hint_drag_items view. Both inflate overloads end in
 * bind, which resolves seven children by id in a fixed order. On the first id it cannot find, bind
 * throws a NullPointerException naming that id. The root itself is cast to LinearLayout and
 * exposed through getRoot.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding object rather than a view: bind wraps the child found under
   * R.id.hint_drag_items with HintDragItemsBinding.bind. Its inner views are reached through this
   * field.
   */
  @NonNull
  public final HintDragItemsBinding hintDragItems;

  @NonNull
  public final LinearLayout hintNoItems;

  @NonNull
  public final TextView hintNoItemsText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HintDragItemsBinding hintDragItems, @NonNull LinearLayout hintNoItems,
      @NonNull TextView hintNoItemsText, @NonNull LinearLayout listLayout,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.hintDragItems = hintDragItems;
    this.hintNoItems = hintNoItems;
    this.hintNoItemsText = hintNoItemsText;
    this.listLayout = listLayout;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break jumps to the error path with id holding the id last assigned.
    // For example, if only R.id.loadingAnimation is missing, the message names it, since the four
    // earlier lookups succeeded.
    missingId: {
      id = R.id.hint_drag_items;
      View hintDragItems = ViewBindings.findChildViewById(rootView, id);
      if (hintDragItems == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the remaining lookups, so
      // any exception it raises comes before the checks below.
      HintDragItemsBinding binding_hintDragItems = HintDragItemsBinding.bind(hintDragItems);

      id = R.id.hint_no_items;
      LinearLayout hintNoItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintNoItems == null) {
        break missingId;
      }

      id = R.id.hint_no_items_text;
      TextView hintNoItemsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintNoItemsText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, so a root
      // of another type throws ClassCastException here.
      return new ListLayoutBinding((LinearLayout) rootView, binding_hintDragItems, hintNoItems,
          hintNoItemsText, listLayout, loadingAnimation, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
