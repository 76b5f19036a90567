package app.internal;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.util.Date;

/**
 * Binding helpers the row layouts call (text_row_* bindings): item colours as tints and the
 * deletion time as text. A colour of 0 means the item has none (as for list colours), so the tint
 * is cleared and the view keeps its own colour.
 */
public final class ViewTintBindings {
    private ViewTintBindings() {
    }

    private static ColorStateList tintOf(int color) {
        return color == 0 ? null : ColorStateList.valueOf(color);
    }

    public static void setTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, tintOf(color));
    }

    public static void setImageTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, tintOf(color));
    }

    public static void setTintColor(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, tintOf(color));
    }

    public static void setButtonTintColor(MaterialButton button, int color) {
        button.setIconTint(tintOf(color));
    }

    /** Shows an epoch-millisecond time as a medium date with a short time, in the default locale. */
    public static void setTime(TextView view, long time) {
        view.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time)));
    }
}
