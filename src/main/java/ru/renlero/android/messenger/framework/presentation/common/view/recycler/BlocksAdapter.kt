/*
 * Shows each ChatBlock as one vertical row and rebuilds that row's children from the item's blocks
 * on every bind. ListAdapter uses Diff to decide which rows rebind after a new list is submitted.
 * Each block type gets its own small view: a chat layout, the text layout (also reused for files),
 * or a rating container. Taps do not change the adapter; they go out through dispatcher, or
 * through RateOperatorClickHandler for stars, and that path exists only when rateOperatorHolder
 * was given.
 */
package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatBlock
import events.AlertEventDispatcher
import ru.renlero.android.messenger.blocks.chat.old.ChatVO
import ru.renlero.android.messenger.blocks.messagefile.MessageFileVO
import ru.renlero.android.messenger.blocks.messagetext.MessageTextVO
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorVO
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorClickHandler
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorMessageHolder
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState
import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState
import ru.renlero.app.android.messenger.databinding.MBlockTextBinding
import ru.renlero.seller_app.R

/**
 * The rows of a messenger list (the chat list's chats, a chat's messages): each item's blocks one
 * under another, a chat as its title, last message and unread count (a tap sends its link to
 * [dispatcher]), a text message as its text, a file as its name and size (a tap sends the file to
 * [dispatcher]), an operator's rating request as its title and stars.
 */
class BlocksAdapter(
    private val dispatcher: AlertEventDispatcher,
    private val rateOperatorHolder: RateOperatorMessageHolder? = null,
) : ListAdapter<ChatBlock, BlocksAdapter.ItemHolder>(Diff) {

    /**
     * The holder keeps only the empty container, so a single view type serves every row and all
     * content comes from onBindViewHolder.
     */
    class ItemHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root)

    /**
     * viewType is ignored because getItemViewType is not overridden, so every row starts from the
     * same bare LinearLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            /**
             * RecyclerView.LayoutParams are used because the parent is the RecyclerView; the row
             * fills the width and takes its height from its blocks.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        // Holders are recycled, so without this clear a reused row would keep the previous item's
        // blocks above the new ones.
        holder.root.removeAllViews()
        val inflater = LayoutInflater.from(holder.root.context)
        // Blocks are added in list order, which makes the item's order the top-to-bottom order; a
        // block of any other type adds no view, so an item with only such blocks gives an empty
        // row.
        item.items.forEach { blockItem ->
            when (val block = blockItem.block) {
                is ChatVO -> holder.root.addView(chat(inflater, holder.root, block))
                is MessageTextVO -> {
                    // The view is not attached here; it is added with addView once its fields are
                    // set.
                    val binding = MBlockTextBinding.inflate(inflater, holder.root, false)
                    binding.authorNameTv.text = block.author.orEmpty()
                    // An author that is null or "" hides the name line, so only the text shows.
                    binding.authorNameTv.visibility = if (block.author.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.textTv.text = block.text
                    // The params are replaced so each block spans the row's width as a child of
                    // the LinearLayout.
                    binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    holder.root.addView(binding.root)
                }
                is RateOperatorVO -> holder.root.addView(rateOperator(holder.root, block))
                is MessageFileVO -> {
                    // A file reuses the text block's layout, with the author line always hidden.
                    val binding = MBlockTextBinding.inflate(inflater, holder.root, false)
                    binding.authorNameTv.visibility = View.GONE
                    // For example, name "a.pdf" and size "12 KB" show as "a.pdf (12 KB)"; size is
                    // printed in its string form.
                    binding.textTv.text = "${block.name} (${block.size})"
                    binding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A tap anywhere on the file block dispatches the MessageFileVO itself.
                    binding.root.setOnClickListener { dispatcher.dispatch(block) }
                    holder.root.addView(binding.root)
                }
            }
        }
    }

    /**
     * Fills the m_block_chat layout by its view ids from the chat's base info.
     */
    private fun chat(inflater: LayoutInflater, parent: ViewGroup, vo: ChatVO): View {
        val view = inflater.inflate(R.layout.m_block_chat, parent, false)
        val chat = vo.chatBaseInfoVO
        view.findViewById<TextView>(R.id.chatTitleTv).text = chat.title
        view.findViewById<TextView>(R.id.chatPreviewTv).text = chat.preview?.text.orEmpty()
        // A count of 3 shows "3", while zero or less shows empty text instead of "0".
        view.findViewById<TextView>(R.id.chatUnreadTv).text = if (chat.unreadCount > 0) chat.unreadCount.toString() else ""
        // A tap asks to open the chat by its uri and id, with null as the third argument.
        view.setOnClickListener { dispatcher.dispatch(ChatListState.OpenChat(chat.uri, chat.chatId, null)) }
        return view
    }

    /** An operator's rating request: its title and stars (a tap opens the rating sheet), or what shows once rated. */
    private fun rateOperator(parent: ViewGroup, vo: RateOperatorVO): View {
        // Title and stars are stacked in their own vertical container, which becomes one child of
        // the row.
        val view = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.addView(TextView(parent.context).apply { text = vo.title })
        // Once rated, the success text replaces the stars, so the rating cannot be given again.
        if (vo.rateOperator is RateOperatorViewState.Success) {
            view.addView(TextView(parent.context).apply { text = vo.successState.text })
        } else if (rateOperatorHolder != null) {
            val handler = RateOperatorClickHandler(vo, rateOperatorHolder)
            view.addView(VectorRatingBar(parent.context).apply {
                rating = vo.rate
                // The rating is set before the listener, and only user taps pass byUser as true,
                // so binding never sends a rating.
                setOnRatingBarChangeListener { value, byUser -> if (byUser) handler(value) }
            })
        }
        return view
    }

    /**
     * Rows match by itemInfo.id, and a matched row redraws when its items list is not equal to the
     * old one.
     */
    private object Diff : DiffUtil.ItemCallback<ChatBlock>() {
        override fun areItemsTheSame(oldItem: ChatBlock, newItem: ChatBlock) = oldItem.itemInfo.id == newItem.itemInfo.id

        override fun areContentsTheSame(oldItem: ChatBlock, newItem: ChatBlock) = oldItem.items == newItem.items
    }
}
