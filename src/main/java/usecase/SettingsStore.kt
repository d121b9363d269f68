/*
 * Lets usecase code import config.SettingsStore by this name, unchanged.
 */
package usecase

typealias SettingsStore = config.SettingsStore
