/*
 * An Action bound to one use case and its params that, when run, tells the use case's messenger to
 * clear the badge for the params' section. UpdateBadgesUseCase attaches it with doOnComplete, so
 * it runs only after the id has been stored.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor;

import io.reactivex.functions.Action;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;

final class UpdateBadgesAction implements Action {
    private final UpdateBadgesUseCase useCase;
    private final UpdateBadgesParams params;

    private UpdateBadgesAction(UpdateBadgesUseCase useCase, UpdateBadgesParams params) {
        this.useCase = useCase;
        this.params = params;
    }

    public static Action create(UpdateBadgesUseCase useCase, UpdateBadgesParams params) {
        return new UpdateBadgesAction(useCase, params);
    }

    @Override
    public void run() throws Exception {
        useCase.messenger.clearBadge(params.section());
    }
}
