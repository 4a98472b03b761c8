package app.work.delay;

import androidx.work.impl.w_2;

import e5.b_2;
import e5.m_2;
import e5.u_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps at most one pending runnable for each work spec id, keyed by workSpec.a.
 */
public class DelayedWorkTracker {
    static final String TAG = m_2.i("DelayedWorkTracker");
    private final b_2 clock;
    private final u_2 handler;
    final w_2 scheduler;
    private final Map runnables;

    public DelayedWorkTracker(w_2 scheduler, u_2 handler, b_2 clock) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.clock = clock;
        this.runnables = new HashMap();
    }

    public void schedule(final j5.u_2 workSpec, long nextRunTime) {
        // Any earlier runnable for this id is cancelled before the new one is posted, so
        // rescheduling replaces the earlier run.
        Runnable runnable = (Runnable) this.runnables.remove(workSpec.a);
        if (runnable != null) {
            this.handler.b(runnable);
        }
        Runnable scheduledRunnable = new Runnable() {
            @Override
            public void run() {
                m_2.e().a(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.a);
                DelayedWorkTracker.this.scheduler.a(workSpec);
            }
        };
        this.runnables.put(workSpec.a, scheduledRunnable);
        // delay until the requested run time, relative to the clock's current time
        this.handler.a(nextRunTime - this.clock.a(), scheduledRunnable);
    }

    /**
     * An id that was never scheduled or was already removed is ignored, and nothing is cancelled.
     */
    public void unschedule(String workSpecId) {
        Runnable runnable = (Runnable) this.runnables.remove(workSpecId);
        if (runnable != null) {
            this.handler.b(runnable);
        }
    }
}
