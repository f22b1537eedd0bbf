/*
 * Builds a SettingsSection from a categories response paired with its section type, taking the
 * categories from the pair's first element and the key from its second. The list form streams
 * every pair back through the single-pair transform using NotificationSectionFunction.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.mappers;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;

public class NotificationSectionMapper implements DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> {

  @Override
  public SettingsSection transform(Pair<SectionCategoriesResponse, ValueHolder> pair) {
    SettingsSection section = new SettingsSection();
    section.setCategories(pair.first.getCategories());
    section.setKey(pair.second);
    return section;
  }

  @Override
  public List<SettingsSection> transform(List<Pair<SectionCategoriesResponse, ValueHolder>> pairs) {
    List<SettingsSection> sectionsList = new ArrayList<>();
    // A null list gives back an empty list, never null.
    if (pairs != null) {
      // The raw Function drops element types, hence the Collection cast before addAll.
      sectionsList.addAll((Collection) Stream.of(pairs).map(NotificationSectionFunction.create(this)).collect(Collectors.toList()));
    }
    return sectionsList;
  }
}
