/*
 * Shows an overlay message whose text and visibility live in observable fields that the inflated
 * layout binds to. Changing the visibility observable calls setVisibility on the view itself. The
 * view starts hidden and is shown or hidden by setting that field. When the background is a
 * GradientDrawable, it gets a border and a translucent colour from XML attributes.
 */
package quavatro.co.uk.jotterviews.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import quavatro.co.uk.jotterviews.JotterViewsResources;
import quavatro.co.uk.jotterviews.databinding.JotterEmptyViewBinding;
import quavatro.co.uk.utils.ColorHelper;
import quavatro.co.uk.utils.DrawableHelper;

public class JotterEmptyView extends RelativeLayout {

    /** Observable data bindings*/
    public ObservableField<CharSequence> text;
    public ObservableInt visibility;


    /**
     * setTextColor only changes this field; the bound layout reads it through the view passed to
     * setView.
     */
    public int textColor;

    /** Private variables*/
    private JotterEmptyViewBinding binding;
    private int backgroundColor;
    private int backgroundAlpha;

    public JotterEmptyView(Context context) {
        this(context, null);
    }

    public JotterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must precede inflation, because setView hands this view to the binding, which reads text
        // and visibility.
        initObservables();

        binding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        JotterViewsResources.Layout.empty_view,
                        this,
                        true);
        binding
                .setView(this);

        readAttributes(attrs);
        applyBackground();
    }

    private void initObservables() {
        text = new ObservableField<>();
        visibility = new ObservableInt();
        // The callback is registered before the value changes from its default of 0 (VISIBLE) to
        // GONE, so it fires and the view starts hidden. The visibilityCallback field is already
        // set here because field initialisers run before the constructor body.
        visibility.addOnPropertyChangedCallback(visibilityCallback);
        visibility.set(GONE);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a =
                getContext()
                        .obtainStyledAttributes(attrs, JotterViewsResources.Styleable.JotterEmptyView,
                                0, 0);
        try {
            text.set(a.getString(JotterViewsResources.Styleable.JotterEmptyView_text));
            textColor =
                    a.getColor(JotterViewsResources.Styleable.JotterEmptyView_textColor, Color.WHITE);
            backgroundColor =
                    a.getColor(JotterViewsResources.Styleable.JotterEmptyView_backgroundColor, Color.TRANSPARENT);
            // The default alpha of 150 is later passed with the background colour to
            // ColorHelper.withAlpha.
            backgroundAlpha =
                    a.getInteger(JotterViewsResources.Styleable.JotterEmptyView_backgroundAlpha, 150);
        } finally {
            a.recycle();
        }
    }

    public JotterEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setEmptyMessage(String emptyMessage) {
        text.set(emptyMessage);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    private void applyBackground() {

        // Only a GradientDrawable background is styled. Any other background, or none, is left
        // as is.
        GradientDrawable background = getBackground() instanceof GradientDrawable
                ? (GradientDrawable) getBackground().mutate() : null;

        // mutate gives this view its own drawable state, so the colour change does not spread to
        // other views sharing the same background resource.
        if (background != null) {

            DrawableHelper.applyElementsBorder(background, getContext());
            background.setColor(
                    ColorHelper.withAlpha(backgroundColor, backgroundAlpha)
            );
            setBackground(background);
        }
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public void setText(CharSequence text) {
        this.text.set(text);
    }

    private Observable.OnPropertyChangedCallback visibilityCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setVisibility(visibility.get());
                }
            };
}
