package app.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "preferences" file, where FirestoreRepository keeps this device's owner token
 * ("owner_token") for shared lists.
 */
object OwnerTokenPrefs {

    @JvmStatic
    fun get(context: Context?): SharedPreferences =
        context!!.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(context: Context?, ownerToken: String) {
        get(context).edit().putString("owner_token", ownerToken).apply()
    }
}
