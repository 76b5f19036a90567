/*
 * Binds the checked_history_date_separator layout, a LinearLayout root holding a single separator
 * TextView. Callers either inflate through the two inflate overloads or pass an existing view to
 * bind. Every path ends in bind, which checks the child and returns the holder.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class CheckedHistoryDateSeparatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView separatorText;

  private CheckedHistoryDateSeparatorBinding(LinearLayout rootView,
      TextView separatorText) {
    this.rootView = rootView;
    this.separatorText = separatorText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CheckedHistoryDateSeparatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckedHistoryDateSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. With false, the inflater returns the new root
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.checked_history_date_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckedHistoryDateSeparatorBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.separator_text;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      return new CheckedHistoryDateSeparatorBinding((LinearLayout) rootView, separatorText);
    }
    // This line is reached only after a break, so id still holds R.id.separator_text.
    // getResourceName turns it into a readable name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
