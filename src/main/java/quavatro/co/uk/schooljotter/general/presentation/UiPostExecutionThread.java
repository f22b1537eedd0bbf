package quavatro.co.uk.schooljotter.general.presentation;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;

/**
 * Delivers use case results on the Android main thread.
 */
public class UiPostExecutionThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
