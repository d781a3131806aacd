/*
 * Batches prefetch requests into one handler post: schedule queues each request and posts only
 * when no post is pending.
 */
package unnamed;

import android.os.Handler;

import java.util.PriorityQueue;

/** Runs queued requests on its handler's thread, higher priority first, in one post. */
public final class HandlerExecutor implements PrefetchExecutor, Runnable {

    public final PriorityQueue<PrioritizedTask> queue =
        new PriorityQueue<>((a, b) -> b.priority - a.priority);

    public boolean posted;

    public final Handler target;

    public HandlerExecutor(Handler target) {
        this.target = target;
    }

    @Override
    public void schedule(PrefetchRequest request) {
        queue.add(new PrioritizedTask(0, request));
        if (!posted) {
            posted = true;
            target.post(this);
        }
    }

    @Override
    public void run() {
        // Cleared before draining, so a request scheduled from here on posts again rather than
        // waiting on a run that has already finished.
        posted = false;
        for (PrioritizedTask task; (task = queue.poll()) != null; ) {
            task.request.run();
        }
    }
}
