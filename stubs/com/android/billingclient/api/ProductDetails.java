// Stand-in for Google Play Billing's ProductDetails (billing, not served).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;

    /**
     * Holds only id, type and name; the library offers more.
     */
    ProductDetails(String productId, String productType, String name) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }
}
