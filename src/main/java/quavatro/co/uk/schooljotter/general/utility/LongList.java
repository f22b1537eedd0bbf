package quavatro.co.uk.schooljotter.general.utility;

import java.util.ArrayList;

/**
 * List of ids whose toString is the form value the server takes: the ids joined by commas, e.g.
 * "5" or "5,7".
 */
public class LongList extends ArrayList<Long> {

    public LongList() {
        super();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(get(i));
        }
        return builder.toString();
    }
}
