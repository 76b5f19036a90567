/*
 * Wraps a layout whose root view is itself an InputLayoutVoice, so bind looks up no children.
 * inflate builds the input_layout_voice resource, optionally adds it to a parent, and passes it to
 * bind. bind stores the one object as both the root and the inputLayoutVoice field.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

public final class InputLayoutVoiceBinding implements ViewBinding {
  private final InputLayoutVoice rootView;

  public final InputLayoutVoice inputLayoutVoice;

  private InputLayoutVoiceBinding(InputLayoutVoice rootView,
      InputLayoutVoice inputLayoutVoice) {
    this.rootView = rootView;
    this.inputLayoutVoice = inputLayoutVoice;
  }

  @Override
  public InputLayoutVoice getRoot() {
    return rootView;
  }

  public static InputLayoutVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_layout_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutVoiceBinding bind(View rootView) {
    // A null view gives a NullPointerException with the message rootView. A view of another class
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InputLayoutVoice inputLayoutVoice = (InputLayoutVoice) rootView;

    return new InputLayoutVoiceBinding((InputLayoutVoice) rootView, inputLayoutVoice);
  }
}
