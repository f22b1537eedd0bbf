package quavatro.co.uk.schooljotter.sections.interfaces;

/**
 * Changes the badge of the navigation sections with the given section id name.
 */
public interface Messenger {

    /**
     * Clears the section's badge.
     */
    void showMessage(String section);

    /**
     * Adds code to the section's badge.
     */
    void showMessageWithCode(String section, int code);
}
