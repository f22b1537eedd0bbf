/*
 * Maps an alert to its id, so the repository's distinct step keeps one alert per id.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.alerts.model.Alert;

final class AlertIdFunction implements Function {
    /**
     * One shared stateless instance serves every caller.
     */
    private static final AlertIdFunction INSTANCE = new AlertIdFunction();
    private AlertIdFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object alert) {
        return ((Alert)alert).getId();
    }
}
