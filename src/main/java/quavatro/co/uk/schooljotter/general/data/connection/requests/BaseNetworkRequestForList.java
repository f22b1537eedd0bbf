package quavatro.co.uk.schooljotter.general.data.connection.requests;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

/**
 * Request for one page of a list: the number of items to skip and the page size. AnnotationFieldMapper
 * sends both through their getters as the form fields offset and limit.
 */
public class BaseNetworkRequestForList extends BaseNetworkRequest {
    @MapKey(name = "offset")
    private int offset;

    @MapKey(name = "limit")
    private int limit;

    public BaseNetworkRequestForList(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
