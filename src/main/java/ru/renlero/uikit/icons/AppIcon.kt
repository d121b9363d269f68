package ru.renlero.uikit.icons

import ru.renlero.seller_app.R

/**
 * The kit's icons by name; each pairs the name with one drawable resource.
 */
abstract class AppIcon(val drawableRes: Int) {
    object Plus : AppIcon(R.drawable.ic_m_plus)
    object ScannerAlt : AppIcon(R.drawable.ic_m_scanner)
}
