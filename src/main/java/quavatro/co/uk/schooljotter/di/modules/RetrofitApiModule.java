/*
 * Turns a Retrofit instance into the three service interfaces through Retrofit.create.
 */
package quavatro.co.uk.schooljotter.di.modules;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;
import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;

public class RetrofitApiModule {

    /**
     * Instance method, unlike the two static ones below, which is why SettingsApiFactory holds a
     * module while AlertsApiFactory and RegisterApiFactory do not.
     */
    SettingsApi createSettingsApi(Retrofit retrofit) {
        return retrofit.create(SettingsApi.class);
    }

    static AlertsApi createAlertsApi(Retrofit retrofit) {
        return retrofit.create(AlertsApi.class);
    }

    static RegisterApi createRegisterApi(Retrofit retrofit) {
        return retrofit.create(RegisterApi.class);
    }
}
