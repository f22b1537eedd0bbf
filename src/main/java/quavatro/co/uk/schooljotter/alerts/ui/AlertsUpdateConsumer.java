/*
 * Subscriber callback that passes each alert list reaching the fragment to onAlertsUpdated; the
 * raw Object is cast, so anything other than a list throws ClassCastException.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;

final class AlertsUpdateConsumer implements Consumer {
    private final AlertsFragment fragment;

    private AlertsUpdateConsumer(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.onAlertsUpdated((List<AlertItemViewModel>) o);
    }

    public static Consumer create(AlertsFragment fragment) {
        return new AlertsUpdateConsumer(fragment);
    }
}
