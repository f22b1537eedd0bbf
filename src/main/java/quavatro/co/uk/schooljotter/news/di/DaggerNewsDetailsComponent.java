/*
 * Builds the object graph for the news details activity and injects it. The date formatter, URL
 * processor, context, dialog manager and window helper are fetched from the application component
 * on every request and checked for null. The formatter and URL processor feed the members injector
 * for the details view model, which DoubleCheck builds, together with the context, at most once
 * per component. inject then sets the activity's view model, dialog manager and window helper
 * through one members injector.
 */
package quavatro.co.uk.schooljotter.news.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.news.ui.NewsDetailsActivity;
import quavatro.co.uk.schooljotter.news.ui.NewsDetailsActivity_MembersInjector;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModelFactory;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModelImpl;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModelInjector;

public final class DaggerNewsDetailsComponent implements NewsDetailsInjector {
  private MembersInjector<NewsDetailsActivity> detailsMembersInjector;

  private Provider<DialogManager> dialogManagerProvider;

  private Provider<UrlProcessor> urlProcessorProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  private MembersInjector<NewsDetailsViewModelImpl> viewModelMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<NewsDetailsViewModelImpl> viewModelImplProvider;

  private Provider<NewsDetailsViewModel> viewModelProvider;

  private Provider<WindowHelper> windowHelperProvider;

  private DaggerNewsDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      // Assigned before viewModelMembersInjector is built, because each provider is passed on by
      // its current value.
      this.dateFormatterProvider = new Factory<DateFormatter>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DateFormatter get() {
        return provideDateFormatter();
      }

        public DateFormatter provideDateFormatter(){
            return Preconditions.checkNotNull(this.appComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.urlProcessorProvider = new Factory<UrlProcessor>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UrlProcessor get() {
        return provideUrlProcessor();
      }

        public UrlProcessor provideUrlProcessor(){
            return Preconditions.checkNotNull(this.appComponent.getUrlProcessor(), "Cannot return null from a non-@Nullable component method");
        }
    };

      // Both providers above must already be assigned, since their current values are passed in
      // here.
      this.viewModelMembersInjector = NewsDetailsViewModelInjector.newInjector(dateFormatterProvider, urlProcessorProvider);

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

      // Cached, so repeated requests within this component return the same view model.
      this.viewModelImplProvider = DoubleCheck.provider(NewsDetailsViewModelFactory.newFactory(viewModelMembersInjector, contextProvider));

      // The same provider object seen through the interface type, so the activity receives the
      // cached instance.
      this.viewModelProvider = (Provider<NewsDetailsViewModel>) ((Provider) viewModelImplProvider);

      // Not cached here; each request calls the application component again.
      this.dialogManagerProvider = new Factory<DialogManager>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DialogManager get() {
        return provideDialogManager();
      }

        public DialogManager provideDialogManager(){
            return Preconditions.checkNotNull(this.appComponent.getDialogManager(), "Cannot return null from a non-@Nullable component method");
        }
    };

      this.windowHelperProvider = new Factory<WindowHelper>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public WindowHelper get() {
        return provideWindowHelper();
      }

        public WindowHelper provideWindowHelper(){
            return Preconditions.checkNotNull(this.appComponent.getWindowHelper(), "Cannot return null from a non-@Nullable component method");
        }
    };

      // Built last, once all three providers it takes are assigned.
      this.detailsMembersInjector = NewsDetailsActivity_MembersInjector.create(viewModelProvider, dialogManagerProvider, windowHelperProvider);

  }

  @Override
  public void inject(NewsDetailsActivity newsDetailsActivity) {
    detailsMembersInjector.injectMembers(newsDetailsActivity);
  }


  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public NewsDetailsInjector build() {
      // Building fails with IllegalStateException unless appComponent was set; there is no module
      // to default here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsDetailsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }


  }

}
