/*
 * Contract requiring an integer id, which the list item models here implement.
 */
package quavatro.co.uk.jottermodel.Data.Model;

public interface CommonListData {
  int getId();
}
