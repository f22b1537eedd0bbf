/*
 * Stores the last downloaded id for a section and, once that write completes, clears that
 * section's badge through the messenger. The Completable chain is built here and run by the
 * CompletableUseCase base on its executor threads. Instances come only from the nested Builder,
 * which checks that every dependency is set.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor;

import dagger.internal.Preconditions;
import io.reactivex.Completable;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public class UpdateBadgesUseCase extends CompletableUseCase<UpdateBadgesParams>
{
    /**
     * Package-private so that UpdateBadgesAction can reach the messenger when the write completes.
     */
    final Messenger messenger;
    private final LastDownloadedIdRepository lastDownloadedIdRepository;
    private UpdateBadgesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    LastDownloadedIdRepository lastDownloadedIdRepository, Messenger messenger) {
        super(threadExecutor, postExecutionThread);
        this.lastDownloadedIdRepository = lastDownloadedIdRepository;
        this.messenger = messenger;
    }

    @Override
    protected Completable buildUseCaseCompletable(UpdateBadgesParams params) {
        // If the repository Completable errors, doOnComplete is skipped and the badge stays, while
        // the error goes to execute's onError.
        return this.lastDownloadedIdRepository.setLastDownloadedId(
                params.section(), params.id())
                .doOnComplete(UpdateBadgesAction.create(this, params));
    }

    /**
     * The setters may be called in any order and repeated, with the last value winning; build
     * throws a NullPointerException for the first unset dependency, checked in field order.
     */
    public static class Builder
    {
        ThreadExecutor threadExecutor;
        PostExecutionThread postExecutionThread;
        LastDownloadedIdRepository lastDownloadedIdRepository;
        Messenger messenger;

        public Builder threadExecutor(ThreadExecutor threadExecutor) {
            this.threadExecutor = threadExecutor;
            return this;
        }

        public Builder postExecutionThread(PostExecutionThread postExecutionThread) {
            this.postExecutionThread = postExecutionThread;
            return this;
        }

        public Builder lastDownloadedIdRepository(LastDownloadedIdRepository lastDownloadedIdRepository) {
            this.lastDownloadedIdRepository = lastDownloadedIdRepository;
            return this;
        }

        public Builder messenger(Messenger messenger) {
            this.messenger = messenger;
            return this;
        }

        public UpdateBadgesUseCase build() {
            Preconditions.checkNotNull(threadExecutor, "Thread executor is null");
            Preconditions.checkNotNull(postExecutionThread, "Post execution thread is null");
            Preconditions.checkNotNull(lastDownloadedIdRepository, "Last downloaded id repository executor is null");
            Preconditions.checkNotNull(messenger, "Messenger is null");

            return new UpdateBadgesUseCase(threadExecutor, postExecutionThread, lastDownloadedIdRepository, messenger);
        }
    }
}
