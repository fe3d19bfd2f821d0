/*
 * Under w's lock, hands the completed task to w's listener a(), unless that listener is null.
 */
package d.b.b.b.f;

final class v implements Runnable {
    final w c;
    final i b;

    v(final w forwarder,
      final i task) {
        this.c = forwarder;
        this.b = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        synchronized (this.c.b) {
            if (this.c.c != null) {
                this.c.c.a(this.b);
            }
        }
    }
}
