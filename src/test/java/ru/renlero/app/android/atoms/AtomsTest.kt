package ru.renlero.app.android.atoms

import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import ru.renlero.app.android.atoms.data.texts.TextAtom
import ru.renlero.app.android.atoms.utils.SpanComparableString
import ru.renlero.app.android.atoms.v3.holders.texts.bindOrHide
import ru.renlero.seller_app.R

/** A server text atom drawn by its view through the atom holder, as the atom lists bind it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AtomsTest {

    @Test
    fun textAtomDrawsItsTextWithTheKitDefaultsAndHidesWhenAbsent() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val view = TextAtomView(context)

        view.bindOrHide(TextAtom(text = SpanComparableString("Ready to ship"), maxLines = 2))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Ready to ship", view.text.toString())
        assertEquals(2, view.maxLines)
        assertEquals(ContextCompat.getColor(context, R.color.oz_semantic_text_primary), view.currentTextColor)

        view.bindOrHide(null)
        assertEquals(View.GONE, view.visibility)
    }
}
