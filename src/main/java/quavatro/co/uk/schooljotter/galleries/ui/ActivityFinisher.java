/*
 * Wraps an ImageGalleryActivity in a Runnable whose run finishes that activity, so closing the
 * screen can be handed around as a callback.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

final class ActivityFinisher implements Runnable
{
    private final ImageGalleryActivity activity;
    private ActivityFinisher(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ImageGalleryActivity activity) {
        return new ActivityFinisher(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
