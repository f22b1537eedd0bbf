/*
 * Turns a click on a list item into a call to NewsletterFragment.onItemClicked. It passes the
 * fragment it was created for, along with the position and the row's binding.
 */
package quavatro.co.uk.schooljotter.newsletters.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class FragmentItemClickListener implements ItemBinder {
  private final NewsletterFragment fragment;

  private FragmentItemClickListener(NewsletterFragment fragment) {
    this.fragment = fragment;
  }

  public static ItemBinder create(NewsletterFragment fragment) {
    return new FragmentItemClickListener(fragment);
  }

  @Override
  public void onItemClick(int position, ViewDataBinding item) {
    NewsletterFragment.onItemClicked(fragment, position, item);
  }
}
