/*
 * Full-screen pager over a list of image URLs that can be dismissed by dragging down. onCreate
 * hands the intent to the view model, builds a TabPagerAdapter from its URLs, opens the pager at
 * the view model's position and sets up the toolbar. Every touch first checks whether the current
 * page's image is zoomed. If it is, paging is disabled and touches pass straight through.
 * Otherwise, single-pointer touches also drive a drag that shrinks and moves the pager, and
 * releasing below 0.6 scale animates it away and runs endAction.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.ImageGalleryBinding;
import quavatro.co.uk.schooljotter.galleries.di.DaggerImageGalleryComponent;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.TabPagerAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragment;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;

public class ImageGalleryActivity
        extends BaseActivity<ImageGalleryViewModel> {
    private ImageGalleryBinding binding;
    /**
     * Supplies the screen height that the dismiss animation slides the pager to.
     */
    WindowHelper screenMetrics;
    /**
     * Created once from ActivityFinisher and run when the dismiss animation ends.
     */
    private Runnable endAction = ActivityFinisher.create(this);

    public PagerAdapter adapter;

    /**
     * The touch-down position and the drag scale are shared across the DOWN, MOVE and UP events of
     * one gesture.
     */
    private float downX;
    private float downY;
    private float scale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setupAdapter, which reads the image URLs from the view model.
        viewModel.handleIntent(getIntent());
        setupAdapter();
        bindPager();
        setupDefaultToolbar(binding.toolbar);
    }

    @Override
    protected void initViewModel() {
        DaggerImageGalleryComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        binding.setImageGalleryViewModel(viewModel);
    }

    private void setupAdapter() {
        adapter = new TabPagerAdapter(getSupportFragmentManager(), viewModel.getImageUrls());
    }

    private void bindPager() {
        binding.contentImageGallery.viewpagerImages.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        binding.contentImageGallery.viewpagerImages.setCurrentItem(viewModel.getCurrentPosition(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        // Home takes the same path as Back, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean isImageZoomed = isImageZoomed();

        // Paging is off while the image is zoomed, so horizontal pans move the image instead of
        // switching pages.
        binding.contentImageGallery.viewpagerImages.setPagingEnabled(!isImageZoomed);

        if (isImageZoomed) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Gestures with two or more pointers, such as a pinch, get only the normal dispatch
            // and never start a drag.
            if (ev.getPointerCount() < 2)
                handleTouch(ev);

            return super.dispatchTouchEvent(ev);
        }
    }

    private void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Scale resets to 1 on every touch-down, so a tap without a qualifying move never
                // triggers the dismiss.
                scale = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Only a mainly vertical, downward drag counts: the vertical distance must exceed
                // the horizontal one, and the finger must be below its starting point.
                if (Math.abs(downX - currentX) < Math.abs(downY - currentY) && downY < currentY) {
                    // The drag is taken as a fraction of the current y: from downY 200 to currentY
                    // 800, 1 - 600/800 gives 0.25, so the pager shrinks to a quarter and moves
                    // down 600 pixels.
                    scale = Math.abs(1 - (currentY - downY) / currentY);
                    binding.contentImageGallery.viewpagerImages.setScaleX(scale);
                    binding.contentImageGallery.viewpagerImages.setScaleY(scale);
                    binding.contentImageGallery.viewpagerImages.setTranslationY(currentY - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Below 0.6, the pager collapses toward the screen height over 200 ms and then
                // endAction runs; otherwise it returns to full size at y 0.
                if (scale < 0.6f)
                    binding.contentImageGallery.viewpagerImages.animate().scaleY(0).y(screenMetrics.getScreenHeight()).scaleX(0).withEndAction(endAction).setDuration(200).start();
                else
                    binding.contentImageGallery.viewpagerImages.animate().scaleY(1).y(0).scaleX(1).start();
                break;
        }
    }

    /**
     * True only when the current page is an ImageFragment and getImageView().isZoomed() is true. A
     * missing fragment yields false.
     */
    public boolean isImageZoomed() {
        int currentItem = binding.contentImageGallery.viewpagerImages.getCurrentItem();
        // The cast relies on the pager's adapter being the TabPagerAdapter set in bindPager.
        Fragment currentFragment = ((TabPagerAdapter) binding.contentImageGallery.viewpagerImages.getAdapter()).getFragment(currentItem);

        return currentFragment != null && currentFragment instanceof ImageFragment && ((ImageFragment) currentFragment).getImageView().isZoomed();
    }
}
