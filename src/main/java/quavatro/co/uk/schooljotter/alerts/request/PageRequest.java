package quavatro.co.uk.schooljotter.alerts.request;

/**
 * Holds the cached page and the remote page to fetch exactly as given. There is no range check,
 * so zero or negative values pass through.
 */
public class PageRequest {

    private int page;
    private int remotePage;

    public PageRequest(int page, int remotePage) {
        this.page = page;
        this.remotePage = remotePage;
    }

    public int getPage() {
        return page;
    }

    public int getRemotePage() {
        return remotePage;
    }
}
