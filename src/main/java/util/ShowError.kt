package util

import android.content.Context
import android.widget.Toast

/** Tells the user that a server call failed, with the error's message when it has one. */
fun showError(context: Context, e: Exception) {
    Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
}
