/*
 * Declares the posting list filter dialog destination with two string arguments.
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.screen.Screen

object PostingListFilterDialogScreen : Screen("postingListFilterDialog") {

    /**
     * Declared without an argument type, unlike mode.
     */
    val screenName = AppUtils.argument<String>(this, "screenName")

    val mode = AppUtils.requiredArgument<String>(this, "mode", argumentTypeOf<String>())
}
