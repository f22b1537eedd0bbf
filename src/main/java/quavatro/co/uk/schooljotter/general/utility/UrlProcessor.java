package quavatro.co.uk.schooljotter.general.utility;

/**
 * Builds image urls from encoded source urls. The crop and resize methods return null for a null
 * url instead of throwing.
 */
public interface UrlProcessor {

    /***
     * Accepts an encoded url string and decodes it
     *
     * @param url the encoded url
     * @return returns the decoded url string
     */
    String decodeUrl(String url);

    /***
     * Accepts a url and performs a crop operation in the url
     *
     * @param url the url to crop
     * @param width the new width
     * @param height the new height
     * @return null when the url is null
     */
    String cropUrl(String url, int width, int height);

    /***
     * Accepts a url and performs a resize operation in the url
     *
     * @param url the url to resize
     * @param size the new size
     * @return null when the url is null
     */
    String sizedUrl(String url, int size);

}
