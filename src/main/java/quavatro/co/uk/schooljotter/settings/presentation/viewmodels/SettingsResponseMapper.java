/*
 * Adapts a raw DataTransformer to an RxJava mapping function, so the settings response can be
 * turned into section view models inside the view model's map step.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

final class SettingsResponseMapper implements Function {

    private final DataTransformer transformer;

    private SettingsResponseMapper(DataTransformer transformer) {
        this.transformer = transformer;
    }

    public static Function create( DataTransformer transformer) {
        return new SettingsResponseMapper( transformer);
    }


    @Override
    public Object apply( Object o)
    {
        // The input must be a SectionSettings; the transformer's result is returned as is.
        return transformer.transform( (SectionSettings) o);
    }

}
