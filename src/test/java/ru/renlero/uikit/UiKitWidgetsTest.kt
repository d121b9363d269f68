package ru.renlero.uikit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.ColorSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface

/** The kit's top bar and colour rules as the screens use them, inside the app's theme. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class UiKitWidgetsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun navigationBarShowsTitlesAndGoesBack() {
        var backs = 0
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                NavigationBarInterface(title = "Orders", subtitle = "12 new", onBackClick = { backs++ })
            }
        }
        compose.onNodeWithText("Orders").assertIsDisplayed()
        compose.onNodeWithText("12 new").assertIsDisplayed()
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun colourSpecsAndRoleNamesFollowThePalette() {
        val seen = mutableMapOf<Boolean, List<Any>>()
        compose.setContent {
            for (dark in listOf(false, true)) {
                OzonTheme(isDarkTheme = dark) {
                    val colors = OzonTheme.colors
                    seen[dark] = listOf(
                        colors.textPrimary == colors.ozTextPrimary && colors.divider == colors.ozSeparator,
                        ColorSpec.ThemedColor(OzonSemanticColors::ozAccentAlert).resolve() == colors.ozAccentAlert,
                        ColorSpec.FixedColor(0xFF112233.toInt()).resolve(),
                        LocalSemanticColors.current === colors,
                        colors.textPrimary,
                    )
                }
            }
        }
        compose.waitForIdle()
        for (dark in listOf(false, true)) {
            val (roles, themed, fixed, sameLocal) = seen.getValue(dark)
            assertEquals(true, roles)
            assertEquals(true, themed)
            assertEquals(Color(0xFF112233), fixed)
            assertSame(true, sameLocal)
        }
        assertNotEquals(seen.getValue(false)[4], seen.getValue(true)[4])
    }
}
