/*
 * Two values, START and END, each naming a side for an addon.
 */
package ru.renlero.android.wrappers.telbetec.data

enum class AddonSide {
    START,
    END
}
