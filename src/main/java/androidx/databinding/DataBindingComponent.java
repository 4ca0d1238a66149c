package androidx.databinding;

/**
 * The app's data binding component, which the bindings take: the data binding compiler writes it in
 * a Gradle build (this build runs none). The app's binding adapters are all static, so it asks for
 * none.
 */
public interface DataBindingComponent {
}
