/*
 * Base holder that binds a DTO to a view: bind stores the item, may apply the item's test content
 * description, then calls the subclass's render. Clicks and other actions leave through
 * actionListener, and sendClick passes the bound item's trackingInfo along.
 */
package ru.renlero.app.android.atoms.action

import android.content.Context
import android.view.View
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.utils.OzTrace

abstract class AtomHolder<DTO : AtomDTO, C>(containerView: View) {
    abstract val containerView: View
    var item: DTO? = null
    val context: Context get() = containerView.context
    var actionListener: ((Action) -> Unit)? = null

    private var descriptionSet = false

    open fun setContentDescription(description: String) {
        containerView.contentDescription = description
    }

    fun requireItem(): DTO {
        return requireNotNull(item)
    }

    fun dispatchAction(action: Action) = actionListener?.invoke(action)

    fun bind(item: DTO) {
        OzTrace.beginTrace("atom" to item)
        this.item = item

        val contentDescription = containerView?.contentDescription

        // This only overwrites a blank description or one this holder set earlier, so a
        // description assigned elsewhere survives rebinding. A blank testInfo description leaves
        // the current one unchanged.
        if (contentDescription.isNullOrBlank() || descriptionSet) {
            item.testInfo
                ?.contentDescription
                ?.takeIf { it.isNotBlank() }
                ?.also {
                    setContentDescription(it)
                    descriptionSet = true
                }
        }

        render(item)

        OzTrace.endTrace()
    }

    /**
     * This throws through requireItem if it is called before the first bind.
     */
    fun sendClick() = dispatchAction(Action.NoAction(trackingInfo = requireItem().trackingInfo))

    abstract fun render(item: DTO)
}
