/*
 * Calls a() on u's listener while holding u's lock, and does nothing if that listener is null.
 */
package d.b.b.b.f;

final class t implements Runnable {
    final u b;

    t(u forwarder) {
        this.b = forwarder;
    }

    @Override
    public final void run() {
        synchronized (this.b.b) {
            if (this.b.c != null) {
                this.b.c.a();
            }
        }
    }
}
