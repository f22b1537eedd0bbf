/*
 * Holds an observable visibility value for a progress bar, starting out invisible, and supplies
 * the accent colour from the given context. The attach and detach hooks do nothing.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

public class ProgressBarViewModelImpl implements ProgressBarViewModel {

    private android.databinding.ObservableInt progressBarVisibility;

    private Context context;

    public ProgressBarViewModelImpl(Context context) {
        this.context = context;
        initVariables();
    }

    private void initVariables() {
        // Bound views see INVISIBLE until setProgressBarVisible(true) is called.
        progressBarVisibility = new android.databinding.ObservableInt(View.INVISIBLE);
    }

    @Override
    public void onAttachToView() {

    }

    @Override
    public void onDetachFromView() {

    }

    @Override
    public void setProgressBarVisible(boolean visible) {
        // Hiding uses INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
        progressBarVisibility.set(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getProgressBarColor() {
        // The colour is looked up from the stored context on each call, not cached.
        return android.support.v4.content.ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    public android.databinding.ObservableInt getProgressBarVisibility() {
        return progressBarVisibility;
    }
}
