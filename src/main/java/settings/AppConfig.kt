/*
 * Makes config.AppConfig reachable from the settings package under the same name.
 */
package settings

typealias AppConfig = config.AppConfig
