/*
 * Builds one NotificationCategoryViewModel per NotificationSectionCategory for
 * CategoryMapper.toCategories, handing each the mapper's source use case and label, so all
 * categories from one mapper share that pair.
 */
package quavatro.co.uk.schooljotter.settings.notifications;

import com.annimon.stream.function.Function;

import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;

final class SectionFunction implements Function {
    private final CategoryMapper mapper;

    private SectionFunction(CategoryMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(CategoryMapper mapper) {
        return new SectionFunction(mapper);
    }

    @Override public Object apply(Object object) {
        return new NotificationCategoryViewModel((NotificationSectionCategory) object, mapper.source, mapper.label);
    }
}
