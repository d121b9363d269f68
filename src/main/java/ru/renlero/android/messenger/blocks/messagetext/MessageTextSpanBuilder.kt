/*
 * Turns a parsed message-text block into one styled Spannable. Each top-level item is appended in
 * order to a single SpannableStringBuilder: plain text, bold runs, clickable links and line breaks
 * go in directly. Ordered and unordered lists wrap each non-break entry in a numbered or circle
 * bullet span. Inside a list, entries go through appendType, which handles only inline items and
 * breaks, so a list nested in a list adds nothing. The result is returned as a one-element list of
 * view objects that carry the block id.
 */
package ru.renlero.android.messenger.blocks.messagetext

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import app.text.CircleBulletSpan
import app.text.NumberBulletSpan
import app.uikit.util.Dimens
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.BoldType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.BreakType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.LinkType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.OlType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.TextType
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO.MessageTextType.UlType
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.android.messenger.utils.spans.ClickableURLSpan

/**
 * Implemented as a function type, so the mapper can call an instance directly with a DTO and its
 * BlockId.
 */
class MessageTextSpanBuilder(
    private val context: Context,
) : (MessageTextDTO, BlockId) -> List<MessageTextVO> {

    /**
     * Converted once from 15 dp to pixels; it is passed with markerColor to every list-entry span,
     * and circle bullets also get bulletColor.
     */
    private val markerGap = AppUtils.dpToPx(15)
    private val markerColor = Dimens.SIZE_10DP
    private val bulletColor = Dimens.SIZE_2DP

    /**
     * All items share one builder, so each span's start is taken from builder.length just before
     * its text is appended.
     */
    override fun invoke(block: MessageTextDTO, blockId: BlockId): List<MessageTextVO> {
        val builder = SpannableStringBuilder()

        for (type in block.items) {
            when (type) {
                is TextType -> builder.append(type.text)
                is BoldType -> {
                    val span = StyleSpan(Typeface.BOLD)
                    val start = builder.length
                    builder.append(type.text)
                    // Because later text is only appended after this span's end, the exclusive end
                    // keeps following items from turning bold.
                    builder.setSpan(span, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                }
                is LinkType -> appendLink(builder, type)
                is OlType -> {
                    // list numbers advance on line breaks only
                    var number = 1
                    for (el in type.items) {
                        val start = builder.length
                        // Nested Ol or Ul entries append nothing here, so their span would cover
                        // no text.
                        appendType(builder, el)
                        // The newline itself gets no bullet span.
                        if (el is BreakType) {
                            number++
                        } else {
                            builder.setSpan(
                                NumberBulletSpan(markerGap, markerColor, number),
                                start,
                                builder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                is UlType -> {
                    // Works like the ordered list, but with circle bullets and no counter.
                    for (sub0Type in type.items) {
                        val start = builder.length
                        appendType(builder, sub0Type)
                        if (sub0Type !is BreakType) {
                            builder.setSpan(
                                CircleBulletSpan(markerGap, markerColor, bulletColor),
                                start,
                                builder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                }
                is BreakType -> builder.append("\n")
            }
        }

        // sendTime and author are left null here and are filled in elsewhere.
        return listOf(
            MessageTextVO(
                blockId = blockId,
                text = builder
            )
        )
    }

    private fun appendLink(
        builder: SpannableStringBuilder,
        type: LinkType
    ) {
        // When url is null, the visible link text is used as the target.
        val start = builder.length
        builder.append(type.text)
        builder.setSpan(
            ClickableURLSpan(context, type.url ?: type.text),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    /**
     * Only inline items and breaks are rendered; any list type falls into the else branch and is
     * dropped.
     */
    private fun appendType(builder: SpannableStringBuilder, type: MessageTextType) {
        when (type) {
            is TextType -> builder.append(type.text)
            is BoldType -> {
                val span = StyleSpan(Typeface.BOLD)
                val start = builder.length
                builder.append(type.text)
                builder.setSpan(span, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            }
            is LinkType -> appendLink(builder, type)
            is BreakType -> builder.append("\n")
            else -> Unit
        }
    }
}
