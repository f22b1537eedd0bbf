/*
 * Supplies DialogManager instances from PresentationModule through the raw Dagger Factory
 * interface; get() forwards to provideDialogManager, which rejects a null result.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;

public final class PresenterProvider implements Factory {
  private final PresentationModule module;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideDialogManager();
  }

  public PresenterProvider(PresentationModule module) {
    assert module != null;
    // The assert is checked only with assertions enabled; create() passes its module straight to
    // this constructor.
    this.module = module;
  }

  @SuppressWarnings("unchecked")
  public DialogManager provideDialogManager() {
    // PresentationModule.provideDialogManager builds a new DialogManagerImpl per call, so every
    // get() here yields a separate DialogManager instance.
    return Preconditions.checkNotNull(module.provideDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogManager> create(PresentationModule module) {
    return new PresenterProvider(module);
  }
}
