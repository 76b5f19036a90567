// Stand-in for a Compose runtime internal (renamed in the release build), touched only by the
// uncalled app/totals/TotalUpdateCoroutine.kt: a plain type with the touched members.
package app.totals;

import java.util.concurrent.atomic.AtomicInteger;

public class TotalsHolder {
    private final Counter counter = new Counter();
    public final State state = new State();

    public Counter counter() {
        return counter;
    }

    public static class Counter {
        private final AtomicInteger value = new AtomicInteger();

        public int increment() {
            return value.incrementAndGet();
        }
    }

    public static class State {
        public volatile Object value;

        public void update(Object value) {
            this.value = value;
        }
    }
}
