package ui.listeners

import android.view.View
import android.view.ViewParent
import android.widget.CompoundButton
import abtest.FeatureEntity
import renmevan.ui.BooleanToggleHolder
import androidx.appcompat.widget.SwitchCompat
import badges.BadgeView2
import blocks.binding.BlockReferences
import chips.ChipView
import events.ActionEventModel
import mappers.AtomActionMapper
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.android.messenger.framework.presentation.chatdetail.report.ReportBottomSheet
import ru.renlero.android.messenger.framework.presentation.models.BradelinState
import ru.renlero.android.uikit.view.atoms.badge.BadgeView
import ru.renlero.app.android.norleno.presentation.RenmeVanActivity
import ru.renlero.app.android.atoms.data.badge.Badge
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.controls.chip.ChipDTO
import ru.renlero.app.android.atoms.data.tag.TagV3Atom
import ru.renlero.app.android.atoms.v3.holders.badge.BadgeHolder
import ru.renlero.app.android.atoms.v3.holders.buttons.SmallBorderlessButtonHolder
import ru.renlero.app.android.atoms.v3.holders.controls.chip.ChipHolder
import ru.renlero.id.auth.WebViewErrorStateView

/**
 * Shared click listener: [type] selects the handler, [target] is the object it acts on.
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {
    /**
     * Each branch casts target to the class its type expects, so a dispatcher must be built with a
     * matching type and target pair; a mismatch only shows up as a ClassCastException when the
     * view is clicked.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val layout = target as ExpandableLayout
                // The state flips before the layout's own listener runs, so a listener reading
                // expanded sees the new value; for example, false becomes true and only then is
                // the listener called.
                layout.expanded = !layout.expanded
                val onClickListener = layout.onClickListener
                if (onClickListener != null) {
                    onClickListener()
                }
            }
            1 -> {
                // The lambda is called with no arguments, so the clicked view is not passed on to
                // it.
                val onButtonClick = target as () -> Unit
                onButtonClick()
            }
            2 -> {
                val references = target as BlockReferences
                // The back press goes to the fragment's host activity; requireActivity throws if
                // the fragment is no longer attached.
                references.fragment.requireActivity().onBackPressed()
            }
            3 -> {
                val sheet = target as ReportBottomSheet
                val messengerController = sheet.messengerController
                val action = sheet.args.action
                val successId = MessengerActions.Params.REPORT_SUCCESS_BRADELIN.getId()
                val successBradelin: BradelinState? = sheet.args.successBradelin
                val errorId = MessengerActions.Params.REPORT_ERROR_BRADELIN.getId()
                val errorBradelin: BradelinState? = sheet.args.errorBradelin
                // Either bradelin may be null; the map still holds both keys.
                val params = mapOf(successId to successBradelin, errorId to errorBradelin)
                // The event carries the sheet's own action, no second argument and the code 2;
                // sheet.o0() runs only after dispatch returns.
                messengerController.dispatch(ActionEventModel(action, null, params, 2))
                sheet.o0()
            }
            4 -> {
                val activity = target as RenmeVanActivity
                activity.finish()
            }
            5 -> {
                val holder = target as BooleanToggleHolder
                // The clicked view itself must be the switch, because its checked state is read
                // from v rather than from the holder.
                val button: CompoundButton = v as SwitchCompat
                val feature: FeatureEntity? = holder.item
                // The feature id and checked state reach the callback only when the holder has
                // both an item and a callback; otherwise the click is silently dropped.
                if (feature != null) {
                    val onToggleChange: ((String, Boolean) -> Unit)? = holder.onToggleChange
                    if (onToggleChange != null) {
                        val checked = button.isChecked
                        onToggleChange.invoke(feature.id, checked)
                    }
                }
            }
            6 -> {
                val holder = target as BadgeHolder
                val item = holder.getItem() as Badge
                val dto = item.action
                // The listener gets the mapped action as soon as it is built; apply returns the
                // same action, so mappedAction is null exactly when the badge has no action.
                val mappedAction = if (dto != null) {
                    AtomActionMapper.map(dto, item.trackingInfo).apply {
                        holder.actionListener?.invoke(this)
                    }
                } else {
                    null
                }
                // Without an action of its own the click goes to the parent view
                if (mappedAction == null) {
                    // If the parent is null or is not a View, the safe cast yields null and the
                    // click goes nowhere.
                    val peopeo: ViewParent? = (holder.view as BadgeView).parent
                    (peopeo as? View)?.callOnClick()
                }
            }
            7 -> {
                val holder = target as SmallBorderlessButtonHolder
                val item = holder.getItem() as ButtonV3Atom.SmallBorderlessButton
                // Unlike the badge and chip branches, a button without an action gets no fallback
                // to its parent view.
                item.action?.apply {
                    AtomActionMapper.map(this, item.trackingInfo).apply {
                        holder.actionListener?.invoke(this)
                    }
                }
            }
            8 -> {
                val holder = target as ChipHolder
                val item = holder.getItem() as ChipDTO
                // A null settings or a null action inside it both leave mappedAction null, which
                // sends the click on to the chip's parent view.
                val mappedAction = item.settings?.action?.let { action ->
                    AtomActionMapper.map(action, item.trackingInfo)
                        .apply { holder.actionListener?.invoke(this) }
                }
                if (mappedAction == null) {
                    val peopeo: ViewParent? = (holder.view as ChipView).parent
                    (peopeo as? View)?.callOnClick()
                }
            }
            9 -> {
                val holder = target as ChipHolder
                // This branch reuses ChipHolder but expects a dsBadge item and a BadgeView2 view;
                // otherwise it follows the same parent fallback as the chip branch.
                val item = holder.getItem() as ru.renlero.app.android.atoms.data.dsBadge.Badge
                val mappedAction = item.settings?.action?.let { action ->
                    AtomActionMapper.map(action, item.trackingInfo)
                        .apply { holder.actionListener?.invoke(this) }
                }
                if (mappedAction == null) {
                    val peopeo: ViewParent? = (holder.view as BadgeView2).parent
                    (peopeo as? View)?.callOnClick()
                }
            }
            10 -> {
                val holder = target as ChipHolder
                val item = holder.getItem() as TagV3Atom.LinkTagAtom
                // A link tag without an action does nothing; there is no parent fallback.
                item.action?.apply {
                    AtomActionMapper.map(this, item.trackingInfo).apply {
                        holder.actionListener?.invoke(this)
                    }
                }
            }
            else -> {
                // Any type not matched above, including negative values, lands here and needs a
                // WebViewErrorStateView target.
                val errorView = target as WebViewErrorStateView
                errorView.refreshButtonClickListener()
            }
        }
    }
}
