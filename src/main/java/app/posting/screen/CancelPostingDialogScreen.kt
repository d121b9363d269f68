package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import navigation.screen.Screen

object CancelPostingDialogScreen : Screen("newCancelPostingDialog") {

    val postingId = lb_2.U<String>(this, "postingId", argumentTypeOf<String>())
    /**
     * Unlike postingId and cancelType, productId is declared through T, which also takes a default
     * value.
     */
    val productId = lb_2.T<String>(this, "productId", "", argumentTypeOf<String>())
    val cancelType = lb_2.U<String>(this, "cancelType", argumentTypeOf<String>())
}
