/*
 * Background service that asks the server for custom messages and reacts to a force-update notice.
 * The constructor injects CustomMessagesService through DaggerCustomMessagesComponent and builds
 * the request and callback once. Each handled intent passes them to the service. The callback's
 * result goes to showForceUpdate, which posts either a DismissDialogEvent or a BaseDialog on the
 * default EventBus for a subscriber to act on.
 */
package quavatro.co.uk.schooljotter.custommessages.services;

import android.app.IntentService;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.CustomMessagesData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.custommessages.di.DaggerCustomMessagesComponent;
import quavatro.co.uk.schooljotter.custommessages.requests.CustomMessagesRequest;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.BaseDialog;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.DismissDialogEvent;

/**
 * Service that synchronises any custom messages with the server
 */

public class CustomMessagesSynchronisationIntentService extends IntentService {

    /**
     * Dependencies
     */

    CustomMessagesService messagesService;

    /**
     * Control variables
     */

    private BaseNetworkRequest request;
    /**
     * One callback instance is reused for every intent this service instance handles.
     */
    private Callback2<CustomMessagesData> callback;

    public CustomMessagesSynchronisationIntentService() {
        super("CustomMessageSynchronisationService");

        // Injection sets messagesService, which must be non-null before onHandleIntent runs.
        DaggerCustomMessagesComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);

        request = createRequest();
        callback = createCallback();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
       messagesService.enqueue(request, callback);
    }

    /**
     * Creates a callback that handles the data received
     * @return Callback2 that handles data
     */
    private Callback2<CustomMessagesData> createCallback() {
        return new Callback2<CustomMessagesData>() {
            @Override
            public void onResult(CustomMessagesData customMessagesData) {
                handleData(customMessagesData);
            }

            @Override
            public void onDone() {

            }
        };
    }

    /**
     * Handles data from the custom messages
     * @param customMessagesData Data
     */
    private void handleData(CustomMessagesData customMessagesData) {
        showForceUpdate(customMessagesData);
    }

    /**
     * Force user to update if needed
     * @param customMessagesData Data to retrieve force update contents
     */
    private void showForceUpdate(CustomMessagesData customMessagesData) {
        CustomMessagesData.CustomMessageForceUpdate forceUpdate = customMessagesData.getForceUpdate();
        // No force-update data means any shown dialog should close, so a dismiss event is posted.
        if(forceUpdate == null){
            EventBus.getDefault().post(new DismissDialogEvent());
        } else {
            BaseDialog forceUpdateMessage = new BaseDialog(forceUpdate.getTile(),
                    forceUpdate.getContent());
            // Halting makes the dialog non-cancelable. With isHalt true, setCancelable gets false
            // and setSessionActive gets true; with false, the reverse.
            forceUpdateMessage.setCancelable(!forceUpdate.isHalt());
            forceUpdateMessage.setDismissible(true);
            forceUpdateMessage.setDismissOnAction(true);
            Application.getInstance().setSessionActive(forceUpdate.isHalt());
            EventBus.getDefault().post(forceUpdateMessage);
        }
    }

    private BaseNetworkRequest createRequest() {
        // The request is built with the fixed string "1.12.0".
        BaseNetworkRequest request = new CustomMessagesRequest("1.12.0");
        return request;
    }
}
