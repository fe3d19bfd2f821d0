package d.b.b.b.f;

import java.util.concurrent.Executor;

final class r implements Runnable {
    final s c;
    final i b;

    r(final s parent,
      final i task) {
        this.c = parent;
        this.b = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        i nestedTask;
        final s listener;
        try {
            nestedTask = (i) this.c.b.a(this.b);
        } catch (final g taskExecutionException) {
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

        if (nestedTask == null) {
            this.c.d(
                new NullPointerException("Continuation returned null")
            );
            return;
        }

        listener = this.c;

        // The parent listens for the outcome of the task returned by the continuation.
        final Executor executor = k.b;

        nestedTask.e(executor, listener);
        nestedTask.d(executor, listener);
        nestedTask.a(executor, listener);
    }
}
