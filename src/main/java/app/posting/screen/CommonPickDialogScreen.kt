/*
 * Declares the common pick dialog destination with one required string mode, plus a helper that
 * builds a navigation request carrying it.
 */
package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.screen.Screen
import navigation.screen.ScreenBuilder

object CommonPickDialogScreen : Screen("newCommonPickDialog") {

    val commonPickDialogMode = AppUtils.requiredArgument<String>(this, "commonPickDialogMode", argumentTypeOf<String>())

    fun withMode(
        commonPickDialogMode: String
    ): ScreenBuilder<CommonPickDialogScreen> {
        val builder = ScreenBuilder(this)
        // The parameter shadows the property, so "this." selects the argument key rather than the
        // passed value.
        builder.setRequired(this.commonPickDialogMode, commonPickDialogMode)
        builder.finish()
        return builder
    }
}
