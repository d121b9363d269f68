/*
 * Binds a small button item. The base bind runs, the text is set, and a style resource is chosen
 * from the item's style or its fallback and applied through a holder-owned applier. The view is
 * then marked clickable or not from the item's action. The click listener is set once and reads
 * its state at click time.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import atom.style.DefaultStyleAppliers
import ru.renlero.android.uikit.view.atoms.buttons.usual.SmallButtonView
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import util.AppComponentHolder

class SmallButtonHolder(
    view: SmallButtonView
) : AtomV3<ButtonV3Atom.SmallButton>(view) {

    private val styleApplier = DefaultStyleAppliers.createDefault()

    /**
     * Reads dto when clicked, not when bound, and does nothing if dto or actionHandler is null.
     */
    init {
        view.setOnClickListener {
            dto?.let { actionHandler?.onAction(it) }
        }
    }

    override fun bind(item: ButtonV3Atom.SmallButton) {
        super.bind(item)
        (view as SmallButtonView).setText(item.text)
        styleApplier.apply(
            // the fallback style is used when no style is set
            when (item.style ?: item.fallbackStyle) {
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_PRIMARY_GREEN_SMALL -> R.style.SmallButton_Primary_Green
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_SECONDARY_SMALL -> R.style.SmallButton_Secondary
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_SECONDARY_WHITE_SMALL -> R.style.SmallButton_Tertiary
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_SECONDARY_CONFIRMED_SMALL -> R.style.SmallButton_Secondary_Confirmed
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_DELETE_SMALL -> R.style.SmallButton_Danger
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_DELETE_WHITE_SMALL -> R.style.SmallButton_Important
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_PRIMARY_EXPRESS_SMALL -> R.style.SmallButton_Primary_Express
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_PRIMARY_FRESH_SMALL -> R.style.SmallButton_Primary_Fresh
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_SECONDARY_SMALL_FRESH -> R.style.SmallButton_Secondary_Fresh
                ButtonV3Atom.SmallButton.SmallButtonStyle.STYLE_TYPE_SECONDARY_WHITE_SMALL_FRESH -> R.style.SmallButton_Tertiary_Fresh
                else -> R.style.SmallButton_Primary
            },
            view.context
        )

        styleApplier.applyToView(view)

        // Both branches are needed: a recycled view that showed an item with an action must be
        // reset when the next item has none.
        if (item.action != null) {
            AppComponentHolder.markClickable(view)
        } else {
            AppComponentHolder.markNotClickable(view)
        }
    }
}
