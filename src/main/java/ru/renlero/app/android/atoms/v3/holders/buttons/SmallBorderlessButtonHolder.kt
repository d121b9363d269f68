package ru.renlero.app.android.atoms.v3.holders.buttons

import app.ui.text.ContextTextView
import atom.style.StyleApplierContract.DefaultStyleAppliers
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import util.AppComponentHolder

class SmallBorderlessButtonHolder(
    view: ContextTextView
) : AtomV3<ButtonV3Atom.SmallBorderlessButton, ContextTextView>(view) {

    private val styleApplier = DefaultStyleAppliers.createDefault()

    /**
     * Set once and reads the item at click time, so it always acts on the latest bound item; before
     * the first bind the item is null and a click does nothing. The click sends the button with its
     * action.
     */
    init {
        view.setOnClickListener {
            val dto = this.item
            if (dto != null) {
                dispatchAction(
                    Action.Click(
                        id = dto.actionId,
                        link = dto.action?.value,
                        dto = dto,
                        params = dto.action?.params,
                        trackingInfo = dto.trackingInfo,
                    )
                )
            }
        }
    }

    override fun render(item: ButtonV3Atom.SmallBorderlessButton) {
        super.render(item)
        (view as ContextTextView).apply {
            setText(item.text)

            // Any theme other than BOLD, including null, gets the regular style.
            val styleSet = when (item.theme) {
                ButtonV3Atom.SmallBorderlessButton.SmallBorderLessButtonTheme.THEME_TYPE_BOLD -> R.style.SmallBorderlessButtonBold
                else -> R.style.SmallBorderlessButton
            }

            styleApplier.apply(styleSet, context)
            styleApplier.applyToView(this)

            // Set on every bind so clickability always follows the current item's action.
            if (item.action != null) {
                AppComponentHolder.markClickable(this)
            } else {
                AppComponentHolder.markNotClickable(this)
            }
        }
    }
}
