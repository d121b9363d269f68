/*
 * Declares the cancel-posting dialog destination with three string arguments.
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.screen.Screen

object CancelPostingDialogScreen : Screen("newCancelPostingDialog") {

    val postingId = AppUtils.requiredArgument<String>(this, "postingId", argumentTypeOf<String>())
    /**
     * The only optional argument here; it is given "" alongside its name, while postingId and
     * cancelType are required.
     */
    val productId = AppUtils.optionalArgument<String>(this, "productId", "", argumentTypeOf<String>())
    val cancelType = AppUtils.requiredArgument<String>(this, "cancelType", argumentTypeOf<String>())
}
