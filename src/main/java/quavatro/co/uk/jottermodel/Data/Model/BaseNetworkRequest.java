/*
 * Empty public class with no fields or methods, usable as a common supertype.
 */
package quavatro.co.uk.jottermodel.Data.Model;

public class BaseNetworkRequest {
}
