package app.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import actions.ResultAction
import app.background.BackgroundTask
import app.language.FontScales
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the app's main screen. On a fresh start it asks the Play install referrer whether the
 * app was installed from a shared-list link; once the referrer service is connected,
 * BackgroundTask 4 reads the referrer on the IO dispatcher, opens the link it carries and ends the
 * connection. Any other connection result ends the connection at once.
 */
abstract class BaseActivity : AppCompatActivity() {
    /** The screen's text takes the size chosen under Font size (FontScales; index 5 when none is stored). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(FontScales.scaledContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) checkInstallReferrer()
    }

    private fun checkInstallReferrer() {
        val client = InstallReferrerClient.newBuilder(this).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    @Suppress("UNCHECKED_CAST")
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = BackgroundTask(this@BaseActivity, client, ResultAction(4), null, 4) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    client.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
