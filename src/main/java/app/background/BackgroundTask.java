package app.background;

import android.view.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.BottomToolbarBudgetBinding;
import com.misarel.shoppinglist.databinding.DialogRegionalSettingsBinding;
import com.misarel.shoppinglist.databinding.FragmentBudgetBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.ui.toolbars.BottomBudgetToolbar;

import java.nio.charset.Charset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import actions.ResultAction;

import app.billing.EventLogger;
import app.billing.PremiumBilling;
import billing.ShareLinkRunnable;

import callbacks.ConsentUpdateCallback;

import consent.ConsentState;

import app.fragments.BudgetFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.language.ActionRunner;
import app.language.Currency;
import app.language.CurrencyManager;
import app.language.LanguagePrefs;

import listeners.ConsentErrorListener;

import android.app.Activity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import regional.RegionalSettingsScheduler;

import ui.DialogButtonListener;
import ui.DialogDismissListener;
import app.ui.ImageViewUtils;
import app.ui.QuantityFormatter;


/**
 * One suspend lambda serves nine unrelated jobs, chosen by state. The meaning and type of
 * receiver, argument and extra depend on state, so create and invokeSuspend must cast them in the
 * same order as the constructor that built them.
 */
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int state;
    public Object receiver;

    public final Object argument;
    public final Object extra;

    /**
     * Used only by state 0. The receiver is left null here and filled in by create.
     */
    public BackgroundTask(h4.e_2 argument, Long extra, Continuation continuation) {
        super(2, continuation);
        state = 0;
        this.argument = argument;
        this.extra = extra;
    }

    public BackgroundTask(Object receiver, Object argument, Object extra, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // For states 1 to 8 the scope passed in as value is ignored and this instance's receiver
        // is copied over. Only state 0 takes its receiver from value.
        switch (state) {
            case 0: { // preference write
                BackgroundTask task = new BackgroundTask((h4.e_2) argument, (Long) extra, continuation);
                task.receiver = value;
                return task;
            }
            case 1: // purchase processing
                return new BackgroundTask((Purchase) receiver, (Context) argument, (Function0) extra, continuation, 1);
            case 2: // consent information update
                return new BackgroundTask((MainActivity) receiver, (ActionRunner) argument, (ActionRunner) extra, continuation, 2);
            case 3: // show regional settings dialog
                return new BackgroundTask((MainActivity) receiver, (Currency) argument, (String) extra, continuation, 3);
            case 4: // install referrer token processing
                return new BackgroundTask((Activity) receiver, (InstallReferrerClient) argument, (ResultAction) extra, continuation, 4);
            case 5: // update bottom total budget toolbar
                return new BackgroundTask((BudgetFragment) receiver, (Double) argument, (Double) extra, continuation, 5);
            case 6: // insert list task
                return new BackgroundTask((Ref.LongRef) receiver, (ItemDao) argument, (ListEntity) extra, continuation, 6);
            case 7: // set combined title text
                return new BackgroundTask((TextView) receiver, (String) argument, (String) extra, continuation, 7);
            case 8: // show template text
                return new BackgroundTask((TemplateEntity) receiver, (TextView) argument, (String) extra, continuation, 8);
        }
        // An unknown state falls through to a state-8 copy, which invokeSuspend will then run as
        // template text.
        return new BackgroundTask((TemplateEntity) receiver, (TextView) argument, (String) extra, continuation, 8); // fallback
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every branch calls invokeSuspend directly and returns Unit, whatever invokeSuspend
        // returned. This works only because no branch ever suspends. An unknown state returns
        // null.
        switch (state) {
            case 0: {
                BackgroundTask coroutine = (BackgroundTask) create((h4.b_2) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                BackgroundTask coroutine = (BackgroundTask) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0: {
                // Write a preference value
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((h4.b_2) receiver).d((h4.e_2) argument, (Long) extra);
                return Unit.INSTANCE;
            }
            case 1: {
                // Purchase processing
                Context context = (Context) argument;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Purchase purchase = (Purchase) receiver;
                int purchaseState = purchase.getPurchaseState();

                // Only values 1 and 2 lead to handling. Any other value is only logged, with the
                // value in the message.
                if (purchaseState == 1) {
                    PremiumBilling billing = PremiumBilling.instance;
                    Function0 invoke = (Function0) extra;
                    if (purchase.getPurchaseState() == 1) {
                        PremiumBilling.acknowledgePurchase(context, purchase, invoke);
                    }
                    // The event is logged for every value of 1, after acknowledgePurchase returns.
                    EventLogger.logEvent("event_HandlePurchase");
                } else if (purchaseState == 2) {
                    PremiumBilling billing = PremiumBilling.instance;
                    PremiumBilling.handlePendingPurchase(context);
                    String str = "Purchase is pending";
                    Boxing.boxInt(Log.w("Billing", str));
                } else {
                    String str2 = "Unhandled purchase state: " + purchase.getPurchaseState();
                    Boxing.boxInt(Log.w("Billing", str2));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Request a consent information update
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(
                        ((MainActivity) receiver).getApplicationContext());
                ConsentState.consentInformation = consentInformation;

                MainActivity activity = (MainActivity) receiver;
                ActionRunner actionRunner = (ActionRunner) argument;
                ActionRunner actionRunner2 = (ActionRunner) extra;
                ConsentUpdateCallback successCallback = new ConsentUpdateCallback(activity, actionRunner, actionRunner2, 5);
                ConsentErrorListener errorListener = new ConsentErrorListener(9, actionRunner2);

                consentInformation.requestConsentInfoUpdate(activity, requestParameters, successCallback, errorListener);
                ConsentState.infoRequested = true;
                return Unit.INSTANCE;
            }
            case 3: {
                // Show regional settings dialog
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MainActivity activity = (MainActivity) receiver;
                Currency currency = (Currency) argument;
                String language = (String) extra;
                ResultAction action = new ResultAction(28);
                int titleRes = currency.titleRes;
                String code = currency.code;

                // The dialog is built only for a live activity. A finishing or destroyed one gets
                // no dialog and no event.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("preferences", 0);
                    // The dialog shows at most once. The stored flag blocks it across launches,
                    // and the static flag blocks it within the process.
                    if (!sharedPreferences.getBoolean("currency_detection_shown", false) && !RegionalSettingsScheduler.dialogShown) {
                        // Set before the dialog is built, so a second task that starts meanwhile
                        // sees it and returns.
                        RegionalSettingsScheduler.dialogShown = true;
                        RegionalSettingsScheduler regionalSettingsScheduler = new RegionalSettingsScheduler(activity, currency, language, action);

                        // Resolve the bottom sheet dialog theme
                        TypedValue outValue = new TypedValue();
                        // Falls back to the design library's light bottom sheet style when the
                        // theme does not define bottomSheetDialogTheme.
                        int themeRes = activity.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true) ? outValue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, themeRes);

                        DialogRegionalSettingsBinding inflate = DialogRegionalSettingsBinding.inflate(LayoutInflater.from(activity));
                        bottomSheetDialog.setContentView(inflate.getRoot());
                        // The "DEFAULT" code shows only the resource title. Any other code is
                        // prefixed, e.g. "EUR  -  " followed by the title.
                        if (code.equals("DEFAULT")) {
                            inflate.currencyTitle.setText(activity.getString(titleRes));
                        } else {
                            inflate.currencyTitle.setText(code + "  -  " + activity.getString(titleRes));
                        }

                        int imageCurrency = CurrencyManager.getFlagResId(activity, code);
                        // A resource id of 0 means no flag was found, so the generic currency icon
                        // is used.
                        if (imageCurrency != 0) {
                            inflate.currencyFlag.setImageResource(imageCurrency);
                        } else {
                            inflate.currencyFlag.setImageResource(R.drawable.ic_currency);
                        }

                        int titleString = LanguagePrefs.getLanguageId(language);
                        inflate.languageName.setText(inflate.getRoot().getContext().getString(titleString));
                        inflate.buttonApply.setOnClickListener(new DialogButtonListener(regionalSettingsScheduler, bottomSheetDialog, 0));
                        inflate.buttonSettings.setOnClickListener(new DialogButtonListener(bottomSheetDialog, regionalSettingsScheduler));
                        inflate.buttonClose.setOnClickListener(new DialogButtonListener(regionalSettingsScheduler, bottomSheetDialog, 2));
                        bottomSheetDialog.setOnDismissListener(new DialogDismissListener(regionalSettingsScheduler));
                        bottomSheetDialog.show();
                        EventLogger.logEvent("event_RegionalSettingsDialog");
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Install referrer token processing
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Activity baseActivity = (Activity) receiver;
                InstallReferrerClient referrerClient = (InstallReferrerClient) argument;
                ResultAction onComplete = (ResultAction) extra;

                // Bundle.getString returns null when the key is absent. The length call then
                // throws, the outer catch reports false, and finally still runs.
                try {
                    String referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                    if (referrer.length() > 0) {
                        boolean isValidBase64 = false;
                        // An empty decode counts as invalid, just like a decode that throws.
                        try {
                            byte[] decodedBase64 = Base64.decode(referrer, 0);
                            boolean empty = decodedBase64.length == 0;
                            isValidBase64 = !empty;
                        } catch (Exception e) {}

                        // An undecodable referrer reports false without further processing
                        if (isValidBase64) {
                            try {
                                try {
                                    byte[] decodedBase642 = Base64.decode(referrer, 0);
                                    Charset charset = Charsets.UTF_8;
                                    Uri parse = Uri.parse("" + new String(decodedBase642, charset));

                                    String queryParameter = parse.getQueryParameter("token");
                                    String queryParameter2 = parse.getQueryParameter("fid");

                                    // Both token and fid must be present. Either one missing
                                    // reports false instead of posting the share link.
                                    if (queryParameter != null && queryParameter2 != null) {
                                        Uri uri = Uri.parse("https://lists.example/shoppinglist/share?token=" + queryParameter + "&fid=" + queryParameter2);
                                        Looper mainLooper = Looper.getMainLooper();
                                        new Handler(mainLooper).post(new ShareLinkRunnable(baseActivity, uri, onComplete, 9));
                                    } else {
                                        Log.w("InstallReferrer", "❌ Referrer parameters missing.");
                                        onComplete.invoke(Boolean.FALSE);
                                    }
                                } catch (IllegalArgumentException e) {
                                    Log.e("InstallReferrer", "❌ Base64 decoding failed, invalid referrer.", e);
                                    onComplete.invoke(Boolean.FALSE);
                                }
                            } catch (Exception e) {
                                Log.e("InstallReferrer", "❌ Error processing install referrer", e);
                                onComplete.invoke(Boolean.FALSE);
                            }
                        } else {
                            onComplete.invoke(Boolean.FALSE);
                        }
                    } else {
                        onComplete.invoke(Boolean.FALSE);
                    }
                } catch (Exception e) {
                    Log.e("InstallReferrer", "❌ Error processing install referrer", e);
                    onComplete.invoke(Boolean.FALSE);
                } finally {
                    // Runs on every path, including after a share link has been posted. The posted
                    // runnable therefore runs on the main looper after this call.
                    referrerClient.endConnection();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Update bottom total budget toolbar
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                FragmentBudgetBinding fragmentBudgetBinding = ((BudgetFragment) receiver).binding;

                BottomBudgetToolbar bottomBudgetToolbar = fragmentBudgetBinding.bottomToolbar;
                Double d = (Double) argument;
                Double d2 = (Double) extra;

                BottomToolbarBudgetBinding bottomToolbarBudgetBinding = bottomBudgetToolbar.binding;
                // A null, zero or negative budget hides the budget row. The whole
                // toolbar is hidden only when showsAds is false.
                if (d == null || d.doubleValue() <= 0.0d) {
                    bottomToolbarBudgetBinding.totalBudgetLayout.setVisibility(View.GONE);
                    if (!bottomBudgetToolbar.getShowsAds()) {
                        bottomBudgetToolbar.setVisibility(View.GONE);
                    }
                } else {
                    bottomBudgetToolbar.setVisibility(View.VISIBLE);
                    bottomToolbarBudgetBinding.totalBudgetLayout.setVisibility(View.VISIBLE);
                    TextView textView = bottomToolbarBudgetBinding.totalBudgetText;
                    textView.setText(QuantityFormatter.formatNumber(d.doubleValue()));
                    if (d2 != null) {
                        // The balance is budget minus extra. With no extra, the balance equals the
                        // budget. Example: 100 and 130 give -30, which picks the negative
                        // background and icon.
                        d = Double.valueOf(d.doubleValue() - d2.doubleValue());
                    }
                    bottomToolbarBudgetBinding.totalBalanceLayout.setBackground(bottomToolbarBudgetBinding.getRoot().getContext().getDrawable(d.doubleValue() < 0.0d ? R.drawable.budget_background_negative_in_list : R.drawable.budget_background_in_list));
                    bottomToolbarBudgetBinding.totalBalanceText.setText(QuantityFormatter.formatNumber(d.doubleValue()));
                    bottomToolbarBudgetBinding.totalBalanceIcon.setImageResource(d.doubleValue() < 0.0d ? R.drawable.ic_list_balance_negative : R.drawable.ic_list_balance);
                }
                // The coin icon is resized on both paths, including when the budget row is hidden.
                ImageView totalBudgetIcon = bottomToolbarBudgetBinding.totalBudgetIcon;
                float dimension = bottomToolbarBudgetBinding.getRoot().getResources().getDimension(R.dimen.text_size_budget_toolbar_icon);
                ImageViewUtils.setSizedIcon(totalBudgetIcon, R.drawable.ic_coin_small, dimension);
                return Unit.INSTANCE;
            }
            case 6: {
                // Insert list
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((Ref.LongRef) receiver).element = ((ItemDao) argument).insertList((ListEntity) extra);
                return Unit.INSTANCE;
            }
            case 7: {
                // Set combined title text
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TextView receiverView = (TextView) receiver;
                String listName = (String) argument;
                String listId = (String) extra;
                CharSequence text = listId;
                // An empty argument leaves extra alone. Otherwise, e.g. "Week" and "Milk" become
                // "Week    >>    Milk".
                if (listName.length() > 0) {
                    text = QuantityFormatter.concat(listId, "    >>    ", listName);
                }
                receiverView.setText(text);
                return Unit.INSTANCE;
            }
            case 8: {
                // Show template text
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TemplateEntity templateEntity = (TemplateEntity) receiver;
                TextView itemTitle = (TextView) argument;
                String oldTitle = (String) extra;
                // With no template, the old title is shown unchanged. Otherwise the template text
                // follows the separator.
                if (templateEntity == null) {
                    itemTitle.setText(oldTitle);
                } else {
                    itemTitle.setText(QuantityFormatter.concat(oldTitle, "    >>    ", templateEntity.getText()));
                }
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
