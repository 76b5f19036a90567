/*
 * Exposes the dialog_regional_settings layout through typed fields: three MaterialButtons, their
 * container, and image and text views for language and currency. inflate creates the LinearLayout
 * root and delegates to bind. bind checks all eleven required children in a fixed order and throws
 * at the first one missing, naming it. Only after every lookup succeeds does the private
 * constructor store the references, so a returned binding never holds a null view.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRegionalSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSettings;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView currencyFlag;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView initialSettingsTitle;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final TextView titleCurrency;

  @NonNull
  public final TextView titleLanguage;

  /**
   * Private, so instances come only from bind. The arguments follow field order and are stored as
   * given, with no check of their own.
   */
  private DialogRegionalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonSettings, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView currencyFlag, @NonNull TextView currencyTitle,
      @NonNull TextView initialSettingsTitle, @NonNull ImageView languageIcon,
      @NonNull TextView languageName, @NonNull TextView titleCurrency,
      @NonNull TextView titleLanguage) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
    this.buttonSettings = buttonSettings;
    this.buttonsLayout = buttonsLayout;
    this.currencyFlag = currencyFlag;
    this.currencyTitle = currencyTitle;
    this.initialSettingsTitle = initialSettingsTitle;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
    this.titleCurrency = titleCurrency;
    this.titleLanguage = titleLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its layout_
    // attributes take no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attach is passed as false
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_regional_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionalSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Ids mix naming styles, such as buttonsLayout and currencyFlag beside button_apply, and must
    // match the layout exactly. The search order decides which missing id is reported: with both
    // button_close and title_language absent, the message names button_close.
    missingId: {
      id = R.id.button_apply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_settings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.currencyFlag;
      ImageView currencyFlag = ViewBindings.findChildViewById(rootView, id);
      if (currencyFlag == null) {
        break missingId;
      }

      id = R.id.currency_title;
      TextView currencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitle == null) {
        break missingId;
      }

      id = R.id.initial_settings_title;
      TextView initialSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (initialSettingsTitle == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.title_currency;
      TextView titleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrency == null) {
        break missingId;
      }

      id = R.id.title_language;
      TextView titleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast then requires the root to be
      // a LinearLayout, or it throws ClassCastException.
      return new DialogRegionalSettingsBinding((LinearLayout) rootView, buttonApply, buttonClose,
          buttonSettings, buttonsLayout, currencyFlag, currencyTitle, initialSettingsTitle,
          languageIcon, languageName, titleCurrency, titleLanguage);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
