/*
 * Paged list request that also carries the id of one gallery, with the MapKey annotation giving
 * that field the key name gallery_id.
 */
package quavatro.co.uk.schooljotter.galleries.requests;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;
import quavatro.co.uk.schooljotter.general.data.connection.requests.BaseNetworkRequestForList;

public class GalleryRequest extends BaseNetworkRequestForList {
    @MapKey(name = "gallery_id")
    private long galleryId;

    /**
     * Page and page size go to the list base class, and aGalleryId is stored as given with no
     * range check.
     */
    public GalleryRequest(int page, int pageSize, long aGalleryId) {
        super(page, pageSize);
        this.galleryId = aGalleryId;
    }

    public long getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(long galleryId) {
        this.galleryId = galleryId;
    }
}
