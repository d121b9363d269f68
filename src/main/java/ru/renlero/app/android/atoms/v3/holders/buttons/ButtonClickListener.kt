/*
 * Routes a view click by an integer kind to one of five handlers, each of which casts the shared
 * payload to the type that kind expects, so a mismatched kind and payload throws
 * ClassCastException only at click time. Kinds 0 and 1 map a button atom's action DTO and action
 * params through AtomActionMapper and pass the result to the holder's listener. Kind 2 does the
 * same for an icon chip and falls back to the parent view's click. Kind 3 steps a web view back,
 * and any other kind runs the payload as a no-argument function.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import android.view.View
import chip.IconChipView
import mapping.AtomActionMapper
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.controls.chip.IconChipDTO
import ru.renlero.app.android.atoms.v3.holders.controls.chip.IconChipHolder
import ru.renlero.id.auth.AuthWebViewFragment

@Suppress("WeakerAccess")
class ButtonClickListener(val kind: Int, val payload: Any) : View.OnClickListener {
    /**
     * Each handler returns a value, but onClick discards it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> onClickLargeBorderlessButton(payload as LargeBorderlessButtonHolder)
            1 -> onClickSmallButton(payload as SmallButtonHolder)
            2 -> onClickIconChip(payload as IconChipHolder)
            3 -> onClickWebView(payload)
            else -> onClickOther(payload)
        }
    }

    private fun onClickLargeBorderlessButton(holder: LargeBorderlessButtonHolder): Any? {
        val atom = holder.item as ButtonV3Atom.LargeBorderlessButton
        // With no action DTO this returns null and notifies nobody; otherwise the mapped action is
        // returned after the listener, if one is set, has received it.
        return atom.action?.let { actionDTO ->
            AtomActionMapper.toAction(actionDTO, atom.actionParams).also { action ->
                holder.actionListener?.invoke(action)
            }
        }
    }

    private fun onClickSmallButton(holder: SmallButtonHolder): Any? {
        val atom = holder.item as ButtonV3Atom.SmallButton
        return atom.action?.let { actionDTO ->
            AtomActionMapper.toAction(actionDTO, atom.actionParams).also { action ->
                holder.actionListener?.invoke(action)
            }
        }
    }

    private fun onClickIconChip(holder: IconChipHolder): Any? {
        val dto = holder.item as IconChipDTO
        var result = dto.controlSettings?.action?.let { actionDTO ->
            AtomActionMapper.toAction(actionDTO, dto.actionParams).also { action ->
                holder.actionListener?.invoke(action)
            }
        }
        // Without an own action the click is passed on to the parent view
        if (result == null) {
            // callOnClick yields true only when the parent has a click listener; the result stays
            // null when the parent is not a View.
            result = ((holder.view as IconChipView).parent as? View)?.callOnClick()
        }
        return result
    }

    private fun onClickWebView(payload: Any): Any? {
        (payload as AuthWebViewFragment).apply {
            val binding = binding
            // Back presses first walk the web history, and only when there is no page to go back
            // to is a false result reported.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                reportResult(false)
            }
        }
        return null
    }

    private fun onClickOther(payload: Any): Any? {
        return (payload as Function0<*>).invoke()
    }
}
