/*
 * Shows a numeric feature as a title, an editable number field and a reset icon. bind picks the
 * keyboard from the value type, then loads the effective value with the watcher detached. Only
 * user edits then reach onValueChange through IntegerTextWatcher, which reads item from this
 * holder.
 */
package renmevan.ui

import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import abtest.FeatureEntity
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.app.android.norleno.data.model.ValueType
import ru.renlero.seller_app.R

class IntegerToggleHolder(
    parent: ViewGroup,
    val onReset: ((id: String) -> Unit)?,
    val onValueChange: ((id: String, value: String) -> Unit)?
) : BaseToggleHolder(R.layout.ab_toggle_integer_holder, parent) {

    init {
        itemView.findViewById<TextView>(R.id.toggleTv).movementMethod = LinkMovementMethod.getInstance()
        itemView.findViewById<ImageView>(R.id.resetIv).setOnClickListener { item?.let { i -> onReset?.invoke(i.id) } }
    }

    /**
     * Attached only in bindValue, so edits made before the first bind are not reported.
     */
    private val textWatcher = IntegerTextWatcher(this)

    override fun bind(feature: FeatureEntity) {
        super.bind(feature)
        // INT and LONG get a signed number keyboard and FLOAT a decimal one. Any other type
        // throws, so the adapter must route only these three value types here.
        val inputType = when (feature.valueType) {
            ValueType.INT, ValueType.LONG -> InputType.TYPE_NUMBER_FLAG_SIGNED
            ValueType.FLOAT -> InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> throw IllegalStateException(feature.valueType.value + "Expect int, long or float. Value type was ")
        }
        itemView.findViewById<TextView>(R.id.toggleTv).text = feature.displayedName?.let { AppHelpers.fromHtml(it) } ?: feature.name
        // The flags are not an input class on their own, so they are combined with
        // TYPE_CLASS_NUMBER. For FLOAT this gives decimal but unsigned input.
        itemView.findViewById<EditText>(R.id.valueEt).inputType = inputType or InputType.TYPE_CLASS_NUMBER
        // The local override wins. For example, localValue "5" with value "3" shows 5.
        bindValue(feature.localValue ?: feature.value)
    }

    private fun bindValue(text: String) {
        // Detach the watcher so setting the text programmatically is not reported as a change
        itemView.findViewById<EditText>(R.id.valueEt).removeTextChangedListener(textWatcher)
        itemView.findViewById<EditText>(R.id.valueEt).setText(text)
        itemView.findViewById<EditText>(R.id.valueEt).addTextChangedListener(textWatcher)
    }

    companion object {
        const val INTEGER_VIEW_TYPE = 1
    }
}
