package quavatro.co.uk.schooljotter.sections.interfaces;

/**
 * Changes the badge of the navigation sections with the given section id name.
 */
public interface Messenger {

    /**
     * Clears the section's badge.
     */
    void clearBadge(String section);

    /**
     * Adds amount to the section's badge.
     */
    void addToBadge(String section, int amount);
}
