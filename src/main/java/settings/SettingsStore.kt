/*
 * Makes config.SettingsStore reachable from the settings package under the same name.
 */
package settings

typealias SettingsStore = config.SettingsStore
