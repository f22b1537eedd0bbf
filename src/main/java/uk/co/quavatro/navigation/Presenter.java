package uk.co.quavatro.navigation;

/**
 * What a {@link uk.co.quavatro.navigation.navigator.Navigator} runs when its view gets the gesture it
 * listens for.
 */
public interface Presenter {

    /**
     * Called on the UI thread once per recognised gesture.
     */
    void present();
}
