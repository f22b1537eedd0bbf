/*
 * Declares the single entry point that fills a JotterFirebaseMessagingService's injected
 * dependencies.
 */
package quavatro.co.uk.schooljotter.cloudmessaging.component;

import quavatro.co.uk.schooljotter.general.utility.firebase.JotterFirebaseMessagingService;

public interface MessagingComponent {

    void inject(JotterFirebaseMessagingService messagingService);

}
