/*
 * One-argument function bound to a MediaViewModel: invoke casts the receiver and passes the
 * rich-content string unchanged to changedRichContent.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/** Adapted [MediaViewModel] function reference. */
internal class ChangedRichContentFunction(model: Any?) :
    FunctionReferenceImpl(1, model, MediaViewModel::class.java, "changedRichContent", "changedRichContent(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(richContent: String) {
        val model = this.receiver as MediaViewModel

        model.changedRichContent(richContent)
    }
}
