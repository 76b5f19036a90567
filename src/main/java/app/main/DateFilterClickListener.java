package app.main;

import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.b1_2;

import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.c0_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.f0_2;
import com.google.android.material.datepicker.g_2;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.datepicker.v_2;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity.DateFilter;

import app.fragments.ExpensesFragment;

import java.lang.ref.Reference;
import java.util.concurrent.TimeUnit;

/**
 * Runs one option of the date-filter dialog, chosen by mode: 0 clears the filter, 1 is today, 2
 * yesterday, 3 this month, 4 last month, and any other value opens a range picker. Every branch
 * ends by dismissing the dialog.
 */
public final class DateFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpensesActivity activity;
    public final i.j dialog;

    public DateFilterClickListener(ExpensesActivity activity, i.j dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int s = this.mode;
        i.c0_2 dialog = this.dialog;
        ExpensesActivity activity = this.activity;
        switch (s) {
            case 0:
                // Reading this static field makes the JVM initialize ExpensesActivity first. The
                // value itself is not used.
                int allTimeMarker = ExpensesActivity.initMarker;
                activity.clearDateFilter();
                dialog.dismiss();
                break;
            case 1:
                int todayMarker = ExpensesActivity.initMarker;
                long l = System.currentTimeMillis();
                activity.rangeStart = ExpensesActivity.startOfDay(l);
                activity.rangeEnd = ExpensesActivity.endOfDay(l);
                Reference expensesFragmentRef = activity.historyFragmentRef;
                // historyFragmentRef must be set before any option runs, because a null reference
                // never passes this check. A cleared referent is allowed and only skips the
                // view-model update.
                if (expensesFragmentRef== null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("historyFragmentRef");
                    throw null;
                }
                ExpensesFragment expensesFragment = (ExpensesFragment) expensesFragmentRef.get();
                // If the fragment is gone, the range is still kept on the activity and
                // applyDateFilter still runs.
                if  (expensesFragment != null) {
                    expensesFragment.getViewModel().setDateRange(activity.rangeStart, activity.rangeEnd);
                }
                activity.dateFilter = DateFilter.TODAY;
                activity.applyDateFilter();
                dialog.dismiss();
                break;
            case 2:
                int yesterdayMarker = ExpensesActivity.initMarker;
                long yesterday = System.currentTimeMillis();
                TimeUnit timeUnit = TimeUnit.DAYS;
                // This steps back 24 hours of elapsed time, not one calendar day. startOfDay and
                // endOfDay then widen the result to that day's bounds.
                yesterday -= timeUnit.toMillis(1);
                activity.rangeStart = ExpensesActivity.startOfDay(yesterday);
                activity.rangeEnd = ExpensesActivity.endOfDay(yesterday);
                Reference expensesFragmentRef_2 = activity.historyFragmentRef;
                if (expensesFragmentRef_2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("historyFragmentRef");
                    throw null;
                }
                ExpensesFragment expensesFragment_2 = (ExpensesFragment) expensesFragmentRef_2.get();
                if  (expensesFragment_2 != null) {
                    expensesFragment_2.getViewModel().setDateRange(activity.rangeStart, activity.rangeEnd);
                }
                activity.dateFilter = DateFilter.YESTERDAY;
                activity.applyDateFilter();
                dialog.dismiss();
                break;
            case 3:
                int thisMonthMarker = ExpensesActivity.initMarker;
                Calendar calendar = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH. The range runs from the 1st of this month to the end of
                // today, not to the end of the month.
                calendar.set(5, 1);
                activity.rangeStart = ExpensesActivity.startOfDay(calendar.getTimeInMillis());
                activity.rangeEnd = ExpensesActivity.endOfDay(System.currentTimeMillis());
                Reference expensesFragmentRef_3 = activity.historyFragmentRef;
                if (expensesFragmentRef_3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("historyFragmentRef");
                    throw null;
                }
                ExpensesFragment expensesFragment_3 = (ExpensesFragment) expensesFragmentRef_3.get();
                if  (expensesFragment_3 != null) {
                    expensesFragment_3.getViewModel().setDateRange(activity.rangeStart, activity.rangeEnd);
                }
                activity.dateFilter = DateFilter.THIS_MONTH;
                activity.applyDateFilter();
                dialog.dismiss();
                break;
            case 4:
                int lastMonthMarker = ExpensesActivity.initMarker;
                Calendar calendar_2 = Calendar.getInstance();
                // The day is set to 1 before MONTH (field 2) is stepped back, so the day can never
                // overflow. On 31 March, going straight back would hit 31 February and roll into
                // March.
                calendar_2.set(5, 1);
                calendar_2.add(2, -1);
                activity.rangeStart = ExpensesActivity.startOfDay(calendar_2.getTimeInMillis());
                calendar_2.add(2, 1);
                // The end is taken one millisecond before the first day of the current month. On
                // 15 May this gives a start on 1 April and an end on 30 April.
                activity.rangeEnd = ExpensesActivity.endOfDay(ExpensesActivity.startOfDay(calendar_2.getTimeInMillis()) - 1L);
                Reference expensesFragmentRef_4 = activity.historyFragmentRef;
                if (expensesFragmentRef_4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("historyFragmentRef");
                    throw null;
                }
                ExpensesFragment expensesFragment_4 = (ExpensesFragment) expensesFragmentRef_4.get();
                if  (expensesFragment_4 != null) {
                    expensesFragment_4.getViewModel().setDateRange(activity.rangeStart, activity.rangeEnd);
                }
                activity.dateFilter = DateFilter.LAST_MONTH;
                activity.applyDateFilter();
                dialog.dismiss();
                break;
            default:
                int customMarker = ExpensesActivity.initMarker;
                //build a date filter with a range
                c0_2 selector = new c0_2();
                long todayMillis = f0_2.d().getTimeInMillis();
                long offset = 1;
                a_2 constraintsBuilder = new a_2();
                constraintsBuilder.a = a_2.f;
                constraintsBuilder.b = a_2.g;
                g_2 validator = new g_2(todayMillis + offset);
                constraintsBuilder.e = validator;
                c_2 constraints = constraintsBuilder.a();
                v_2 end = constraints.b;
                v_2 openAt = constraints.a;
                long startDate = activity.rangeStart;
                long endDate = activity.rangeEnd;
                s3.b_2 selection = null;
                // A range is preselected only when both ends are positive. Any zero or negative
                // end leaves the selector empty.
                if (startDate > 0L && endDate > 0L) {
                    selection = new s3.b_2(Long.valueOf(startDate), Long.valueOf(endDate));
                }
                if (selection != null) {
                    Object first = selection.a;
                    Object second = selection.b;
                    // A start later than the end is rejected, not swapped.
                    if (first != null && second != null && (Long) first > (Long) second) {
                        throw new IllegalArgumentException();
                    }
                    selector.b = first == null ? null : f0_2.a((Long) first);
                    Long endDay = second == null ? null : f0_2.a((Long) second);
                    selector.c = endDay;
                }
                // The opening month is chosen only when the constraints do not already carry one.
                if (constraints.d == null) {
                    // Open at the selected month if it lies within the bounds, otherwise at the current month when possible
                    v_2 month;
                    if (selector.b().isEmpty() || (month = v_2.c((Long) selector.b().iterator().next())).a(openAt) < 0 || month.a(end) > 0) {
                        month = new v_2(f0_2.d());
                        // If today's month is also outside the bounds, openAt keeps the value read
                        // from constraints.a.
                        if (month.a(openAt) >= 0 && month.a(end) <= 0) {
                            openAt = month;
                        }
                    } else {
                        openAt = month;
                    }
                    constraints.d = openAt;
                }
                t_2 picker = new t_2<>();
                Bundle bundle = new Bundle();
                bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.date_range);
                bundle.putCharSequence("TITLE_TEXT_KEY", null);
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                picker.X(bundle);
                picker.b0(activity.getSupportFragmentManager(), picker.toString());
                b1_2 wrap = new b1_2(16, activity);
                DialogListenerHolder dl = new DialogListenerHolder(wrap);
                // The listener is added after the picker has been shown, and the options dialog is
                // dismissed last.
                picker.K0.add(dl);
                dialog.dismiss();
                break;
        }
    }
}
