/*
 * Handles the two outcomes of a barcode scan for the barcode screen, chosen by kind, which the
 * constructors pick by argument order: fragment first gives kind 0, and activity first gives kind
 * 1. When a code is scanned it logs an event and starts a ProductBarcodeLookup on a new
 * IO-dispatched scope. When scanning fails it logs an event, prints the stack trace and shows a
 * short toast.
 */
package app.fragments;

import android.content.Context;
import android.widget.Toast;

import com.misarel.shoppinglist.R;

import app.billing.EventLogger;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final
class ScanCallback implements Function1 {
    // 0: a code was scanned, 1: scanning failed
    public final int kind;
    public final FragmentActivity context;
    public final BarcodesFragment fragment;

    public ScanCallback(BarcodesFragment barcodesFragment, FragmentActivity activityType) {
        this.kind = 0;
        this.fragment = barcodesFragment;
        this.context = activityType;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BarcodesFragment barcodesFragment = this.fragment;
        FragmentActivity activityType = this.context;
        switch (i) {
            case 0:
                // The lookup runs in a fresh scope that is not stored, so the job continues
                // independently of the fragment and this callback returns at once without waiting.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "code");
                EventLogger.logEvent("event_BarcodeScanned");
                ProductBarcodeLookup lookup = new ProductBarcodeLookup(str, barcodesFragment, activityType);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> lookup.invoke(continuation));
                break;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "e");
                EventLogger.logEvent("event_BarcodeScanError");
                th.printStackTrace();
                // The exception's own message is preferred; the resource string is used only when
                // the exception has none, and the message stays null if the fragment has no
                // context.
                String message = th.getMessage();
                if (message == null) {
                    Context fragmentContext = barcodesFragment.getContext();
                    message = fragmentContext != null ? fragmentContext.getString(R.string.barcode_scan_error) : null;
                }
                // 0 is Toast.LENGTH_SHORT, and the toast uses the stored activity rather than the
                // fragment's context.
                Toast.makeText(activityType, message, 0).show();
                break;
        }
        return unit;
    }

    public ScanCallback(FragmentActivity activityType, BarcodesFragment barcodesFragment) {
        this.kind = 1;
        this.context = activityType;
        this.fragment = barcodesFragment;
    }
}
