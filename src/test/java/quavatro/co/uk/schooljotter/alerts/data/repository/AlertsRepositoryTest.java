/*
 * Checks how AlertsRepository.fetchAlerts combines an in-memory AlertsMemoryCache with one page
 * from a remote source. Each test seeds the shared cache and stubs the remote source with a fixed
 * list. It collects every emitted list as descriptions, where the "cache" or "remote" prefix tells
 * which side an alert came from. It then reads the cache back to see what the merge left there.
 */
package quavatro.co.uk.schooljotter.alerts.data.repository;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;

/** The alerts repository's merge of a remote page into its memory cache. */
public class AlertsRepositoryTest {

    /**
     * A new cache for each test, because JUnit builds a fresh instance per test method; the
     * repository under test and cached() both use this one object.
     */
    private final AlertsMemoryCache cache = new AlertsMemoryCache();

    /** Alerts with the given ids; the text tells which side they came from. */
    private static List<Alert> alerts(String from, int... ids) {
        List<Alert> alerts = new ArrayList<>();
        for (int id : ids) {
            // createdAt is set equal to the id so that ordering by either agrees; a description
            // reads like "cache5" or "remote7".
            alerts.add(Alert.builder().setId(id).setCreatedAt(id).setDescription(from + id).setCategoryName("").build());
        }
        return alerts;
    }

    private static List<String> texts(List<Alert> alerts) {
        List<String> texts = new ArrayList<>();
        for (Alert alert : alerts) {
            texts.add(alert.getDescription());
        }
        return texts;
    }

    /** What fetchAlerts emits (the cached prefix, then the merged one) for the remote page given. */
    private List<List<String>> fetch(int page, int remotePage, final List<Alert> remote) {
        // fetchPage checks that the repository asks for the expected remote page number, then
        // emits the given list once.
        RemoteAlertsSource source = new RemoteAlertsSource(null, null, null) {
            @Override
            public Observable<List<Alert>> fetchPage(int pageSize, int requested) {
                assertEquals(remotePage, requested);
                return Observable.just(remote);
            }
        };
        List<List<String>> emitted = new ArrayList<>();
        // blockingIterable waits for completion, so every emission is collected in order.
        for (List<Alert> alerts : new AlertsRepository(source, cache).fetchAlerts(20, new PageRequest(page, remotePage)).blockingIterable()) {
            emitted.add(texts(alerts));
        }
        return emitted;
    }

    private List<String> cached() {
        // A page size of 20 at index 0 covers more alerts than any test seeds, so this returns the
        // whole cache.
        return texts(cache.getPage(20, 0).blockingFirst());
    }

    @Test
    public void firstPageReplacesTheCache() {
        cache.setAlerts(alerts("cache", 5, 4, 3, 2, 1));
        assertEquals(Arrays.asList(Arrays.asList("cache5", "cache4", "cache3", "cache2", "cache1"),
                Arrays.asList("remote7", "remote6", "remote5")), fetch(0, 0, alerts("remote", 7, 6, 5)));
        assertEquals(Arrays.asList("remote7", "remote6", "remote5"), cached());
    }

    @Test
    public void laterPageSplicesIntoItsIdRangeAndRemoteCopiesWin() {
        cache.setAlerts(alerts("cache", 9, 8, 7, 5, 4, 1));
        // 7 and 5 are gone from the server, 6 is new: ids 4..8 are replaced by the remote page.
        fetch(1, 1, alerts("remote", 8, 6, 4));
        // Traced: the remote ids 8, 6 and 4 span 4..8, so the cached 8, 7, 5 and 4 are dropped; 9
        // and 1 lie outside that span and stay around the spliced page.
        assertEquals(Arrays.asList("cache9", "remote8", "remote6", "remote4", "cache1"), cached());
    }

    @Test
    public void emptyRemotePageLeavesTheCache() {
        cache.setAlerts(alerts("cache", 3, 2, 1));
        // An empty page is tried both as the first page and as a later one; neither may clear or
        // alter the cache.
        fetch(0, 0, new ArrayList<Alert>());
        fetch(1, 1, new ArrayList<Alert>());
        assertEquals(Arrays.asList("cache3", "cache2", "cache1"), cached());
    }

    @Test
    public void cachePagesAreCumulative() {
        cache.setAlerts(alerts("cache", 5, 4, 3, 2, 1));
        assertEquals(Arrays.asList("cache5", "cache4"), texts(cache.getPage(2, 0).blockingFirst()));
        // Page 1 at size 2 returns the first (1 + 1) * 2 = 4 alerts, not only the third and
        // fourth.
        assertEquals(Arrays.asList("cache5", "cache4", "cache3", "cache2"), texts(cache.getPage(2, 1).blockingFirst()));
    }
}
