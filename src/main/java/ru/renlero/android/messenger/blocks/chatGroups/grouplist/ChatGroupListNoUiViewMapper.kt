/*
 * Runs the chat-group list block. JSON state is parsed into ChatGroupListDTO and mapped into
 * exactly one ChatGroupListVO. Three typed updates are then folded into that VO by updateConsumer:
 * select a group, add a group, and replace a group's item. Whenever an item is rebuilt, its
 * checked flag is recomputed from selectedGroupItemId. For the views, createBinding inflates the
 * layout into the block container and bindView attaches an adapter and a divider. updateView
 * submits items through that adapter and scrolls to the selection, and unbindView removes the
 * RecyclerView again.
 */
package ru.renlero.android.messenger.blocks.chatGroups.grouplist

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blockmodels.BlockItem
import app.chat2.ChatBlock
import blockmodels.groupIdOf
import blockmodels.primaryItem
import blockupdates.BlockUpdate
import blockview.BlockViewController
import android.view.LayoutInflater
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import compat.ContextResources
import databinding.ChatGroupListBinding
import dagger.internal.Provider
import app.serialization.JsonParser
import blocks.binding.BlockReferences
import ru.renlero.android.messenger.blocks.chatGroups.ChatGroupVO
import ru.renlero.android.messenger.blocks.chatGroups.ChatGroupViewParamsDelegate
import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.ChatGroupListAdapter
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.seller_app.R
import timber.log.Timber
import viewlookup.ViewFinder

