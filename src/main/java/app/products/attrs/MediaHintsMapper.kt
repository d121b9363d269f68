/*
 * Holds media-hint mappers whose constructors only chain dependencies, and a static helper that
 * turns a byte count into a localized size text with a unit suffix resource.
 */
package app.products.attrs

import app.core.time.UiText
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import ru.renlero.seller_app.R

class MediaHintsMapper(
    private val getMediaHintsItemMapper: MediaHintsItemMapper,
    private val mediaAttrsMapper: FileSizeFormatter
) {
    class MediaHintsItemMapper(
        private val getMediaHintsItemKeyMapper: MediaHintsItemKeyMapper,
    ) {}

    class MediaHintsItemKeyMapper {}
    class FileSizeFormatter {
        companion object {
            fun formatFileSize(bytes: Long): UiText {
                // Zero and negative counts give the plain text "0" with no unit.
                if (bytes <= 0) return UiText.PlainText("0")

                val units = arrayOf(
                    R.string.file_size_suffix_kb,
                    R.string.file_size_suffix_mb,
                    R.string.file_size_suffix_gb,
                    R.string.file_size_suffix_tb
                )

                val resultSize = (bytes * 1024).toDouble()
                // The unit index is the integer part of the base-1024 logarithm of resultSize,
                // clamped to the four entries of units. The shown number is resultSize divided by
                // 1024 to that power, printed with at most one decimal digit and no grouping.
                val digitGroups = (log10(resultSize) / log10(1024.0)).toInt().coerceIn(0, units.lastIndex)

                return UiText.ArgumentsText(
                    resId = units[digitGroups],
                    args = listOf(
                        DecimalFormat("###0.#").format(
                            resultSize / 1024.0.pow(digitGroups)
                        )
                    )
                )
            }
        }

    }

}
