/*
 * Dispatches t on executor a only for completed tasks whose k() is true, and only while listener c
 * is set.
 */
package d.b.b.b.f;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class u<TResult> implements d0<TResult> {
    final Object b = new Object();

    private final Executor a;

    @Nullable
    @GuardedBy("mLock")
    c_2 c;

    public u(final Executor executor,
             final c_2 listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void c(final i<TResult> task) {
        // Tasks with k() false are ignored, so the c_2 listener hears only that one outcome.
        if (!task.k()) return;

        synchronized (this.b) {
            // t checks c again under the same lock when it runs, since the field is not final and
            // can change in between.
            if (this.c == null) {
                return;
            }
        }

        this.a.execute(new t(this));
    }
}
