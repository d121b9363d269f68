/*
 * When the dialog is shown, gives the dialog's design_bottom_sheet frame the rounded
 * base_shape_round_bottom_sheet background.
 */
package ru.renlero.seller_app.core.base

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.renlero.seller_app.R

class BaseBottomSheetShowListener(val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        bottomSheetDialog.apply {
            // The dialog comes from the constructor, not the onShow argument; the safe call leaves
            // the dialog unchanged when no frame has that id.
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(bottomSheetDialog.context, R.drawable.base_shape_round_bottom_sheet)
            }
        }
    }
}
