/*
 * Builds a compound button: a vertically stacked, centred layout holding an icon, a text label and
 * a badge, all reached through a generated binding. The two-argument constructor inflates the
 * binding and then applies the XML attributes through the setters. Each setter writes straight to
 * one child view. Clicks are forwarded to the icon rather than to the whole layout.
 */
package quavatro.co.uk.jotterviews.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import quavatro.co.uk.jotterviews.JotterViewsResources;
import quavatro.co.uk.jotterviews.databinding.JotterButtonBinding;

public class JotterButton extends LinearLayout {

    /**
     * Holds the icon, label and badge children. Every setter dereferences it, so it must be
     * inflated before any setter runs.
     */
    JotterButtonBinding binding;

    // Delegates to the two-argument constructor, which inflates the layout
    public JotterButton(Context context) {
        this(context, null);
    }

    public JotterButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToParent true adds the layout's views as children of this
        // LinearLayout, so the orientation and gravity set next arrange them.
        binding = JotterButtonBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Attributes are only read when the view comes from XML. When it is built in code, the
        // children keep their layout defaults.
        if (attrs != null) readAttributes(attrs);
    }

    /**
     * Reads each styled attribute with a fallback and passes it to the matching setter. The
     * TypedArray is recycled in the finally block even if a setter throws. Fallbacks such as 12
     * and 32 are raw pixel counts, not dp, because getDimensionPixelSize returns its default
     * unchanged.
     */
    private void readAttributes(AttributeSet attrs) {

        TypedArray a =
                getContext().obtainStyledAttributes(attrs, JotterViewsResources.Styleable.JotterButton, 0, 0);

        try {
            setText(a.getString(JotterViewsResources.Styleable.JotterButton_android_text));
            setIconColor(a.getColor(JotterViewsResources.Styleable.JotterButton_iconColor, Color.BLACK));

            setIcon(a.getDrawable(JotterViewsResources.Styleable.JotterButton_icon));
            setBackgroundColor(a.getColor(JotterViewsResources.Styleable.JotterButton_backgroundColor, Color.TRANSPARENT));
            setBadgeBackground(a.getDrawable(JotterViewsResources.Styleable.JotterButton_badgeBackground));
            setBadgeTextSize(a.getDimensionPixelSize(JotterViewsResources.Styleable.JotterButton_badgeTextSize, 12));
            setBadgesText(a.getString(JotterViewsResources.Styleable.JotterButton_badgesText));
            // The integer goes to setVisibility, so the attribute is expected to hold VISIBLE,
            // INVISIBLE or GONE. With no attribute the badge starts hidden.
            setBadgeVisibility(a.getInt(JotterViewsResources.Styleable.JotterButton_badgeVisibility, View.GONE));
            setBadgeTextColor(a.getColor(JotterViewsResources.Styleable.JotterButton_badgeTextColor, Color.BLACK));
            setTextSize(a.getDimensionPixelSize(JotterViewsResources.Styleable.JotterButton_android_textSize, 12));
            setIconHeight(a.getDimensionPixelSize(JotterViewsResources.Styleable.JotterButton_iconHeight, 32));
            setIconWidth(a.getDimensionPixelSize(JotterViewsResources.Styleable.JotterButton_iconWidth, 32));
            setIconPadding(a.getDimensionPixelSize(JotterViewsResources.Styleable.JotterButton_iconPadding, 0));
            setTextColor(a.getColor(JotterViewsResources.Styleable.JotterButton_android_textColor, Color.BLACK));

            // A missing attribute yields null here, which clears any icon background.
            binding.icon.setBackground(
                    a.getDrawable(JotterViewsResources.Styleable.JotterButton_iconBackground)
            );

        } finally {
            a.recycle();
        }
    }

    private void setBadgeTextColor(int color) {
        binding.badge.setTextColor(color);
    }

    public JotterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Writes into the icon's existing layout params object. No layout request is made here, so the
     * width is picked up at the next layout pass.
     */
    public void setIconWidth(int iconWidth) {
        binding.icon
                .getLayoutParams()
                .width = iconWidth;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIconHeight(int iconHeight) {
        binding.icon
                .getLayoutParams()
                .height = iconHeight;
    }

    public void setText(CharSequence text) {
        binding.label
                .setText(text);
    }

    /**
     * The size is in pixels, matching the pixel value read from the attribute, so it is applied
     * without further scaling.
     */
    public void setTextSize(int textSize) {
        binding.label
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void setBadgeTextSize(int badgeTextSize) {
        binding.badge
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
    }

    /**
     * Uses ImageView's single-colour filter, which tints the drawable in SRC_ATOP mode.
     */
    public void setIconColor(int iconColor) {
        binding.icon
                .setColorFilter(iconColor);
    }


    public void setIconPadding(int iconPadding) {
        binding.icon
                .setPadding(
                        iconPadding,
                        iconPadding,
                        iconPadding,
                        iconPadding
                );
    }

    public void setTextColor(int textColor) {
        binding.label.setTextColor(textColor);
    }

    public void setIcon(int iconId) {
        binding.icon
                .setImageResource(iconId);
    }

    public void setIcon(Drawable drawable) {
        binding.icon
                .setImageDrawable(drawable);
    }


    public void setBadgeBackground(Drawable background) {
        binding.badge.setBackground(background);
    }

    public void setBadgesText(CharSequence text) {
        binding.badge.setText(text);
    }


    public void setBadgeVisibility(int visibility) {
        binding.badge.setVisibility(visibility);
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * Attaches the listener to the icon child instead of this layout, so only taps on the icon
     * fire it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        binding.icon
                .setOnClickListener(l);
    }
}
