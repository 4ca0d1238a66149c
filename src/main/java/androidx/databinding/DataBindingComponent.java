package androidx.databinding;

/**
 * The interface that the data-binding compiler generates for an app (this build has no such compiler): the data
 * bindings pass it through to ViewDataBinding. The app's bindings use no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
