package ru.renlero.seller.registration.core.navigation

import com.google.android.gms.internal.mlkit_common.q_2
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import app.navigation.routes2.RegistrationGraphRoute

/**
 * Hands the nested graph's handler to the builder object, which adds all six registration
 * destinations to it.
 */
fun NavControllerCommandHandler.registrationNavigation() {
    q_2.q0(
        this,
        RegistrationGraphRoute,
        RegistrationScreen
    ) { RegistrationNavigationGraphBuilder(it) }
}
