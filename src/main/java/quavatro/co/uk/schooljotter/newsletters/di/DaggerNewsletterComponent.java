/*
 * Wires the newsletter screen's object graph from an AppComponent and a NewsletterModule. In
 * initialize, pass-through factories read shared objects from the AppComponent. The service, list
 * view model and adapter are cached per component with DoubleCheck, and a members injector then
 * places the view model and adapter into a NewsletterFragment. The caches belong to each
 * component, so NewsletterFragment, which builds a new one in initViewModel, gets fresh cached
 * instances for each build.
 */
package quavatro.co.uk.schooljotter.newsletters.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.newsletters.services.NewsletterService;
import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterAdapter;
import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterFragment;
import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterFragmentInjector;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterListViewModel;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterListViewModelFactory;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterListViewModelMembersInjector;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterView;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class DaggerNewsletterComponent implements NewsletterComponent {
  private Provider<LoaderItemViewModel>
      loaderItemViewModelProvider;

  private Provider<LastIdStore>
      utilityProvider;

  private Provider<Messenger>
      sectionRepositoryProvider;

  private Provider<Retrofit>
      retrofitProvider;

  private Provider<AnnotationFieldMapper>
      connectionHelperProvider;

  private Provider<NewsletterService>
      newsletterServiceProvider;

  private Provider<UrlProcessor>
      preferenceStoreProvider;

  private MembersInjector<NewsletterListViewModel>
      newsletterModelProvider;

  private Provider<Context>
      contextProvider;

  private Provider<NewsletterListViewModel>
      newsletterListModelProvider;

  private Provider<NewsletterView>
      newsletterPresenterProvider;

  private Provider<NewsletterAdapter>
      newsletterAdapterProvider;

  private MembersInjector<NewsletterFragment> membersInjector;

  /**
   * Private, so components come only from the builder, which has already checked that appComponent
   * is set.
   */
  private DaggerNewsletterComponent(NewsletterComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static NewsletterComponentBuilder builder() {  
    return new NewsletterComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NewsletterComponentBuilder builder) {  
    // Each pass-through factory copies builder.appComponent when it is created and asks it again
    // on every get(). A null result throws NullPointerException with the given message instead of
    // flowing on.
    this.loaderItemViewModelProvider = new Factory<LoaderItemViewModel>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public LoaderItemViewModel get() {
        return Preconditions.checkNotNull(appComponent.getLoaderItemViewModel(), "Cannot return null from a non-@Nullable component method");
        }
    };

    this.utilityProvider = new Factory<LastIdStore>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public LastIdStore get() {
        return Preconditions.checkNotNull(appComponent.getLastIdStore(), "Cannot return null from a non-@Nullable component method");
        }
    };

    this.sectionRepositoryProvider = new Factory<Messenger>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public Messenger get() {
        return Preconditions.checkNotNull(appComponent.getMessenger(), "Cannot return null from a non-@Nullable component method");
        }
    };

    this.retrofitProvider = new Factory<Retrofit>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    };

    this.connectionHelperProvider = new Factory<AnnotationFieldMapper>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public AnnotationFieldMapper get() {
        return Preconditions.checkNotNull(appComponent.getAnnotationFieldMapper(), "Cannot return null from a non-@Nullable component method");
        }
    };

    // Built lazily on the first get() from Retrofit and the field mapper, then reused for the life
    // of this component.
    this.newsletterServiceProvider = DoubleCheck.provider(NewsletterServiceFactory.create(builder.newsletterModule, retrofitProvider, connectionHelperProvider));

    this.preferenceStoreProvider = new Factory<UrlProcessor>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public UrlProcessor get() {
    return Preconditions.checkNotNull(appComponent.getUrlProcessor(), "Cannot return null from a non-@Nullable component method");
        }
    };

    // Fills the injected fields of a NewsletterListViewModel from five providers, one of them the
    // cached service.
    this.newsletterModelProvider = NewsletterListViewModelMembersInjector.create(loaderItemViewModelProvider, utilityProvider, sectionRepositoryProvider, newsletterServiceProvider, preferenceStoreProvider);

    this.contextProvider = new Factory<Context>() {        private final AppComponent appComponent = builder.appComponent;
      
      @Override
      public Context get() {
        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    };

    // Wrapped in DoubleCheck, so one view model is cached here and shared by every get() on this
    // component.
    this.newsletterListModelProvider = DoubleCheck.provider(NewsletterListViewModelFactory.create(newsletterModelProvider, contextProvider));

    // The same cached provider is reused under the NewsletterView type, so the fragment's view
    // model and the one the adapter is built from are one instance.
    this.newsletterPresenterProvider = (Provider) newsletterListModelProvider;

    // The adapter is cached for this component, and it is built from a view model taken from the
    // cached provider above.
    this.newsletterAdapterProvider = DoubleCheck.provider(NewsletterAdapterFactory.create(builder.newsletterModule, newsletterListModelProvider));

    // Supplies the fragment with the view model from the shared provider and with the cached
    // adapter.
    this.membersInjector = NewsletterFragmentInjector.create(newsletterPresenterProvider, newsletterAdapterProvider);
  }

  @Override
  public void injectMembers(NewsletterFragment target) {  
    // Each call injects into the given fragment; repeated calls reuse this component's cached
    // instances.
    this.membersInjector.injectMembers(target);
  }

  /**
   * Collects the parent component and an optional module before build.
   */
  public static final class NewsletterComponentBuilder {
    private NewsletterModule newsletterModule;
  
    private AppComponent appComponent;
  
    private NewsletterComponentBuilder() {  
    }
  
    public NewsletterComponent build() {  
      // NewsletterModule has no fields, so a default one is made when none was given.
      if (newsletterModule == null) {
      this.newsletterModule = new NewsletterModule();
    }
      if (appComponent == null) {
        // The parent component is required, so build fails here rather than later inside a
        // provider.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsletterComponent(this);
    }
  
    public NewsletterComponentBuilder appComponent(AppComponent appComponent) {  
      // A null argument throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
