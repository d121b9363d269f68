// The view-binding type that pick items are bound through: a view binding (root view) under the name the
// callers import.
package binding;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
