package quavatro.co.uk.schooljotter.general.data;

/**
 * NamedEntity object used as abstract object to encapsulate real data
 */
public interface NamedEntity {

    /**
     * The id is boxed, so implementations may return null here.
     */
    Integer getId();
    String getName();

}
