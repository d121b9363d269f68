package ru.renlero.seller_app.common.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.renlero.seller_app.R

/** Function that highlights a substring in a text */
fun TextView.highlightText(
    textToHighlight: String,
    ignoreCase: Boolean = true,
    color: Int = R.color.yellowHighlight,
    useBoldStyle: Boolean = false
) {
    val tvt: String = text.toString()
    var ofe: Int
    val ssb = SpannableString(tvt)

    // Empty text or an empty search string leaves the view unchanged, because an empty search
    // would match at the same index forever.
    if (!TextUtils.isEmpty(tvt) && !TextUtils.isEmpty(textToHighlight)) {
        val tvtLowerCase: String = tvt.lowercase(Locale.getDefault())
        val textToHighlightLowerCase: String = textToHighlight.lowercase(Locale.getDefault())
        ofe = if (ignoreCase) tvtLowerCase.indexOf(textToHighlightLowerCase, 0) else tvt.indexOf(textToHighlight, 0)

        val spans = ssb.getSpans(0, ssb.length, BackgroundColorSpan::class.java)

        spans.forEach { span ->
            ssb.removeSpan(span)
        }

        // Matches never overlap because the next search starts after the current match. For
        // example, "aaaa" with "aa" highlights 0–2 and 2–4.
        while (ofe != -1) {
            // A new span is created for each match, because one span instance can cover only one
            // range.
            val characterStyle = if (useBoldStyle) StyleSpan(Typeface.BOLD)
            else BackgroundColorSpan(getColorCompat(color))
            ssb.setSpan(
                characterStyle,
                ofe,
                ofe + textToHighlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val ofs = ofe + textToHighlight.length
            ofe = if (ignoreCase) tvtLowerCase.indexOf(textToHighlightLowerCase, ofs) else tvt.indexOf(
                textToHighlight,
                ofs
            )
        }
        // The text is set once, after all spans have been applied.
        setText(ssb)
    }
}

/**
 * Emits only after 600 ms without typing. It skips the initial text and repeats of the same
 * string, and calls onChange on the main thread.
 */
fun EditText.observeTextChanges(onChange: (String) -> Unit): Disposable =
    textChanges()
        .skipInitialValue()
        .map { it.toString() }
        .debounce(600L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = { onChange.invoke(it) },
        )

fun String.buildHighlightedText(
    textToHighlight: String,
    ignoreCase: Boolean = true,
    originalTextStyle: TextStyle,
    highlightTextStyle: TextStyle
): AnnotatedString {
    val ssb = SpannableString(this)

    val thisLowerCase = this.lowercase(Locale.getDefault())
    val textToHighlightLowerCase = textToHighlight.lowercase(Locale.getDefault())
    // An empty text to highlight would match at the same index forever
    var ofe: Int = if (textToHighlight.isEmpty()) -1
    else if (ignoreCase) thisLowerCase.indexOf(textToHighlightLowerCase, 0) else indexOf(textToHighlight, 0)

    // lastIndex marks the end of the last appended piece. Text between it and the next match gets
    // originalTextStyle. For example, "abcab" with "ab" gives [ab][c][ab].
    var lastIndex = 0
    return buildAnnotatedString {
        while (ofe != -1) {
            val characterStyle = StyleSpan(Typeface.BOLD)
            ssb.setSpan(
                characterStyle,
                ofe,
                ofe + textToHighlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (lastIndex < ofe) {
                val nonHighlightedText: String = substring(lastIndex, ofe)
                withStyle(style = originalTextStyle.toSpanStyle()) {
                    append(nonHighlightedText)
                }
            }

            val highlightedText: String = substring(ofe, ofe + textToHighlight.length)
            withStyle(style = highlightTextStyle.toSpanStyle()) {
                append(highlightedText)
            }

            lastIndex = ofe + textToHighlight.length

            val ofs = ofe + textToHighlight.length
            ofe = if (ignoreCase) thisLowerCase.indexOf(textToHighlightLowerCase, ofs) else indexOf(
                textToHighlight,
                ofs
            )
        }

        // Appends the text after the last match. With no match at all, the whole string gets
        // originalTextStyle.
        lastIndex.takeIf { it < this@buildHighlightedText.length }?.let { lastIndex ->
            val finalNonHighlightedText = substring(lastIndex)
            withStyle(style = originalTextStyle.toSpanStyle()) {
                append(finalNonHighlightedText)
            }
        }
    }
}

/** Start the countdown
 * @param onStart - action, performed at the start of the timer
 * @param duration - timer duration
 * @param onTick - countdown value update action
 * @param onFinish - action performed when the timer is finished
* */
fun startCountdown(
    duration: Duration,
    onStart: () -> Unit,
    onTick: (duration: Duration) -> Unit,
    onFinish: () -> Unit
): Disposable? {
    // A duration under one second calls onFinish at once, with no ticks, and returns null.
    return if (duration.seconds > 0) {
        onStart()
        // The first tick comes after one second, and tick n (counting from 0) reports the duration
        // minus n+1 seconds. For example, 3 s gives ticks of 2 s and 1 s, then onFinish.
        Observable.interval(1L, 1L, TimeUnit.SECONDS)
            .take(duration.seconds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { timerTime ->
                    val interval = duration.minus(timerTime + 1, ChronoUnit.SECONDS)
                    if (interval.seconds > 0) {
                        onTick(interval)
                    } else {
                        onFinish()
                    }
                }
            )
    } else {
        onFinish()
        null
    }
}

fun TextInputLayout.setErrorText(error: CharSequence?) {
    this.error = error
    // The error display is enabled for any non-null error, including an empty one.
    this.isErrorEnabled =
        error != null
}

/**
 * If [newText], when converted to string, is the same as [this], do nothing.
 * Otherwise, removes [textWatcher] from this EditText, sets text at the end with [setTextAtEnd] and re-adds [textWatcher].
 *
 * @param newText new text that need to be set to the EditText
 *
 * @param textWatcher current listener to EditText
 * @see setTextAtEnd
 */
fun EditText.setTextIfChanged(newText: CharSequence, textWatcher: TextWatcher) {
    // Comparing as strings ignores span differences. Equal text causes no cursor jump and no
    // watcher event.
    if (newText.toString() == getTextString()) return

    // The watcher is detached so that this programmatic change does not reach it.
    this.removeTextChangedListener(textWatcher)
    this.setTextAtEnd(newText)
    this.addTextChangedListener(textWatcher)
}

/**
 * Hides the given TextView if the provided [text] is null or blank.
 *
 * @param text The text to be set and displayed, or hidden if null or blank.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    // Text made only of whitespace also hides the view.
    if (text.isNullOrBlank()) {
        hide()
    } else {
        show()
        setText(text)
    }
}

/**
 * Sets the text of the EditText and move the cursor to the end of the text
 *
 * @param newText new text that need to be set to the EditText
 */
fun EditText.setTextAtEnd(newText: CharSequence) {
    setText(newText)
    // Puts the cursor after the last character of the text just set.
    setSelection(text.length)
}

/**
 *
 * Get the text property of the EditText as String
 **/
fun EditText.getTextString(): String = this.text.toString()
