package app.billing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun PurchaseQueryCoroutine(variant: Int): Any? =
  if (variant == 0) {
    // Only the first emitted list is checked; the result is null when no in-app product has the id
    // premium_version.
    val detailsList = ProductQuery(21, PremiumBilling.readySignal).first()
    detailsList
      .find(predicate = { d ->
        d.productId == "premium_version" &&
          d.productType == "inapp"
      })
  } else {
    // Reconnect after a delay that grows with the number of attempts.
    delay(
      2000L * PremiumBilling.reconnectAttempts
    )
    // The wait is 2000 ms per attempt, for example 6000 ms after three attempts.
    PremiumBilling.billingClient?.startConnection(
      PremiumBilling.billingClientStateListener
    )
    Unit
  }

// True when the given count is positive.
internal val hasPurchases: suspend (Int) -> Boolean = { count -> count > 0 }
