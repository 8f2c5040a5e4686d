package androidx.databinding;

/**
 * Generated into every app that uses data binding. This app's binding adapters are all static,
 * so the component declares no getters.
 */
public interface DataBindingComponent {
}
