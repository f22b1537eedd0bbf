/*
 * Assigns each property name a fixed int, from 0 for _all up to 8 for viewModel, so code can refer
 * to properties by number.
 */
package quavatro.co.uk.jottermodel;

public class BR {
  public static final int _all = 0;
  public static final int badge = 1;
  public static final int checked = 2;
  public static final int controller = 3;
  public static final int drawerViewModel = 4;
  public static final int icon = 5;
  public static final int progressViewModel = 6;
  public static final int title = 7;
  public static final int viewModel = 8;
}
