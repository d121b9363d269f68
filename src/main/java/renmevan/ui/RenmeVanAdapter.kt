/*
 * Lists feature entities as editable rows, choosing a holder per value type and diffing rows by
 * id. The three callbacks are captured by each holder when it is created, so they must be set
 * before rows are created; later reassignments do not reach existing holders.
 */
package renmevan.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import abtest.FeatureEntity
import ru.renlero.app.android.norleno.data.model.ValueType

class RenmeVanAdapter : ListAdapter<FeatureEntity, BaseToggleHolder>(DiffCallback()) {

    var onValueChange: ((id: String, value: String) -> Unit)? = null
    var onToggleChange: ((id: String, value: Boolean) -> Unit)? = null
    var onReset: ((id: String) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // BOOLEAN maps to 0, STRING to 2, and LONG, FLOAT and INT to 1. Any other value type
        // throws during layout.
        return when (getItem(position).valueType) {
            ValueType.BOOLEAN -> BooleanToggleHolder.BOOLEAN_VIEW_TYPE
            ValueType.STRING -> StringToggleHolder.STRING_VIEW_TYPE
            ValueType.LONG, ValueType.FLOAT, ValueType.INT -> IntegerToggleHolder.INTEGER_VIEW_TYPE
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseToggleHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseToggleHolder {
        return when (viewType) {
            BooleanToggleHolder.BOOLEAN_VIEW_TYPE -> BooleanToggleHolder(parent, onReset, onToggleChange)
            IntegerToggleHolder.INTEGER_VIEW_TYPE -> IntegerToggleHolder(parent, onReset, onValueChange)
            StringToggleHolder.STRING_VIEW_TYPE -> StringToggleHolder(parent, onReset, onValueChange)
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Rows with the same id count as the same row. If any other field differs by equals, the row
     * is rebound in place rather than moved.
     */
    class DiffCallback : DiffUtil.ItemCallback<FeatureEntity>() {
        override fun areItemsTheSame(oldItem: FeatureEntity, newItem: FeatureEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeatureEntity, newItem: FeatureEntity): Boolean {
            return oldItem == newItem
        }
    }
}
