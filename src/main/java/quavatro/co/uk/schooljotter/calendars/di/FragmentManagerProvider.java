package quavatro.co.uk.schooljotter.calendars.di;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link javax.inject.Provider} that returns the child fragment manager of
 * the fragment that the calendar agenda is being shown in - this is required
 * by the adapter used to control the month pager.
 */
public final class FragmentManagerProvider implements Factory {

    /**
     * {@link CalendarModule2} that supplies the fragment manager
     */
    private final CalendarModule2 calendarModule;

    /**
     * Asserts are skipped without -ea, so a null module fails only on the first get().
     */
    public FragmentManagerProvider(CalendarModule2 calendarModule) {
        assert calendarModule != null;
        this.calendarModule = calendarModule;
    }

    /**
     * Create the factory for the child fragment manager
     * @return The {@link Factory}
     */
    public static Factory<FragmentManager> create(CalendarModule2 calendarModule){
        return new FragmentManagerProvider(calendarModule);
    }





  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public FragmentManager provideFragmentManager() {
    // Looked up from the module on every call, not cached. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        calendarModule.provideChildFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }


}
