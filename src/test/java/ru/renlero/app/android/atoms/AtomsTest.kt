/*
 * Binds server atom models to kit views and checks what the views then show; some models are
 * parsed from JSON with a plain Moshi instance. Every view is created on the application context
 * with no activity or parent. The text test goes through bindOrHide, the tag test through a
 * TagAtomHolder, and the button test through the bindBorderlessButton extension, with a callback
 * collecting each sent action. The colour test runs the converter as a Regex replacement function.
 * StyleParser.application is a shared static, so that test restores it afterwards.
 */
package ru.renlero.app.android.atoms

import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import app.ui.text.ContextTextView
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView
import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.tag.TagV3Atom
import ru.renlero.app.android.atoms.data.texts.TextAtom
import ru.renlero.app.android.atoms.extensions.OzonColorToHexConverter
import ru.renlero.app.android.atoms.utils.SpanComparableString
import ru.renlero.app.android.atoms.v3.holders.buttons.bindBorderlessButton
import ru.renlero.app.android.atoms.v3.holders.tags.TagAtomHolder
import ru.renlero.app.android.atoms.v3.holders.texts.bindOrHide
import ru.renlero.seller_app.R

/** A server text atom drawn by its view through the atom holder, as the atom lists bind it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AtomsTest {

    @Test
    fun textAtomDrawsItsTextWithTheKitDefaultsAndHidesWhenAbsent() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The view has no parent and is never laid out; visibility, text, line limit and colour
        // are read straight from its properties.
        val view = TextAtomView(context)

        view.bindOrHide(TextAtom(text = SpanComparableString("Ready to ship"), maxLines = 2))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Ready to ship", view.text.toString())
        // The atom's maxLines passes through to the view unchanged.
        assertEquals(2, view.maxLines)
        // The atom gives no colour, so the view takes the kit's primary text colour; both sides
        // are compared as resolved ARGB ints.
        assertEquals(ContextCompat.getColor(context, R.color.oz_semantic_text_primary), view.currentTextColor)

        // A null atom hides the view with GONE, so it takes no space in its parent, rather than
        // INVISIBLE.
        view.bindOrHide(null)
        assertEquals(View.GONE, view.visibility)
    }

    /** A chat block's tags come over the socket as JSON (HTML texts) and are drawn by the tag holder. */
    @Test
    fun tagAtomsReadFromTheServersJsonAreDrawnSelectedAndOnlyTappableWithAnAction() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val moshi = Moshi.Builder().build()
        val tags = moshi.adapter(TagV3Atom.TagAtom::class.java)
        val text = moshi.adapter(TextAtom::class.java)

        // count arrives as a string; theme, action and testInfo are nested objects, and the
        // action's params are read into a string map.
        val polite = tags.fromJson(
            """{"text":"Polite","count":"3","isSelected":true,"theme":"THEME_TYPE_DELIVERY",
               "action":{"behavior":"CUSTOM","action":"pickReason","params":{"id":"7"}},
               "testInfo":{"contentDescription":"reason_polite"}}"""
        )!!
        val view = TagAtomView(context)
        TagAtomHolder(view).bind(polite)
        assertEquals(View.VISIBLE, view.visibility)
        // isSelected from the JSON becomes the view's selected state, and a tag that carries an
        // action is left enabled.
        assertTrue(view.isSelected)
        assertTrue(view.isEnabled)
        // testInfo.contentDescription is copied onto the view.
        assertEquals("reason_polite", view.contentDescription)
        assertEquals(mapOf("id" to "7"), polite.action?.params)

        // Text made only of a space plus an explicit null icon: the holder hides the tag and
        // leaves it neither enabled nor selected.
        val blank = tags.fromJson("""{"text":" ","icon":null}""")!!
        val other = TagAtomView(context)
        TagAtomHolder(other).bind(blank)
        assertEquals(View.GONE, other.visibility)
        assertFalse(other.isEnabled)
        assertFalse(other.isSelected)

        // HTML tags in the text are stripped, so "<b>Rate</b> the operator" reads as plain "Rate
        // the operator".
        val title = text.fromJson("""{"text":"<b>Rate</b> the operator","maxLines":1}""")!!
        assertEquals("Rate the operator", title.text.toString())
        // The JSON gives no textStyle, so the atom falls back to BODY_M's raw value.
        assertEquals(StyleParser.TextStyle.BODY_M.rawValue, title.textStyle)
    }

    /** A kit colour token in a text is replaced by its hex colour. */
    @Test
    fun kitColourTokensBecomeHexColours() {
        // The previous value is saved and restored in finally, so other tests in the process see
        // it unchanged even when the assertion throws.
        val previous = StyleParser.application
        StyleParser.application = ApplicationProvider.getApplicationContext()
        try {
            // The regex captures the word inside braces, and the converter is called once per
            // match; its result replaces the whole match, braces included, so "{ozTextPrimary}"
            // becomes a hex colour.
            val text = Regex("\\{(\\w+)\\}").replace("<font color={ozTextPrimary}>Sold</font>", OzonColorToHexConverter())
            assertEquals("<font color=#1E1E1E>Sold</font>", text)
        } finally {
            StyleParser.application = previous
        }
    }

    /** A block's borderless button (alert, disclaimer): styled by the kit, a tap sends its action. */
    @Test
    fun aBlocksBorderlessButtonIsStyledAndSendsItsActionOnlyWhenItHasOne() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val buttons = Moshi.Builder().build().adapter(ButtonV3Atom.SmallBorderlessButton::class.java)
        val retry = buttons.fromJson(
            """{"text":"Retry","context":"retry","action":{"behavior":"CUSTOM","action":"resend","params":{"chat":"5"}}}"""
        )!!
        val view = ContextTextView(context)
        val sent = mutableListOf<Action>()

        // The callback receives each Action the button sends; here it only collects them for the
        // checks below.
        view.bindBorderlessButton(retry) { sent += it }
        assertEquals("Retry", view.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.text_action), view.currentTextColor)
        // The minimum height is 36 dp converted to pixels with rounding: at density 2.0, 36 × 2 +
        // 0.5 = 72.5, which truncates to 72.
        assertEquals((36 * context.resources.displayMetrics.density + 0.5f).toInt(), view.minimumHeight)
        assertTrue(view.isClickable)
        view.performClick()
        // single() also proves that one click sends exactly one action.
        val click = sent.single() as Action.Click
        // The click's id comes from the button's context field, not from its text or its action
        // name.
        assertEquals("retry", click.id)
        assertEquals(mapOf("chat" to "5"), click.params)
        // The action also carries the whole button model it came from.
        assertEquals(retry, click.dto)

        // Rebinding the same view with a button that has no action must undo the clickability left
        // by the earlier bind.
        view.bindBorderlessButton(buttons.fromJson("""{"text":"Later"}""")!!) { sent += it }
        assertEquals("Later", view.text.toString())
        assertFalse(view.isClickable)
    }
}
