/*
 * Forwards the list's request for more items to NewsletterFragment.loadNextPage for the fragment
 * it holds, passing the selected index.
 */
package quavatro.co.uk.schooljotter.newsletters.ui;

import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;

final class FragmentPageListener implements IndexListener {
  private final NewsletterFragment fragment;

  private FragmentPageListener(NewsletterFragment fragment) {
    this.fragment = fragment;
  }

  public static IndexListener create(NewsletterFragment fragment) {
    return new FragmentPageListener(fragment);
  }

  @Override
  public void onIndexSelected(int index) {
    NewsletterFragment.loadNextPage(fragment, index);
  }
}
