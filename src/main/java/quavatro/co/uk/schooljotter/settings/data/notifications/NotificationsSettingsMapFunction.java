/*
 * Adapts the settings repository's transformer into an RxJava map Function, casting each emission
 * to NotificationsSettingsResponse and returning the StatusStore the transformer builds. The
 * transformer is read from the repository at each call.
 */
package quavatro.co.uk.schooljotter.settings.data.notifications;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;

final class NotificationsSettingsMapFunction implements Function {

  private final NotificationsSettingsRepository repository;

  private NotificationsSettingsMapFunction(NotificationsSettingsRepository repository) {
    this.repository = repository;
  }

  public static Function create(NotificationsSettingsRepository repository) {
    return new NotificationsSettingsMapFunction(repository);
  }

  @Override
  public Object apply(Object o) throws Exception {
    NotificationsSettingsResponse data = (NotificationsSettingsResponse) o;
    return repository.transformer.transform(data);
  }
}
