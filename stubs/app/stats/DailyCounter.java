// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: the daily heartbeat counter storage (kind 6).
package app.stats;

import h4.e_2;

public class DailyCounter {
    public static final e_2 COUNTER_KEY = new e_2("daily_counter");

    public String dateKey(long timeMillis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(timeMillis));
    }
}
