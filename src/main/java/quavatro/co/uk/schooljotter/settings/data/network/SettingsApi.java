/*
 * Declares the Retrofit endpoints for notification settings. Every call is a form-encoded POST
 * whose form fields are taken from the given string map. Three calls fetch category lists for
 * alerts, news and newsletters and share SectionCategoriesResponse. One call reads the current
 * push settings. Four calls switch notifications on or off, either for a whole section or for
 * chosen categories.
 */
package quavatro.co.uk.schooljotter.settings.data.network;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;

/**
 * Api for communication with server about notification settings.
 */
public interface SettingsApi
{
    /**
     * The alert, news and newsletter calls differ only in path. Each emits one
     * SectionCategoriesResponse, and the request is only sent once the Observable is subscribed.
     */
    @POST("alertcategories")
    @FormUrlEncoded
    Observable<SectionCategoriesResponse> getAlertCategories(@FieldMap Map<String,String> request);

    @POST("newscategories")
    @FormUrlEncoded
    Observable<SectionCategoriesResponse> getNewsCategories(@FieldMap Map<String,String> request);

    @POST("newslettercategories")
    @FormUrlEncoded
    Observable<SectionCategoriesResponse> getNewslettersCategories(@FieldMap Map<String,String> request);

    /**
     * Reads the current push settings for the parameters in the map and emits them as a
     * NotificationsSettingsResponse.
     */
    @POST("settings/notifications")
    @FormUrlEncoded
    Observable<NotificationsSettingsResponse> receiveActualNotificationsSettings(@FieldMap Map<String,String> data);

    /**
     * Section calls return Completable and no response body. Category calls return a
     * CategoryStateChangeResponse.
     */
    @POST("settings/disable_notifications_for_section")
    @FormUrlEncoded
    Completable disableSection(@FieldMap Map<String,String> request);

    @POST("settings/disable_notifications_for_section_categories")
    @FormUrlEncoded
    Observable<CategoryStateChangeResponse> disableCategory(@FieldMap Map<String,String> request);

    @POST("settings/enable_notifications_for_section")
    @FormUrlEncoded
    Completable enableSection(@FieldMap Map<String,String> request);

    @POST("settings/enable_notifications_for_section_categories")
    @FormUrlEncoded
    Observable<CategoryStateChangeResponse> enableCategories(@FieldMap Map<String,String> request);
}
