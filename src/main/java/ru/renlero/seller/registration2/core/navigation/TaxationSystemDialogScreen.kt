package ru.renlero.seller.registration2.core.navigation

import arguments.Arguments
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import screen.Screen
import screen.ScreenBuilder

object TaxationSystemDialogScreen : Screen("taxationSystemDialog") {
    /**
     * Both arguments are Arguments.DefaultValue<String>, keyed taxationSystem and
     * organizationType.
     */
    val taxationSystemArg: Arguments.DefaultValue<String> = AppUtils.argument(this, "taxationSystem")
    val organizationTypeArg: Arguments.DefaultValue<String> = AppUtils.argument(this, "organizationType")

    /** The picker, with the system picked so far and the organization category (enum names, either may be null). */
    fun show(taxationSystem: String?, organizationType: String?): ScreenBuilder<TaxationSystemDialogScreen> =
        ScreenBuilder(this)
            .put(taxationSystemArg, taxationSystem)
            .put(organizationTypeArg, organizationType)
            .show()
}
