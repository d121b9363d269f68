/*
 * Handles header clicks by kind: kind 0 treats the payload as block references and sends the
 * header's action, passed through AppHelpers.V0, to their action handler; every other kind hands
 * the payload image to the gallery fragment's onImageClicked.
 */
package ru.renlero.android.messenger.blocks.header

import android.view.View
import blocks.binding.BlockReferences
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.android.messenger.blocks.messageimage.ImageVO
import ru.renlero.android.messenger.blocks.messageimage.presentation.GalleryImageFragment

// kind selects which of the shared click handlers this instance runs
class HeaderClickListener(val target: Any, val kind: Int, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewObject = target as HeaderViewObject
                val references = payload as BlockReferences
                // A header without an action does nothing.
                viewObject.action?.let { references.actionHandler.handle(AppHelpers.V0(it, null)) }
            }
            else -> (target as GalleryImageFragment).onImageClicked(payload as ImageVO)
        }
    }
}
