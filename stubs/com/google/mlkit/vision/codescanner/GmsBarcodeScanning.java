// Stand-in for ML Kit's com.google.mlkit.vision.codescanner.GmsBarcodeScanning (not served). The
// scanner is a device: this plain stand-in has no camera, so a scan ends as canceled unless a code
// was put in nextRawValue (test code only), which the next scan then returns once.
package com.google.mlkit.vision.codescanner;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

public final class GmsBarcodeScanning {
    public static String nextRawValue;

    private GmsBarcodeScanning() {
    }

    public static GmsBarcodeScanner getClient(Context context) {
        return () -> {
            String value = nextRawValue;
            nextRawValue = null;
            return value != null ? Tasks.forResult(new Barcode(value)) : Tasks.<Barcode>forCanceled();
        };
    }
}
