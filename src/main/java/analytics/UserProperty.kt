package analytics

/**
 * Sealed, so an exhaustive when over it must handle all seven subclasses.
 */
sealed class UserProperty {

    data class AccountId(val id: String) : UserProperty()
    data class CompanyId(val id: String) : UserProperty()
    data class OzonId(val id: String) : UserProperty()
    data class Email(val email: String) : UserProperty()
    data class WebViewVersion(val webViewVersion: String) : UserProperty()
    data class HasGooglePlayServices(val hasGooglePlayServices: Boolean) : UserProperty()
    data class HardwareId(val hardwareId: String) : UserProperty()
}
