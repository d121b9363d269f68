package pushsettings

/**
 * One row of the notification settings: a push category ([pushType], shown as [pushName]), whether
 * the user gets it ([isEnabled]) and whether its switch can be used ([enabled]: the system lets the
 * app notify).
 */
data class PushSettingClause(
    val pushType: String,
    val pushName: String,
    val isEnabled: Boolean,
    var enabled: Boolean = true,
) {
    /** The switch's position. */
    val checked: Boolean get() = isEnabled

    /** The row's text. */
    val title: String get() = pushName

    /** The row's key in the list. */
    fun key(): String = pushType
}
