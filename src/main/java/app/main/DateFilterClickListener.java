/*
 * Click handler for the expense date-filter dialog: each mode sets a period on ExpensesActivity
 * and then dismisses the dialog. Modes 1 to 4 compute rangeStart and rangeEnd on the activity.
 * They pass that range to the view model of the fragment behind historyFragmentRef when that
 * fragment still exists, then set dateFilter and call applyDateFilter. Mode 0 calls
 * clearDateFilter instead. Any other mode opens a Material date-range picker whose result goes to
 * a b1_2 built on the activity.
 */
package app.main;

import android.app.Dialog;
import android.icu.util.Calendar;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.b1_2;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity.DateFilter;

import app.fragments.ExpensesFragment;

import java.lang.ref.Reference;
import java.util.concurrent.TimeUnit;

public final class DateFilterClickListener implements View.OnClickListener {
    /**
     * Picks the filter: 0 clears it, 1 to 4 are fixed periods, and any other value opens the
     * custom range picker.
     */
    public final int mode;
    public final ExpensesActivity activity;
    public final Dialog dialog;

    public DateFilterClickListener(ExpensesActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int s = this.mode;
        Dialog dialog = this.dialog;
        ExpensesActivity activity = this.activity;
        switch (s) {
            case 0:
                int allTimeMarker = ExpensesActivity.initMarker;
                activity.clearDateFilter();
                // Clears the filter; unlike the other preset modes, it does not touch the
                // fragment's view model here.
                dialog.dismiss();
                break;
            case 1:
                int todayMarker = ExpensesActivity.initMarker;
                long l = System.currentTimeMillis();
                activity.rangeStart = ExpensesActivity.startOfDay(l);
                activity.rangeEnd = ExpensesActivity.endOfDay(l);
                // Throws if historyFragmentRef was never assigned; a cleared reference instead
                // yields null below, and then only the activity's own filter state changes.
                Reference expensesFragmentRef = activity.historyFragmentRef;
                if (expensesFragmentRef== null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("historyFragmentRef");
                    throw null;
                }
                ExpensesFragment expensesFragment = (ExpensesFragment) expensesFragmentRef.get();
                if  (expensesFragment != null) {
                    // The view model gets the same range the activity stores, so the two stay in
                    // step.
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
                // Steps back 86,400,000 ms (one day of milliseconds) from now; both range ends are
                // then derived from that earlier instant.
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
                // Field 5 is Calendar.DAY_OF_MONTH, so the calendar moves to the first of the
                // current month; the range runs from there to the end derived from now.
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
                calendar_2.set(5, 1);
                // Field 2 is Calendar.MONTH. If today is day 15 of some month, setting the day to
                // 1 and then going one month back gives the first of the previous month, which
                // becomes the range start.
                calendar_2.add(2, -1);
                activity.rangeStart = ExpensesActivity.startOfDay(calendar_2.getTimeInMillis());
                calendar_2.add(2, 1);
                // Adding the month back returns to the first of the current month. One millisecond
                // before its start lies in the previous month's last day, so rangeEnd is derived
                // from that day whatever the month's length (28 to 31 days).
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
                long todayMillis = MaterialDatePicker.todayInUtcMilliseconds();
                // Milliseconds added to today's UTC midnight to form the validator cutoff.
                long offset = 1;
                // Days after today cannot be picked.
                CalendarConstraints constraints = new CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointBackward.before(todayMillis + offset))
                        .build();
                // The activity's current range seeds the picker selection.
                long startDate = activity.rangeStart;
                long endDate = activity.rangeEnd;
                MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker()
                        .setCalendarConstraints(constraints)
                        .setTitleText(R.string.date_range);
                // A range is preselected only when both ends are positive. Any zero or negative
                // end leaves the selector empty; the picker then opens at the selected month or
                // the current one.
                if (startDate > 0L && endDate > 0L) {
                    builder.setSelection(new Pair<>(Long.valueOf(startDate), Long.valueOf(endDate)));
                }
                MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
                // Uses the picker's toString as the fragment tag.
                picker.show(activity.getSupportFragmentManager(), picker.toString());
                b1_2 wrap = new b1_2(16, activity);
                DialogListenerHolder dl = new DialogListenerHolder(wrap);
                // The positive-button selection reaches wrap.invoke through DialogListenerHolder;
                // registering after show still works, since the click can only come later.
                picker.addOnPositiveButtonClickListener(dl);
                // The filter dialog closes right away; the picker stays open as its own fragment.
                dialog.dismiss();
                break;
        }
    }
}
