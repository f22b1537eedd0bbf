package quavatro.co.uk.schooljotter.general.utility;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The image server's URL forms the gallery thumbnails (crop) and the news images (sized) ask for. */
public class ImageUrlBuilderTest {

    @Test
    public void cropAndSizedUrlsDecodeTheStoredUrlFirst() {
        ImageUrlBuilder urls = new ImageUrlBuilder();
        assertEquals("http://host/images/a b.png/250/250/crop/", urls.cropUrl("http%3A%2F%2Fhost%2Fimages%2Fa+b.png", 250, 250));
        assertEquals("http://host/images/a.png/200/200", urls.sizedUrl("http://host/images/a.png", 200));
        assertNull(urls.cropUrl(null, 250, 250));
        assertNull(urls.sizedUrl(null, 200));
    }
}
