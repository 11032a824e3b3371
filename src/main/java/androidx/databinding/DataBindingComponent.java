/*
 * The binding component type that the binding classes, the mapper and DataBindingUtil refer to.
 * The databinding-runtime jar leaves it out so that each app supplies it; the app declares no
 * instance binding adapters, so the interface has no methods.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
