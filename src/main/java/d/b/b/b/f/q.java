/*
 * Task listener that, on completion, schedules p on executor a to run continuation b and complete
 * source c; b and c are package-visible because p reads them.
 */
package d.b.b.b.f;

import java.util.concurrent.Executor;

final class q<TResult, TContinuationResult> implements d0<TResult> {
    final a<TResult, TContinuationResult> b;
    final h0<TContinuationResult> c;

    private final Executor a;

    public q(final Executor executor,
             final a<TResult, TContinuationResult> continuation,
             final h0<TContinuationResult> resultSource) {
        this.a = executor;
        this.b = continuation;
        this.c = resultSource;
    }

    @Override
    public final void c(final i<TResult> task) {
        this.a.execute(new p(this, task));
    }
}
