/*
 * Under y's lock, reads the task's exception i() and passes it to y's listener d(), unless that
 * listener is null. y dispatches only tasks for which both m() and k() are false.
 */
package d.b.b.b.f;

final class x implements Runnable {
    final y c;
    final i b;

    x(final y forwarder,
      final i task) {
        this.c = forwarder;
        this.b = task;
    }

    @Override
    public final void run() {
        synchronized (this.c.b) {
            if (this.c.c != null) {
                final e_2 listener = this.c.c;
                final Exception exception = this.b.i();
                com.google.android.gms.common.internal.n.i(exception);
                listener.d(exception);
            }
        }
    }
}
