/*
 * Turns a JSON block state into one InputVO, renders it into a ChatInputBinding, and keeps the
 * typed draft across detach and re-bind. parser and mapper produce the InputVO, updateConsumer
 * merges UpdateInputEvent messages into it, attachUI adds the view and its listeners, and bindData
 * applies enabled state, colors, text and placeholder. detachUI passes any non-blank draft to
 * references.chatDataSavedStateHandle, and bindData reads it back when the state carries no text
 * of its own.
 */
package ru.renlero.android.messenger.blocks.input

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_common.layoutInflater
import com.mikepenz.fastadapter.utils.SendClickListener
import databinding.ChatInputBinding
import io.sentry.gone
import messenger.view.ClickHandler
import mappers.BlockMapper
import app.serialization.JsonParser
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.android.uikit.common.StyleParser
import updates.BlockUpdate

/**
 * Блок для ввода сообщения пользователем и отправки его в чат
 */
class InputNoUIViewMapper(
    jsonParser: JsonParser
) : BlockMapper<InputDTO, InputVO, ChatInputBinding>() {

    /**
     * Only UpdateInputEvent updates are routed to updateConsumer.
     */
    override val supportedEventTypes: List<Class<out BlockUpdate.BlockUpdateWithFlag.Update>> =
        listOf(UpdateInputEvent::class.java)

    override val parser: (String) -> InputDTO = { state -> jsonParser.parse(InputDTO::class.java, state) }

    /**
     * A missing isDisabled becomes false, so the field is enabled by default, and the list always
     * holds exactly one item.
     */
    override val mapper: (InputDTO, BlockId) -> List<InputVO> = { json, id ->
        listOf(InputVO(id, json.isDisabled ?: false, json.placeholder, json.chatId, json.text))
    }

    /**
     * An event fills text only when the current text is null or empty: message "hi" over text null
     * gives text "hi", but over text "draft" the item comes back unchanged.
     */
    override val updateConsumer: (BlockUpdate.BlockUpdateWithFlag.Update, InputVO) -> InputVO = { update, vo ->
        if (update is UpdateInputEvent && vo.text.isNullOrEmpty()) vo.copy(text = update.message) else vo
    }

    override fun bindData(
        container: ConstraintLayout,
        binding: ChatInputBinding,
        references: BlockReferences,
        item: InputVO
    ) {
        val context = container.context
        with(binding) {
            val isDisabled = item.isDisabled
            val isEnable = !isDisabled
            attachIv.isEnabled = isEnable //TODO: задизейблить выбор файла, пока нет такой реализации
            inputEt.isEnabled = isEnable
            sendIv.isEnabled = isEnable

            // A disabled field shows both text and hint in the quaternary color; an enabled one
            // uses primary for text and secondary for the hint.
            val inputTextColorStyle = if (isDisabled) StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_QUATERNARY.key
            else StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY.key

            val inputHintTextColorStyle = if (isDisabled) StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_QUATERNARY.key
            else StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_SECONDARY.key

            inputEt.setTextColor(StyleParser.parseColor(context, inputTextColorStyle, StyleParser.OzColor.OZ_SEMANTIC_COLOR_TEXT_PRIMARY))
            inputEt.setHintTextColor(StyleParser.parseColor(context, inputHintTextColorStyle, StyleParser.OzColor.OZ_SEMANTIC_COLOR_ACCENT_SECONDARY))

            // Non-empty state text wins over the saved draft and the handle gets null; otherwise
            // the popped draft, which may be null, fills the field.
            val remoteInputText = item.text
            val isTextFromRemote = remoteInputText.isNullOrEmpty().not()

            //Обработка случаев когда пришел новый state с кешем текста из другого чата
            if (isTextFromRemote) {
                inputEt.setText(remoteInputText)
                references.chatDataSavedStateHandle.navigate(null)
            } else {
                inputEt.setText(references.chatDataSavedStateHandle.pop<String>())
            }

            inputEt.hint = item.placeholder
        }
    }

    override fun attachUI(
        container: ConstraintLayout,
        binding: ChatInputBinding,
        references: BlockReferences,
        item: InputVO
    ) {
        BlockMapper.getContainer(container).addView(binding.root)

        // Send starts hidden, and SendVisibilityWatcher shows it once the field holds
        // non-whitespace text.
        binding.sendIv.gone()
        binding.sendIv.setOnClickListener(SendClickListener(binding, 1, references))

        val clickHandler = ClickHandler(this, 2, container)

        binding.attachIv.setOnClickListener(clickHandler)

        binding.inputEt.addTextChangedListener(SendVisibilityWatcher(binding))
    }

    override fun createBinding(container: ConstraintLayout): ChatInputBinding {
        val group = BlockMapper.getContainer(container)
        val context = container.context
        return ChatInputBinding.inflate(context.layoutInflater, group, false)
    }

    override fun detachUI(container: ViewGroup, binding: ChatInputBinding, references: BlockReferences) {
        // Blank or whitespace-only input is passed on as null, so only text with visible
        // characters is kept.
        val content = binding.inputEt.text?.toString()?.takeIf { it.isNotBlank() }
        references.chatDataSavedStateHandle.navigate(content)
        BlockMapper.getContainer(container).removeView(binding.root)
    }

    data class UpdateInputEvent(val message: String?) : BlockUpdate.BlockUpdateWithFlag.Update
}
