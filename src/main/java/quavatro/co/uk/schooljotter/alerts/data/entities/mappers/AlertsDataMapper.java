/*
 * Turns AlertsData entities into Alert models, one at a time or a whole list, behind the untyped
 * DataTransformer interface.
 */
package quavatro.co.uk.schooljotter.alerts.data.entities.mappers;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

public class AlertsDataMapper implements DataTransformer {

    @Override
    public Object transform(Object data) {
        // The argument must be an AlertsData; anything else fails with ClassCastException.
        return toAlert((AlertsData) data);
    }

    /**
     * The entity time is multiplied by 1000, so 1500000000 becomes 1500000000000, and a null
     * category becomes an empty category name.
     */
    public Alert toAlert(AlertsData entity) {
        // seconds to milliseconds
        final long timeStamp = entity.getCreatedAt() * 1000L;

        return Alert.builder()
                .setId(entity.getId())
                .setCreatedAt(timeStamp)
                .setDescription(entity.getDescription())
                .setCategoryName(entity.getCategory() == null ? "" : entity.getCategory().getName())
                .build();
    }

    @Override
    public List transform(List dataList) {
        List<Alert> alerts = new ArrayList<>();
        // The raw list is cast without checks; an element of another type fails with
        // ClassCastException when the loop reaches it.
        for (AlertsData d : (List<AlertsData>) dataList) {
            final Alert alert = toAlert(d);
            if (alert != null) {
                alerts.add(alert);
            }
        }

        return alerts;
    }

}
