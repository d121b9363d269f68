package ru.renlero.seller.registration2.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import screen.Screen

object TaxationSystemDialogScreen : Screen("taxationSystemDialog") {
    /**
     * Both arguments are Arguments.DefaultValue<String>, keyed taxationSystem and
     * organizationType.
     */
    val taxationSystemArg: Arguments.DefaultValue<String> = lb_2.Y0(this, "taxationSystem")
    val organizationTypeArg: Arguments.DefaultValue<String> = lb_2.Y0(this, "organizationType")
}