class ChatGroupListNoUiViewMapper(
    val deserializer: JsonParser,
    val viewParamsDelegate: ChatGroupViewParamsDelegate,
    val mapperProvider: Provider<BlocksItemMapper>
) : BlockViewController<
    ChatGroupListVO,
    ChatGroupListDTO,
    ChatGroupListBinding>() {

    /**
     * When this id equals the VO's current selection, the update produces null instead of a copy.
     */
    data class ChatGroupSelectedUpdate(val selectedGroupId: String) : BlockUpdate.BlockUpdateWithFlag.Update
    /**
     * The group is appended at the end as is, with no duplicate-id check and no recomputing of its
     * checked flag.
     */
    data class AddGroupUpdate(val group: ChatBlock) : BlockUpdate.BlockUpdateWithFlag.Update
    /**
     * Only the incoming group's primary item is used; the matching existing group keeps all its
     * other fields.
     */
    data class UpdateGroupById(val group: ChatBlock) : BlockUpdate.BlockUpdateWithFlag.Update

    /**
     * Provider.get() is put off until the first stateMapper call, and its result is reused after
     * that.
     */
    private val blocksItemMapper = lazy { mapperProvider.get() }

    override val updateTypes: List<Class<out BlockUpdate.BlockUpdateWithFlag.Update>> = listOf(
        ChatGroupSelectedUpdate::class.java,
        AddGroupUpdate::class.java,
        UpdateGroupById::class.java
    )

    /**
     * Returns a new VO or null; null comes from reselecting the current id and from any update
     * type not matched below.
     */
    override val updateConsumer: (BlockUpdate.BlockUpdateWithFlag.Update, ChatGroupListVO) -> ChatGroupListVO? = { update, oldVO ->
        val selectedGroupInVO = oldVO.selectedGroupItemId
        val groups = oldVO.groups
        when (update) {
            is ChatGroupSelectedUpdate -> {
                val selectedGroupItemId = update.selectedGroupId
                if (selectedGroupInVO != selectedGroupItemId) {
                    // Example: with groups a, b and c and the selection moving from a to b, b's
                    // item gets checked = true and the items of a and c get false.
                    val newGroups = groups.map { group ->
                        val item = group.primaryItem
                        val newItem = applySelection(item, group.groupIdOf == selectedGroupItemId)
                        // Each group is cut down to a single item, its primary item, so any
                        // further items are dropped.
                        group.copy(items = listOf(newItem))
                    }
                    oldVO.copy(
                        groups = newGroups,
                        selectedGroupItemId = update.selectedGroupId
                    )
                } else {
                    null
                }
            }
            is AddGroupUpdate -> {
                oldVO.copy(groups = groups + update.group)
            }
            is UpdateGroupById -> {
                // Every group whose id matches is replaced, so duplicate ids are all updated; with
                // no match, a copy holding an equal list is still returned.
                val newGroups = groups.map { group ->
                    if (group.groupIdOf == update.group.groupIdOf) {
                        val item = update.group.primaryItem
                        // The checked flag follows the selection already held in the VO, not any
                        // flag carried on the incoming item.
                        val newItem = applySelection(item, selectedGroupInVO == update.group.groupIdOf)
                        group.copy(items = listOf(newItem))
                    } else {
                        group
                    }
                }
                oldVO.copy(groups = newGroups)
            }
            else -> null
        }
    }

    override val stateParser: (String) -> ChatGroupListDTO = {
        deserializer.parse(ChatGroupListDTO::class.java, it)
    }

    /**
     * A null group list gives an empty VO, and any item for which mapItem returns null is dropped.
     */
    override val stateMapper: (ChatGroupListDTO, BlockId) -> List<ChatGroupListVO> = { state, blockId ->
        val mapper = blocksItemMapper.value
        val blocks = state.groups.orEmpty()
            .mapNotNull { mapper.mapItem(it) }
            .map {
                val itemsUpdated = it.items.map { oldItem ->
                    val value = AppUtils.i0(oldItem) as ChatGroupVO? ?: return@map oldItem
                    // Example: with selectedGroupItemId "b", every item of group b is checked and
                    // every item of the other groups is unchecked.
                    val isChecked = state.selectedGroupItemId == it.groupIdOf
                    oldItem.copy(data = value.copy(checked = isChecked))
                }
                it.copy(items = itemsUpdated)
            }
        listOf(
            ChatGroupListVO(
                blockId = blockId,
                groups = blocks,
                selectedGroupItemId = state.selectedGroupItemId
            )
        )
    }

    /**
     * Shared by the select and replace updates; an item whose i0 result is null passes through
     * unchanged.
     */
    private fun applySelection(item: BlockItem, selected: Boolean): BlockItem {
        val value = AppUtils.i0(item) as ChatGroupVO? ?: return item
        return item.copy(data = value.copy(checked = selected))
    }

    override fun bindView(
        rootView: ConstraintLayout,
        binding: ChatGroupListBinding,
        references: BlockReferences,
        vo: ChatGroupListVO
    ) {
        // A new adapter is created on each bind, and updateView finds it again through
        // recyclerView.adapter.
        val adapter = ChatGroupListAdapter(references)
        val recyclerView = binding.chatGroupsRv
        recyclerView.adapter = adapter

        // The flag is read only at bind time, so a later change in the delegate takes effect only
        // on the next bind.
        val groupsScrollEnabled = viewParamsDelegate.shouldEnableGroupsScroll.value
        recyclerView.isNestedScrollingEnabled = groupsScrollEnabled
        if (!groupsScrollEnabled) {
            // Overscroll mode is changed only when scrolling is off; otherwise the view keeps its
            // existing mode.
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        recyclerView.addItemDecoration(
            DividerItemDecoration(rootView.context, DividerItemDecoration.HORIZONTAL).apply {
                // If the drawable loads as null, the decoration keeps its default divider.
                ContextResources.Drawables.load(rootView.context, R.drawable.m_chat_groups_divider)?.let {
                    setDrawable(it)
                }
            }
        )
    }

    override fun updateView(
        rootView: ConstraintLayout,
        binding: ChatGroupListBinding,
        references: BlockReferences,
        vo: ChatGroupListVO
    ) {
        val groups = vo.groups
        // The adapter receives the flattened entries of every group rather than the groups
        // themselves.
        val flattenedGroups = groups.flatMap { AppUtils.L1(it) }
        Timber.a.a("submitList $flattenedGroups")
        val recyclerView = binding.chatGroupsRv
        (recyclerView.adapter as? ChatGroupListAdapter)?.submitList(flattenedGroups)

        // Scroll to the selected group unless it is already completely visible
        val selectedGroupItemId = vo.selectedGroupItemId
        // The index is searched in groups; a selection that matches no group gives -1, and
        // scrolling is skipped.
        val selectedItemIndex = groups.indexOfFirst { it.groupIdOf == selectedGroupItemId }
        if (selectedItemIndex != -1) {
            // This cast throws unless the RecyclerView uses a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val list = layoutManager.run {
                val isFullyVisible = selectedItemIndex in V0()..findLastCompletelyVisibleItemPosition()
                !isFullyVisible
            }
            // True when the selected index lies outside the range computed above.
            if (list) {
                recyclerView.k0(selectedItemIndex)
            }
        }
    }

    override fun createBinding(rootView: ConstraintLayout): ChatGroupListBinding {
        val inflater = LayoutInflater.from(rootView.context)
        val parent = BlockViewController.blockContainer(rootView)
        // Passing a parent attaches the inflated layout to the block container, which unbindView
        // later undoes.
        inflater.inflate(R.layout.m_block_chat_group_list, parent)
        // A missing RecyclerView fails at once, with the resource name of the expected id in the
        // message.
        val chatGroupsRv = ViewFinder.findChildViewById(parent, R.id.chatGroupsRv) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(R.id.chatGroupsRv)
            )
        return ChatGroupListBinding(parent, chatGroupsRv)
    }

    override fun unbindView(rootView: ViewGroup, binding: ChatGroupListBinding, references: BlockReferences) {
        // Only the RecyclerView that createBinding looked up is removed from the container.
        BlockViewController.blockContainer(rootView).removeView(binding.chatGroupsRv)
    }
}
