package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R

/**
 * One-time hint shown before a feature is first used. Confirming it stores [key] as true in the
 * "preferences" file (the callers show the hint only while that flag is false) and then runs
 * [action], the feature itself.
 */
class HintDialog(
    private val key: String,
    private val title: String,
    private val message: String,
    private val action: () -> Any?,
) : DialogFragment() {

    /** The framework re-creates a restored dialog through this one; [action] is gone, so onCreate closes it. */
    constructor() : this("", "", "", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.hint_button_ok) { _, _ ->
                requireContext().applicationContext
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    .edit().putBoolean(key, true).apply()
                action()
            }
            .create()
}
