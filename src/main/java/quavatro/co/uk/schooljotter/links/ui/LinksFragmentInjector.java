/*
 * Fills a LinksFragment's injected members. The shared ViewModelFragment helper receives the view
 * model provider, typed as LinkItemClickListener, and the adapter field is set from the adapter
 * provider. DaggerLinksComponent creates this injector with cached providers, so repeated
 * injections from one component hand out the same view model and adapter.
 */
package quavatro.co.uk.schooljotter.links.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.links.presentation.LinkItemClickListener;

public final class LinksFragmentInjector implements MembersInjector<LinksFragment> {
  private final Provider<LinkItemClickListener> viewModelProvider;

  private final Provider<LinksAdapter> adapterProvider;

  public LinksFragmentInjector(
      Provider<LinkItemClickListener> viewModelProvider, Provider<LinksAdapter> adapterProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LinksFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<LinksFragment> create(
      Provider<LinkItemClickListener> viewModelProvider, Provider<LinksAdapter> adapterProvider) {
    return new LinksFragmentInjector(viewModelProvider, adapterProvider);
  }

  public void injectFragment(LinksFragment instance) {
    // A null fragment throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // Writes the field directly, which works because adapter is package-private in LinksFragment,
    // and LinksFragment is in this same package.
    instance.adapter = adapterProvider.get();
  }
}
