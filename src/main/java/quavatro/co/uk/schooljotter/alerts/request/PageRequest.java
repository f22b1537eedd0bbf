package quavatro.co.uk.schooljotter.alerts.request;

/**
 * Holds page and size exactly as given. There is no range check, so zero or negative values pass
 * through.
 */
public class PageRequest {

    private int page;
    private int pageSize;

    public PageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
