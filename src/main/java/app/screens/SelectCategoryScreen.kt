package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import arguments.Arguments
import navigation.screen.Screen

object SelectCategoryScreen : Screen("selectCategory") {
    /**
     * Built with lb_2.Y0, with no explicit default or argument type.
     */
    val idArgument: Arguments.DefaultValue<String> = lb_2.Y0(this, "id")
}
