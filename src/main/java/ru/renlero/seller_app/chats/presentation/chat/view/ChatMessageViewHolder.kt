/*
 * Fills the shared chat item layout from one message: every view is looked up on each bind, then
 * the branch for the message's type sets some views and hides the rest. Text messages are rendered
 * as markdown on every bind. A plugin list is ordered by a registry, a theme sized to the screen
 * density and a configuration are built, and the text is cut into lines and parsed. The resulting
 * document is visited into a spannable whose link spans are wrapped for clicking. Product,
 * failed-product, image and file messages fill their own views from the message's fields, and each
 * of these five branches writes the time with pattern HH:mm.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.v_2
import com.stfalcon.chatkit.messages.MessageHolders

import delimiter.DelimiterProcessor

import drawableloader.NoOpDrawableLoader

import inlineparser.DefaultInlineParserFactory

import io.noties.markwon.core.spans.LinkSpan
import io.sentry.ViewTextHelpers

import java.util.Collections

import markdown.linkify.LinkifyPlugin

import markdown.DefaultBlockHandler
import markdown.DefaultLinkResolver
import markdown.MarkdownBasePlugin
import markdown.MarkdownConfiguration
import markdown.MarkdownPlugin
import markdown.MarkdownVisitor
import markdown.PluginRegistry
import markdown.SpannableBuilder
import markdown.SpansFactory

import markdowncore.CorePlugin
import markdowncore.MarkdownTheme

import markdownimage.ImageDestinationProcessor

import org.commonmark.internal.g_2

import postprocessor.PostProcessor

import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.FailedProductMessage
import ru.renlero.seller_app.chats.presentation.model.FileMessage
import ru.renlero.seller_app.chats.presentation.model.ImageMessage
import ru.renlero.seller_app.chats.presentation.model.InfoMessage
import ru.renlero.seller_app.chats.presentation.model.MessageSource
import ru.renlero.seller_app.chats.presentation.model.ProductMessage
import ru.renlero.seller_app.chats.presentation.model.SystemMessage
import ru.renlero.seller_app.chats.presentation.model.TextMessage
import ru.renlero.seller_app.core.ui.utils.LinkClickableSpan
import ru.renlero.seller_app.core.ui.utils.loadImage
import ru.renlero.seller_app.common.util.setTextOrHide
import ru.renlero.seller_app.core.utils.formatDateTime

/**
 * Binds one chat message into a layout shared by every message kind. Each branch passes its own
 * views to ViewTextHelpers.show and the other kinds' views to ViewTextHelpers.hide; keep that pairing when adding a view,
 * since one holder serves every kind.
 */
class ChatMessageViewHolder(itemView: View, payload: Any?): MessageHolders.a_2<ChatMessage>(itemView, payload) {

