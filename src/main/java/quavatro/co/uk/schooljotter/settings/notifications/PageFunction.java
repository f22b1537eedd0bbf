/*
 * Maps one key of a section map to its section view model for CategoryMapper.toSections, by
 * looking the key up in the map given at creation and passing both to toSection.
 */
package quavatro.co.uk.schooljotter.settings.notifications;

import com.annimon.stream.function.Function;

import java.util.Map;

import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class PageFunction implements Function {
    private final CategoryMapper mapper;
    private final Map map;

    private PageFunction(CategoryMapper mapper, Map map) {
        this.mapper = mapper;
        this.map = map;
    }

    public static Function create(CategoryMapper mapper, Map map) {
        return new PageFunction(mapper, map);
    }

    @Override public Object apply(Object object) {
        String key = (String) object;
        // Keys come from this same map's key set, and the key also becomes the section title.
        SettingsSection data = (SettingsSection) map.get(key);
        return mapper.toSection(key, data);
    }
}
