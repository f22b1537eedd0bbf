/*
 * Empty common supertype of ObjectConnection and CollectionConnection, with no members.
 */
package quavatro.co.uk.schooljotter.general.data.connection;

public abstract class ConnectionBase {}
