/*
 * One click listener serves several kinds of view. Whoever creates it passes a holder, a type
 * constant and an argument, and onClick casts both to the types that constant implies before
 * acting. Chat and atom buttons forward an action to a controller. The attachments case opens a
 * bottom sheet with gallery and file choices. Pagination errors send an event, and any other type
 * is handled as a chat dialog row.
 */
package messenger.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.n0_2
import atoms.AtomActionMapper
import blocks.binding.BlockReferences
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.android.messenger.blocks.buttons.ButtonVO
import ru.renlero.android.messenger.blocks.input.InputNoUIViewMapper
import ru.renlero.android.messenger.blocks.paginationerror.PaginationErrorBinder
import ru.renlero.android.messenger.blocks.paginationerror.PaginationErrorBlock
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.android.messenger.framework.presentation.common.screen.BottomSheetDialog
import ru.renlero.android.messenger.framework.presentation.models.BottomSheetButton
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.dialogs.view.ChatDialogViewHolder
import ru.renlero.seller_app.chats.presentation.model.ChatDialog

// Shared click listener; holderType selects which pair of holder and arg is handled.
internal class ClickHandler(
    private val holder: Any,
    private val holderType: Int,
    private val arg: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The casts in each branch are unchecked, so a holder or arg that does not match
        // holderType throws ClassCastException on click, not when the listener is built.
        when (holderType) {
            TYPE_CHAT_BUTTON -> {
                holder as ChatButtonViewHolder
                arg as ButtonVO.TextButtonVO
                holder.controller.onAction(arg.actionWrapper)
            }

            TYPE_ATOM_BUTTON -> {
                holder as ButtonV3Atom.SmallButtonWithIcon
                arg as BlockReferences
                // With no atom action on the button, the click does nothing.
                holder.action?.let { atomAction ->
                    arg.controller.onAction(AppHelpers.V0(AtomActionMapper.toAction(atomAction, null), null))
                }
            }

            TYPE_CHOOSE_FROM_ATTACHMENTS -> {
                holder as InputNoUIViewMapper
                arg as ViewGroup
                // The parent view's context supplies the button labels and, if it is an
                // AppCompatActivity, the fragment manager that shows the sheet.
                with(arg.context) {
                    // Each button carries a CUSTOM action whose id picks an image or a file, so
                    // the choice is handled wherever those MessengerActions ids are processed.
                    val buttons = CoreHelpers.v0(
                        arrayOf(
                            BottomSheetButton(
                                getString(R.string.messenger_choose_from_gallery),
                                null,
                                AtomActionDTO(
                                    AtomActionDTO.Behavior.CUSTOM,
                                    action = MessengerActions.PICK_IMAGE.id
                                )
                            ),
                            BottomSheetButton(
                                getString(R.string.messenger_choose_file),
                                null,
                                AtomActionDTO(
                                    AtomActionDTO.Behavior.CUSTOM,
                                    action = MessengerActions.PICK_FILE.id
                                )
                            )
                        )
                    )
                    (this as? AppCompatActivity)?.supportFragmentManager?.let { fragmentManager ->
                        BottomSheetDialog.newInstance(buttons)
                            .u0(fragmentManager, null)
                    }
                }
            }

            TYPE_PAGINATION_ERROR -> {
                holder as PaginationErrorBlock
                arg as PaginationErrorBinder

                // Sends a one-entry map with the key "pagination" and the block's error type as
                // its value.
                arg.references.controller.onEvent(
                    mapOf(
                        "pagination"
                        to holder.paginationErrorType
                    )
                )
            }

            else -> {
                // Every holderType outside 0 to 3 lands here. An unknown value is therefore
                // treated as a chat dialog click and fails on the casts if the holder is anything
                // else.
                holder as ChatDialogViewHolder
                arg as ChatDialog
                // A holder without a dialog listener ignores the click.
                holder.dialogListener?.let { listener ->
                    (listener as n0_2).d(arg)
                }
            }
        }
    }

    /**
     * The else branch covers every other int, so chat dialog rows need no constant of their own.
     */
    companion object {
        const val TYPE_CHAT_BUTTON = 0
        const val TYPE_ATOM_BUTTON = 1
        const val TYPE_CHOOSE_FROM_ATTACHMENTS = 2
        const val TYPE_PAGINATION_ERROR = 3
    }
}
