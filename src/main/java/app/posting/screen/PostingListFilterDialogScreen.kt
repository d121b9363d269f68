package app.posting.screen

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import navigation.screen.Screen

object PostingListFilterDialogScreen : Screen("postingListFilterDialog") {

    /**
     * screenName is declared through Y0, which takes no argument type.
     */
    val screenName = lb_2.Y0<String>(this, "screenName")

    val mode = lb_2.U<String>(this, "mode", argumentTypeOf<String>())
}
