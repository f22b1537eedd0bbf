/*
 * Posts a sections request to the server through Retrofit and hands the parsed NavigationState to
 * the caller's callback. The constructor builds the SectionSettingsApi implementation from the
 * Retrofit instance. fetchSections turns the request into a string map with the field mapper and
 * enqueues the call, returning before any reply arrives.
 */
package quavatro.co.uk.schooljotter.sections.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.connection.ConnectionBase;
import quavatro.co.uk.schooljotter.sections.requests.SectionsRequest;
import quavatro.co.uk.schooljotter.sections.state.NavigationState;

public class SectionsSettingsService extends ConnectionBase {
    private SectionSettingsApi settingsApi;
    private AnnotationFieldMapper requestMapper;

    public static SectionsRequest createRequest() {
        return new SectionsRequest();
    }

    public SectionsSettingsService(Retrofit retrofit, AnnotationFieldMapper mapper) {
        settingsApi = retrofit.create(SectionSettingsApi.class);
        requestMapper = mapper;
    }

    public void fetchSections(SectionsRequest request, Callback<NavigationState> callback) {
        Map<String, String> fields = requestMapper.toMap(request);
        settingsApi.receiveSectionSettings(fields)
                .enqueue(callback);
    }

    /**
     * Form-encoded POST to the sections path relative to Retrofit's base URL; each map entry is
     * sent as one form field.
     */
    public interface SectionSettingsApi {
        @FormUrlEncoded
        @POST("sections")
        Call<NavigationState> receiveSectionSettings(@FieldMap Map<String, String> fields);
    }
}
