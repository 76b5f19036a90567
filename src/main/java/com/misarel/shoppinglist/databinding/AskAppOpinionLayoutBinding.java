/*
 * View binding for the app-rating prompt layout. inflate builds the layout from its resource, and
 * bind looks up the prompt text and the two buttons under the root and returns an object holding
 * them. The root LinearLayout also serves as askLayout. If a required view is absent, bind throws
 * with that view's resource name.
 */
package com.misarel.shoppinglist.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarel.shoppinglist.R;
import com.google.android.material.button.MaterialButton;

public final class AskAppOpinionLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout askLayout;
    public final TextView askText;
    public final MaterialButton buttonLater;
    public final MaterialButton buttonRate;

    private AskAppOpinionLayoutBinding(LinearLayout rootView, LinearLayout askLayout, TextView askText, MaterialButton buttonLater, MaterialButton buttonRate) {
        this.rootView = rootView;
        this.askLayout = askLayout;
        this.askText = askText;
        this.buttonLater = buttonLater;
        this.buttonRate = buttonRate;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AskAppOpinionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The layout is always inflated unattached and is added to the parent afterwards only when
     * attachToParent is true. A null parent with true therefore throws NullPointerException.
     */
    public static AskAppOpinionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ask_app_opinion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static AskAppOpinionLayoutBinding bind(View rootView) {
        LinearLayout layout = (LinearLayout)rootView;
        // Before each lookup, id is set to the view being looked up, so after a failed lookup it
        // names the missing view for the error below.
        int id = R.id.ask_text;
        TextView askText = (TextView)ViewBindings.findChildViewById(rootView, R.id.ask_text);
        if (askText != null) {
            id = R.id.button_later;
            MaterialButton buttonLater = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.button_later);
            if (buttonLater != null) {
                id = R.id.button_rate;
                MaterialButton buttonRate = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.button_rate);
                if (buttonRate != null) {
                    // askLayout and the root are the same LinearLayout, so layout is passed for
                    // both.
                    return new AskAppOpinionLayoutBinding(layout, layout, askText, buttonLater, buttonRate);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
