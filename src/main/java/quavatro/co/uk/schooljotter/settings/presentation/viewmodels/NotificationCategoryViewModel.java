/*
 * Wraps one notification category as a bindable checkbox item and saves each change through a
 * completable use case. toggle() flips the checkbox at once, then the use case either confirms the
 * change through ToggleCategoryAction or fails through CategoryErrorConsumer. The enabled field
 * holds the last confirmed value and the wrapped item holds what the checkbox shows, so the two
 * differ while a request is in flight.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.presentation.snackbar.MessageSnackbarProvider;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;

public class NotificationCategoryViewModel extends CommonItemViewModel<NotificationSectionCategory>
{

    private CompletableUseCase<SaveSettingsParams> toggleUseCase;

    // Last state confirmed by the server; the item's flag is flipped ahead of the response.
    private boolean enabled;

    private String errorMessage;

    public NotificationCategoryViewModel(NotificationSectionCategory item,
                                         CompletableUseCase<SaveSettingsParams> toggleUseCase,
                                         String errorMessage)
    {
        super( item);

        this.toggleUseCase = toggleUseCase;
        enabled = item.isEnabled();
        this.errorMessage = errorMessage;
    }

    public boolean isEnabled()
    {
        return item.isEnabled();
    }

    /**
     * Writes through to the wrapped item and notifies the binding under BR.checked, so the
     * checkbox redraws.
     */
    public void setEnabled(boolean enabled)
    {
        item.setEnabled( enabled);
        notifyPropertyChanged( BR.checked);
    }

    public void toggle()
    {
        // The request is built before the flip, so its disable flag reflects the value shown
        // before the tap: with the item enabled, disableRequest is true.
        final SaveSettingsParams params = buildToggleRequest();

        // Example: confirmed true, so the checkbox shows false at once; on success the confirmed
        // value becomes false, and on failure the checkbox goes back to true.
        setEnabled( !this.enabled);

        toggleUseCase.execute(
                ToggleCategoryAction.create( this),
                CategoryErrorConsumer.create( this),
                params);
    }

    final void onToggleSucceeded()
    {
        flipEnabled();
    }

    private void flipEnabled()
    {
        this.enabled = !enabled;
        setEnabled( enabled);
    }


    /**
     * Error path: puts the item back to the confirmed value, then posts a message on the default
     * EventBus with the error message.
     */
    void onToggleError(Throwable error)
    {
        syncEnabled();
        postErrorMessage();
    }

    private void syncEnabled()
    {
        setEnabled( enabled);
    }

    private SaveSettingsParams buildToggleRequest()
    {
        return
                SaveSettingsParams.builder()
                        .setCategoryId( item.getId())
                        .setDisableRequest( !isEnabled())
                        .setSectionName( item.getSection())
                        .build();
    }

    public String getName()
    {
        return item.getName();
    }


    private void postErrorMessage()
    {
        MessageSnackbarProvider messageProvider = new MessageSnackbarProvider( errorMessage, -1 );

        EventBus.getDefault().post( messageProvider);
    }

}
