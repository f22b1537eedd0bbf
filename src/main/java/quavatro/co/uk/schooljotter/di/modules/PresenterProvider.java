package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;

public final class PresenterProvider implements Factory {
  private final PresentationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return providePresenter();
  }

  public PresenterProvider(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public DialogManager providePresenter() {
    // PresentationModule.providePresenter builds a new DialogManagerImpl per call, so every get()
    // here yields a separate DialogManager instance.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogManager> create(PresentationModule module) {
    return new PresenterProvider(module);
  }
}
