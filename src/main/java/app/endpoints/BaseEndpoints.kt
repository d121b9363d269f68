package app.endpoints

/**
 * The API requests a screen waits for before it shows its content, by request name: each name maps
 * to the relative API paths it covers.
 */
abstract class BaseEndpoints {
    abstract fun getEndpoints(): Map<String, List<String>>
}
