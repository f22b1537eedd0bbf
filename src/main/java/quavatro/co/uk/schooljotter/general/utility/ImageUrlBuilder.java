package quavatro.co.uk.schooljotter.general.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A utility class to help with dynamic image url decoding, resizing and cropping.
 *
 * A sized url gets "/{size}/{size}" appended to the decoded url.
 */
public class ImageUrlBuilder implements UrlProcessor {

    /***
     * decode encoded url string
     *
     * @param url the encoded url
     *
     * @return the decoded friendly url
     */
    @Override
    public String decodeUrl(String url) {
        String friendlyUrl = null;
        if (url != null){
            try {
                // Turns percent escapes back into characters and each '+' into a space, e.g.
                // "a%2Fb+c" becomes "a/b c".
                friendlyUrl = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this should never be reached
            }
        }
        return friendlyUrl;
    }

    /***
     * Accepts a url and performs a crop operation in the url
     *
     * @param url the url to crop
     * @param width the new width
     * @param height the new height
     * @return null when the url is null
     */
    @Override
    public String cropUrl(String url, int width, int height) {

        String cropUrl = null;
        if (url != null){
            // Example: cropUrl("img", 200, 100) gives "img/200/100/crop/", width before height and
            // with a trailing slash.
            cropUrl = decodeUrl(url) + "/" + width + "/" + height +"/crop/";
        }
        return cropUrl;
    }

    /***
     * Accepts a url and performs a resize operation in the url
     *
     * @param url the url to resize
     * @param size the new size
     * @return null when the url is null
     */
    @Override
    public String sizedUrl(String url, int size) {
        String imageUrl = null;
        if (url != null){
            // Example: sizedUrl("img", 64) gives "img/64/64", with no trailing slash.
            imageUrl = decodeUrl(url) + "/" +  size  +"/" + size;
        }
        return imageUrl;
    }
}
