package quavatro.co.uk.schooljotter.general.presentation.request;

/**
 * named request is used to identify requests made by the
 * viewmodel is being performed by the same component
 * that requested it.
 *
 */
@SuppressWarnings("WeakerAccess")
public class NamedRequest implements Request {

    /**
     * Set once at construction and never changed afterwards.
     */
    private final String name;


    public NamedRequest(String name) {
        this.name = name;
    }

}
