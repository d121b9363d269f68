package ru.renlero.seller.registration.core.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import app.navigation.routes2.RegistrationGraphRoute

/**
 * Hands the nested graph's handler to the builder object, which adds all six registration
 * destinations to it.
 */
fun NavControllerCommandHandler.registrationNavigation() {
    AppHelpers.registerNestedGraph(
        this,
        RegistrationGraphRoute,
        RegistrationScreen
    ) { RegistrationNavigationGraphBuilder(it) }
}
