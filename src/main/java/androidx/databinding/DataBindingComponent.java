package androidx.databinding;

/**
 * What Android's binding compiler generates per app: the component the binding classes take. This
 * app has no binding adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
