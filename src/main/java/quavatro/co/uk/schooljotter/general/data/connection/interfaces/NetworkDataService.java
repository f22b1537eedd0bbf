/*
 * Declares the app's Retrofit endpoints. Each method sends a form-encoded POST to its path,
 * relative to the base URL of the Retrofit instance that builds this interface. Each returns a
 * Call that does nothing until it is executed or enqueued. Form keys come from each @Field name,
 * not from the Java parameter names.
 */
package quavatro.co.uk.schooljotter.general.data.connection.interfaces;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.jottermodel.Data.ContactsDataResponse;
import quavatro.co.uk.jottermodel.Data.GalleryDashboardResponse;
import quavatro.co.uk.jottermodel.Data.GalleryInsideResponse;
import quavatro.co.uk.jottermodel.Data.LinksDataResponse;
import quavatro.co.uk.jottermodel.Data.MapDataResponse;
import quavatro.co.uk.jottermodel.Data.NewsletterDataResponse;
import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsDataResponse;
import quavatro.co.uk.schooljotter.calendars.data.entities.response.CalendarDataResponse;
import quavatro.co.uk.schooljotter.token.data.responses.TokenResponse;

public interface NetworkDataService {

    //GENERAL

    @FormUrlEncoded
    @POST("links")
    Call<LinksDataResponse> retrieveLinks(@Field("tenant_id") int tenantId, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * Paged by limit then offset, in the same argument order as retrieveLinks.
     */
    @FormUrlEncoded
    @POST("maps")
    Call<MapDataResponse> retrieveMapsLocations(@Field("tenant_id") int tenantId, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * Unlike links and maps, the argument order here is offset before limit, so (tenantId, 0, 20)
     * asks for the first 20 contacts.
     */
    @FormUrlEncoded
    @POST("contacts")
    Call<ContactsDataResponse> retrieveContacts(@Field("tenant_id") int tenantId, @Field("offset") int offset, @Field("limit") int limit);

    //NOTIFICATIONS

    @FormUrlEncoded
    @POST("alerts")
    Call<AlertsDataResponse> retrieveAlerts(@Field("tenant_id") int tenantId, @Field("limit") int limit, @Field("offset") int offset);

    //CALENDAR

    @FormUrlEncoded
    @POST("calendar/events")
    Call<CalendarDataResponse> retrieveCalendarEvents(@Field("tenant_id") int tenantId,@Field("start") long start,@Field("end") long end);
    //NEWSLETTER

    @FormUrlEncoded
    @POST("newsletters")
    Call<NewsletterDataResponse> receiveNewslettersCollection(@Field("tenant_id") int tenantId, @Field("limit") int limit, @Field("offset") int offset);

    //PHOTOS

    @FormUrlEncoded
    @POST("galleries")
    Call<GalleryDashboardResponse> retrieveGalleries(@Field("tenant_id") int tenantId, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Fetches one gallery's contents by gallery_id, with paging arguments in offset-then-limit
     * order.
     */
    @FormUrlEncoded
    @POST("galleries/show")
    Call<GalleryInsideResponse> receiveNewsCollection(@Field("tenant_id")int tenantId,@Field("gallery_id")int galleryId,@Field("offset")int offset,@Field("limit")int limit);


    //=======DEVICE REGISTRY=====//
    @FormUrlEncoded
    @POST("device/new")
    Call<TokenResponse> registerDevice(@Field("tenant_id") int siteId,
                                       @Field("platform") String platform,
                                       @Field("token") String token,
                                       @Field("unique_id") String unique_id);

    /**
     * Sends the id under the key site_id, while registerDevice sends its id as tenant_id; no token
     * is sent here.
     */
    @FormUrlEncoded
    @POST("device/deregister")
    Call<TokenResponse> deregisterDevice(@Field("site_id") int siteId,
                                         @Field("platform") String platform,
                                         @Field("unique_id") String unique_id);
}
