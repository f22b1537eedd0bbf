/*
 * RxJava error callback for a category toggle: it casts what it receives to Throwable and passes
 * it to the category view model, which puts the checkbox back and posts an error message.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Consumer;

final class CategoryErrorConsumer implements Consumer {

    private final NotificationCategoryViewModel target;

    private CategoryErrorConsumer( NotificationCategoryViewModel target ) {
        this.target = target;
    }

    public static Consumer create( NotificationCategoryViewModel target) {
        return new CategoryErrorConsumer( target);
    }


    @Override
    public void accept( Object throwable )
    {
        target.onToggleError( (Throwable) throwable);
    }
}
