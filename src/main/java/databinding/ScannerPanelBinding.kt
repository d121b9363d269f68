// View binding for layout scanner_panel_view (a <merge> into the panel view).
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import ru.renlero.seller_app.R

/**
 * Binds views that scanner_panel_view adds straight into an existing panel, so the binding's root
 * is that panel and not a view the layout creates of its own.
 */
class ScannerPanelBinding(
    private val scannerPanelContainer: View,
    @JvmField val connectionImage: ImageView,
    @JvmField val detailButton: MaterialButton,
    @JvmField val hintText: TextView,
    @JvmField val messageText: TextView,
) : ViewBinding {

    override fun getRoot(): View = scannerPanelContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ScannerPanelBinding {
            // LayoutInflater is given a non-null root and no attach flag, so it adds the inflated
            // children to parent; bind must then search parent for them.
            inflater.inflate(R.layout.scanner_panel_view, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(rootView: View): ScannerPanelBinding {
            // The type argument is inferred from each constructor parameter below. Lookups run in
            // argument order, and the first missing ID throws before the rest are tried.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return ScannerPanelBinding(
                rootView,
                find(R.id.connection_image),
                find(R.id.detail_button),
                find(R.id.hint_text),
                find(R.id.message_text),
            )
        }
    }
}
