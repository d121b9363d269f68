/*
 * Shows a string feature as a title, an editable text field and a reset icon. Unlike the numeric
 * holder, it hands the value callback straight to its watcher. The title always comes from name
 * parsed as HTML, never from displayedName.
 */
package renmevan.ui

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import abtest.FeatureEntity
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.seller_app.R

class StringToggleHolder(
    parent: ViewGroup,
    val onReset: ((id: String) -> Unit)?,
    onValueChange: ((id: String, value: String) -> Unit)?
) : BaseToggleHolder(R.layout.ab_toggle_string_holder, parent) {
    /**
     * Created before init and first attached in bindValue, so typing before the first bind reports
     * nothing.
     */
    private val textWatcher = StringTextWatcher(this, onValueChange)

    init {
        itemView.findViewById<TextView>(R.id.titleTv).movementMethod = LinkMovementMethod.getInstance()
        itemView.findViewById<ImageView>(R.id.resetIv).setOnClickListener { item?.let { i -> onReset?.invoke(i.id) } }
    }

    override fun bind(feature: FeatureEntity) {
        super.bind(feature)
        itemView.findViewById<TextView>(R.id.titleTv).text = AppHelpers.fromHtml(feature.name)
        // The local override wins over the stored value, so an edited but unsaved entry shows the
        // user's text.
        bindValue(feature.localValue ?: feature.value)
    }

    private fun bindValue(text: String) {
        // Detach the watcher so setting the text programmatically is not reported as a change
        itemView.findViewById<EditText>(R.id.toggleEt).removeTextChangedListener(textWatcher)
        itemView.findViewById<EditText>(R.id.toggleEt).setText(text)
        itemView.findViewById<EditText>(R.id.toggleEt).addTextChangedListener(textWatcher)
    }

    companion object {
        /**
         * Must differ from the other view type constants, 0 and 1, since the adapter's
         * onCreateViewHolder switches on them.
         */
        const val STRING_VIEW_TYPE = 2
    }
}
