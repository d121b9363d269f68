/*
 * A named navigation route registered under the key "registrationGraph".
 */
package app.navigation.routes2

import navigation.base.NamedScreen

object RegistrationGraphRoute : NamedScreen("registrationGraph")
