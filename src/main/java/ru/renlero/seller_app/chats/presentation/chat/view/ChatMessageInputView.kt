/*
 * Chat message composer made of an attach button, a text field inside an input layout, and a send
 * button. The send button is enabled only when input is enabled and the text is not blank. This
 * rule is rechecked on every text change by a subscription and on every updateState call, and both
 * read the shared inputEnabled flag. The text-change subscription is disposed when the view leaves
 * the window and is created again when it returns. The send and attach callbacks are stored as
 * nullable properties, and the click listeners read them at click time.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ChatMessageInputViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.g1
import ru.renlero.seller_app.R
import rxtext.TextChangesObservable
import views.ViewLookup

class ChatMessageInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_STYLE_ATTR: Int = 0
    }

    /**
     * Built eagerly during construction, before the init block that uses the buttons; missingId
     * names the first child that was not found.
     */
    private val binding: ChatMessageInputViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.chat_message_input_view, this)
        var missingId = R.id.attach_button
        val attachButton = ViewLookup.findChildViewById(this, R.id.attach_button) as ImageButton?
        if (attachButton != null) {
            missingId = R.id.edit
            val edit = ViewLookup.findChildViewById(this, R.id.edit) as TextInputEditText?
            if (edit != null) {
                missingId = R.id.input
                val input = ViewLookup.findChildViewById(this, R.id.input) as TextInputLayout?
                if (input != null) {
                    missingId = R.id.send_button
                    val sendButton = ViewLookup.findChildViewById(this, R.id.send_button) as ImageButton?
                    if (sendButton != null) {
                        return@run ChatMessageInputViewBinding(this, attachButton, edit, input, sendButton)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    internal var onSendClickListener: ((String) -> Unit)? = null
    internal var onAttachClickListener: (() -> Unit)? = null

    /**
     * Shared by the text-change subscription and updateState; it starts as true, so a new view
     * accepts input.
     */
    private var inputEnabled: Boolean = true

    init {
        setBackgroundColor(g1.H(this, R.attr.colorSecondary))

        // The click listeners read the current callbacks from this view when clicked
        binding.sendButton.setOnClickListener(SendMessageClickListener(binding, this))
        binding.attachButton.setOnClickListener(MessageInputActionClickListener(this))
    }

    /**
     * Subscribes during construction, after the binding exists, because the subscribe call reads
     * binding.edit.
     */
    private var subscription: Disposable? = subscribeToTextChanges()

    private fun subscribeToTextChanges(): Disposable = TextChangesObservable(binding.edit)
        .subscribeBy(onNext = {
            val inputNotEmpty = it.isNotBlank()
            binding.sendButton.isEnabled = inputEnabled && inputNotEmpty
        })

    fun updateState(text: String?, enabled: Boolean) {
        inputEnabled = enabled

        binding.attachButton.isEnabled = inputEnabled
        binding.input.isEnabled = inputEnabled
        // Uses the text already in the field, because any text passed in is applied only at the
        // end of this method.
        binding.sendButton.isEnabled = inputEnabled && binding.edit.text.toString().isNotBlank()

        backgroundTintList = if (inputEnabled) {
            g1.G(this, R.attr.colorSecondary)
        } else {
            g1.G(this, R.attr.colorSurface)
        }

        // A null text leaves the field's contents untouched.
        text?.let { binding.edit.setText(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again when there is no subscription or a previous detach disposed it, so the
        // first attach after construction keeps the original subscription.
        if (subscription?.isDisposed != false) {
            subscription = subscribeToTextChanges()
        }
    }

    override fun onDetachedFromWindow() {
        subscription?.dispose()
        super.onDetachedFromWindow()
    }

    var hint: String
        get() = "${binding.edit.hint}"
        set(value) {
            binding.edit.hint = value
        }

    fun setOnSendClickListener(listener: (String) -> Unit) {
        onSendClickListener = listener
    }

    fun setOnAttachClickListener(listener: () -> Unit) {
        onAttachClickListener = listener
    }
}
