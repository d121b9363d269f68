/*
 * Models the user attributes passed to setUserProperties as a closed set of kinds, each wrapping
 * one field, so a logger can read name and value without checking the kind.
 */
package analytics

sealed class UserProperty {

    /** The property's name where it is sent as a tag: the name of its kind. */
    val name: String
        get() = javaClass.simpleName

    /**
     * Returns the kind's single field as Any; HasGooglePlayServices(true).value is a boxed true.
     * The when needs no else because the class is sealed, so a new subclass without a branch here
     * will not compile.
     */
    val value: Any
        get() = when (this) {
            is AccountId -> id
            is CompanyId -> id
            is OzonId -> id
            is Email -> email
            is WebViewVersion -> webViewVersion
            is HasGooglePlayServices -> hasGooglePlayServices
            is HardwareId -> hardwareId
        }

    data class AccountId(val id: String) : UserProperty()
    data class CompanyId(val id: String) : UserProperty()
    data class OzonId(val id: String) : UserProperty()
    data class Email(val email: String) : UserProperty()
    data class WebViewVersion(val webViewVersion: String) : UserProperty()
    data class HasGooglePlayServices(val hasGooglePlayServices: Boolean) : UserProperty()
    data class HardwareId(val hardwareId: String) : UserProperty()
}
