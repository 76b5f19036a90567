/*
 * Binds the input_layout_voice_component layout. Its eleven children are add, cancel and close
 * buttons, an extended floating action button, a buttons LinearLayout, a colour panel, the inner
 * LinearLayout, two TextViews and two Lottie animation views. inflate creates the tree and hands
 * its root to bind. bind resolves every child by id and builds the binding through the private
 * constructor. getRoot returns the LinearLayout root, and all children are public final fields. If
 * any id is absent, bind throws, so a returned binding has no null children.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ColorPanel;

public final class InputLayoutVoiceComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout, so the layout's root element must be one.
   */
  private final LinearLayout rootView;

  public final MaterialButton buttonAdd;

  public final MaterialButton buttonCancel;

  public final MaterialButton buttonClose;

  public final ExtendedFloatingActionButton buttonVoice;

  public final LinearLayout buttonsLayout;

  public final ColorPanel colorPanel;

  public final LinearLayout inputLayoutInner;

  public final TextView layoutTitle;

  /**
   * Both animation fields share the LottieAnimationView type. They differ only by the ids
   * listeningAnimation and loadingAnimation used to find them.
   */
  public final LottieAnimationView listeningAnimation;

  public final LottieAnimationView loadingAnimation;

  public final TextView textStatus;

  private InputLayoutVoiceComponentBinding(LinearLayout rootView,
      MaterialButton buttonAdd, MaterialButton buttonCancel,
      MaterialButton buttonClose, ExtendedFloatingActionButton buttonVoice,
      LinearLayout buttonsLayout, ColorPanel colorPanel,
      LinearLayout inputLayoutInner, TextView layoutTitle,
      LottieAnimationView listeningAnimation, LottieAnimationView loadingAnimation,
      TextView textStatus) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonVoice = buttonVoice;
    this.buttonsLayout = buttonsLayout;
    this.colorPanel = colorPanel;
    this.inputLayoutInner = inputLayoutInner;
    this.layoutTitle = layoutTitle;
    this.listeningAnimation = listeningAnimation;
    this.loadingAnimation = loadingAnimation;
    this.textStatus = textStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutVoiceComponentBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and root layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static InputLayoutVoiceComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so inflate returns the layout root that bind expects. With true it
    // would return the parent. addView below attaches by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.input_layout_voice_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutVoiceComponentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds whichever id was tried last, so a break leaves the missing one in it. For example,
    // if listeningAnimation is found and loadingAnimation is not, the message ends with
    // id/loadingAnimation. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_voice;
      ExtendedFloatingActionButton buttonVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoice == null) {
        break missingId;
      }

      // This id and the two animation ids are written in camelCase in the layout, unlike the
      // underscored ones. A rename in the XML must be matched in these R.id references.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.color_panel;
      ColorPanel colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      id = R.id.input_layout_inner;
      LinearLayout inputLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listeningAnimation;
      LottieAnimationView listeningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (listeningAnimation == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A missing child is therefore
      // reported before a wrong root type would cause a ClassCastException.
      return new InputLayoutVoiceComponentBinding((LinearLayout) rootView, buttonAdd, buttonCancel,
          buttonClose, buttonVoice, buttonsLayout, colorPanel, inputLayoutInner, layoutTitle,
          listeningAnimation, loadingAnimation, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
