/*
 * Lists two authorization methods: TOKEN and COOKIE.
 */
package ru.renlero.tracker.attributes

enum class AuthorizationMethod {
    TOKEN,
    COOKIE,
}
