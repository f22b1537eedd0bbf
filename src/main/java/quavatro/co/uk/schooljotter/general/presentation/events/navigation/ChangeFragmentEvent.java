package quavatro.co.uk.schooljotter.general.presentation.events.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;

/**
 * Posted on the EventBus to replace the fragment shown in an activity's container. The subscriber
 * adds the transaction to the back stack and commits it.
 */
public abstract class ChangeFragmentEvent {

    private final String name;
    private final Integer id;
    private final int[] animations;
    private final Bundle arguments;

    protected ChangeFragmentEvent(String name, Integer id, int[] animations, Bundle arguments) {
        this.name = name;
        this.id = id;
        this.animations = animations;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public String getTag() {
        return name;
    }

    public String getBackStackName() {
        return name;
    }

    public int[] getAnimations() {
        return animations;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Creates the named fragment and a transaction that puts it in the container. Animations are
     * an array of two (enter, exit) or four (enter, exit, pop enter, pop exit) resources, or null.
     */
    public FragmentTransaction createTransaction(FragmentActivity activity, int containerId,
                                                 FragmentFactory fragmentFactory) {
        Fragment fragment = fragmentFactory.createFragment(name);
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animations != null && animations.length == 4) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        } else if (animations != null && animations.length == 2) {
            transaction.setCustomAnimations(animations[0], animations[1]);
        }
        transaction.replace(containerId, fragment, name);
        return transaction;
    }
}
