/*
 * Dispatches x on executor a for completed tasks where neither m() nor k() holds, while listener c
 * is set.
 */
package d.b.b.b.f;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class y<TResult> implements d0<TResult> {
    final Object b = new Object();

    private final Executor a;

    @Nullable
    @GuardedBy("mLock")
    e_2 c;

    public y(final Executor executor,
             final e_2 listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void c(final i<TResult> task) {
        // Tasks with m() or k() true never reach the e_2 listener, so x reads i() only for the
        // remaining outcome.
        if (task.m() || task.k()) return;

        synchronized (this.b) {
            if (this.c == null) {
                return;
            }
        }

        this.a.execute(new x(this, task));
    }
}
