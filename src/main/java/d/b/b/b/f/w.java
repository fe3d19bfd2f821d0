/*
 * Dispatches v on executor a for every completed task, without looking at its state, while
 * listener c is set.
 */
package d.b.b.b.f;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class w<TResult> implements d0<TResult> {
    final Object b = new Object();

    private final Executor a;

    @Nullable
    @GuardedBy("mLock")
    d_2<TResult> c;

    public w(final Executor executor,
             final d_2<TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void c(final i<TResult> task) {
        // This is only a quick null check; v repeats it under lock b when it runs, so a listener
        // cleared meanwhile is never called.
        synchronized (this.b) {
            if (this.c == null) {
                return;
            }
        }

        this.a.execute(new v(this, task));
    }
}
