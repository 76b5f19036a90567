package purchase

/**
 * What runs once a purchase went through (the purchase-updates listener hands it to BackgroundTask
 * 1, which passes it to PremiumBilling.acknowledgePurchase as onSuccess).
 */
typealias PurchaseListener = () -> Unit
