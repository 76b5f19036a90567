/*
 * Manages Google Play Billing for the one-time product premium_version: it builds and connects a
 * BillingClient, checks whether the product is owned, loads its details, launches the purchase
 * flow and acknowledges completed purchases. connectBillingClient must run first, because the
 * other methods read the billingClient it stores. checkPurchases calls connectBillingClient itself
 * while the client is not ready, up to three times. Purchase results come back through the
 * PurchasesUpdatedListener built in connectBillingClient, which sends PURCHASED items to
 * acknowledgePurchase and PENDING ones to an alert. handleBillingError maps failures to alert
 * dialogs shown through showAlert, and most steps log an event.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.ui.PremiumDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

object PremiumBilling {

    /** The object itself, under the name the Java callers read. */
    @JvmField
    val instance: PremiumBilling = this

    private fun logEvent(event: String) = EventLogger.logEvent(event)

    /**
     * Null until connectBillingClient runs, and each call of that method replaces it with a new
     * client. When it is null, queryPurchases reports an error, makePremiumPurchase reports an
     * unavailable item and queryProductDetails does nothing, while acknowledgeAttempt dereferences
     * it with !!.
     */
    private var billingClient: BillingClient? = null
    /**
     * Holds purchase tokens whose acknowledgement is in progress or has succeeded. A token leaves
     * the set only after the final retry fails, so a second acknowledgePurchase for a token that
     * succeeded returns without calling onSuccess.
     */
    private val acknowledgedTokens = ConcurrentHashMap.newKeySet<String>()

    /**
     * Held by connectBillingClient so that two concurrent calls build and connect their clients
     * one after the other instead of interleaving.
     */
    private val scope = Mutex() // For thread-safety

    /**
     * Set by checkPurchases after three connection attempts without a ready client, and cleared by
     * connectBillingClient. While it is true, checkPurchases returns at once without calling
     * either callback.
     */
    private var billingUnavailable = false

    /**
     * Holds the last product list from a successful queryProductDetails. It is public and mutable,
     * so getProductDetails reads whatever was assigned last.
     */
    var products: List<ProductDetails>? = null

    /**
     * Gets the premium_version details each time queryProductDetails succeeds. It can be set back
     * to null if the store reply lacks that product.
     */
    private val productDetailsFlow = MutableStateFlow<ProductDetails?>(null)

    private fun getProductDetails(): ProductDetails? =
        products?.firstOrNull { it.productId == "premium_version" && it.productType == BillingClient.ProductType.INAPP }


    /**
     * Returns the cached details when present. Otherwise it suspends until productDetailsFlow
     * holds a non-null value, or returns null if queryTimeout milliseconds pass first. For
     * example, with queryTimeout 3000 and details arriving after 1200 ms, the call returns at
     * about 1200 ms.
     */
    suspend fun findInAppProduct(queryTimeout: Long): ProductDetails? {
        // fast path: callers shouldn't wait when we already have the product cached
        getProductDetails()?.let { return it }

        // otherwise wait for the product details to arrive, up to the timeout
        return withTimeoutOrNull(queryTimeout) { productDetailsFlow.filterNotNull().first() }
    }

    @JvmStatic
    fun acknowledgePurchase(
        context: Context,
        purchase: Purchase,
        onSuccess: () -> Unit
    ) {
        // Skip if already acknowledged
        if (purchase.isAcknowledged) {
            // An already acknowledged purchase calls onSuccess without touching the token set, so
            // each repeated delivery of it calls onSuccess again.
            onSuccess()
            logEvent("event_AcknowledgePurchase_already")
            return
        }

        // Dedupe racing acknowledgement requests
        val token = purchase.purchaseToken

        // add returns false when the token is already present, meaning another acknowledgement for
        // it is running or has succeeded. In that case this caller gets no onSuccess.
        if (!acknowledgedTokens.add(token)) {
            logEvent("event_AcknowledgePurchase_dedup")
            return
        }

        // Attempt numbers start at 0, which allows at most four tries (0 to 3).
        acknowledgeAttempt(0, context, token, onSuccess)  // kick off first try
    }

    // Acknowledges on the main dispatcher and retries on failure;
    // the dedupe token is released once the last attempt has failed.
    fun acknowledgeAttempt(
        attempt: Int,
        context: Context,
        token: String,
        onSuccess: () -> Unit
    ) {
        // Each try runs in its own coroutine on the main dispatcher. A retry starts a new
        // coroutine from the catch block, so tries follow each other with no delay between them.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Turns the callback-based acknowledgePurchase into a suspending call. An OK code
                // resumes normally, and any other code resumes with an exception that lands in the
                // catch below.
                suspendCoroutine<Unit> { cont ->
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(token)
                        .build()

                    // If billingClient is null, !! throws inside the try, and that failure is
                    // handled like a rejected acknowledgement.
                    billingClient!!.acknowledgePurchase(params) { result ->
                        if (result.responseCode == BillingResponseCode.OK)
                            cont.resume(Unit)
                        else
                            cont.resumeWithException(
                                RuntimeException("Ack failed: ${result.responseCode}")
                            )
                    }
                }

                onSuccess()
                logEvent("event_AcknowledgePurchase_success")
            } catch (e: Exception) {
                // Trace: tries 0, 1 and 2 fail and each one schedules the next. When try 3 fails,
                // attempt < 3 is false, so the token is released, the alert is shown and
                // event_AcknowledgePurchase_failed_3 is logged.
                if (attempt < 3)
                    acknowledgeAttempt(attempt + 1, context, token, onSuccess)            // retry
                else {
                    // Removing the token lets a later acknowledgePurchase for the same purchase
                    // start a fresh round of tries.
                    acknowledgedTokens.remove(token)  // release dedupe lock
                    val title =   context.getString(R.string.billing_acknowledge_title)
                    val message = context.getString(R.string.billing_acknowledge_message)
                    showAlert(context, title, message)
                    logEvent("event_AcknowledgePurchase_failed_$attempt")
                }
            }
        }
    }

    @JvmStatic
    fun handleBillingError(context: Context, responseCode: Int) {
        // Each listed code gets its own alert text, except USER_CANCELED, which only logs. Any
        // code not listed falls to the else branch, whose event name ends with the numeric code.
        when (responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                val title =   context.getString(R.string.billing_service_disconnected_title)
                val message = context.getString(R.string.billing_service_disconnected_message)
                showAlert(context, title, message)
                logEvent("event_HandleServiceDisconnected")
            }
            BillingResponseCode.USER_CANCELED -> {
                // User canceled; silently log event
                logEvent("event_HandleUserCancelled")
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                val title =   context.getString(R.string.billing_unavailable_title)
                val message = context.getString(R.string.billing_unavailable_message)
                showAlert(context, title, message)
                logEvent("event_HandleBillingUnavailable")
            }
            BillingResponseCode.ITEM_UNAVAILABLE -> {
                val title =   context.getString(R.string.billing_item_unavailable_title)
                val message = context.getString(R.string.billing_item_unavailable_message)
                showAlert(context, title, message)
                logEvent("event_HandleItemUnavailable")
            }
            BillingResponseCode.ERROR -> {
                val title =   context.getString(R.string.billing_generic_error_title)
                val message = context.getString(R.string.billing_generic_error_message)
                showAlert(context, title, message)
                logEvent("event_HandleGenericError")
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                val title =   context.getString(R.string.billing_item_owned_title)
                val message = context.getString(R.string.billing_item_owned_message)
                showAlert(context, title, message)
                logEvent("event_HandleItemAlreadyOwned")
            }
            else -> {
                val title =   context.getString(R.string.billing_unknown_error_title)
                val message = context.getString(R.string.billing_unknown_error_message)
                showAlert(context, title, message)
                Log.i("DEBUG", "Billing Error: $responseCode")
                logEvent("event_handleUnknownError_$responseCode")
            }
        }
        // Logged after every branch, so each call records two events.
        logEvent("event_HandleBillingError")
    }

    @JvmStatic
    fun handlePendingPurchase(context: Context) {
        // Only informs the user. The purchase is acknowledged only if a later update through
        // purchasesUpdatedListener reports it as PURCHASED.
        val title =   context.getString(R.string.billing_purchase_pending_title)
        val message = context.getString(R.string.billing_purchase_pending_message)
        showAlert(context, title, message)
        Log.i("DEBUG", "Purchase pending.")

        logEvent("event_HandlePendingPurchase")
    }

    @JvmStatic
    fun queryPurchases(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Without a client it reports a generic error and returns without calling onSuccess or
        // onFailure.
        val client = billingClient ?: run {
            handleBillingError(context, BillingResponseCode.ERROR)
            return
        }

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // Premium counts as owned only when some purchase is PURCHASED and lists
                // premium_version, so a PENDING purchase of it leads to onFailure.
                val hasPremium = purchases.any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                            purchase.products.contains("premium_version")
                }
                if (hasPremium) {
                    onSuccess()
                } else {
                    onFailure()
                }
            } else {
                // A failed query both shows the matching alert and calls onFailure.
                handleBillingError(context, billingResult.responseCode)
                onFailure()
            }
        }
    }


    fun showAlert(context: Context, title: String, message: String) {
        // While dialogsSuppressed is set, every alert from this object is dropped, including the
        // acknowledgement and billing error alerts.
        if (dialogsSuppressed) return

        // Dialogs need an Activity window. An application or service context, or an activity that
        // is finishing or destroyed, only produces a log line.
        val activity = context as? Activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Log.w("showAlert", "Cannot show dialog — invalid or dead activity context.")
            return
        }

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so showAlert can be called from any thread.
        activity.runOnUiThread {
            MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_done, null)
                .show()
        }
    }

        /**
         * Shows PremiumDialog and wires its purchase button to makePremiumPurchase, with
         * postOnAnimation delaying the flow launch to the next animation frame of the window.
         * executePendingTransactions commits the fragment transaction synchronously, so the dialog
         * is added before loadProductDetails is launched on the main dispatcher.
         */
        @JvmStatic
        fun showPremiumDialog(activity: Activity, supportFragmentManager: FragmentManager) {
            val title = activity.getString(R.string.premium_version_title)
            val dialog = PremiumDialog(
                dialogTitle = title,
                onPurchaseClicked = { purchaseListener ->

                    activity.window.decorView.postOnAnimation {
                        makePremiumPurchase(activity, purchaseListener)
                    }
                }
            )
            dialog.show(supportFragmentManager, "PremiumVersionDialog")
            supportFragmentManager.executePendingTransactions()

            CoroutineScope(Dispatchers.Main).launch {
                dialog.loadProductDetails()
            }
        }


    /**
     * Starts the Play purchase flow for the premium_version product. The outcome arrives through
     * purchasesUpdatedListener; without a connected client or known product it is reported as an
     * unavailable item.
     */
    fun makePremiumPurchase(activity: Activity, purchaseListener: Any?) {
        val client = billingClient
        val details = getProductDetails()
        // A missing client or missing product details is reported as ITEM_UNAVAILABLE before any
        // flow starts.
        if (client == null || details == null) {
            handleBillingError(activity, BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        // The BillingResult returned here is not read. Outcomes of the flow reach the app through
        // purchasesUpdatedListener, which passes non-OK codes to handleBillingError.
        client.launchBillingFlow(activity, params)
    }

    /** Asks the store for the premium_version product; the premium dialog waits for it. */
    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("premium_version").setProductType(BillingClient.ProductType.INAPP).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // On a non-OK reply, products and the flow keep their previous values, so callers of
        // findInAppProduct keep waiting until their timeout.
        billingClient?.queryProductDetailsAsync(params) { billingResult, details ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                products = details
                // getProductDetails picks the INAPP premium_version entry from the new list, or
                // null if it is absent.
                productDetailsFlow.value = getProductDetails()
            }
        }
    }

    private val connecting = AtomicBoolean(false)
    /**
     * Holds the setup listener of the latest connectBillingClient call.
     */
    private var pendingConnectAction: BillingClientStateListener? = null
    /**
     * Counts checkPurchases calls that found no ready client, and is reset to 0 when a call finds
     * the client ready.
     */
    private var connectionAttempts = 0
    public lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    /**
     * JvmField exposes this to Java callers as a plain static field, and showAlert checks it
     * before anything else.
     */
    @JvmField
    var dialogsSuppressed = false
    public var unusedCounter = 0

    /**
     * When true, connectBillingClient returns before building a client.
     */
    public var shuttingDown = false

    suspend fun connectBillingClient(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Runs under the mutex. Each call rebuilds the listener and the client with this call's
        // context and callbacks, so later purchase updates report to the most recent caller.
        scope.withLock {
            if (shuttingDown) return

            billingUnavailable = false

            // For an OK update, each purchase is handled by its state: PURCHASED goes to
            // acknowledgement with onSuccess, PENDING to an alert, and any other state is ignored.
            // A non-OK update goes to handleBillingError.
            purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> acknowledgePurchase(context, purchase, onSuccess)
                            Purchase.PurchaseState.PENDING -> handlePendingPurchase(context)
                        }
                    }
                } else {
                    handleBillingError(context, billingResult.responseCode)
                }
            }

            // The client is built on the application context, so it does not hold the activity.
            // enablePendingPurchases with enableOneTimeProducts lets one-time products such as
            // premium_version arrive as PENDING.
            billingClient  = BillingClient.newBuilder(context.applicationContext)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .setListener(purchasesUpdatedListener)
                .build()

            pendingConnectAction = object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // On OK, both the owned-purchase check and the product details query start,
                    // and their replies arrive separately.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        queryPurchases(context, onSuccess, onFailure)
                        queryProductDetails()
                    } else {
                        handleBillingError(context, billingResult.responseCode)
                        onFailure()
                    }
                }

                // A disconnect only reports onFailure and does not reconnect here. checkPurchases
                // may reconnect on its next call if isReady is false.
                override fun onBillingServiceDisconnected() {
                    onFailure()
                }
            }

            billingClient!!.startConnection(pendingConnectAction!!)
        }
    }

    suspend fun checkPurchases(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Once this flag is set, this check stops every later call here until connectBillingClient
        // clears it.
        if (billingUnavailable) {
            Log.w("Billing", "Skipping purchase check: Billing is unavailable on this device.")
            return
        }

        val clientReady = billingClient?.isReady == true
        if (!clientReady) {
            // Trace with a client that never becomes ready: calls 1, 2 and 3 raise
            // connectionAttempts to 1, 2 and 3 and reconnect. Call 4 sees 3 >= 3, sets
            // billingUnavailable and returns without any callback.
            if (connectionAttempts >= 3) {
                Log.e("Billing", "Billing unavailable after multiple attempts.")
                billingUnavailable = true
                return
            }

            connectionAttempts++
            connectBillingClient(context, onSuccess, onFailure)
            // connectBillingClient returns once startConnection has been called, so the client may
            // not be ready yet. In that case this launch skips its query, and the setup listener
            // runs queryPurchases on success.
            CoroutineScope(Dispatchers.Main).launch {
                if (billingClient?.isReady == true) {
                    queryPurchases(context, onSuccess, onFailure)
                }
            }
        } else {
            connectionAttempts = 0
            queryPurchases(context, onSuccess, onFailure)
        }
    }
}
