/*
 * Base for use cases that emit a stream of results. A subclass builds the Observable for the given
 * params, and execute subscribes it on a scheduler backed by the thread executor, delivering
 * items, errors and completion on the post-execution scheduler. Every run's observer goes into one
 * shared CompositeDisposable, so a single dispose cancels all runs still in progress. Several
 * execute overloads let callers omit the completion and subscription callbacks.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;

public abstract class ObservableUseCase<T, Params>
{
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;

    public ObservableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * The shorter overloads fill missing callbacks with no-op handlers, and all of them end in the
     * five-argument execute.
     */
    public void execute(
            Consumer<T> onNext,
            Consumer<? super Throwable> onError,
            Params params) {
        execute(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer(), params);
    }

    public void execute(
            Consumer<T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Params params) {
        execute(onNext, onError, onComplete, Functions.emptyConsumer(), params);
    }

    public void execute(
            Consumer<T> onNext,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Disposable> onSubscribe,
            Params params) {
        // All four callbacks are checked before the Observable is built, so a null one fails on
        // the calling thread with no work started.
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        // LambdaObserver passes itself to onSubscribe before any item, so a caller can keep the
        // Disposable for just this run.
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        executeUseCase(observer, params);
    }

    private void executeUseCase(LambdaObserver<T> observer, Params params){
        // Passing true to observeOn delays errors, so items already queued for the post-execution
        // thread are delivered before onError; the completable base uses the default instead.
        this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(this.threadExecutor))
                .observeOn(this.postExecutionThread.getScheduler(), true)
                .subscribe(observer);

        // The observer is added after subscribing; clearing the composite disposes it and stops
        // further callbacks.
        addDisposable(observer);
    }

    /**
     * Disposes all subscriptions made by this use case. Cleared, not disposed for good, so a use
     * case kept by a long-lived owner (the sync adapter) still runs when executed again.
     */
    public void dispose() {
        if(!disposables.isDisposed())
            disposables.clear();
    }

    private void addDisposable(Disposable disposable){
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(this.disposables);
        this.disposables.add(disposable);
    }
}
