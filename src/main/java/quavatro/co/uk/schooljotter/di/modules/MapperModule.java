/*
 * Declares three data transformers: from a section-categories response and ValueHolder pair to a
 * SettingsSection, from a notifications settings response to a StatusStore, and from AlertsData to
 * Alert. Each method returns a new mapper per call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.data.entities.mappers.AlertsDataMapper;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.entity.mappers.NotificationSectionMapper;
import quavatro.co.uk.schooljotter.settings.data.entity.mappers.StatusSectionsMapper;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

public class MapperModule {

    DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>,SettingsSection> provideSectionCategoriesMapper()
    {
        return new NotificationSectionMapper();
    }

    DataTransformer<NotificationsSettingsResponse,StatusStore> provideNotificationsSettingsMapper()
    {
        return new StatusSectionsMapper();
    }

    /**
     * Static, so its provider can call MapperModule.provideAlertsMapper without holding a module
     * instance, while the other two methods need one.
     */
    static DataTransformer<AlertsData,Alert> provideAlertsMapper()
    {
        return new AlertsDataMapper();
    }

}
