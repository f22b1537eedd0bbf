/*
 * Singleton Comparator that orders CommonListData by getId through
 * CommonNetworkListViewModel.compareIds, ascending, so the lower id compares as less.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import java.util.Comparator;

import quavatro.co.uk.jottermodel.Data.Model.CommonListData;

final class DescendingIdComparator implements Comparator {

   private DescendingIdComparator() {}

   private static final DescendingIdComparator INSTANCE = new DescendingIdComparator();

   public static Comparator getInstance() {
      return INSTANCE;
   }

   @Override
   public int compare(Object lhs, Object rhs) {
      // Both arguments are cast, so an element that is not CommonListData throws
      // ClassCastException.
      return CommonNetworkListViewModel.compareIds((CommonListData) lhs, (CommonListData) rhs);
   }
}
