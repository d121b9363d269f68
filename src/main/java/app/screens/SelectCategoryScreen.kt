package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import navigation.screen.Screen

object SelectCategoryScreen : Screen("selectCategory") {
    /**
     * Built with AppUtils.argument, with no explicit default or argument type.
     */
    val idArgument: Arguments.DefaultValue<String> = AppUtils.argument(this, "id")
}
