/*
 * Runs continuation b of the parent q against the finished task b and writes the outcome into the
 * parent's result source c.
 */
package d.b.b.b.f;

final class p implements Runnable {
    final q c;
    final i b;

    p(final q parent,
      final i task) {
        this.c = parent;
        this.b = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // When k() is true the continuation is skipped and the source gets t(), the same call o
        // makes when a task was canceled.
        if (this.b.k()) {
            this.c.c.t();
            return;
        }

        Object result;
        try {
            result = this.c.b.a(this.b);
        } catch (final g taskExecutionException) {
            // Unwraps g so callers see the underlying Exception; a non-Exception cause, such as an
            // Error or null, leaves g itself as the failure.
            if (taskExecutionException.getCause() instanceof Exception) {
                this.c.c.r(
                    (Exception) taskExecutionException.getCause()
                );
            } else {
                this.c.c.r(
                    taskExecutionException
                );
            }
            return;
        } catch (final Exception e) {
            this.c.c.r(e);
            return;
        }

        this.c.c.p(result);
    }
}
