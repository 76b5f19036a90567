package app.main;

import android.util.TypedValue;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.misarel.shoppinglist.ui.activities.MainActivity;

/**
 * Puts the add menu (FabMenuContent) into the main screen's ComposeView, coloured with the theme's
 * primary and on-primary colours. Written in Java because ComposeView.setContent takes the
 * compiled composable form.
 */
public final class FabMenuHost {
    private FabMenuHost() {
    }

    public static void show(ComposeView view, MainActivity activity) {
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        TypedValue onPrimary = new TypedValue();
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorOnPrimary, onPrimary, true);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1135543402, true,
                new FabMenuContent(activity, primary.data, onPrimary.data)));
    }
}