    override fun onBind(message: ChatMessage) {
        val messageText = itemView.findViewById<TextView>(R.id.message_text)
        val timeText = itemView.findViewById<TextView>(R.id.time_text)
        val photoImage = itemView.findViewById<ChatMessageImageView>(R.id.photo_image)
        val fileIndicatorView = itemView.findViewById<ChatFileIndicatorView>(R.id.file_indicator_view)
        val fileNameText = itemView.findViewById<TextView>(R.id.file_name_text)
        val productInclude = itemView.findViewById<ConstraintLayout>(R.id.product_include)
        val vendorCodeText = itemView.findViewById<TextView>(R.id.vendor_code_text)
        val productTitleText = itemView.findViewById<TextView>(R.id.title_text)
        val productPreviewImage = itemView.findViewById<ImageView>(R.id.product_preview_image)
        when (message) {
            is TextMessage -> {
                ViewTextHelpers.show(messageText)
                // The text must be set here because the markdown block below reads it back from
                // messageText as its source; the rendered spannable then replaces it.
                messageText.text = message.text
                timeText.text = formatDateTime(message.date, "HH:mm")
                val context = messageText.context

                // Set up the markdown renderer with its plugins
                val plugins = ArrayList<MarkdownPlugin>(3)
                // Every later hook loop walks registry.orderedPlugins or its unmodifiable copy, so
                // the registry's ordering, not the order of these add calls, decides which plugin
                // acts first.
                plugins.add(CorePlugin())
                plugins.add(MarkdownBasePlugin())
                plugins.add(LinkifyPlugin())
                if (plugins.isEmpty()) {
                    throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
                }
                val registry = PluginRegistry(plugins)
                for (plugin in plugins) {
                    registry.register(plugin)
                }
                val orderedPlugins = registry.orderedPlugins
                val customBlockParserFactories = ArrayList<Any?>()
                val delimiterProcessors = ArrayList<DelimiterProcessor>()
                val postProcessors = ArrayList<PostProcessor>()
                val enabledBlockTypes = g_2.p

                // Theme sizes in pixels for the current screen density
                val density = context.resources.displayMetrics.density
                val themeBuilder = MarkdownTheme.Builder()
                // Each size is dp times density plus 0.5, truncated by toInt, which rounds to the
                // nearest pixel. At density 2.75, 8 gives 22.5 → 22, 24 gives 66.5 → 66, 4 gives
                // 11.5 → 11 and 1 gives 3.25 → 3.
                themeBuilder.codeMultilineMargin = (8 * density + 0.5f).toInt()
                themeBuilder.blockMargin = (24 * density + 0.5f).toInt()
                val blockQuoteWidth = (4 * density + 0.5f).toInt()
                themeBuilder.blockQuoteWidth = blockQuoteWidth
                val strokeWidth = (1 * density + 0.5f).toInt()
                themeBuilder.bulletListItemStrokeWidth = strokeWidth
                // The 1dp stroke feeds both bullet items and heading breaks, and the thematic
                // break reuses the 4dp block quote width, so changing either local changes two
                // theme values.
                themeBuilder.headingBreakHeight = strokeWidth
                themeBuilder.thematicBreakHeight = blockQuoteWidth

                val configurationBuilder = MarkdownConfiguration.Builder()
                val visitorBuilder = MarkdownVisitor.Builder()
                val spansFactoryBuilder = SpansFactory.Builder()
                // Plugins add node visitors and span factories to the shared builders here. The
                // theme and spans factory are built only after this loop, so they include every
                // plugin's contribution.
                for (plugin in orderedPlugins) {
                    plugin.configureParser()
                    plugin.configureTheme()
                    plugin.configureConfiguration()
                    plugin.configureVisitor(visitorBuilder)
                    plugin.configureSpansFactory(spansFactoryBuilder)
                }
                val theme = MarkdownTheme(themeBuilder)
                // Wrapping the map unmodifiable means no factory can be added to the spans factory
                // after this point.
                val spansFactory = SpansFactory(Collections.unmodifiableMap(spansFactoryBuilder.spans))
                configurationBuilder.theme = theme
                configurationBuilder.spansFactory = spansFactory
                // Defaults are filled in only for components still null, so anything already set
                // on the builder is kept.
                if (configurationBuilder.drawableLoader == null) {
                    configurationBuilder.drawableLoader = NoOpDrawableLoader()
                }
                if (configurationBuilder.syntaxHighlight == null) {
                    configurationBuilder.syntaxHighlight = com.google.android.play.core.appupdate.UiHelpers()
                }
                if (configurationBuilder.linkResolver == null) {
                    configurationBuilder.linkResolver = DefaultLinkResolver()
                }
                if (configurationBuilder.imageDestinationProcessor == null) {
                    configurationBuilder.imageDestinationProcessor = ImageDestinationProcessor.NoOp()
                }
                if (configurationBuilder.imageSizeResolver == null) {
                    configurationBuilder.imageSizeResolver = kotlin.reflect.full.BindingResources()
                }
                val configuration = MarkdownConfiguration(configurationBuilder)

                val blockParserFactories = ArrayList<Any?>()
                // Custom block parser factories come first in the list. After them comes one
                // factory looked up in g_2.q for each entry of enabledBlockTypes.
                blockParserFactories.addAll(customBlockParserFactories)
                for (blockType in enabledBlockTypes) {
                    blockParserFactories.add(g_2.q[blockType])
                }
                val inlineParserFactory = DefaultInlineParserFactory()
                val inlineParserContext = io.sentry.clientreport.d_2(delimiterProcessors, Collections.emptyMap())
                org.commonmark.internal.l_2(inlineParserContext)
                val enabledPlugins = Collections.unmodifiableList(orderedPlugins)

                // Parse the markdown line by line
                val markdown = messageText.text.toString()
                var processedMarkdown: String? = markdown
                // Each plugin's processMarkdown receives the previous plugin's output, so the text
                // is transformed in a chain; a null result at the end throws before any parsing.
                for (plugin in enabledPlugins) {
                    processedMarkdown = plugin.processMarkdown(processedMarkdown)
                }
                if (processedMarkdown == null) {
                    throw NullPointerException("input must not be null")
                }
                val documentParser = g_2(blockParserFactories, inlineParserFactory, delimiterProcessors)
                // Lines end at \n, \r or the pair \r\n, and the pair counts as one break. For
                // "a\r\nb" the scan stops at index 1 and passes "a", then lineStart moves to 3
                // because \r is followed by \n. The next scan runs off the end, leaving "b" for
                // the call after the loop.
                var lineStart = 0
                while (true) {
                    val length = processedMarkdown.length
                    var lineBreak = lineStart
                    while (true) {
                        // Reaching the end without a break character sets lineBreak to -1. That
                        // ends the outer loop, and the remaining tail is handled after the loop.
                        if (lineBreak >= length) {
                            lineBreak = -1
                            break
                        }
                        val char = processedMarkdown[lineBreak]
                        if (char == '\n' || char == '\r') {
                            break
                        }
                        lineBreak++
                    }
                    if (lineBreak == -1) {
                        break
                    }
                    documentParser.i(processedMarkdown.substring(lineStart, lineBreak))
                    lineStart = lineBreak + 1
                    // The lineStart bound check keeps the \n lookup inside the string when \r is
                    // the last character.
                    if (lineStart < processedMarkdown.length && processedMarkdown[lineBreak] == '\r' && processedMarkdown[lineStart] == '\n') {
                        lineStart = lineBreak + 2
                    }
                }
                // The tail is passed when the text had no break at all (lineStart still 0) or when
                // text follows the last break. For "a\n" lineStart equals the length, so no empty
                // trailing line is passed, and empty input passes nothing.
                if (processedMarkdown.length > 0 && (lineStart == 0 || lineStart < processedMarkdown.length)) {
                    documentParser.i(processedMarkdown.substring(lineStart))
                }
                documentParser.f(documentParser.n)
                val inlineContext = io.sentry.clientreport.d_2(documentParser.k, documentParser.m)
                val inlineParser = org.commonmark.internal.l_2(inlineContext)
                // Inlines are parsed only after every line has been passed in: each element of
                // documentParser.o gets parseInlines with the single inline parser built just
                // above.
                for (blockParser in documentParser.o) {
                    blockParser.parseInlines(inlineParser)
                }
                var document = documentParser.l.a
                for (postProcessor in postProcessors) {
                    document = postProcessor.process()
                }

                // Render the parsed document into spans
                for (plugin in enabledPlugins) {
                    // Every plugin's beforeRender runs before the visitor walks the document, and
                    // every afterRender runs after the whole walk.
                    plugin.beforeRender()
                }
                val renderProps = dagger.internal.f_2()
                val blockHandler = DefaultBlockHandler()
                val spannableBuilder = SpannableBuilder()
                // The visitor gets the builder it fills, later read back as visitor.builder, and
                // the node visitors that plugins registered, frozen as an unmodifiable map.
                val visitor = MarkdownVisitor(
                    configuration,
                    renderProps,
                    spannableBuilder,
                    Collections.unmodifiableMap(visitorBuilder.nodes),
                    blockHandler
                )
                document.accept(visitor)
                for (plugin in enabledPlugins) {
                    plugin.afterRender()
                }
                val renderedBuilder = visitor.builder
                // The recorded spans are copied onto a ReversedSpannableStringBuilder of the
                // rendered text, each with its stored start, end and flags.
                val renderedText: SpannableStringBuilder = SpannableBuilder.ReversedSpannableStringBuilder(renderedBuilder.text)
                for (span in renderedBuilder.spans) {
                    renderedText.setSpan(span.what, span.start, span.end, span.flags)
                }

                // Fall back to the raw text when rendering produced nothing
                val textWithSpan = SpannableString.valueOf(
                    if (TextUtils.isEmpty(renderedText) && !TextUtils.isEmpty(markdown)) {
                        SpannableStringBuilder(markdown)
                    } else renderedText
                )
                // Each LinkSpan gets a LinkClickableSpan built from it over the same range, added
                // next to it. range.last is the span end because the range is start..end.
                // INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span, but not text
                // inserted at the end.
                val spans = textWithSpan.getSpans(0, textWithSpan.length, LinkSpan::class.java)
                for (span in spans) {
                    val range = textWithSpan.getSpanStart(span)..textWithSpan.getSpanEnd(span)
                    textWithSpan.setSpan(
                        LinkClickableSpan(span),
                        range.start,
                        range.last,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                messageText.text = textWithSpan
                // These hides undo views that an earlier bind of another message kind may have
                // shown on this holder.
                ViewTextHelpers.hide(photoImage)
                ViewTextHelpers.hide(fileIndicatorView)
                ViewTextHelpers.hide(fileNameText)
                ViewTextHelpers.hide(productInclude)

            }
            is ProductMessage -> {
                ViewTextHelpers.show(productInclude)
                ViewTextHelpers.show(messageText)

                // The vendor code is formatted into a string resource placeholder; the title is
                // set as given.
                vendorCodeText.text = ViewTextHelpers.string(
                    itemView,
                    R.string.chat_message_product_vendor_code_placeholder,
                    message.productVendorCode)
                productTitleText.text = message.productTitle

                productPreviewImage.loadImage(message.productPreviewUrl, R.drawable.drawable_image_placeholder_2dp)

                // Outside the text branch the caption is set as plain text, with no markdown
                // rendering.
                messageText.setTextOrHide(message.text)
                timeText.text = formatDateTime(message.date, "HH:mm")
                ViewTextHelpers.hide(photoImage)
                ViewTextHelpers.hide(fileIndicatorView)
                ViewTextHelpers.hide(fileNameText)
            }
            is FailedProductMessage -> {
                ViewTextHelpers.show(productInclude)
                ViewTextHelpers.show(messageText)

                // There is no product data for this kind, so fixed error strings replace the
                // vendor code and the title.
                vendorCodeText.text = ViewTextHelpers.string(
                    itemView,
                    R.string.chat_message_product_vendor_code_error)
                productTitleText.text = ViewTextHelpers.string(
                    itemView,
                    R.string.chat_message_product_product_title_error)

                Glide.e(productPreviewImage.context)
                    .load("")
                    .p(R.drawable.drawable_image_placeholder_2dp)
                    .w(v_2())
                    .into(productPreviewImage)
                messageText.setTextOrHide(message.text)
                timeText.text = formatDateTime(message.date, "HH:mm")
                ViewTextHelpers.hide(photoImage)
                ViewTextHelpers.hide(fileIndicatorView)
                ViewTextHelpers.hide(fileNameText)
            }
            is ImageMessage -> {
                ViewTextHelpers.show(photoImage)

                // A remote url takes precedence over a local uri. Only the url load records its
                // outcome on the message: isLoadFailed is set true on failure and false on
                // success. If both url and uri are null, no load starts.
                if (message.url != null) {
                    val successCallback = { message.isLoadFailed = false }
                    val failCallback = { message.isLoadFailed = true }
                    photoImage.loadImage(
                        message.url,
                        R.drawable.drawable_image_placeholder_4dp,
                        failCallback,
                        successCallback
                    )
                } else {
                    message.uri?.let { uri ->
                        photoImage.loadImage(
                            imageUrl = uri.toString(),
                            placeholder = R.drawable.drawable_image_placeholder_4dp
                        )
                    }
                }

                messageText.setTextOrHide(message.text)
                timeText.text = formatDateTime(message.date, "HH:mm")
                ViewTextHelpers.hide(productInclude)
                ViewTextHelpers.hide(fileIndicatorView)
                ViewTextHelpers.hide(fileNameText)
            }
            is FileMessage -> {
                ViewTextHelpers.show(fileIndicatorView)
                ViewTextHelpers.show(fileNameText)

                // The source picks the icon and the tint. USER gets the document icon on
                // colorSecondary and OPPONENT the download icon on colorSurface. Any other source
                // throws IllegalStateException from error().
                val icon: Int
                val backgroundTint: Int
                val isLoading = message.isLoading
                // A null progress is shown as 0.
                val progress = message.progress ?: 0
                when (message.source) {
                    MessageSource.USER -> {
                        icon = R.drawable.ic_document_24
                        backgroundTint = R.attr.colorSecondary
                    }
                    MessageSource.OPPONENT -> {
                        icon = R.drawable.ic_download_24
                        backgroundTint = R.attr.colorSurface
                    }
                    else -> error("Message source type can't be ${message.source} in File message")
                }
                val binding = fileIndicatorView.binding
                binding.icon.setImageDrawable(ViewTextHelpers.drawable(fileIndicatorView, icon))
                // backgroundTint holds an R.attr id, not a color, so it is passed through
                // themeColorStateList with the indicator view instead of being applied directly.
                binding.root.backgroundTintList = ViewTextHelpers.themeColorStateList(fileIndicatorView, backgroundTint)
                val progressIndicator = binding.progressIndicator
                progressIndicator.progress = progress
                // The progress indicator is visible only while loading, but its progress value is
                // written either way.
                progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
                fileNameText.text = message.fileName

                messageText.setTextOrHide(message.text)
                timeText.text = formatDateTime(message.date, "HH:mm")
                ViewTextHelpers.hide(photoImage)
                ViewTextHelpers.hide(productInclude)
            }
            is SystemMessage -> {

            }
            is InfoMessage -> {

            }
        }
    }
}
