package sync

import com.google.firebase.firestore.ListenerRegistration

/**
 * Holds the registration of the realtime Firestore listeners while they run. Stopping sync
 * (androidx.lifecycle.b1_2 kind 18) removes it and clears the field.
 */
object RealtimeSync {
    @JvmField
    var listener: ListenerRegistration? = null
}
