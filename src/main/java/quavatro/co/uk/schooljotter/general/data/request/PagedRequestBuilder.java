package quavatro.co.uk.schooljotter.general.data.request;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

/**
 * One page of a list request: sent as "limit" (page size) and "offset" (items to skip) by
 * AnnotationFieldMapper. Built through builder().
 */
public class PagedRequestBuilder {

    @MapKey(name = "limit")
    private final int limit;

    @MapKey(name = "offset")
    private final int offset;

    private PagedRequestBuilder(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Both values start at 0.
     */
    public static class Builder {
        private int limit;
        private int offset;

        private Builder() {
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public PagedRequestBuilder build() {
            return new PagedRequestBuilder(limit, offset);
        }
    }
}
