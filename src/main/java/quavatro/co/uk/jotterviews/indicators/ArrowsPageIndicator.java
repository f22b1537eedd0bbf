/*
 * Draws a page header with previous and next arrows around a title that fades between texts. Once
 * a ViewPager is attached, one page-change listener updates the title from the adapter's page
 * titles. The arrow methods move the pager by one page, then notify an optional
 * ArrowClickListener. Colours and text size are read from XML in the constructor and used when the
 * title views and arrow tints are first built.
 */
package quavatro.co.uk.jotterviews.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import quavatro.co.uk.jotterviews.JotterViewsResources;
import quavatro.co.uk.jotterviews.databinding.ArrowsPageIndicatorBinding;
import quavatro.co.uk.jotterviews.listeners.ArrowClickListener;

public class ArrowsPageIndicator extends LinearLayout{

    private ArrowsPageIndicatorBinding binding;

    /**
     * Applied to the arrow images by tintArrows, which the constructor calls.
     */
    private int arrowsColor;
    private int textColor;
    /**
     * Text size in sp, used by the title switcher's factory when it builds its text views.
     */
    private int textSize;

    private ViewPager pager;
    private PagerAdapter adapter;

    private ViewPager.OnPageChangeListener pageChangeListener;
    private ArrowClickListener arrowListener;

    public ArrowsPageIndicator(Context context) {
        this(context, null);
    }

    public ArrowsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must come first: it inflates the binding and sets the colour and size fields that
        // setupSwitcher and tintArrows read.
        readAttributes(attrs);

        // Created once, so the same instance can be removed from an old pager when setPager swaps
        // pagers.
        pageChangeListener = getOnPageChangeListener();

        setupSwitcher();
        tintArrows();
    }

    private void readAttributes(AttributeSet attrs) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), JotterViewsResources.Layout.view_arrow_page_indicator, this, true);
        if(attrs != null){

            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, JotterViewsResources.Styleable.ArrowsPageIndicator);

            setArrowsColor(a.getInteger(JotterViewsResources.Styleable.ArrowsPageIndicator_arrowsColor, Color.BLACK));

            setTextColor(a.getColor(JotterViewsResources.Styleable.ArrowsPageIndicator_android_textColor, Color.BLACK));
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            // The dimension comes back in pixels and is divided by scaledDensity to get sp. For
            // example, 36px at a scaled density of 2 rounds to 18. With no attribute, the default
            // of 18sp in pixels converts back to 18.
            setTextSize(Math.round(a.getDimension(JotterViewsResources.Styleable.ArrowsPageIndicator_android_textSize, 18 * scaledDensity) / scaledDensity));

            a.recycle();
        }

        binding.setView(this);
    }

    public void setArrowsColor(int arrowsColor) {
        this.arrowsColor = arrowsColor;
        invalidate();
    }

    private void tintArrows() {
        tintArrow(binding.previousArrow, arrowsColor);
        tintArrow(binding.nextArrow, arrowsColor);
    }

    private void tintArrow(ImageView imageView, int color) {
        imageView
                .setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                );
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /**
     * ViewSwitcher calls the factory as soon as it is set, to build its two child views. textSize
     * and textColor must therefore already be read.
     */
    private void setupSwitcher() {
        binding.title
                .setFactory(new android.widget.ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        TextView textView = new TextView(getContext());
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        textView.setTextColor(textColor);
                        return textView;
                    }
                });

        binding.title
                .setInAnimation(
                        getContext(),
                        JotterViewsResources.Anim.fade_in_anim
                );
        binding.title
                .setOutAnimation(
                        getContext(),
                        JotterViewsResources.Anim.fade_out_anim
                );
    }

    public ViewPager getPager() {
        return pager;
    }

    /**
     * Detaches the listener from any previous pager before attaching it to the new one, so only
     * one pager drives the title. The adapter is cached here. If the pager has no adapter yet, the
     * cached one stays as it was and no title is set.
     */
    public void setPager(ViewPager pager) {
        if (this.pager != null) this.pager.removeOnPageChangeListener(pageChangeListener);
        this.pager = pager;
        if(pager.getAdapter() != null) {
            this.adapter = pager.getAdapter();

            int initialTitleId = pager == null ? 0 : pager.getCurrentItem();
            binding.title
                    .setText(adapter.getPageTitle(initialTitleId));
        }

        pager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener(){
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without an adapter cached by setPager, page changes leave the title untouched.
                if(adapter != null)
                    binding.title
                            .setText(adapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }


    public void setTitle(CharSequence title){
        binding.title
                .setText(title);
    }

    @Override

    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    /**
     * Moves forward one page with a smooth scroll when a pager is set. It then calls the arrow
     * listener whether or not a pager exists.
     */
    public  void next(){
        if(pager != null) {
            int current = pager.getCurrentItem();
            if (current < adapter.getCount())
                pager.setCurrentItem(++current, true);
        }
        if(arrowListener != null) arrowListener.onNext();
    }

    public  void previous(){

        if(pager != null) {
            int current = pager.getCurrentItem();
            // At the first page the pager does not move, but the listener is still notified.
            if (current > 0)
                pager.setCurrentItem(--current, true);
        }
        if(arrowListener != null) arrowListener.onPrevious();
    }

    /**
     * Static form of setTitle that takes the indicator as its first argument.
     */
    public static void setIndicatorTitle(ArrowsPageIndicator indicator, CharSequence title){
        indicator.setTitle(title);
    }

    public void setArrowListener(ArrowClickListener arrowListener) {
        this.arrowListener = arrowListener;
    }
}
