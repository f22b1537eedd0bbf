/*
 * Checked exception type that declares no fields or constructors of its own.
 */
package quavatro.co.uk.schooljotter.general.data.connection.exception;

public class ConnectionException extends Exception {
}
