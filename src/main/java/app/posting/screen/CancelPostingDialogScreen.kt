package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.screen.Screen

object CancelPostingDialogScreen : Screen("newCancelPostingDialog") {

    val postingId = AppUtils.U<String>(this, "postingId", argumentTypeOf<String>())
    /**
     * Unlike postingId and cancelType, productId is declared through T, which also takes a default
     * value.
     */
    val productId = AppUtils.T<String>(this, "productId", "", argumentTypeOf<String>())
    val cancelType = AppUtils.U<String>(this, "cancelType", argumentTypeOf<String>())
}
