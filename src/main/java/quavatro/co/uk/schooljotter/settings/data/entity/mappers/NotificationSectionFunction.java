package quavatro.co.uk.schooljotter.settings.data.entity.mappers;

import android.util.Pair;

import com.b.a.a.e;

final class NotificationSectionFunction implements e {

  private final NotificationSectionMapper mapper;

  private NotificationSectionFunction(NotificationSectionMapper mapper) {
    this.mapper = mapper;
  }

  public static e create(NotificationSectionMapper mapper) {
    return new NotificationSectionFunction(mapper);
  }

  @Override
  public Object a(Object o) {
    // The cast is to a raw Pair, so its element types are only checked when transform reads them.
    return mapper.transform((Pair) o);
  }
}
