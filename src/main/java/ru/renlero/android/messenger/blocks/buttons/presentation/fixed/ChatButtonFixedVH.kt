/*
 * Binds an order-fix button model to a `ChatButtonFixedLayout` in a recycled list item. Each bind
 * sets the enabled flag and the title text, then strips extra views from the root container. After
 * that it optionally appends a borderless order button and rebuilds the thumbnail row with an
 * optional count badge. The bubble click is wired last. Clicks on the order button and on the
 * bubble both go to the dispatcher passed in at construction.
 */
package ru.renlero.android.messenger.blocks.buttons.presentation.fixed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import bindings.ChatButtonBinding
import telrotro.ChatButtonViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import controllers.AlertEventDispatcher
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.blocks.buttons.ButtonVO
import ru.renlero.app.android.atoms.v3.holders.buttons.bindBorderlessButton
import app.ui.text.ContextTextView

internal class ChatButtonFixedVH(
    private val binding: ChatButtonBinding,
    private val controller: AlertEventDispatcher
) : ChatButtonViewHolder(binding) {

    override fun bind(button: ButtonVO, enabled: Boolean) {
        // The cast throws `ClassCastException` for any other `ButtonVO` subtype. After it,
        // `button` is smart-cast, so the order-fix fields can be read.
        button as ButtonVO.OrderFixButtonVO
        // Reset the item's flex parameters when it is laid out by a flexbox manager
        (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.apply {
            y = 0.0f
            z = 0
        }
        with(binding.view as ChatButtonFixedLayout) {
            // This is set before any child views are built, because the order button's enabled
            // state and the image alpha both read it.
            buttonEnabled = enabled
            setTextArray(button.textVO)
            with(this.binding) {
                // Remove views added by a previous bind, keeping the fixed bubble
                val childCount = (rootOrderContainerLL as LinearLayout).childCount
                for (index in 0 until childCount) {
                    val child = (rootOrderContainerLL as LinearLayout).getChildAt(index)
                    if (child.id != bubbleFixedContainerLL.id) {
                        (rootOrderContainerLL as LinearLayout).removeViewAt(index)
                    }
                }
                // The order button is added only when the model has one. Its click lambda reads
                // `button.orderButton`'s `actionWrapper` again at click time and passes it, with
                // the lambda argument, to `AppHelpers.V0`.
                button.orderButton?.let { smallButton ->
                    ContextTextView(context).also { textView ->
                        textView.bindBorderlessButton(smallButton) {
                            controller.dispatch(AppHelpers.V0(it, button.orderButton?.actionWrapper))
                        }
                        ViewTextHelpers.updatePadding(textView, dp12, 0, dp4, 0, 10)
                        textView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Keeps the default left and bottom margins and adds a top margin of
                            // `dp4` and a right margin of `dp12`.
                            setMargins(leftMargin, dp4, dp12, bottomMargin)
                        }
                        // `updateButtons` is not called during this bind, so the new view takes
                        // `buttonEnabled` directly.
                        textView.isEnabled = buttonEnabled
                    }.let { orderTextView ->
                        (rootOrderContainerLL as LinearLayout).addView(orderTextView)
                    }
                }
                (fixedImagesLl as LinearLayout).apply {
                    // The row is cleared on every bind, so thumbnails never pile up across
                    // recycled items.
                    removeAllViews()
                    val urls = button.imageUrls
                    if (!urls.isNullOrEmpty()) {
                        // The row is made visible again because an earlier bind with no urls may
                        // have hidden it.
                        visibility = View.VISIBLE
                        urls.forEachIndexed { i, url ->
                            addView(
                                CardView(context).apply {
                                    // Each thumbnail is a `dp46` square card, and only the first
                                    // card has no left margin. With three urls, the left margins
                                    // are zero, `dp8` and `dp8`.
                                    layoutParams = LinearLayout.LayoutParams(dp46, dp46).apply {
                                        setMargins(
                                            if (i == 0) {
                                                zero
                                            } else {
                                                dp8
                                            },
                                            topMargin,
                                            rightMargin,
                                            bottomMargin
                                        )
                                    }
                                    setCardBackgroundColor(cardColor)
                                    radius = dp8F
                                    elevation = zeroF
                                    addView(
                                        AppCompatImageView(context, null).apply {
                                            // Together with the `dp2` margins on every side, the
                                            // `dp42` image fills the card exactly: 42 + 2 + 2 =
                                            // 46.
                                            layoutParams = LinearLayout.LayoutParams(dp42, dp42).apply {
                                                setMargins(dp2, dp2, dp2, dp2)
                                            }
                                            AppUtils.loadImage(this, url, null, null, null, null, 126)
                                            // Disabled binds dim the image to half opacity. Each
                                            // image view is newly created, so enabled binds never
                                            // inherit this alpha.
                                            if (!buttonEnabled) {
                                                alpha = 0.5f
                                            }
                                        }
                                    )
                                    // This view is added after the image, so it draws above it.
                                    // `CardView` is a `FrameLayout`, and its default match-parent
                                    // params make the overlay cover the whole card.
                                    addView(
                                        FrameLayout(context).apply {
                                            setBackgroundColor(overlayColor)
                                        }
                                    )
                                }
                            )
                        }
                        // The badge appears only when `plusCount` is non-null and there is at
                        // least one url. It matches a non-first card's size and its `dp8` left
                        // margin.
                        button.plusCount?.let { count ->
                            addView(
                                AppCompatTextView(context).apply {
                                    layoutParams = LinearLayout.LayoutParams(dp46, dp46).apply {
                                        setMargins(dp8, topMargin, rightMargin, bottomMargin)
                                        // This layout gravity centers the badge within the row,
                                        // while `this.gravity` below centers its text.
                                        gravity = Gravity.CENTER
                                    }
                                    this.gravity = Gravity.CENTER
                                    setTextColor(secondaryTextColor)
                                    background = counterBackground
                                    text = count
                                }
                            )
                        }
                    } else {
                        ViewTextHelpers.setGone(this)
                    }
                }
                // The listener is replaced on every bind, so a recycled bubble dispatches the
                // current model's `actionWrapper`.
                setButtonClickListener { controller.dispatch(button.actionWrapper) }
            }
        }
    }
}
