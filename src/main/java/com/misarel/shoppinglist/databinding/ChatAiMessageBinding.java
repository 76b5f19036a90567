/*
 * Binds the chat_ai_message layout, a LinearLayout root with one required TextView, text_message.
 * inflate creates the layout, adds it to parent only when attachToParent is true, and hands it to
 * bind. bind finds the text view or throws an error naming its resource.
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

public final class ChatAiMessageBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout. bind casts whatever view it is given to this type.
   */
  private final LinearLayout rootView;

  public final TextView textMessage;

  private ChatAiMessageBinding(LinearLayout rootView, TextView textMessage) {
    this.rootView = rootView;
    this.textMessage = textMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatAiMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast happens only after text_message was found, so a root of the wrong type fails here
      // with a ClassCastException.
      return new ChatAiMessageBinding((LinearLayout) rootView, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatAiMessageBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the view is created without layout parameters from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  public static ChatAiMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
