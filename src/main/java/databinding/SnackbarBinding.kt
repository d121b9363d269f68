// View binding for layout m_block_snackbar.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.renlero.android.messenger.blocks.snackbar.view.SnackbarContainer
import ru.renlero.android.messenger.blocks.snackbar.view.SnackbarView
import ru.renlero.seller_app.R

/**
 * root and container are the same SnackbarContainer, because bind passes one object for both;
 * either property reaches the layout root.
 */
class SnackbarBinding(
    private val root: SnackbarContainer,
    @JvmField val snackbar: SnackbarView,
    @JvmField val container: SnackbarContainer,
) : ViewBinding {

    override fun getRoot(): SnackbarContainer = root

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SnackbarBinding {
            val view = inflater.inflate(R.layout.m_block_snackbar, parent, false)
            // With a null parent, the safe call skips attaching even when attachToParent is true,
            // and the view is returned detached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): SnackbarBinding {
            // The snackbar child is checked before the root cast, so a missing child is reported
            // as a NullPointerException even when the root is not a SnackbarContainer.
            val snackbar = ViewBindings.findChildViewById<SnackbarView>(rootView, R.id.snackbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.snackbar)
                )
            val container = rootView as SnackbarContainer
            return SnackbarBinding(container, snackbar, container)
        }
    }
}
