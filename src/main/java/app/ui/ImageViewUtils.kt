package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R

/**
 * Icon and small-dialog helpers shared by the list rows, toolbars and input fields.
 */
object ImageViewUtils {

    /**
     * Shows [resId] in [view] as a square icon of [size] pixels (a text-size dimension, so the
     * icon lines up with the text beside it).
     */
    @JvmStatic
    fun setSizedIcon(view: ImageView, resId: Int, size: Float) {
        view.setImageResource(resId)
        val side = size.toInt()
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = ViewGroup.LayoutParams(side, side)
        } else if (params.width != side || params.height != side) {
            params.width = side
            params.height = side
            view.layoutParams = params
        }
    }

    /**
     * Asks for a new name for a list, prefilled with [name]; [onNameEntered] gets the trimmed
     * text when the user confirms a non-blank name.
     */
    @JvmStatic
    fun showNameDialog(activity: Activity, name: String, onNameEntered: (String) -> Unit) {
        val input = EditText(activity)
        input.setText(name)
        input.setSelection(input.text.length)
        input.setHint(R.string.list_hint)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.list_hint)
            .setView(input)
            .setPositiveButton(R.string.button_done) { _, _ ->
                val newName = input.text.toString().trim()
                if (newName.isNotEmpty()) onNameEntered(newName)
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    /**
     * Asks whether sharing of the list [name] should stop; [onConfirm] runs on "yes".
     */
    @JvmStatic
    fun showListDialog(activity: Activity, name: String, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(name)
            .setMessage(R.string.dialog_stop_sharing_ask)
            .setPositiveButton(R.string.dialog_yes) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.dialog_no, null)
            .show()
    }
}

/** Kotlin form of [ImageViewUtils.setSizedIcon] for a view receiver. */
fun ImageView.setImageResourceWithSize(resId: Int, size: Float) =
    ImageViewUtils.setSizedIcon(this, resId, size)
