// Stand-in for ML Kit's com.google.mlkit.vision.codescanner.GmsBarcodeScanner (the Google code
// scanner UI is not served): starting a scan is the only call the app makes.
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

public interface GmsBarcodeScanner {
    Task<Barcode> startScan();
}
