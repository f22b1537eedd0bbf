/*
 * Shows a labelled toggle as a row that flips its checked state when any part of the row is
 * clicked. The toggle itself is made non-clickable, so the row's click listener is the path that
 * changes it. Each click listener given to the row later is wrapped, so the flip still happens
 * before that listener runs. A static helper lets data binding learn of check changes through an
 * InverseBindingListener.
 */
package quavatro.co.uk.jotterviews.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import quavatro.co.uk.jotterviews.JotterViewsResources;
import quavatro.co.uk.jotterviews.databinding.ToggleRoundedButtonBinding;

public class ToggleRoundedButton extends RelativeLayout {

    private ToggleRoundedButtonBinding binding;
    private boolean listenerAttached;
    private ObservableInt textColorModel;

    public ToggleRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Inflates the row layout into this view and installs the flipping click listener. It then
     * applies the XML attributes and finally hands this view to the binding.
     */
    protected void init(AttributeSet attrs) {
        listenerAttached = false;
        binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()),
                        JotterViewsResources.Layout.row_toggle_setting,
                        this,
                        true
                );

        // On this first call listenerAttached is false, so the already wrapped listener is set as
        // is and the flag flips. Later calls go through the wrapping branch.
        setOnClickListener(wrapClickListener(null));
        binding.toggle.setClickable(false);
        textColorModel = new ObservableInt();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, JotterViewsResources.Styleable.ToggleRoundedButton);
            setText(typedArray.getString(JotterViewsResources.Styleable.ToggleRoundedButton_text));
            setChecked(typedArray.getBoolean(JotterViewsResources.Styleable.ToggleRoundedButton_android_checked, false));
            textColorModel.set(typedArray.getColor(JotterViewsResources.Styleable.ToggleRoundedButton_android_textColor, Color.WHITE));
            typedArray.recycle();
        }

        binding.setView(this);
    }

    public boolean isChecked() {
        return binding.toggle.isChecked();
    }

    public void setChecked(boolean isChecked) {
        binding.toggle.setChecked(isChecked);
    }

    public void setText(String text) {
        binding.label.setText(text);
    }

    public String getText() {
        return binding.label.getText().toString();
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // After init, every listener is wrapped: a click first toggles the checked state, then
        // calls the listener. Passing null keeps only the toggling.
        if (listenerAttached) {
            super.setOnClickListener(wrapClickListener(l));
        } else {
            super.setOnClickListener(l);
            listenerAttached = true;
        }
    }

    public void setOnCheckMarkStateChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.toggle.setOnCheckedChangeListener(listener);
    }

    private OnClickListener wrapClickListener(final OnClickListener l) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!isChecked());
                if (l != null) l.onClick(v);
            }
        };
    }

    public int getTextColor() {
        return textColorModel.get();
    }

    public void setTextColor(int color) {
        textColorModel.set(color);
    }

    /**
     * Replaces any listener given to setOnCheckMarkStateChangedListener, since the toggle holds
     * one check listener at a time.
     */
    public static void bindCheckListener(ToggleRoundedButton button, final InverseBindingListener listener) {
        button.setOnCheckMarkStateChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) listener.onChange();
            }
        });
    }
}
