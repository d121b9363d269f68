package registration

import componentkeys.RegistrationComponentKey

/** The registration feature component key under the name its screens use here: see [RegistrationComponentKey]. */
object RegistrationComponentKeys {
    val REQUISITES = RegistrationComponentKey
}
