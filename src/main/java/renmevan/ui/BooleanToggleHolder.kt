/*
 * Shows a feature as a switch row with a title that can hold links, a switch and a reset icon.
 * Clicks go out through the nullable callbacks the adapter passes in at creation.
 */
package renmevan.ui

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import abtest.FeatureEntity
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.app.android.norleno.data.model.ValueType
import ru.renlero.seller_app.R

class BooleanToggleHolder(parent: ViewGroup,
                          val onReset: ((id: String) -> Unit)?,
                          val onToggleChange: ((id: String, value: Boolean) -> Unit)?
) : BaseToggleHolder(R.layout.ab_toggle_boolean_holder, parent) {
    init {
        itemView.findViewById<TextView>(R.id.toggleTv).movementMethod = LinkMovementMethod.getInstance()
        itemView.findViewById<SwitchCompat>(R.id.toggleSw).setOnClickListener {
            // Sends the inverse of the effective value, which is the local override if set and
            // otherwise the stored value, rather than the switch state. For example, localValue
            // null and value "true" sends false, and the switch is corrected only on the next
            // bind.
            item?.let { i -> onToggleChange?.invoke(i.id, !(i.localValue ?: i.value).toBoolean()) }
        }
        itemView.findViewById<ImageView>(R.id.resetIv).setOnClickListener { item?.let { i -> onReset?.invoke(i.id) } }
    }

    override fun bind(feature: FeatureEntity) {
        super.bind(feature)
        itemView.findViewById<TextView>(R.id.toggleTv).text = feature.displayedName?.let { AppHelpers.fromHtml(it) } ?: feature.name
        // Only boolean features set the checked state; otherwise the reused switch keeps its
        // previous state.
        if (feature.valueType == ValueType.BOOLEAN)
            itemView.findViewById<SwitchCompat>(R.id.toggleSw).isChecked = (feature.localValue ?: feature.value).toBoolean()
    }

    companion object {
        /**
         * Must differ from INTEGER_VIEW_TYPE and STRING_VIEW_TYPE, since the adapter switches on
         * these constants.
         */
        const val BOOLEAN_VIEW_TYPE = 0
    }
}
