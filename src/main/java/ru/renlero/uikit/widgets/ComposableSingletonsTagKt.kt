/*
 * Holds one composable lambda that lays out a gallery of Tag calls: a Column of five Rows, with 12
 * dp of spacing both between rows and between tags in a row. Each row groups one family of flag
 * combinations: disabled and icon, selected and colour, error, selected plus error, and loading.
 * Nothing here holds state. The lambda is stored once in an object field, so every caller invokes
 * the same instance.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Suppress("FunctionName")
object ComposableSingletonsTagKt {
    // Sample rows of tags in their different states.
    @JvmField
    val tagSamples: @Composable () -> Unit = {
                Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start) {
                    // First row covers a disabled tag, a tag with only text, and a tag with an
                    // icon id; any flag not passed falls back to Tag's own default.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        Tag(
                                text = "text",
                                isEnabled = false
                        )

                        Tag(text = "text")

                        Tag(
                                text = "text",
                                iconId = 1
                        )
                    }
                    // Second row centres on selection with and without icons; the iconId values
                    // are only passed through, so what each one shows depends on how Tag resolves
                    // it.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        Tag(
                                text = "text",
                                isSelected = true
                        )

                        Tag(
                                text = "text",
                                iconId = 12,
                                isSelected = true
                        )

                        // This is the only sample that overrides textColor, using the theme's
                        // alert accent colour, and it leaves selection unset.
                        Tag(
                                text = "text",
                                textColor = OzonTheme.colors.ozAccentAlert,
                                iconId = 123
                        )

                        // Selected and disabled are set together with an icon, so both flags apply
                        // to one tag.
                        Tag(
                                text = "text",
                                iconId = 12,
                                isSelected = true,
                                isEnabled = false
                        )
                    }
                    // Third row pairs isError with disabled and icon variants, keeping selection
                    // unset throughout.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        Tag(
                                text = "text",
                                isEnabled = false,
                                isError = true
                        )

                        Tag(
                                text = "text",
                                isError = true
                        )

                        Tag(
                                text = "text",
                                iconId = 123,
                                isEnabled = false,
                                isError = true
                        )
                    }
                    // Fourth row keeps isError and isSelected both true, then adds an icon, then
                    // also disables the tag, so each sample differs from the previous by one
                    // argument.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        Tag(
                                text = "text",
                                isSelected = true,
                                isError = true
                        )

                        Tag(
                                text = "text",
                                iconId = 1234,
                                isSelected = true,
                                isError = true
                        )

                        Tag(
                                text = "text",
                                iconId = 1234,
                                isSelected = true,
                                isEnabled = false,
                                isError = true
                        )
                    }
                    // Last row shows isLoading with and without isError; neither tag sets an icon
                    // or selection.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        Tag(text = "text", isLoading = true, isError = true)
                        Tag(text = "text", isLoading = true)
                    }
                }
            }
}
