/*
 * Gives typed access to the fragment_assistant layout under a ConstraintLayout root: a query
 * EditText and send Button inside an input LinearLayout, a title, and a RecyclerView. inflate
 * creates the tree and passes it to bind. bind looks up the five required children in order and
 * throws on the first one absent. The private constructor runs only after all five are found.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout userInputLayout;

  /**
   * Stores the references exactly as bind found them. The fields are final, so a binding cannot be
   * pointed at other views later.
   */
  private FragmentAssistantBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSend,
      @NonNull EditText editQuery, @NonNull TextView fragmentTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout userInputLayout) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editQuery = editQuery;
    this.fragmentTitle = fragmentTitle;
    this.recyclerView = recyclerView;
    this.userInputLayout = userInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params yet returns the
    // root itself, which bind needs. With attach true, the parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Ids here mix camelCase and snake_case, such as buttonSend and fragment_title, and are used
    // as they appear in the layout. Lookup order decides what is reported: with editQuery and
    // recyclerView both absent, the message names editQuery.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editQuery;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_input_layout;
      LinearLayout userInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInputLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all five lookups succeeded.
      return new FragmentAssistantBinding((ConstraintLayout) rootView, buttonSend, editQuery,
          fragmentTitle, recyclerView, userInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
