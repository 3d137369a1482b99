package androidx.databinding;

/**
 * Every binding adapter of the app is static, so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
