package pushsettings

/**
 * Хранит текущий push-токен.
 *
 * @property token текущий push-токен.
 */
class TokenHolder {
    /**
     * Empty string until a token is assigned; never null.
     */
    var token: String = ""
}
