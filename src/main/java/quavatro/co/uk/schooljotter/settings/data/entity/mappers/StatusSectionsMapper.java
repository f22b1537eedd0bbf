/*
 * Converts a notifications-settings response into a StatusStore holding one SingleSectionStatus
 * per named section. The single-response transform reads PushSettingsStatus and fills eight fixed
 * keys, each through mapSingleSectionStatus, which copies the disabled flag and the disabled
 * category ids. The list transform applies the single transform to each response in order.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.mappers;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.PushSettingsStatus;
import quavatro.co.uk.jottermodel.Data.SingleSectionStateResponse;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.settings.notifications.model.SingleSectionStatus;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;

public class StatusSectionsMapper implements DataTransformer<NotificationsSettingsResponse, StatusStore> {

  @Override
  public StatusStore transform(NotificationsSettingsResponse data) {
    // Neither the response nor its payload is null-checked; either being null throws
    // NullPointerException here or on the next getter.
    PushSettingsStatus pushSettingsStatus = data.getData();
    StatusStore sectionsStatus = new StatusStore();
    // These eight strings are the only keys written; for example, the alerts section status lands
    // under "alerts".
    sectionsStatus.setStatus("alerts", mapSingleSectionStatus(pushSettingsStatus.getAlerts()));
    sectionsStatus.setStatus("calendars", mapSingleSectionStatus(pushSettingsStatus.getCalendars()));
    sectionsStatus.setStatus("contacts", mapSingleSectionStatus(pushSettingsStatus.getContacts()));
    sectionsStatus.setStatus("links", mapSingleSectionStatus(pushSettingsStatus.getLinks()));
    sectionsStatus.setStatus("galleries", mapSingleSectionStatus(pushSettingsStatus.getGalleries()));
    sectionsStatus.setStatus("maps", mapSingleSectionStatus(pushSettingsStatus.getMaps()));
    sectionsStatus.setStatus("news", mapSingleSectionStatus(pushSettingsStatus.getNews()));
    sectionsStatus.setStatus("newsletters", mapSingleSectionStatus(pushSettingsStatus.getNewsletters()));
    return sectionsStatus;
  }

  @Override
  public List<StatusStore> transform(List<NotificationsSettingsResponse> data) {
    List<StatusStore> statusStoreList = new ArrayList<>();
    // A null list throws NullPointerException in this loop, unlike NotificationSectionMapper,
    // which returns an empty list.
    for (NotificationsSettingsResponse settings : data) {
      StatusStore statusStore = transform(settings);
      if (statusStore != null) {
        statusStoreList.add(statusStore);
      }
    }
    return statusStoreList;
  }

  /**
   * Dereferences sectionState directly, so a section that the payload returns as null throws here.
   */
  private SingleSectionStatus mapSingleSectionStatus(SingleSectionStateResponse sectionState) {
    return SingleSectionStatus.builder()
      .disabled(sectionState.isDisabled())
      .disabledCategoryIds(sectionState.getDisabledCategoriesIdList())
      .build();
  }
}
