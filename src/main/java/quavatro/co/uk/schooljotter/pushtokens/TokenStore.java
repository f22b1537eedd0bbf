/*
 * Accepts a push token to save; BackendTokenRegistrar implements it by storing locally and
 * uploading.
 */
package quavatro.co.uk.schooljotter.pushtokens;

public interface TokenStore {

    void saveToken(String token);
}
