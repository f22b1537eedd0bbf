/*
 * Supplies the RxJava Scheduler on which use case results are delivered.
 */
package quavatro.co.uk.schooljotter.general.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
