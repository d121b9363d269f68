/*
 * Describes a color either as a fixed packed ARGB Int or as a property of the theme's semantic
 * color set. resolve() turns either kind into a Compose Color. Themed specs look their color up on
 * each resolve call, so they follow whichever theme colors are current in that composition.
 */
package app.core.time

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.reflect.KProperty1
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

sealed class ColorSpec {

    class FixedColor(val color: Int) : ColorSpec() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FixedColor) return false

            return other.color == this.color
        }

        override fun hashCode(): Int {
            return color.hashCode()
        }

        override fun toString(): String {
            return "Simple(color=$color)"
        }
    }

    class ThemedColor(
        color: KProperty1<OzonSemanticColors, Color>,
    ) : ColorSpec() {

        /**
         * The property reference serves as a function from the color set to a Color. Equality and
         * hashing go through this reference.
         */
        val colorProvider: (OzonSemanticColors) -> Color = color

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ThemedColor) return false

            if (colorProvider != other.colorProvider) return false

            return true
        }

        override fun hashCode(): Int {
            return colorProvider.hashCode()
        }

        override fun toString(): String {
            return "Compose(color=$colorProvider)"
        }
    }

    @Composable
    fun resolve(): Color {
        return when (this) {
            is ThemedColor -> {
                colorProvider(OzonTheme.colors)
            }
            is FixedColor -> {
                Color(color)
            }
        }
    }
}
