/*
 * Builds the object graph for the news list screen and injects a NewsFragment with it. Plain
 * dependencies come from the application component through small factories that call its getter on
 * every request and reject null. The news service, the list view model and the news adapter are
 * each wrapped in DoubleCheck, so one component creates each at most once, and the adapter is
 * built from the same view model instance the fragment receives. initialize has to assign
 * providers in dependency order, because each provider is passed on by its current value.
 */
package quavatro.co.uk.schooljotter.news.di;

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
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.news.services.NewsService;
import quavatro.co.uk.schooljotter.news.ui.NewsAdapter;
import quavatro.co.uk.schooljotter.news.ui.NewsFragment;
import quavatro.co.uk.schooljotter.news.ui.NewsFragment_MembersInjector;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListInjector;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModel;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModelFactory;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModelImpl;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class DaggerNewsComponent implements NewsInjector {
  /**
   * Used by inject; it combines the view model provider and the adapter provider.
   */
  private MembersInjector<NewsFragment> newsListMembersInjector;

  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private Provider<Messenger> sectionsRepositoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnnotationFieldMapper> connectionProvider;

  private Provider<NewsService> newsServiceProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<NewsListViewModelImpl> newsRepositoryFactory;

  /**
   * Memoized, so the fragment and the adapter factory share one view model per component.
   */
  private Provider<NewsListViewModelImpl> newsRepositoryProvider;

  private Provider<NewsListViewModel> newsRepositoryInterfaceProvider;

  private Provider<LastIdStore> utilsProvider;

  private Provider<NewsAdapter> newsViewModelProvider;

  private DaggerNewsComponent(Builder builder) {
    // Checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      this.loaderItemViewModelProvider = new Factory<LoaderItemViewModel>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoaderItemViewModel get() {
        return provideLoaderItemViewModel();
      }

        public LoaderItemViewModel provideLoaderItemViewModel(){
            // A null from the application component throws NullPointerException with this message
            // instead of injecting null.
            return Preconditions.checkNotNull(this.appComponent.getLoaderItemViewModel(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.utilsProvider = new Factory<LastIdStore>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LastIdStore get() {
        return provideLastIdStore();
      }

        public LastIdStore provideLastIdStore(){
            return Preconditions.checkNotNull(this.appComponent.getLastIdStore(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.sectionsRepositoryProvider = new Factory<Messenger>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Messenger get() {
        return provideMessenger();
      }

        public Messenger provideMessenger(){
            return Preconditions.checkNotNull(this.appComponent.getMessenger(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.retrofitProvider = new Factory<Retrofit>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return provideRetrofit();
      }

        public Retrofit provideRetrofit(){
            return Preconditions.checkNotNull(this.appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.connectionProvider = new Factory<AnnotationFieldMapper>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnnotationFieldMapper get() {
        return provideConnectionManager();
      }

        public AnnotationFieldMapper provideConnectionManager(){
            return Preconditions.checkNotNull(this.appComponent.getAnnotationFieldMapper(), "Cannot return null from a non-@Nullable component method");
        }
    };

      // retrofitProvider and connectionProvider must already be assigned above, since their
      // current values are captured here; the service is created on the first get and reused after
      // that.
      this.newsServiceProvider = DoubleCheck.provider(NewsServiceFactory.create(builder.module, retrofitProvider, connectionProvider));

      // Takes the loader, last-id store, messenger and service providers to fill the view model's
      // members.
      this.newsRepositoryFactory = NewsListInjector.newInjector(loaderItemViewModelProvider, utilsProvider, sectionsRepositoryProvider, newsServiceProvider);

      this.contextProvider = new Factory<Context>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return provideContext();
      }

        public Context provideContext(){
            return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    };

      // The view model is built on first request from the members injector and the context, then
      // cached for this component.
      this.newsRepositoryProvider = DoubleCheck.provider(NewsListViewModelFactory.newFactory(newsRepositoryFactory, contextProvider));

      // The same provider object seen through the interface type, so the fragment gets the very
      // instance that newsViewModelProvider hands to the adapter.
      this.newsRepositoryInterfaceProvider = (Provider<NewsListViewModel>) ((Provider) newsRepositoryProvider);

      // The adapter is created once, through the module, from the cached view model.
      this.newsViewModelProvider = DoubleCheck.provider(NewsViewModelFactory.create(builder.module, newsRepositoryProvider));

      this.newsListMembersInjector = NewsFragment_MembersInjector.create(newsRepositoryInterfaceProvider, newsViewModelProvider);

  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // Every injected member of the fragment is set by the single members injector built in
    // initialize.
    newsListMembersInjector.injectMembers(newsFragment);
  }


  public static final class Builder {
    private NewsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public NewsInjector build() {
      // The builder has no module setter, so build always supplies a new NewsModule.
      if (module == null) {
        this.module = new NewsModule();
      }
      // The application component is required; building without it throws IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }


  }

}
