/*
 * Binds a large gradient button item to its view by mapping the item's style enum to one
 * LargeButton style resource and applying it through a style applier owned by the holder. Each
 * bind first runs the base bind, then selects the resource, then applies it, so rebinding a
 * recycled view restyles it to the new item.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import atom.style.DefaultStyleAppliers
import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeGradientButtonView
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class LargeGradientButtonHolder(
    view: LargeGradientButtonView
) : AtomV3<ButtonV3Atom.LargeGradientButton>(view) {

    /**
     * One applier per holder, reused for every bind of this view.
     */
    private val styleApplier = DefaultStyleAppliers.createDefault()

    override fun bind(item: ButtonV3Atom.LargeGradientButton) {
        super.bind(item)
        with(view as LargeGradientButtonView) {
            // Several names change on the way: SECONDARY_WHITE maps to Tertiary, DELETE to Danger
            // and DELETE_WHITE to Important. Any style not listed falls back to
            // LargeButton_Primary.
            styleApplier.apply(
                when (item.style) {
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_PRIMARY -> R.style.LargeButton_Primary
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_SECONDARY -> R.style.LargeButton_Secondary
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_SECONDARY_WHITE -> R.style.LargeButton_Tertiary
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_SECONDARY_CONFIRMED -> R.style.LargeButton_Secondary_Confirmed
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_SECONDARY_FRESH -> R.style.LargeButton_Secondary_Fresh
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_SECONDARY_WHITE_FRESH -> R.style.LargeButton_Tertiary_Fresh
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_DELETE -> R.style.LargeButton_Danger
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_DELETE_WHITE -> R.style.LargeButton_Important
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_PRIMARY_GREEN -> R.style.LargeButton_Primary_Green
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_PRIMARY_EXPRESS -> R.style.LargeButton_Primary_Express
                    ButtonV3Atom.LargeGradientButton.LargeGradientButtonStyle.STYLE_TYPE_PRIMARY_FRESH -> R.style.LargeButton_Primary_Fresh
                    else -> R.style.LargeButton_Primary
                },
                context
            )
            // Runs after apply so the view receives the resource just chosen for this item.
            styleApplier.applyToView(this)
        }
    }
}
