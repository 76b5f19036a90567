/*
 * Gathers many small no-argument suppliers and side-effect callbacks into one class, selected by
 * an int fixed at construction. The cases range from new state holders and default values to
 * reflective lookups of SQLiteDatabase methods and an analytics event for a cancelled barcode
 * scan. Cases that allocate return a new object on each invoke, while the default-value cases
 * return the same static object.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode;
import com.misarel.shoppinglist.ui.input.InputLayoutExpense;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;

import app.billing.EventLogger;
import callbacks.IndexedCallback;
import kotlin.Lazy;
import kotlin.Unit;
import descriptors.EmptyArrays;
import descriptors.EntryBuilder;
import foundation.FoundationDefaults;
import foundation.FoundationLocals;
import foundation.IntState;
import foundation.StateHolder;
import kotlin.jvm.functions.Function0;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import locals.ContentLocals;
import platform.ViewLocals;
import platform.WindowLocals;
import reflection.ReflectionCache;
import runtime.CompositionLocal;
import runtime.SnapshotStateEntry;
import runtime.StaticCompositionLocal;
import saveable.SaveableDefaults;
import saveable.SaveableLocals;
import serialization.Entry;
import snapshots.StateObserver;

// Supplies one of several fixed values, chosen by the index given at construction.
public final class IndexedProvider implements Function0 {
    public final int provider;

    public IndexedProvider(int i) {
        this.provider = i;
    }

    /**
     * Building from an EntryBuilder always selects case 13, which yields an Entry array.
     */
    public IndexedProvider(EntryBuilder builder) {
        this.provider = 13;
    }

    @Override
    public final Object invoke() {
        switch (this.provider) {
            case 0:
                // Each call returns a new observable state holding false.
                return SnapshotStateEntry.stateOf(Boolean.FALSE);
            case 1:
                return Unit.INSTANCE;
            case 2:
                try {
                    // Looks up the non-public getThreadSession method on SQLiteDatabase and makes
                    // it accessible. Any failure, such as a missing method or denied access,
                    // yields null rather than an exception.
                    AccessibleObject m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class[]) null);
                    m.setAccessible(true);
                    return m;
                } catch (Throwable e) {
                    return null;
                }
            case 3:
                try {
                    // Reads the getter resolved lazily in ReflectionCache. If it or its return
                    // type is null, or any step throws, the result is null.
                    Method getter = (Method) ((Lazy) ReflectionCache.lazyMethod).getValue();
                    if (getter != null) {
                        Class returnType = getter.getReturnType();
                        if (returnType != null) {
                            // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal) on the getter's return type, so callers must
                            // handle a null result.
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return null;
                } catch (Throwable e) {
                    return null;
                }
            case 4:
                // Logs the scan-cancel event and returns Unit. Case 6 does the same after reading
                // BarcodeNameView.NONE.
                EventLogger.logEvent("event_BarcodeScanCancelled");
                return Unit.INSTANCE;
            case 5:
                // Throws IllegalStateException on every call instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 6:
                int i = BarcodeNameView.NONE;
                EventLogger.logEvent("event_BarcodeScanCancelled");
                return Unit.INSTANCE;
            // Cases 7 to 10 only read a constant from an input layout class and return Unit.
            case 7:
                i = InputLayoutBarcode.NONE;
                return Unit.INSTANCE;
            case 8:
                int i2 = InputLayoutExpense.STATE_NONE;
                return Unit.INSTANCE;
            case 9:
                i2 = InputLayoutItem.STATE_DEFAULT;
                return Unit.INSTANCE;
            case 10:
                i2 = InputLayoutTemplate.DEFAULT_VALUE;
                return Unit.INSTANCE;
            case 11:
                // Creates a StateObserver around IndexedCallback(14) and starts it before
                // returning, so the caller gets an already running observer.
                StateObserver urgentUiUidleState = new StateObserver(new IndexedCallback(14));
                urgentUiUidleState.start();
                return urgentUiUidleState;
            // Cases 12 and 14 return a static default; the local read first has no effect on the
            // result.
            case 12:
                CompositionLocal local = SaveableLocals.LOCAL;
                return SaveableDefaults.DEFAULT;
            case 13: {
                ArrayList list = null;
                Object found = null;
                // The list starts empty, so the non-empty branch is never taken and every call
                // returns EmptyArrays.ENTRIES.
                ArrayList entries = new ArrayList<>(0);
                if (!entries.isEmpty()) {
                    list = entries;
                    found = list;
                }
                Entry[] result;
                if (found != null) {
                    result = (Entry[]) list.toArray(new Entry[0]);
                    if (result != null) {
                        return result;
                    }
                }
                result = EmptyArrays.ENTRIES;
                return result;
            }
            case 14:
                StaticCompositionLocal staticLocal = FoundationLocals.LOCAL;
                return FoundationDefaults.DEFAULT;
            // Cases 15 and 16 return a new StateHolder, or a new IntState starting at 0, on each
            // call.
            case 15:
                return new StateHolder();
            case 16:
                return new IntState(0);
            // Cases 17, 18 and every other index, negative ones included, return null whatever
            // local they read.
            case 17:
                local = ContentLocals.LOCAL;
                return null;
            case 18:
                local = ViewLocals.LOCAL;
                return null;
            default:
                local = WindowLocals.LOCAL;
                return null;
        }
    }
}
