/*
 * Base for use cases that run a Completable. A subclass builds the Completable for the given
 * params, and execute subscribes it on a scheduler backed by the thread executor, delivering
 * completion or error on the post-execution scheduler. Every run's observer is kept in one
 * CompositeDisposable, so dispose cancels all pending runs at once.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor;

import dagger.internal.Preconditions;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;

public abstract class CompletableUseCase<Params> 
{
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;
    
    public CompletableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    protected abstract Completable buildUseCaseCompletable(Params params);

    public void execute(Action onComplete, Consumer<? super Throwable> onError, Params params) {
        // The callbacks are checked before anything is built, so a null callback fails on the
        // calling thread without starting work.
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");

        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        executeUseCase(observer, params);
    }

    public void executeWithoutCallbacks(Params params) {
        // Completion is ignored and any error goes to an empty consumer, so the caller hears
        // nothing back.
        execute(Functions.EMPTY_ACTION, Functions.emptyConsumer(), params);
    }
    
    private void executeUseCase(CallbackCompletableObserver observer, Params params) {
        // buildUseCaseCompletable itself runs on the calling thread; only the subscription, and so
        // the Completable's work, moves to the executor.
        this.buildUseCaseCompletable(params)
                .subscribeOn(Schedulers.from(this.threadExecutor))
                .observeOn(this.postExecutionThread.getScheduler())
                .subscribe(observer);

        // The observer is its own Disposable, so clearing the composite cancels this run.
        addDisposable(observer);
    }

    /**
     * Disposes the subscriptions made so far. Cleared, not disposed for good, so a later execute
     * of the same use case still runs.
     */
    public void dispose() {
        if(!disposables.isDisposed())
            disposables.clear();
    }

    protected void addDisposable(Disposable disposable){
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(this.disposables);
        disposables.add(disposable);
    }
}
