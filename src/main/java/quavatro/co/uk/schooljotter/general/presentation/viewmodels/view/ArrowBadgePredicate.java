/*
 * A stateless predicate that keeps only navigation sections whose badge count is above zero. A
 * badge of 0, or any negative value, fails the test.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final /* synthetic */ class ArrowBadgePredicate implements com.annimon.stream.function.Predicate {
  /**
   * One shared instance is enough because the predicate holds no state.
   */
  private static final ArrowBadgePredicate INSTANCE = new ArrowBadgePredicate();

  private ArrowBadgePredicate() {}

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  @Override 
  public boolean test(Object section) {
    return ((NavigationSection) section).getBadge() > 0;
  }
}
