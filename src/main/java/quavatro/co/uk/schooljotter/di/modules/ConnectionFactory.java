/*
 * Supplies an AnnotationFieldMapper by calling the static
 * UtilityModule.provideAnnotationFieldMapper on each get(). One shared factory instance serves all
 * callers, and because the provider always constructs, each get() yields a fresh mapper.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class ConnectionFactory implements Factory<AnnotationFieldMapper> {
    private static final ConnectionFactory INSTANCE = new ConnectionFactory();

    @Override
    public AnnotationFieldMapper get() {
        return Preconditions.checkNotNull(UtilityModule.provideAnnotationFieldMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnnotationFieldMapper> getInstance() {
        return INSTANCE;
    }
}
