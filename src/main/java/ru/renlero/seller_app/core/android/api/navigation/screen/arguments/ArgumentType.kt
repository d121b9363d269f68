/*
 * Lists five value kinds: boolean, int, long, float and string.
 */
package ru.renlero.seller_app.core.android.api.navigation.screen.arguments

enum class ArgumentType {
    BOOLEAN, INT, LONG, FLOAT, STRING
}
