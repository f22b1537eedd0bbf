/*
 * Dagger-style members injector for NewsFragment. It stores providers for the list view model and
 * the adapter. injectFields sets the view model through ViewModelFragmentMembersInjector and puts
 * the adapter straight into the fragment's package-private field.
 */
package quavatro.co.uk.schooljotter.news.ui;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModel;

public final class NewsFragment_MembersInjector
        implements dagger.MembersInjector {
    private final javax.inject.Provider<NewsListViewModel> viewModelProvider;
    private final javax.inject.Provider<NewsAdapter> adapterProvider;

    /**
     * Untyped entry point. An argument that is not a NewsFragment throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((NewsFragment) instance);
    }

    public NewsFragment_MembersInjector(
            javax.inject.Provider<NewsListViewModel> viewModelProvider,
            javax.inject.Provider<NewsAdapter> adapterProvider) {
        // The null checks are assert statements, so they take effect only when assertions are
        // enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<NewsFragment> create(
            javax.inject.Provider<NewsListViewModel> viewModelProvider, javax.inject.Provider<NewsAdapter> adapterProvider) {
        return new NewsFragment_MembersInjector(viewModelProvider, adapterProvider);
    }

    public void injectFields(NewsFragment instance) {
        // A null fragment is rejected before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
        instance.adapter = adapterProvider.get();
    }
}
