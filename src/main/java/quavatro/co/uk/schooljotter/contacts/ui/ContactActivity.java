/*
 * Shows one contact's details, with its list of contact methods in a RecyclerView, all bound
 * through data binding to a ContactViewModel. Injection supplies the view model and the expandable
 * adapter, and initViews then builds the screen in a fixed order. The teacher image gets a
 * shared-element transition name built from the contact's id. On Lollipop and later, the content
 * is hidden during the window enter transition. It is then shown with a circular reveal that grows
 * from the image, using an animator whose geometry is measured at the first pre-draw.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.contacts.injection.ContactActivityInjector;
import quavatro.co.uk.schooljotter.contacts.injection.ContactComponent;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;
import quavatro.co.uk.schooljotter.databinding.ActivityContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.utility.transition.TransitionListenerAdapter;

public class ContactActivity extends BaseActivity<ContactViewModel> {
    /**
     * Package-private so the members injector can set it.
     */
    ContactsAdapter adapter;
    /**
     * Package-private because ContactActivityPositionListener reads the RecyclerView through it.
     */
    ActivityContactBinding binding;

    /**
     * Null until the first pre-draw pass creates it in prepareRevealAnimation; it is started when
     * the enter transition ends.
     */
    private Animator revealAnimator;
    private Transition enterTransition;
    private TransitionListenerAdapter transitionListener;

    @Override
    protected void initViewModel() {
        // The viewModel and adapter read in initViews are set by this injection, so it must
        // run before them.
        ContactActivityInjector component = ContactComponent.builder()
            .setAppComponent(Application.getInstance().getComponent())
            .build();
        component.injectActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Every later step reads views through binding, so the layout has to be inflated first.
        binding = DataBindingUtil.setContentView(this, com.quavatro.schooljotter.ballynahinch8802.R.layout.activity_contact);
        // The launching intent is handed over before the binding receives the view model and
        // before getContact is read two lines below.
        viewModel.handleIntent(getIntent());
        binding.setContact(viewModel);
        bindListeners();
        setupRecyclerView();
        // Shared-element transitions pair views by transition name. This builds the image's name
        // from a fixed string plus the contact's id, so each contact gets a distinct name; with a
        // null contact no name is set.
        applyContactTransition(viewModel.getContact());
        setupToolbar();


        setupRevealTransition();

        // Set after setupToolbar so that this colour is the one left on the toolbar.
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, com.quavatro.schooljotter.ballynahinch8802.R.color.colorPrimary));
    }

    // Hides the content during the enter transition and reveals it with a circular animation afterwards.
    public void setupRevealTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Kept in a field so that onPause can detach it.
            transitionListener = createTransitionListener();
            // Registered before the transition starts, so the reveal geometry is measured from the
            // laid-out views.
            prepareRevealAnimation();
            enterTransition = getWindow().getEnterTransition();
            // The enter transition gets half the configured duration and the reveal gets all of
            // it. For example, 600 gives a 300 ms transition followed by a 600 ms reveal; integer
            // division rounds down, so 501 gives 250.
            enterTransition.setDuration(getResources().getInteger(com.quavatro.schooljotter.ballynahinch8802.R.integer.contactAnimationDuration) / 2);
            enterTransition.addListener(transitionListener);
        }
    }

    private TransitionListenerAdapter createTransitionListener() {
        return new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                // The content stays invisible until startRevealAnimation sets it back to visible.
                binding.getRoot().setVisibility(View.INVISIBLE);
            }

            @SuppressLint("NewApi")
            @Override
            public void onTransitionEnd(Transition transition) {
                startRevealAnimation();
                // Detaches itself so the reveal starts at most once for this registration.
                transition.removeListener(this);
            }
        };
    }

    private void applyContactTransition(ContactsData contact) {
        if (contact != null) {
            ViewCompat.setTransitionName(
                binding.teacherImage,
                getString(com.quavatro.schooljotter.ballynahinch8802.R.string.transition_contact_image).concat(contact.getStringId())
            );
        }
    }

    void handleItemAction(int position) {
        // The boolean returned by the view model is not used here.
        viewModel.onContactMethodClicked(position);
    }

    private void bindListeners() {
        // Item clicks reach handleItemAction, and position events scroll the list through the
        // activity's binding.
        adapter.setItemClickListener(ContactActivityCallback.create(this));
        adapter.setPositionListener(ContactActivityPositionListener.create(this));
    }

    private void setupRecyclerView() {
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecyclerView.setAdapter(adapter);
        int spacing = getResources().getDimensionPixelSize(com.quavatro.schooljotter.ballynahinch8802.R.dimen.contacts_item_spacing_normal);
        binding.itemsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(spacing));
        // Forces a white background behind the list, whatever the layout sets.
        binding.rootLayout.setBackgroundColor(android.graphics.Color.WHITE);
    }

    private void setupToolbar() {
        setupDefaultToolbar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(com.quavatro.schooljotter.ballynahinch8802.R.string.contacts_fragment_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home button closes the screen, through supportFinishAfterTransition so the
        // shared element animates back. Every selection returns true, so no item is passed on to
        // the superclass.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startRevealAnimation() {
        // Undoes the INVISIBLE set in onTransitionStart, so the reveal has visible content to
        // uncover.
        binding.getRoot().setVisibility(View.VISIBLE);
        revealAnimator.setDuration(getResources().getInteger(com.quavatro.schooljotter.ballynahinch8802.R.integer.contactAnimationDuration));
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void prepareRevealAnimation() {
        final View rootView = binding.getRoot();
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on the first pass, so sizes are read once, after layout, and not on
                // every frame; returning true lets this frame draw.
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                View v = ContactActivity.this.binding.teacherImage;
                // The centre of the teacher image. For example, left 40 and right 200 give cx 120.
                int cx = (v.getLeft() + v.getRight()) / 2;
                int cy = (v.getTop() + v.getBottom()) / 2;
                // The larger side of the root, for example 1920 for a 1080×1920 root, so the
                // circle ends beyond the content in both directions.
                int finalRadius = Math.max(rootView.getWidth(), rootView.getHeight());
                // The circle starts at the image's own radius, for example 80 for a 160 px wide
                // image, so the reveal looks like it grows out of the picture.
                int initialRadius = v.getWidth() / 2;
                revealAnimator = ViewAnimationUtils.createCircularReveal(rootView, cx, cy, initialRadius, finalRadius);
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause, so a transition that ends after the pause cannot start
        // the reveal.
        removeTransitionListener();
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NewApi")
    private void removeTransitionListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both fields stay null when setupRevealTransition has not assigned them.
            if (enterTransition != null && transitionListener != null) {
                enterTransition.removeListener(transitionListener);
            }
        }
    }
}
