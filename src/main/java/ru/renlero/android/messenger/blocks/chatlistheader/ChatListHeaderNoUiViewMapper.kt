/*
 * Turns a chat list header block's JSON state into a single view model and renders it into a
 * header view in the root container. The parser decodes the string into ChatListHeaderDTO. The
 * mapper adds the block id and the back-button setting from BlockCustomSettings. bind inserts the
 * inflated view and wires the back click. update refreshes the title, back visibility and buttons
 * from the model, and unbind removes the view again.
 */
package ru.renlero.android.messenger.blocks.chatlistheader

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import databinding.ChatListHeaderBinding
import io.sentry.ViewTextHelpers
import app.serialization.JsonParser
import ui.listeners.ClickDispatcher
import mapper.NoUiViewMapper
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.seller_app.R
import settings.MessengerConfig.BlockCustomSettings
import app.util.ViewUtils

class ChatListHeaderNoUiViewMapper(
    jsonParser: JsonParser,
    private val blockCustomSettings: BlockCustomSettings,
) : NoUiViewMapper<ChatListHeaderDTO, ChatListHeaderVO, ChatListHeaderBinding>() {

    override val parser: (String) -> ChatListHeaderDTO =
        jsonParser.let { parser ->
            { state: String -> parser.parse(ChatListHeaderDTO::class.java, state) }
        }

    override val mapper: (ChatListHeaderDTO, BlockId) -> List<ChatListHeaderVO> =
        { dto, id ->
            val buttons = dto.buttons.orEmpty()
            val backButtonIsVisible = blockCustomSettings.backButtonOnChatListHeaderEnabled
            listOf(
                ChatListHeaderVO(
                    id,
                    dto.title,
                    buttons,
                    backButtonIsVisible
                )
            )
        }

    private val cache = ViewUtils(null)

    override fun createBinding(rootView: ConstraintLayout): ChatListHeaderBinding =
        ChatListHeaderBinding.bind(
            LayoutInflater.from(rootView.context).inflate(R.layout.m_chat_list_header, rootView.container, false)
        )

    override fun bind(
        rootView: ConstraintLayout,
        binding: ChatListHeaderBinding,
        references: BlockReferences,
        model: ChatListHeaderVO
    ) {
        // Index 0 places the header before any views already in the container.
        rootView.container.addView(binding.root, 0)
        with(binding) {
            backIv.setOnClickListener(ClickDispatcher(2, references))
        }
    }

    override fun unbind(
        rootView: ViewGroup,
        binding: ChatListHeaderBinding,
        references: BlockReferences
    ) {
        rootView.container.removeView(binding.root)
    }

    override fun update(
        rootView: ConstraintLayout,
        binding: ChatListHeaderBinding,
        references: BlockReferences,
        model: ChatListHeaderVO
    ) = with(binding) {
        titleTv.text = model.title
        ViewTextHelpers.setShown(backIv, model.backBtnEnabled)
        cache.bindOverflowMenu(chatListHeaderButtonIv, references, model.buttons)
    }
}
