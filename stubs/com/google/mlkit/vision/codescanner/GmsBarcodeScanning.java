// Stand-in for ML Kit's com.google.mlkit.vision.codescanner.GmsBarcodeScanning (not served). The
// scanner is a device: this plain stand-in has no camera, so a scan ends as canceled unless a run
// (test code) handed in what the next scan does, once: a code in nextRawValue, or a failure in
// nextFailure.
package com.google.mlkit.vision.codescanner;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

public final class GmsBarcodeScanning {
    public static String nextRawValue;
    public static Exception nextFailure;

    private GmsBarcodeScanning() {
    }

    public static GmsBarcodeScanner getClient(Context context) {
        return () -> {
            String value = nextRawValue;
            Exception failure = nextFailure;
            nextRawValue = null;
            nextFailure = null;
            if (failure != null) {
                return Tasks.forException(failure);
            }
            return value != null ? Tasks.forResult(new Barcode(value)) : Tasks.<Barcode>forCanceled();
        };
    }
}
