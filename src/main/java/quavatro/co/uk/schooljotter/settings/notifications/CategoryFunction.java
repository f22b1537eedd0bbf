package quavatro.co.uk.schooljotter.settings.notifications;

import com.b.a.a.e;

import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

/**
 * Turns one SectionSettings into its list of sections through the owning mapper.
 */
final class CategoryFunction implements e {
    private final CategoryMapper mapper;

    private CategoryFunction(CategoryMapper mapper) {
        this.mapper = mapper;
    }

    public static e create(CategoryMapper mapper) {
        return new CategoryFunction(mapper);
    }

    @Override public Object a(Object object) {
        return mapper.toCategories((SectionSettings) object);
    }
}
