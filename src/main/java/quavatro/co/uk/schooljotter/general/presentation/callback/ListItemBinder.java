/*
 * Marker subtype of the raw ItemBinder type that adds no methods of its own.
 */
package quavatro.co.uk.schooljotter.general.presentation.callback;

public interface ListItemBinder extends ItemBinder {

}
