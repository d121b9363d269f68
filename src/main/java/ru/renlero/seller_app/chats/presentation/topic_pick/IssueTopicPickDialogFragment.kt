/*
 * Shows a full-height dialog where the user picks an issue topic and then a subtopic from an
 * expandable list. Topic data and the screen router come from the activity-scoped
 * DialogsViewModel, whose issueTopics stream drives the view. A Loading state shows the progress
 * view, an Error state reports a message and closes the dialog, and a Content state fills the
 * list. Clicking a SubtopicItem closes the dialog and routes to the chat screen built from that
 * subtopic's IDs.
 */
package ru.renlero.seller_app.chats.presentation.topic_pick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import databinding.IssueTopicPickDialogBinding
import ui.decoration.DividerDecoration
import holder.AppComponentHolder
import io.sentry.ViewTextHelpers
import javax.inject.Inject
import app.navigation.routes.ChatScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel
import ru.renlero.seller_app.common.presentation.model.PickExpandableItem
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseDialogFragment
import ru.renlero.seller_app.core.ui.utils.AlwaysReuseItemAnimator
import ru.renlero.seller_app.core.ui.utils.fastItemAdapter
import app.core.time.UiText

class IssueTopicPickDialogFragment : BaseDialogFragment<ViewBinding>() {

    @Inject
    lateinit var appViewModelFactory: AppViewModelFactory

    /**
     * Activity-scoped, so the topic data and the router are shared with the hosting activity. Both
     * delegates are lazy and need appViewModelFactory, which the init block injects before any
     * view callback reads them.
     */
    private val dialogsViewModel by activityViewModels<DialogsViewModel> { appViewModelFactory }

    private val topicPickViewModel by viewModels<TopicPickViewModel> { appViewModelFactory }

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()

        // Fill screen height
        (this.view?.parent as? ViewGroup)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        topicPickViewModel.onScreenOpened(hashCode())
        val fastAdapter = FastItemAdapter<GenericItem>()

        // Gets or creates the expandable extension, so a topic row can open to show its subtopics.
        fastAdapter.getExpandableExtension()

        // Returning true consumes clicks on subtopics. Any other item returns false, which leaves
        // the click unconsumed.
        fastAdapter.onClickListener = { _, _, item, position ->
            when (item) {
                is SubtopicItem -> {
                    // hide dialog immediately on item click
                    findNavController().navigateUp()
                    // Routing goes through the activity's screenRouter, not this dialog's
                    // NavController. For example, parentId "t1", id "s2" and componentId "c3" give
                    // ChatScreen.buildRoute(topicId = "t1", subtopicId = "s2", componentId =
                    // "c3").
                    dialogsViewModel.screenRouter.navigateTo(
                        ChatScreen.buildRoute(
                            topicId = item.parentId,
                            subtopicId = item.id,
                            componentId = item.componentId,
                        )
                    )
                    true
                }
                else -> false
            }
        }

        binding.list.adapter = fastAdapter
        binding.list.addItemDecoration(DividerDecoration())
        binding.list.itemAnimator = AlwaysReuseItemAnimator()
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.title.text = getString(R.string.dialogs_issue_topic_pick_dialog_title)
        // Tied to the view lifecycle, so updates stop once the view is destroyed. A null state is
        // ignored.
        dialogsViewModel.issueTopics.observe(viewLifecycleOwner) { it?.let { viewState ->
            with(binding) {
                with(list) {
                    when (viewState) {
                        is ViewState.Loading -> {
                            ViewTextHelpers.hide(this)
                            ViewTextHelpers.show(progressContainer)
                        }
                        is ViewState.Error -> {
                            // The error goes to the shared view model with null as the second
                            // argument, and the dialog then closes. This screen itself shows no
                            // error.
                            dialogsViewModel.emitErrorEvent(
                                UiText.ResourceText(R.string.dialogs_issue_topic_load_error_message),
                                null
                            )
                            findNavController().navigateUp()
                        }
                        is ViewState.Content -> {
                            ViewTextHelpers.hide(progressContainer)
                            // The items come from the activity-scoped view model, so selection
                            // left from an earlier showing is cleared on every Content update.
                            viewState.topics.forEach {
                                it.isSelected = false
                            }
                            ViewTextHelpers.show(this)

                            @Suppress("UNCHECKED_CAST")
                            val fastAdapter = fastItemAdapter<GenericItem>()
                            // The second argument keeps any current adapter filter applied to the
                            // new list.
                            fastAdapter.setNewList(viewState.topics, true)
                        }
                    }
                }
            }
        }}
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return IssueTopicPickDialogBinding.inflate(inflater, container, false)
    }

    private val binding: IssueTopicPickDialogBinding
        get() = getBinding() as IssueTopicPickDialogBinding

    /**
     * These are the states the fragment handles from issueTopics.
     */
    abstract class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class Content(val topics: List<PickExpandableItem>) : ViewState()
    }
}
