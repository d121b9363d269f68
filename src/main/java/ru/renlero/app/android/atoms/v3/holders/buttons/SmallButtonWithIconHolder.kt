/*
 * Binds a small button with icon by picking a style resource from the item's style and its
 * selected flag. After the base bind, it applies that resource to the ImageTextButtonView through
 * a holder-owned applier. Only the PRIMARY, SECONDARY and SECONDARY_WHITE styles have selected
 * variants; the rest ignore the flag.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import atom.style.DefaultStyleAppliers
import ru.renlero.android.uikit.view.atoms.buttons.usual.ImageTextButtonView
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class SmallButtonWithIconHolder(
    view: ImageTextButtonView
) : AtomV3<ButtonV3Atom.SmallButtonWithIcon>(view) {

    private val styleApplier = DefaultStyleAppliers.createDefault()

    override fun bind(item: ButtonV3Atom.SmallButtonWithIcon) {
        super.bind(item)
        with(view as ImageTextButtonView) {
            // A null isSelected counts as not selected.
            val selected = item.isSelected == true
            val style = when (item.style) {
                // The null-then-elvis form reduces to an if/else. With isSelected true this gives
                // SmallButtonWithIcon_Primary_Selected; with false or null it gives
                // SmallButtonWithIcon_Primary.
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_PRIMARY -> {
                    (if (selected) R.style.SmallButtonWithIcon_Primary_Selected else null)
                        ?: R.style.SmallButtonWithIcon_Primary
                }
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_SECONDARY -> {
                    (if (selected) R.style.SmallButtonWithIcon_SecondarySelected else null)
                        ?: R.style.SmallButtonWithIcon_Secondary
                }
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_SECONDARY_WHITE -> {
                    (if (selected) R.style.SmallButtonWithIcon_SecondarySelectedWhite else null)
                        ?: R.style.SmallButtonWithIcon_SecondaryWhite
                }
                // Always the selected white variant, the same resource SECONDARY_WHITE gives when
                // selected.
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_SECONDARY_SELECTED_WHITE -> {
                    R.style.SmallButtonWithIcon_SecondarySelectedWhite
                }
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_SECONDARY_DELETE -> {
                    R.style.SmallButtonWithIcon_SecondaryDelete
                }
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_SECONDARY_DELETE_WHITE -> {
                    R.style.SmallButtonWithIcon_SecondaryDeleteWhite
                }
                // An invalid style is shown with the plain Primary resource.
                ButtonV3Atom.SmallButtonWithIcon.SmallButtonWithIconStyle.STYLE_TYPE_INVALID -> {
                    R.style.SmallButtonWithIcon_Primary
                }
            }

            // Runs on every bind, so toggling isSelected and rebinding switches the style.
            styleApplier.apply(style, context)
            styleApplier.applyToView(this)
        }
    }
}
