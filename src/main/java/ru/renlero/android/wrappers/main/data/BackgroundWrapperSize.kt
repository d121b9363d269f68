/*
 * Gives each wrapper size a public corner radius, from 4 for SIZE_200 up to 28 for SIZE_600.
 */
package ru.renlero.android.wrappers.main.data

enum class BackgroundWrapperSize(val cornerRadius: Int) {
    SIZE_200(cornerRadius = 4),
    SIZE_300(cornerRadius = 8),
    SIZE_350(cornerRadius = 10),
    SIZE_400(cornerRadius = 12),
    SIZE_500(cornerRadius = 16),
    SIZE_600(cornerRadius = 28)
}
