/*
 * Value holding a push token and whether it is enabled; it is set only through the constructor, as
 * no setters exist.
 */
package quavatro.co.uk.schooljotter.token.domain.model;

public class TokenState {

    public TokenState(String token, boolean enabled) {
        this.enabled = enabled;
        this.token = token;
    }
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public String getToken() {
        return token;
    }

    private String token;

    public boolean hasToken(){
        // False for both a null and a zero-length token.
        return !android.text.TextUtils.isEmpty(this.token);
    }
}
