/*
 * Renders the kit's widgets inside OzonTheme with a Compose test rule under Robolectric and checks
 * what each one shows and which callbacks its taps reach. Each test sets its content once, then
 * finds nodes by text, tag or click action. Most text look-ups take the first of all matches, so a
 * text that appears in more than one node does not fail the search. One test draws the view into a
 * bitmap with native graphics to see that the back button paints something. Another composes both
 * themes at once to compare the colours they resolve.
 */
package ru.renlero.uikit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.seller_app.core.ui.compose.widget.common.HintEditTextWithInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.ColorSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButton2
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerAction
import ru.renlero.uikit.widgets.TagFilledRemovable
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarInterface
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithClose
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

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
        compose.onAllNodesWithText("Orders").onFirst().assertIsDisplayed()
        compose.onAllNodesWithText("12 new").onFirst().assertIsDisplayed()
        // onNode fails unless exactly one node is clickable, so this also checks that back is the
        // bar's only tap target.
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }

    /** The credit and media editor screens' bar: its back button draws the back icon, not an empty tap area. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCloseBarsBackButtonDrawsItsIcon() {
        // Captured during composition so the host view can be drawn into a bitmap after layout.
        lateinit var view: android.view.View
        compose.setContent {
            view = LocalView.current
            OzonTheme(isDarkTheme = false) {
                NavigationBarWithClose(title = "Credit", onBackClick = {}, onCloseClick = {})
            }
        }
        // Bounds are in the compose root's coordinates, which here match the view's pixel
        // coordinates in the bitmap.
        val button = compose.onNode(hasClickAction()).fetchSemanticsNode().boundsInRoot
        val colours = compose.runOnIdle {
            // runOnIdle waits for layout to finish, so the view has its final width and height
            // before it is drawn.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            (button.left.toInt() until button.right.toInt()).flatMap { x ->
                (button.top.toInt() until button.bottom.toInt()).map { y -> bitmap.getPixel(x, y) }
            }.toSet()
        }
        // One colour across the button's box means only the background was painted. An empty box
        // gives zero colours and fails as well.
        assertTrue("the back button draws nothing", colours.size > 1)
    }

    @Test
    fun colourSpecsFollowTheThemeOrStayFixed() {
        // Keyed by the dark flag; each theme's composition writes its own list of three colours:
        // the themed spec, the theme's value read directly, and the fixed spec.
        val seen = mutableMapOf<Boolean, List<Color>>()
        compose.setContent {
            // Both themes are composed in the same content, so a single setContent fills both
            // entries.
            for (dark in listOf(false, true)) {
                OzonTheme(isDarkTheme = dark) {
                    seen[dark] = listOf(
                        ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary).resolve(),
                        OzonTheme.colors.ozTextPrimary,
                        ColorSpec.FixedColor(0xFF112233.toInt()).resolve(),
                    )
                }
            }
        }
        // Composition must finish before seen is read; getValue throws if either theme did not
        // compose.
        compose.waitForIdle()
        val (light, dark) = seen.getValue(false) to seen.getValue(true)
        // The themed spec resolves to exactly the colour the current theme gives for
        // ozTextPrimary.
        assertEquals(light[1], light[0])
        assertEquals(dark[1], dark[0])
        // Light and dark differ, which shows that the themed spec really follows the theme and
        // does not return one fixed value.
        assertNotEquals(light[0], dark[0])
        // 0xFF112233 read as an ARGB Int resolves to the same colour as Color(0xFF112233), and it
        // stays the same in both themes.
        assertEquals(Color(0xFF112233), light[2])
        assertEquals(light[2], dark[2])
    }

    @Test
    fun widgetsDrawUnderTheNamesScreensPass() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                androidx.compose.foundation.layout.Column {
                    NavigationBarWithOptionalIcon(title = "Countries", onClick = { clicks += "back" })
                    AppButtonLWithSubtitle(title = "Save", subTitle = "draft", action = { clicks += "save" })
                    AppButtonLWithSubtitle(title = "Off", disable = true, action = { clicks += "off" })
                    ErrorMessageWithAction(
                        imageTitle = R.string.error_load_data,
                        imageResId = R.drawable.errors2,
                        imageDescription = R.string.error_check_connection_and_refresh,
                        buttonLabel = R.string.error_refresh_label,
                        onClick = { clicks += "retry" },
                    )
                }
            }
        }
        compose.onAllNodesWithText("Countries").onFirst().assertIsDisplayed()
        compose.onAllNodesWithText("draft").onFirst().assertIsDisplayed()
        compose.onAllNodesWithText("Error load data").onFirst().assertIsDisplayed()
        compose.onAllNodesWithText("Error check connection and refresh").onFirst().assertIsDisplayed()
        compose.onAllNodesWithText("Save").onFirst().performClick()
        // The disabled "Off" button records nothing, which is why "off" is missing from the
        // expected list.
        compose.onAllNodesWithText("Off").onFirst().performClick()
        compose.onAllNodesWithText("Error refresh label").onFirst().performClick()
        // The first clickable node in tree order is the navigation bar's icon, placed first in the
        // Column, so "back" is recorded last.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        assertEquals(listOf("save", "retry", "back"), clicks)
    }

    @Test
    fun theNumberFieldShowsItsInfoInsideOrBelowAndHandsBackWhatIsTyped() {
        val typed = mutableListOf<String>()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                androidx.compose.foundation.layout.Column {
                    HintEditTextWithInfo(
                        text = TextFieldValue(""), hint = "Bid", infoText = "per click", infoInField = true, enabled = true,
                        onValueChange = { typed += it.text },
                    )
                    HintEditTextWithInfo(
                        value = TextFieldValue("100"), label = "Daily budget", hint = "From 300", isWarning = true,
                        onValueChange = {},
                    )
                }
            }
        }
        // Only the first field has infoText. A count of 1 means infoInField shows the info once,
        // not both inside and below the field.
        compose.onAllNodesWithText("per click").assertCountEquals(1)
        compose.onNodeWithText("From 300").assertIsDisplayed()
        // The first node that takes text is the first field, which starts empty, so its
        // onValueChange receives exactly "42".
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("42")
        // last() throws if onValueChange was never called.
        assertEquals("42", typed.last())
    }

    /** The reviews list's page error and the questions' status filter tag hand the screen's own actions back. */
    @Test
    fun theListDisclaimerAndTheFilterTagSendTheScreensActions() {
        // Holds Any because the disclaimer hands back its action's value (7) while the tag's
        // callback adds a string.
        val sent = mutableListOf<Any>()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                androidx.compose.foundation.layout.Column {
                    Disclaimer(
                        icon = R.drawable.ic_m_danger, text = "Page not loaded", closable = true,
                        actions = listOf(DisclaimerAction("Refresh", 7)), onAction = { sent += it },
                    )
                    TagFilledRemovable(label = "New", count = 3, isSelected = true, isRemovable = true, onRemoveClicked = { sent += "remove" })
                }
            }
        }
        compose.onNodeWithText("3").assertIsDisplayed()
        compose.onNodeWithText("Refresh").performClick()
        compose.onNodeWithTag("tag_close_button").performClick()
        // The disclaimer's onAction received 7, the value given with "Refresh", rather than the
        // label.
        assertEquals(listOf<Any>(7, "remove"), sent)
        // The test relies on the second clickable node being the disclaimer's close control
        // (closable = true); after the tap, the disclaimer's text is gone.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Page not loaded").assertDoesNotExist()
        // The remove tap only calls onRemoveClicked. The tag, with its count of 3, stays on
        // screen.
        compose.onNodeWithText("3").assertIsDisplayed()
    }

    /** The posting detail's bottom button: a primary (cancel) button that is disabled takes no tap. */
    @Test
    fun aDisabledPrimaryBottomButtonTakesNoTap() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            OzonTheme(isDarkTheme = false) {
                androidx.compose.foundation.layout.Column {
                    BottomButton2(label = "Cancel order", isPrimary = true, isEnabled = false, onClick = { clicks += "cancel" })
                    BottomButton2(label = "Print label", isPrimary = true, onClick = { clicks += "print" })
                }
            }
        }
        // The click is performed on the disabled primary button as well; only the enabled one adds
        // to the list.
        compose.onNodeWithText("Cancel order").performClick()
        compose.onNodeWithText("Print label").performClick()
        assertEquals(listOf("print"), clicks)
    }
}
