/*
 * Wraps NotificationSectionMapper as an annimon stream Function so that its list transform can map
 * each element through the single-pair transform; input that is not a Pair fails the cast with
 * ClassCastException.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.mappers;

import android.util.Pair;

import com.annimon.stream.function.Function;

final class NotificationSectionFunction implements Function {

  private final NotificationSectionMapper mapper;

  private NotificationSectionFunction(NotificationSectionMapper mapper) {
    this.mapper = mapper;
  }

  public static Function create(NotificationSectionMapper mapper) {
    return new NotificationSectionFunction(mapper);
  }

  @Override
  public Object apply(Object o) {
    return mapper.transform((Pair) o);
  }
}
