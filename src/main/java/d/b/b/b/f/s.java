/*
 * Works like q, but continuation b returns another task. r runs b on executor a and registers this
 * object on the returned task. That task's success, failure and k() outcome then arrive through b,
 * d and a, and each is copied into source c. Method c is the entry point from the first task; the
 * other three serve the nested one.
 */
package d.b.b.b.f;

import java.util.concurrent.Executor;

final class s<TResult, TContinuationResult>
    implements
        f<TContinuationResult>,
        e_2,
        c_2,
        d0 {

    final a<TResult, i<TContinuationResult>> b;
    final h0<TContinuationResult> c;

    private final Executor a;

    public s(final Executor executor,
             final a<TResult, i<TContinuationResult>> continuation,
             final h0<TContinuationResult> resultSource) {
        this.a = executor;
        this.b = continuation;
        this.c = resultSource;
    }

    @Override
    public final void a() {
        this.c.t();
    }

    @Override
    public final void b(final TContinuationResult result) {
        this.c.p(result);
    }

    @Override
    public final void c(final i task) {
        this.a.execute(new r(this, task));
    }

    @Override
    public final void d(final Exception reason) {
        this.c.r(reason);
    }
}
