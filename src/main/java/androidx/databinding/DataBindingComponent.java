package androidx.databinding;

/**
 * The app's binding adapters are all static, so the component that data binding passes around has no
 * members.
 */
public interface DataBindingComponent {
}
