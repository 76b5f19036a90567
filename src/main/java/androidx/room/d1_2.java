/*
 * Runs tasks one at a time. execute wraps each runnable in a c1_2 that calls a() when it finishes,
 * queues it, and starts it only when nothing is running. a() moves the next wrapper into d and
 * passes it to delegate e, so at most one queued task is with the delegate at a time. Tag a picks
 * the wrapper's c1_2 tag, 0 or 6.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Executor that hands queued tasks to a delegate executor one at a time. */
public final class d1_2 implements Executor {

    public final Executor e;
    public final ArrayDeque c;
    /**
     * The wrapper now running, or null when idle; execute calls a() only while it is null.
     */
    public Runnable d;
    public final Object b;
    /**
     * 0 for the Executor constructor and 1 for the cc.c_2 one; the branches differ only in the
     * wrapper tag and the argument check.
     */
    public final int a;

    public d1_2(Executor e) {
        a = 0;

        yg.k_2.e(e, "executor");
        this.e = e;
        c = new ArrayDeque<>();
        b = new Object();
    }

    public d1_2(cc.c_2 e) {
        a = 1;

        this.e = e;
        b = new Object();
        c = new ArrayDeque<>();
    }

    /**
     * Called by a finishing wrapper and by execute while idle; under lock b, it takes the next
     * wrapper and leaves d null when the queue is empty.
     */
    public final void a() {
        switch (a) {
            case 0:
                synchronized (b) {
                    ArrayDeque arrayDeque = c;
                    Object poll = arrayDeque.poll();
                    Runnable runnable = (Runnable) poll;
                    d = runnable;
                    if (poll != null) {
                        e.execute(runnable);
                    }
                }
                return;
            default:
                synchronized (b) {
                    Runnable runnable = (Runnable) c.poll();
                    d = runnable;
                    if (runnable != null) {
                        e.execute(runnable);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (a) {
            case 0:
                yg.k_2.e(runnable, "command");
                synchronized (b) {
                    c.offer(new c1_2(runnable, 0, this));
                    if (d == null) {
                        a();
                    }
                }
                return;
            default:
                synchronized (b) {
                    c.add(new c1_2(
                            this,
                            runnable,
                            6
                    ));
                    if (d == null) {
                        a();
                    }
                    return;
                }
        }
    }

}
