package quavatro.co.uk.schooljotter.settings.data.network;

import io.b.b_2;
import io.b.l;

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
     * Every call posts form-encoded fields built from the map, one field per entry. Retrofit
     * rejects a null key or value. Paths resolve against the Retrofit base URL.
     */
    @POST("alertcategories")
    @FormUrlEncoded
    l<SectionCategoriesResponse> getAlertCategories(@FieldMap Map<String,String> request);

    @POST("newscategories")
    @FormUrlEncoded
    l<SectionCategoriesResponse> getNewsCategories(@FieldMap Map<String,String> request);

    @POST("newslettercategories")
    @FormUrlEncoded
    l<SectionCategoriesResponse> getNewslettersCategories(@FieldMap Map<String,String> request);

    @POST("settings/notifications")
    @FormUrlEncoded
    l<NotificationsSettingsResponse> receiveActualNotificationsSettings(@FieldMap Map<String,String> data);

    /**
     * Section calls return b_2 and no response body. Category calls return a
     * CategoryStateChangeResponse.
     */
    @POST("settings/disable_notifications_for_section")
    @FormUrlEncoded
    b_2 disableSection(@FieldMap Map<String,String> request);

    @POST("settings/disable_notifications_for_section_categories")
    @FormUrlEncoded
    l<CategoryStateChangeResponse> disableCategory(@FieldMap Map<String,String> request);

    @POST("settings/enable_notifications_for_section")
    @FormUrlEncoded
    b_2 enableSection(@FieldMap Map<String,String> request);

    @POST("settings/enable_notifications_for_section_categories")
    @FormUrlEncoded
    l<CategoryStateChangeResponse> enableCategories(@FieldMap Map<String,String> request);
}
