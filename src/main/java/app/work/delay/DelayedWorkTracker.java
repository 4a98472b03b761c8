/*
 * Holds back a WorkSpec until its run time, then hands it to a Scheduler. schedule posts a
 * runnable on the RunnableScheduler that calls scheduler.schedule. unschedule cancels that
 * runnable by id through the shared runnables map.
 */
package app.work.delay;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.Scheduler;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps at most one pending runnable for each work spec id, keyed by workSpec.id.
 */
public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    private final Clock clock;
    private final RunnableScheduler handler;
    final Scheduler scheduler;
    /**
     * Maps a workSpec id to the runnable last posted for it. An entry is removed when it is
     * replaced or unscheduled, but not when its runnable runs.
     */
    private final Map runnables;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler handler, Clock clock) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.clock = clock;
        this.runnables = new HashMap();
    }

    /**
     * A past nextRunTime gives a negative delay that is passed on unchanged: run time 1000 with
     * the clock at 1500 gives -500.
     */
    public void schedule(final WorkSpec workSpec, long nextRunTime) {
        // Cancelling the earlier runnable first means that two schedule calls for one id run the
        // work once, at the later time.
        Runnable runnable = (Runnable) this.runnables.remove(workSpec.id);
        if (runnable != null) {
            this.handler.cancel(runnable);
        }
        Runnable scheduledRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.id);
                DelayedWorkTracker.this.scheduler.schedule(workSpec);
            }
        };
        this.runnables.put(workSpec.id, scheduledRunnable);
        // delay until the requested run time, relative to the clock's current time
        this.handler.scheduleWithDelay(nextRunTime - this.clock.currentTimeMillis(), scheduledRunnable);
    }

    /**
     * An id that is unknown or already removed changes nothing and cancels nothing.
     */
    public void unschedule(String workSpecId) {
        Runnable runnable = (Runnable) this.runnables.remove(workSpecId);
        if (runnable != null) {
            this.handler.cancel(runnable);
        }
    }
}
