/*
 * Under a0's lock, passes the task's j() value to a0's listener b(), unless that listener is null.
 */
package d.b.b.b.f;

final class z implements Runnable {
    final a0 c;
    final i b;

    z(final a0 forwarder,
      final i task) {
        this.c = forwarder;
        this.b = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        synchronized (this.c.b) {
            if (this.c.c != null) {
                this.c.c.b(this.b.j());
            }
        }
    }
}
