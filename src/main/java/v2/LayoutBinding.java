// The view-binding type of the pick dialogs and their items: a view binding (root view) under the name the
// callers import.
package v2;

public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
