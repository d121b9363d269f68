/*
 * Binds an add-to-cart atom onto an AddToCartButtonView. The DTO is cast to the add-to-cart button
 * type and base binding runs first. Then the texts, a pair of style resources chosen from the
 * atom's style, the state and the enabled flag are pushed to the view.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons.cart

import addtocart.AddToCartButtonView
import android.view.View
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class AddToCartButtonHolder(view: View) : AtomV3(view) {

    override fun bind(dto: AtomDTO) {
        val data = dto as ButtonV3Atom.AddToCartAtom.AddToCartButton
        super.bind(data)
        val addTpCartButton = view as AddToCartButtonView
        val text = data.text
        addTpCartButton.setAtomText(text)
        // When the atom has no activeText, the regular text is reused, so both states show the
        // same label.
        addTpCartButton.setActiveText(data.activeText ?: text)

        // preferredStyle wins over style when it is set; if both are null, the when below falls
        // through to its else branch.
        val style = data.preferredStyle ?: data.style

        // Each branch yields a pair of style resources. Only the secondary style changes the first
        // element; every other style keeps SmallButton_Primary_Green there.
        addTpCartButton.setStyles(
                when (style) {
                    ButtonV3Atom.AddToCartAtom.AddToCartStyle.STYLE_TYPE_SECONDARY -> {
                        R.style.SmallButton_Secondary_Green to R.style.SmallButton_Secondary
                    }
                    ButtonV3Atom.AddToCartAtom.AddToCartStyle.STYLE_TYPE_PRIMARY_EXPRESS -> {
                        R.style.SmallButton_Primary_Green to R.style.SmallButton_Express
                    }
                    ButtonV3Atom.AddToCartAtom.AddToCartStyle.STYLE_TYPE_PRIMARY_FRESH -> {
                        R.style.SmallButton_Primary_Green to R.style.SmallButton_Primary_Fresh
                    }
                    else -> {
                        R.style.SmallButton_Primary_Green to R.style.SmallButton_Primary
                    }
                }
        )
        addTpCartButton.setState(data.state)
        // The button is enabled only when the atom carries an action; a null action leaves it
        // disabled.
        addTpCartButton.isEnabled = data.action != null
    }
}
