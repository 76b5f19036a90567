package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Variant 0 runs the transform and freezes the result; variant 1 edits a mutable copy of the input.
internal suspend fun PreferencesFlagUpdater(
    variant: Int,
    block: suspend (Preferences) -> Any?,
    input: Preferences
): Preferences = if (variant == 0) {
    // Variant 0 requires block to return MutablePreferences; any other result fails the cast.
    val result = block(input)
    (result as MutablePreferences).freeze()
    result
} else {
    // Edits go to a copy, so the caller's input is never changed.
    val mutablePreferences = MutablePreferences(input.asMap().toMutableMap(), false)
    block(mutablePreferences)
    mutablePreferences
}
