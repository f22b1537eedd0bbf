/*
 * Builds a Gson and the class-keyed handler pairs fed into it. Each provide method wraps one class
 * and one new handler in an android Pair, and createGson walks sets of such pairs, registering
 * each handler for its class on a GsonBuilder that also carries the module's date pattern. The two
 * static methods can be called without a module instance.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Set;

import quavatro.co.uk.schooljotter.calendars.implementations.Event;
import quavatro.co.uk.schooljotter.calendars.implementations.EventTypeAdapter;
import quavatro.co.uk.schooljotter.cloudmessaging.notifications.NotificationDeserializer;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationItemDeserializer;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationItemSerializer;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.SectionResponseDeserializer;
import quavatro.co.uk.schooljotter.general.presentation.navigation.SectionsResponseSerializer;
import quavatro.co.uk.schooljotter.general.utility.JsonAdapterFactory;
import quavatro.co.uk.schooljotter.sections.state.NavigationState;

public class GsonModule {
    /**
     * Pattern given to GsonBuilder.setDateFormat, so it governs how java.util.Date values are
     * written and parsed by the Gson made here.
     */
    private String dateFormat;

    public GsonModule(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    // Registers every contributed serializer, deserializer and adapter on one builder.
    public Gson createGson(
            Set<Pair<Class, com.google.gson.JsonSerializer>> serializers,
            Set<Pair<Class, com.google.gson.JsonDeserializer>> deserializers,
            Set<Pair<Class, com.google.gson.TypeAdapter>> typeAdapters,
            com.google.gson.TypeAdapterFactory typeAdapterFactory) {

        GsonBuilder builder = new GsonBuilder()
                .setDateFormat(dateFormat);

        for (Pair<Class, com.google.gson.JsonSerializer> serializer : serializers) {
            builder.registerTypeAdapter(serializer.first, serializer.second);
        }

        // Deserializers are registered after serializers, so a class such as NavigationState that
        // has both gets one registration for each direction.
        for (Pair<Class, com.google.gson.JsonDeserializer> deserializer : deserializers) {
            builder.registerTypeAdapter(deserializer.first, deserializer.second);
        }

        // A TypeAdapter such as the Event one from provideCalendarAdapter covers both reading and
        // writing for its class.
        for (Pair<Class, com.google.gson.TypeAdapter> typeAdapter : typeAdapters) {
            builder.registerTypeAdapter(typeAdapter.first, typeAdapter.second);
        }

        builder.registerTypeAdapterFactory(typeAdapterFactory);

        return builder.create();
    }

    /**
     * Pairs with provideSectionsResponseSerializer below: both key on NavigationState, one
     * covering reading and the other writing.
     */
    public Pair<Class, com.google.gson.JsonDeserializer> provideSectionResponseDeserializer() {
        return new Pair<Class, com.google.gson.JsonDeserializer>(NavigationState.class, new SectionResponseDeserializer());
    }

    public Pair<Class, com.google.gson.JsonSerializer> provideSectionsResponseSerializer() {
        return new Pair<Class, com.google.gson.JsonSerializer>(NavigationState.class, new SectionsResponseSerializer());
    }

    /**
     * Same arrangement for NavigationSection: this serializer and the deserializer below share the
     * class key.
     */
    public Pair<Class, com.google.gson.JsonSerializer> provideNavigationItemSerializer() {
        return new Pair<Class, com.google.gson.JsonSerializer>(NavigationSection.class, new NavigationItemSerializer());
    }

    public Pair<Class, com.google.gson.JsonDeserializer> provideNavigationItemDeserializer() {
        return new Pair<Class, com.google.gson.JsonDeserializer>(NavigationSection.class, new NavigationItemDeserializer());
    }

    /**
     * Each call creates a new EventTypeAdapter; CalendarAdapterPairFactory calls this on every
     * get().
     */
    public Pair<Class, com.google.gson.TypeAdapter> provideCalendarAdapter() {
        return new Pair<Class, com.google.gson.TypeAdapter>(Event.class, new EventTypeAdapter());
    }

    /**
     * Static and package-private, so it is reached without a GsonModule instance; maps
     * NotificationSettings to a NotificationDeserializer.
     */
    static Pair<Class, com.google.gson.JsonDeserializer> provideNotificationDeserializer() {
        return new Pair<Class, com.google.gson.JsonDeserializer>(NotificationSettings.class, new NotificationDeserializer());
    }

    /**
     * Static so SingletonTypeAdapterFactory can call it without a module; returns
     * JsonAdapterFactory.createDefault() unchanged.
     */
    static com.google.gson.TypeAdapterFactory provideTypeAdapterFactory() {
        return JsonAdapterFactory.createDefault();
    }


}
