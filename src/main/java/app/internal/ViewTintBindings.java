package app.internal;

import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

/**
 * Binding adapters of the data-bound rows (text_row_*): colour tints of the row icons and the
 * deletion time of trash rows. A colour of 0 means "no item colour" (checked or empty rows) and
 * clears the tint, so the view shows its own colours.
 */
public final class ViewTintBindings {
    private ViewTintBindings() {
    }

    /** Tints the image with the item colour, or removes the tint for 0. */
    public static void setTint(ImageView view, int color) {
        view.setImageTintList(color == 0 ? null : ColorStateList.valueOf(color));
    }

    /** Tints the button's icon with the item colour, or removes the tint for 0. */
    public static void setButtonTint(MaterialButton button, int color) {
        button.setIconTint(color == 0 ? null : ColorStateList.valueOf(color));
    }

    /** Shows a time in milliseconds as the device's short date and time; 0 shows nothing. */
    public static void setTime(TextView view, long time) {
        if (time == 0L) {
            view.setText("");
            return;
        }
        Date date = new Date(time);
        view.setText(DateFormat.getDateFormat(view.getContext()).format(date) + " "
                + DateFormat.getTimeFormat(view.getContext()).format(date));
    }
}
