// The view-binding type a screen's inflateBinding returns: a view binding (root view) under the name the
// callers import.
package viewbase;

public interface ScreenBinding extends androidx.viewbinding.ViewBinding {
}
