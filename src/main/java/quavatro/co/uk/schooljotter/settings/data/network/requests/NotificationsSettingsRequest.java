/*
 * Declares an empty request type with no fields or behaviour.
 */
package quavatro.co.uk.schooljotter.settings.data.network.requests;

public class NotificationsSettingsRequest
{
}
