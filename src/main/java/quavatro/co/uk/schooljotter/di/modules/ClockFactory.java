package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

/**
 * Shared INSTANCE, but each get() returns a new DefaultDateFormatter because provideDateFormatter
 * constructs one per call.
 */
public final class ClockFactory implements Factory<DateFormatter> {
    private static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public DateFormatter get() {
        // Cannot trip: provideDateFormatter always returns a new object.
        return Preconditions.checkNotNull(UtilityModule.provideDateFormatter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DateFormatter> getInstance() {
        return INSTANCE;
    }
}
