/*
 * Binds a large button atom to a LargeButtonView. It resolves a style resource from the atom, runs
 * a composite style applier with it, and then sets the text, the sub-text with matching
 * visibility, and an icon. The icon is loaded at a fixed square size and delivered through
 * LargeButtonImageCallback, or it is cleared when the atom has no image URL. The icon size and the
 * style applier are created once per holder and reused on every bind, and the click listener is
 * attached once, at construction.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import app.uikit.button.LargeButtonStyle
import app.ui.drawable.ViewDrawableStyle
import app.config2.ImageConfigHolder
import ui.layout.attr.MarginAttrsApplier
import ui.layout.attr.PaddingAttrsApplier
import ui.layout.attr.SizeAttrsApplier
import ru.renlero.android.messenger.framework.presentation.common.screen.ClickListener
import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeButtonView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R
import atom.style.CompositeStyleApplier
import atom.style.StyleApplierContract
import viewext.setSubTextGone
import viewext.setSubTextVisible

class LargeButtonHolder(view: LargeButtonView) : AtomV3(view = view) {

    /**
     * Icon width and height in pixels, computed once from the value 24 and the holder's context.
     */
    private val iconSizePx = kotlinx.coroutines.flow.FlowAndDisplayHelpers.l(24, context)

    /**
     * Each bind first calls apply with the resolved style resource and then calls applyToView, so
     * every applier in this list takes part in both steps.
     */
    private val styleApplier = CompositeStyleApplier(arrayListOf<StyleApplierContract<LargeButtonView>>(
        LargeButtonStyle(),
        MarginAttrsApplier(),
        PaddingAttrsApplier(),
        SizeAttrsApplier(),
        ViewDrawableStyle(),
    ))

    init {
        view.setOnClickListener(ClickListener(2, this))
    }

    override fun onBind(atomDTO: AtomDTO) {
        val atom = atomDTO as ButtonV3Atom.LargeButton
        super.onBind(atom)

        val view = view as LargeButtonView
        val context = view.context
        // An explicit style wins over the default one. INVALID and a null value both fall back to
        // the primary style, so a null style with a null defaultStyle gives LargeButton_Primary.
        val styleRes = when (atom.style ?: atom.defaultStyle) {
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_INVALID,
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_PRIMARY -> R.style.LargeButton_Primary
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_PRIMARY_GREEN -> R.style.LargeButton_Primary_Green
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_SECONDARY -> R.style.LargeButton_Secondary
            // SECONDARY_WHITE maps to the Tertiary style, and DELETE_WHITE further down maps to
            // Important.
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_SECONDARY_WHITE -> R.style.LargeButton_Tertiary
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_SECONDARY_CONFIRMED -> R.style.LargeButton_Secondary_Confirmed
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_DELETE -> R.style.LargeButton_Danger
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_DELETE_WHITE -> R.style.LargeButton_Important
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_PRIMARY_EXPRESS -> R.style.LargeButton_Primary_Express
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_PRIMARY_FRESH -> R.style.LargeButton_Primary_Fresh
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_SECONDARY_FRESH -> R.style.LargeButton_Secondary_Fresh
            ButtonV3Atom.LargeButton.LargeButtonStyle.STYLE_TYPE_SECONDARY_WHITE_FRESH -> R.style.LargeButton_Tertiary_Fresh
            null -> R.style.LargeButton_Primary
        }

        styleApplier.apply(styleRes, context)
        styleApplier.applyToView(view)

        view.setText(atom.text)

        view.setSubText(atom.subText)
        // Sub-text visibility follows whether sub-text is present.
        if (atom.subText != null) {
            view.setSubTextVisible()
        } else {
            view.setSubTextGone()
        }

        val iUrl = atom.imageUrl
        // Clearing the drawable stops an icon set by an earlier bind from staying on the view.
        if (iUrl == null) {
            view.setImageDrawable(null)
        } else {
            // The loader passes its result to LargeButtonImageCallback, which sets it on the view
            // even when it is null.
            ImageConfigHolder.config.imageLoader.loadDrawable(
                view.context,
                iUrl,
                iconSizePx,
                iconSizePx,
                LargeButtonImageCallback(view)
            )
        }
    }
}
