/*
 * Acknowledges a purchase token through the shared PremiumBilling client, retrying after a fixed
 * 900 ms wait. Variant 0 only waits and hands back to PremiumBilling.launchAcknowledge with the
 * count raised by one. The other variant reuses a ready client or connects one, acknowledges
 * through AcknowledgeResultCallback, and on a null client either retries or gives up.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import connection.ClientConnectionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun AcknowledgePurchaseRetry(
  variant: Int,
  retryCount: Int,
  context: Context,
  purchaseToken: String,
  onResult: () -> Unit,
) {
  if (variant == 0) {
    delay(
      900L
    )
    PremiumBilling.launchAcknowledge(
      retryCount + 1,
      context,
      purchaseToken,
      onResult
    )
  } else {
    // Reuse a ready client, otherwise create one if needed and wait for its connection.
    val client = PremiumBilling.billingClient
      ?.takeIf { bc -> bc.isReady }
      ?: run {
        // An existing client that is not ready is kept and reconnected; only a missing one is
        // built, using the shared purchases listener.
        if (PremiumBilling.billingClient == null) {
          val ctx = context.applicationContext
          PremiumBilling.billingClient = BillingClient.newBuilder(ctx)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(PremiumBilling.purchasesUpdatedListener)
            .build()
        }
        val connectingClient = checkNotNull(
          PremiumBilling.billingClient
        )
        // Suspends until the connection listener resumes it; a null result falls through to the
        // retry or give-up branches.
        suspendCancellableCoroutine<BillingClient?> { continuation ->
          connectingClient.startConnection(ClientConnectionListener(connectingClient, 2, continuation))
        }
      }
    if (client != null) {
      val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()
      client.acknowledgePurchase(
        params,
        AcknowledgeResultCallback(
          retryCount,
          context,
          purchaseToken,
          onResult
        )
      )
    } else if (retryCount >= 3) {
      // With retryCount 0, 1 or 2 a null client schedules another attempt; from 3 on it stops and
      // drops the token from acknowledgedTokens.
      EventLogger.logEvent("event_AcknowledgePurchase_client_giveup")
      PremiumBilling.acknowledgedTokens.remove(purchaseToken)
    } else {
      EventLogger.logEvent(
        "event_AcknowledgePurchase_client_retry_${retryCount}"
      )
      delay(
        900L
      )
      PremiumBilling.launchAcknowledge(
        retryCount + 1,
        context,
        purchaseToken,
        onResult
      )
    }
  }
}
