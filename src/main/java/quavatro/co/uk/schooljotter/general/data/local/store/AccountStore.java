package quavatro.co.uk.schooljotter.general.data.local.store;

import io.reactivex.Observable;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;
import quavatro.co.uk.schooljotter.token.data.responses.TokenResponse;

/**
 * Registers the device's push token with the backend. The request is flattened into form fields
 * by the mapper.
 */
public class AccountStore {

    private final RegisterApi api;
    private final AnnotationFieldMapper mapper;

    public AccountStore(RegisterApi api, AnnotationFieldMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    public Observable<TokenResponse> registerToken(TokenRequest request) {
        return api.registerDevice(mapper.toMap(request));
    }
}
