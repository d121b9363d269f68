/*
 * Masks the value returned by getSessionToken for display, or returns an empty string when it is
 * null or blank.
 */
package presentation.registration

import growth.registration.RegistrationRepository

class PhoneNumberMasker(
    private val registrationRepository: RegistrationRepository
) {
    fun getMaskedPhone(): String {
        val phoneNumber = registrationRepository.getSessionToken()?.takeIf { it.isNotBlank() }

        return phoneNumber?.let { phone ->
            if (phone.startsWith("7")) {
                // Example: "79161234567" becomes "+7(91*)*****67". At least three characters are
                // required for substring.
                val firstTwoDigits = phone.substring(1, 3)
                val lastTwoDigits = phone.substring(phone.length - 2, phone.length)
                val hiddenNumber = "+7($firstTwoDigits*)*****$lastTwoDigits"
                hiddenNumber
            } else {
                // Example: "380501234567" has length 12, so characters 4 to 9 are masked and it
                // becomes "+3805******67". Input shorter than eight characters makes replaceRange
                // throw.
                val endIndex = phone.length - 2
                val startIndex = endIndex - 6
                val hiddenPart = phone.replaceRange(startIndex, endIndex, "******")
                "+$hiddenPart"
            }
        }
            ?: ""
    }
}
