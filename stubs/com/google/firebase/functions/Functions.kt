// Stand-in for the Kotlin extension of Firebase Cloud Functions (firebase-functions, not served).
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
