package uk.co.quavatro.navigation.navigator;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import uk.co.quavatro.navigation.Presenter;

/**
 * Opens a hidden page: once attached, a long press on the view runs the presenter. The touch events
 * are only watched, never consumed, so the view (e.g. a ScrollView) still scrolls and clicks as before.
 */
public class Navigator {
    private View view;
    private Presenter presenter;

    public Navigator() {
    }

    /**
     * The view whose long press runs the presenter.
     */
    public Navigator setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * What runs on a long press.
     */
    public Navigator setPresenter(Presenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * Starts listening on the view set last; replaces any touch listener the view had.
     */
    public void attach() {
        final GestureDetector detector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (presenter != null) {
                            presenter.present();
                        }
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }
}
