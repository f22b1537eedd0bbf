package android.databinding;

/**
 * Holder of instance binding adapters. No binding in the app uses instance adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
