/*
 * One object stands in for many unrelated callbacks and helpers. The kind field, fixed at
 * construction, says which role an instance plays, and value holds that role's state, which each
 * method casts to the type it expects. Roles include a per-purpose consent-source map that
 * toString encodes as digits, a name/value string array, a disk cache for network files, swipe and
 * pager actions, menu and hover callbacks, action-bar hooks, child and parent bounds for a layout
 * manager, a Task-to-suspended-call bridge and a request-header writer. Calling a method whose
 * cast does not match the stored value throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.ads.a31;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.zk;
import com.google.android.gms.internal.measurement.b4;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.misarel.shoppinglist.R;

import actions.QueryScorer;

import ads.AdSettings;

import app.flow.BaseRecyclerAdapter;
import app.flow.InsetsListener;
import app.flow.TrashViewHolder;

import app.internal.ActionBar;
import app.internal.ResultKt;

import app.toolbar.callbacks.ContextHolder;

import app.ui.adapters.ActivityDelegate;
import app.ui.adapters.DrawerToggleDelegate;

import checks.LoadItemsCoroutine;

import consent.ConsentPurpose;
import consent.ConsentSource;
import consent.MainActivity2;
import consent.ServiceOwner;
import consent.TemplateViewHolder;

import coroutines.SuspendedCall;

import dismiss.DismissCallback;

import encoding.Encoder;

import graphics.ArrowDrawable;

import layout.ItemLayoutParams;
import layout.SetItemsCoroutine;

import libraries.TypedWrapper;

import menu.BarcodeListAdapter;
import menu.CheckedItemsAdapter;
import menu.MenuBuilder;
import menu.MenuEntry;
import menu.MenuItemImpl;
import menu.SubMenuBuilder;

import net.Headers;

import pager.PagerController;

import result.ActivityResult;
import result.ResultCallback;

import sheet.EdgeToEdgeCallback;
import sheet.SheetDialog;

import state.LongState;

import styles.TemplateSearchAdapter;

import tasks.DeferredRunnable;

import text.Strings;

import timeline.FixedTimeSource;
import timeline.OffsetTimeSource;
import timeline.TimeSource;
import timeline.TimedNode;

import tracing.Tracer;

import transport.ClientStream;
import transport.Framer;

import values.LongProvider;

import widget.CurrencyFragment;
import widget.MenuItemHoverListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiTypeHolder implements QueryScorer, SetItemsCoroutine, DrawerToggleDelegate, LongProvider, ResultCallback, MenuItemHoverListener, CheckedItemsAdapter, InsetsListener, OnCompleteListener {

    /**
     * Role selector. toString and perform branch on it, and the one-argument constructor uses it
     * to choose the starting value.
     */
    public final int kind;
    /**
     * Role-specific state. Its runtime type must match the type that the called method casts it
     * to.
     */
    public Object value;

    /**
     * Picks a starting value by kind: 6 gets an empty consent map, 17 a value built from the main
     * looper, 29 stays null, and every other kind starts with an AtomicInteger at zero.
     */
    public MultiTypeHolder(int type) {
        kind = type;

        if (type == 6) {
            this.value = new EnumMap(ConsentPurpose.class);
        } else if (type == 17) {
            value = b4.a(Looper.getMainLooper());
        } else if (type == 29) {

        } else {

            this.value = new AtomicInteger(0);
        }

    }

    /**
     * Stores the given object as is. The caller must pair the kind with a value of the type that
     * this role's methods cast to.
     */
    public MultiTypeHolder(int type, Object obj) {
        kind = type;

        this.value = obj;
    }


    /**
     * Passes both the given context and its application context through checkNotNull, then keeps
     * only the application context.
     */
    public MultiTypeHolder(final Context context) {

        kind = 8;

        LoadItemsCoroutine.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        LoadItemsCoroutine.checkNotNull(applicationContext);
        this.value = applicationContext;
    }


    /**
     * Copies the wrapped list into a String array. toString for kind 3 reads that array as
     * consecutive name/value pairs.
     */
    public MultiTypeHolder(TypedWrapper wrapper) {

        kind = 3;

        ArrayList arrayList = (ArrayList) wrapper.delegate;
        this.value = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }


    /**
     * Only the holder is kept, and isLoggable reads its logger.
     */
    public MultiTypeHolder(ServiceOwner owner, TemplateViewHolder holder) {

        kind = 7;

        this.value = holder;

    }


    /**
     * Copies the entries into a new EnumMap keyed by ConsentPurpose, so later setSource calls
     * change this copy and not the caller's map.
     */
    public MultiTypeHolder(EnumMap sources) {

        kind = 6;

        EnumMap enumMap = new EnumMap(ConsentPurpose.class);
            this.value = enumMap;

            enumMap.putAll(sources);

    }


    // Keys too long for a file name are replaced by their MD5 hex digest.
    public static String cacheFileName(String str, CacheFileType cacheFileType, boolean temp) {

        String extension = cacheFileType.extension;

        // Temp names put .temp before the real extension. findCachedFile asks for non-temp names,
        // so it never picks up a file that is still being written.
        if (temp) {
            extension = ".temp".concat(extension);
        }
        String replaceAll = str.replaceAll("\\W+", "");
        // The name body may use 242 characters minus the extension. For example, a four-character
        // extension with temp set gives a nine-character suffix, so the limit is 233.
        int length = 242 - extension.length();
        if (replaceAll.length() > length) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the over-long body is cut to the allowed length instead
                // of being hashed.
                return Strings.concat("lottie_cache_", replaceAll.substring(0, length), extension);
            }
            byte[] digest = messageDigest.digest(replaceAll.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest
                // yields a 32-character body.
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
            }
            replaceAll = sb.toString();
        }
        return Strings.concat("lottie_cache_", replaceAll, extension);
    }

    /**
     * Checks that the holder's logger is initialized, then asks Android's Log whether its tag is
     * enabled at level 3, which is Log.DEBUG.
     */
    public boolean isLoggable() {

        MainActivity2 mainActivity2 = ((TemplateViewHolder)this.value).logger;
        TemplateViewHolder.checkInitialized(mainActivity2);

        return Log.isLoggable(mainActivity2.getLogTag(), 3);
    }


    /**
     * Maps a numeric code to a source and stores it for the purpose: 0 and -20 give API, -30 gives
     * TCF, -10 gives MANIFEST, 30 gives INITIALIZATION, and any other code gives UNSET. For
     * example, -10 passes the checks for 0, -30 and -20 and lands on MANIFEST.
     */
    public void setSourceFromCode(ConsentPurpose purpose, int code) {

        ConsentSource fromValue = ConsentSource.UNSET;

        if (code != 0) {
            if (code == -30) {

                fromValue = ConsentSource.TCF;
            } else if (code != -20) {

                if (code != -10) {

                    if (code != 30) {

                        fromValue = ConsentSource.UNSET;
                    }
                    else {
                        fromValue = ConsentSource.INITIALIZATION;
                    }

                } else {

                    fromValue = ConsentSource.MANIFEST;
                }

            } else {
                fromValue = ConsentSource.API;
            }

        } else {
            fromValue = ConsentSource.API;
        }

        ((EnumMap) this.value).put(purpose, fromValue);

    }


    /**
     * Replaces any source already stored for that purpose.
     */
    public void setSource(ConsentPurpose purpose, ConsentSource source) {

        ((EnumMap)this.value).put(purpose, source);

    }

    /**
     * When a submenu closes, its root menu is closed first. The event then goes on to the
     * fragment's callback if one is set.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {

        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        CurrencyFragment currencyFragment = (CurrencyFragment) this.value;
        CheckedItemsAdapter callback = currencyFragment.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public long getLong() {

        return ((LongState) this.value).value;
    }

    /**
     * Kind 10 moves the controller's pager to one item before the given pager's current item. It
     * reports the action as handled even when user input is disabled and nothing moves. Every
     * other kind is handled as a swipe-dismiss action.
     */
    @Override
    public boolean perform(View view) {

        if (kind == 10) {

            int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
            ViewPager2 viewPager2 = (ViewPager2) ((PagerController) this.value).viewPager;
            if (viewPager2.isUserInputEnabled()) {
                viewPager2.c(previousItem, true);
            }

            return true;
        }

        // If the behavior's check on the view fails, the view is left in place and false reports
        // the action as not handled.
        if (((SwipeDismissBehavior) this.value).w(view)) {

            boolean z = view.getLayoutDirection() == 1;
            int i2 = ((SwipeDismissBehavior) this.value).e;
            // The view slides one full width off screen. It moves left when e is 0 in
            // right-to-left layout or e is 1 in left-to-right layout, and it moves right in every
            // other case.
            int width = (i2 == 0 && z) || (i2 == 1 && !z) ? -view.getWidth() : view.getWidth();

            WeakHashMap weakHashMap = BaseRecyclerAdapter.views;
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            // The behavior's own MultiTypeHolder, when present, finishes the dismissal through
            // hideView.
            MultiTypeHolder callback = ((SwipeDismissBehavior) this.value).b;
            if (callback != null) {

                callback.hideView(view);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the result of the external offer flow to the billing activity's receiver, then
     * finishes the activity on every path.
     */
    @Override
    public void onActivityResult(Object obj) {

        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.value;
        ActivityResult result = (ActivityResult) obj;
        proxyBillingActivityV2.getClass();

        Intent intent = result.data;
        Bundle bundle;
        if (intent == null) {
            bundle = null;
        } else {
            bundle = intent.getExtras();
        }

        int i2 = result.resultCode;
        // Any result code other than -1 (Activity.RESULT_OK) is logged and recorded in the bundle
        // as error reason 134 with a detail string. A new bundle is created when the intent had no
        // extras.
        if (i2 != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            t_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + i2);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + i2);
        }

        // The code sent to the receiver comes from the intent through t_2.e, separately from the
        // activity result code.
        int responseCode = t_2.e(intent, "ProxyBillingActivityV2").a;

        // Without a receiver, the result is only logged, and the activity still finishes.
        ResultReceiver resultReceiver = proxyBillingActivityV2.Y;
        if (resultReceiver != null) {

            resultReceiver.send(responseCode, bundle);
        } else {

            t_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {

            t_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }

        proxyBillingActivityV2.finish();
    }

    /**
     * Cancels only the delayed work that onItemHoverEnter posted with this menu as its token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {

        ((BarcodeListAdapter) this.value).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Initializes the action bar before reading it. Returns true only when an action bar exists
     * and bit 4 of its display options is set.
     */
    @Override
    public boolean isNavigationVisible() {

        ActivityDelegate activityDelegate = (ActivityDelegate) this.value;
        activityDelegate.initActionBar();

        ActionBar actionBar = activityDelegate.actionBar;
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    /**
     * Child bounds include margins: the start subtracts the left margin, and getChildEnd adds the
     * right margin.
     */
    @Override
    public int getChildStart(View view) {

        return androidx.recyclerview.widget.a_2.B(view) - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * Fixed sources are returned unchanged. Any other source is wrapped with an offset of minus
     * the node's start time, for example -500 for a node that starts at 500.
     */
    public TimeSource wrapDelay(TimeSource source) {

        if (source instanceof FixedTimeSource) {
            return source;
        }

        return new OffsetTimeSource(-((TimedNode)this.value).getStartTime(), source);
    }

    /**
     * Opening the fragment's own menu is not handled here. Any other menu must be a
     * SubMenuBuilder: its item id is saved in openSubMenuId and the callback decides, with false
     * when no callback is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {

        CurrencyFragment currencyFragment = (CurrencyFragment) this.value;
        if (menu == currencyFragment.menu) {
            return false;
        } else {

            currencyFragment.openSubMenuId = ((SubMenuBuilder) menu).item.itemId;
            CheckedItemsAdapter callback = currencyFragment.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
            return false;
        }
    }

    @Override
    public Context getActionBarThemedContext() {

        return ((ActivityDelegate) this.value).getThemedContext();
    }

    @Override
    public int getParentStart() {

        return ((androidx.recyclerview.widget.a_2) this.value).I();
    }

    /**
     * Does nothing when no action bar exists after initialization.
     */
    @Override
    public void setActionBarUpIndicator(ArrowDrawable drawable, int contentDescription) {

        ActivityDelegate activityDelegate = (ActivityDelegate) this.value;
        activityDelegate.initActionBar();

        ActionBar actionBar = activityDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    /**
     * Parent bounds come from the layout manager held in value, so this role needs that manager as
     * its value.
     */
    @Override
    public int getParentEnd() {

        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) this.value;
        return layoutManager.n - layoutManager.J();
    }

    /**
     * Reads homeAsUpIndicator from the themed action-bar context. The attribute array is recycled
     * only after getDrawable has read from it.
     */
    @Override
    public Drawable getThemeUpIndicator() {

        TemplateSearchAdapter attributes = TemplateSearchAdapter.obtain(((ActivityDelegate) this.value).getThemedContext(), null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();
        return drawable;
    }

    /**
     * Resumes the suspended call from a finished Task. An exception resumes it with a failure, a
     * cancelled task without an exception cancels it, and otherwise the task's result is passed
     * on. Because the exception check comes first, a cancelled task that also has an exception
     * counts as a failure.
     */
    @Override
    public void onComplete(Task task) {

        SuspendedCall call = (SuspendedCall) value;

        Exception exception = task.getException();
        if (exception == null) {

            if (task.isCanceled()) {
                call.cancel(null);
                return;
            } else {

                call.resumeWith(task.getResult());
                return;
            }
        } else {

            call.resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public void setActionBarDescription(int contentDescription) {

        ActivityDelegate activityDelegate = (ActivityDelegate) this.value;
        activityDelegate.initActionBar();

        ActionBar actionBar = activityDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    /**
     * Each insets change replaces the edge-to-edge callback. The old one is removed from the
     * behavior's list, and a new one is built from the container and the insets and bound to the
     * window. The new one is added only if it is not already in the list. The insets are returned
     * unchanged.
     */
    @Override
    public TrashViewHolder onApplyWindowInsets(View v, TrashViewHolder insets) {

        SheetDialog materialBottomSheetDialog = (SheetDialog) this.value;
        EdgeToEdgeCallback callback = materialBottomSheetDialog.edgeToEdgeCallback;
        if (callback != null) {
            materialBottomSheetDialog.behavior.y0.remove(callback);
        }

        materialBottomSheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(materialBottomSheetDialog.container, insets);

        materialBottomSheetDialog.edgeToEdgeCallback.setWindow(materialBottomSheetDialog.getWindow());

        BottomSheetBehavior bottomSheetBehavior = materialBottomSheetDialog.behavior;
        EdgeToEdgeCallback callback2 = materialBottomSheetDialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.y0;
        if (!arrayList.contains(callback2)) {
            arrayList.add(callback2);
        }
        return insets;
    }

    /**
     * Hovering first cancels every pending hover task (null token), then finds this menu's entry.
     * After 200 ms it runs a task with the next entry, or with null when this menu is last. A menu
     * that is not in the list posts nothing. The menu is used as the post token, so
     * onItemHoverExit can cancel just that task.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {

        BarcodeListAdapter barcodeListAdapter = (BarcodeListAdapter) this.value;
        Handler handler = barcodeListAdapter.handler;
        handler.removeCallbacksAndMessages(null);

        ArrayList arrayList = barcodeListAdapter.entries;
        int size = arrayList.size();
        int i = -1;

        for (int i2 = 0; i2 < size; i2++) {

            if (menu == ((MenuEntry) arrayList.get(i2)).menu) {
                i = i2;
                break;
            }
        }
        if (i != -1) {

            int i3 = i + 1;
            handler.postAtTime(new DeferredRunnable(this, i3 < arrayList.size() ? (MenuEntry) arrayList.get(i3) : null, item, menu, 12, false), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public View getChildAt(int i) {

        return ((androidx.recyclerview.widget.a_2) this.value).v(i);
    }

    @Override
    public int getChildEnd(View view) {

        return ((ItemLayoutParams) view.getLayoutParams()).rightMargin + androidx.recyclerview.widget.a_2.E(view);
    }

    /**
     * Kind 6 writes "1" followed by one code per ConsentPurpose in declaration order, using
     * UNSET's code for purposes with no entry. Kind 3 prints "name: value" lines. Other kinds fall
     * back to Object.toString.
     */
    @Override
    public String toString() {

        Object str;
        switch (kind) {
            case 6:

                StringBuilder sb2 = new StringBuilder("1");
                for (ConsentPurpose fromId : ConsentPurpose.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.value).get(fromId);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb2.append(consentSource.code);
                }
                return sb2.toString();
            case 3:
                StringBuilder sb = new StringBuilder();
                String[] strArr = (String[]) this.value;
                // The length is halved with integer division, so an odd-length array drops its
                // last element. For example, length 5 gives two pairs and skips index 4.
                int length = strArr.length / 2;
                for (int i = 0; i < length; i++) {
                    int i2 = i * 2;
                    if (i2 < 0 || i2 >= strArr.length) {
                        str = null;
                    } else {
                        str = strArr[i2];
                    }
                    sb.append(str);
                    sb.append(": ");
                    int i3 = i2 + 1;
                    sb.append(i3 >= 0 && i3 < strArr.length ? strArr[i3] : null);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();

        }
    }

    /**
     * Checks the non-temp JSON, ZIP and GZIP names for the key in that order. Returns the first
     * file that exists, or null when none does.
     */
    public File findCachedFile(String str) {

        File file = new File(getCacheDir(), cacheFileName(str, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDir(), cacheFileName(str, CacheFileType.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDir(), cacheFileName(str, CacheFileType.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * A detached view is not set to GONE, but the dismiss callback still fires with 0.
     */
    public void hideView(View view) {

        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((DismissCallback) this.value).onDismiss(0);
    }

    /**
     * Makes sure lottie_network_cache is a directory inside the context's cache dir. A plain file
     * at that path is deleted first, then the directory is created if it does not exist.
     */
    public File getCacheDir() {

        File file = new File(((ContextHolder)this.value).context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The path is "/" plus the method's full name. A non-null payload switches the stream to GET
     * and adds the payload to the query string as base64. The headers are written while holding
     * the transport state's lock.
     */
    public void submitRequest(Headers headers, byte[] bArr) {

        Tracer.begin();

        try {
            String str = "/" + (String) ((ClientStream) this.value).method.fullName;
            if (bArr != null) {

                ((ClientStream)this.value).useGet = true;

                str = str + "?" + Encoder.BASE64.encode(bArr);
            }
            synchronized (((ClientStream) this.value).transportState.lock) {

                Framer.writeHeaders(((ClientStream) this.value).transportState, headers, str);
            }
        } catch (Throwable th) {
            // Tracer.instance.getClass() runs on both paths. If it throws while a failure is being
            // handled, that error is attached as suppressed and the original throwable is
            // rethrown.
            try {
                Tracer.instance.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }

            throw th;
        }
        Tracer.instance.getClass();
    }

    /**
     * Copies the stream in 1 KB chunks into the temp-named cache file and returns that file. The
     * output is flushed and closed, and the input is closed even when writing fails. The returned
     * file keeps its temp name, which findCachedFile does not look up.
     */
    public File writeCacheFile(String str, InputStream inputStream, CacheFileType cacheFileType) throws IOException {

        File file = new File(getCacheDir(), cacheFileName(str, cacheFileType, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * A non-empty event string is stored in the listener's c unless the dl.Jc flag in AdSettings
     * is true. The code then selects the action: 8152, 8153 and 8155 send onLMDOverlayOpened,
     * onLMDOverlayClicked and onLMDOverlayClose with an empty map. 8157 clears c and d and sets b
     * to false. 8160 to 8162 send a failure event. Any other code is ignored.
     */
    public void handleOverlayEvent(a31 event) {

        p_2 listener = (p_2)this.value;

        listener.getClass();

        String str = event.b;

        int i = event.a;

        if (!TextUtils.isEmpty(str)) {

            zk flag = dl.Jc;
            if (!((Boolean) AdSettings.instance.flags.get(flag)).booleanValue()) {
                listener.c = str;
            }
        }
        switch (i) {
            case 8152:
                listener.i("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                listener.i("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                listener.i("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                listener.c = null;
                listener.d = null;
                listener.b = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // For example, code 8161 sends onLMDOverlayFailedToOpen with "error" set to the
                // string "8161".
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(i));
                listener.i("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }
}
