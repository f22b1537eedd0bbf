/*
 * Adapts CategoryMapper.toSections to a stream Function, so CategoryMapper.transform(List) can map
 * each SectionSettings element to its own list of section view models.
 */
package quavatro.co.uk.schooljotter.settings.notifications;

import com.annimon.stream.function.Function;

import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

final class CategoryFunction implements Function {
    private final CategoryMapper mapper;

    private CategoryFunction(CategoryMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(CategoryMapper mapper) {
        return new CategoryFunction(mapper);
    }

    @Override public Object apply(Object object) {
        return mapper.toSections((SectionSettings) object);
    }
}
