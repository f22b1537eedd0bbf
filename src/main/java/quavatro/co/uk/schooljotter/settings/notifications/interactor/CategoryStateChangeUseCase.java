/*
 * Builds one category enable or disable request from the save parameters and sends it to the
 * settings repository. It reports the outcome as a Completable that completes on success and fails
 * when the response carries errors. The thread executor and post-execution thread are passed to
 * the CompletableUseCase base.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import io.reactivex.Completable;

import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.settings.data.network.requests.CategoryStateChangeRequest;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;
import quavatro.co.uk.schooljotter.settings.repository.SettingsRepository;

public class CategoryStateChangeUseCase extends CompletableUseCase<SaveSettingsParams> {

    private SettingsRepository repository;

    public CategoryStateChangeUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            SettingsRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Completable buildUseCaseCompletable(SaveSettingsParams saveSettingsParams) {
        return buildCategoryStateChange(saveSettingsParams);
    }

    private Completable buildCategoryStateChange(SaveSettingsParams delta) {
        // Arguments follow the request constructor's order: the disable flag, then the section
        // name, then the category id.
        CategoryStateChangeRequest stateRequest = new CategoryStateChangeRequest(
                delta.isDisableRequest()
                , delta.getSectionName(), delta.getCategoryId());
        // fromObservable drops emitted values, so the caller sees only completion or the
        // ConnectionException thrown by CheckResponseFunction.
        return Completable.fromObservable(repository.changeCategoryState(stateRequest)
                .map(CheckResponseFunction.getInstance()));
    }
}
