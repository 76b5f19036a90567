// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode scanning is not
// served): only the raw value the app reads.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
