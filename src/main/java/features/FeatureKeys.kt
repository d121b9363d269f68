package features

import componentkeys.RegistrationComponentKey

/** The registration feature component key under the name its screens use here: see [RegistrationComponentKey]. */
object FeatureKeys {
    val REGISTRATION = RegistrationComponentKey
}
