/*
 * Defines three contact kinds as 0, 1 and 2, plus an empty annotation.
 */
package quavatro.co.uk.jottermodel.Data;

public class ContactTypeDefinition {
    public static final int MAIL = 0;
    public static final int PHONE = 1;
    public static final int HOURS = 2;

    public @interface ContactType { }
}
