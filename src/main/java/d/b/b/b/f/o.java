/*
 * Combines the outcomes of a fixed number of tasks into one result source. Each callback bumps its
 * counter under lock a, then calls c: a for a cancellation, b for a success, d for a failure.
 * Method c completes source c only when the three counters add up to b. A failure outranks a
 * cancellation, and a cancellation outranks success.
 */
package d.b.b.b.f;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

final class o implements n {
    /**
     * Lock held by every callback, so each counter update and its completion check happen
     * together.
     */
    private final Object a = new Object();

    // Number of tasks being waited on.
    private final int b;
    private final h0<Void> c;

    // Successful tasks.
    @GuardedBy("mLock")
    private int d;
    // Failed tasks.
    @GuardedBy("mLock")
    private int e;
    // Canceled tasks.
    @GuardedBy("mLock")
    private int f;
    // Last failure seen.
    @GuardedBy("mLock")
    private Exception g;
    // Whether any task was canceled.
    @GuardedBy("mLock")
    private boolean h;

    public o(final int taskCount,
             final h0<Void> taskSource) {

        this.b = taskCount;
        this.c = taskSource;
    }

    // Completes the source once every underlying task has reported.
    @GuardedBy("mLock")
    private final void c() {
        final int success = this.d;
        final int failure = this.e;
        final int cancel = this.f;
        final int taskCount = this.b;

        // Example: b = 3 with two successes and one failure gives 2 + 1 + 0 == 3, which reports "1
        // out of 3 underlying tasks failed" with the last cause seen.
        if (success + failure + cancel == taskCount) {
            if (this.g != null) {
                this.c.r(new ExecutionException(
                    failure + " out of " + taskCount + " underlying tasks failed",
                    this.g
                ));
            } else if (this.h) {
                this.c.t();
            } else {
                this.c.p(null);
            }
        }
    }

    @Override
    public final void a() {
        synchronized (this.a) {
            this.f += 1;
            this.h = true;

            this.c();
        }
    }

    @Override
    public final void b(final Object result) {
        synchronized (this.a) {
            this.d += 1;

            this.c();
        }
    }

    @Override
    public final void d(final Exception cause) {
        synchronized (this.a) {
            this.e += 1;
            this.g = cause;

            this.c();
        }
    }
}
