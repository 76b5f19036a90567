/*
 * Wraps the chat_loading_message layout, whose FrameLayout root has no child views that this class
 * refers to, so bind only checks for null and casts. inflate creates the layout, adds it to parent
 * only when asked, and binds it.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

public final class ChatLoadingMessageBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ChatLoadingMessageBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ChatLoadingMessageBinding bind(View rootView) {
    // Null is rejected with the message rootView. With no child lookups, there is no other check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new ChatLoadingMessageBinding((FrameLayout) rootView);
  }

  public static ChatLoadingMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatLoadingMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_loading_message, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
