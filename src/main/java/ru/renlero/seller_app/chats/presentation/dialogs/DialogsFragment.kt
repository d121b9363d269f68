/*
 * Shows the list of chat dialogs and drives it from a DialogsViewModel shared at activity scope
 * and built by the injected AppViewModelFactory. onViewCreated wires the new-chat button, pull to
 * refresh, dialog taps and the section filter to view-model calls. It also observes
 * viewStateLiveData and isLoading to switch between the progress, content, empty and error
 * layouts. Results from other screens arrive as SignalNavResult values in the current back stack
 * entry's savedStateHandle. onResume starts the issue-topic flow from a "new-issue" link or a
 * pending cache flag, and onViewStateRestored restores the search text before subscribing to its
 * changes.
 */
package ru.renlero.seller_app.chats.presentation.dialogs

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.jakewharton.rxbinding3.view.clicks
import com.stfalcon.chatkit.dialogs.DialogsListAdapter
import analytics.Analytics
import databinding.DialogsFragmentBinding
import app.chat.dateformat.ChatDateFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.ViewTextHelpers
import java.util.concurrent.TimeUnit
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import ru.renlero.seller_app.common.presentation.view.SectionFilterView
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchScrollListener
import ru.renlero.seller_app.core.ui.utils.EditorActionListener
import ru.renlero.seller_app.core.ui.utils.hideKeyboard
import ru.renlero.seller_app.core.ui.utils.subscribeTextChanges

class DialogsFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment<DialogsViewModel>() {

    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of that activity asking for the same
     * type.
     */
    private val viewModelDelegate = activityViewModels<DialogsViewModel> {
        appViewModelFactory
    }

    override val viewModel: DialogsViewModel
        get() = viewModelDelegate.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogsFragmentBinding {
        return DialogsFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first read in
     * onViewCreated, when the adapter is built.
     */
    private val datesFormatter by lazy { ChatDateFormatter(requireContext()) }

    override fun onResume() {
        super.onResume()
        // The launch intent is checked on every resume, not only the first one.
        activity?.intent?.apply {
            data?.lastPathSegment?.let {
                if (it == "new-issue") {
                    // Clearing the data after a match stops a later resume with the same intent
                    // from opening the topic flow again.
                    data = null
                    viewModel.loadIssueTopics()
                }
            }
        }

        // The new issue request flag is consumed once and reset in the repository cache
        val model = viewModel
        val repository = model.interactor.chatsRepository
        val cache = repository.cache
        val newIssueRequested = cache.newIssueRequested
        cache.newIssueRequested = null
        // Comparing with true makes both null and false mean no request.
        val shouldOpenNewIssue = newIssueRequested == true
        repository.cache.newIssueRequested = null
        if (shouldOpenNewIssue) {
            // Logs the same event name that a tap on the new-chat button logs.
            AppUtils.logButtonClick(Analytics, "chats_new_issue")
            model.loadIssueTopics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()
        (binding as DialogsFragmentBinding).apply {
            // throttleFirst lets the first tap through and drops taps for the next 500 ms, e.g.
            // taps at 0 ms and 300 ms give one loadIssueTopics call, and a further tap at 600 ms
            // gives a second.
            val clicksDisposable = newChatButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    AppUtils.logButtonClick(Analytics, "chats_new_issue")
                    viewModel.loadIssueTopics()
                })
            // With a null disposables container the add is skipped.
            disposables?.add(clicksDisposable)

            dialogsList.apply {
                addOnScrollListener(HitchScrollListener())
                // The adapter has to be set here, because the click listener below casts
                // dialogsList.adapter back to DialogsListAdapter.
                adapter = DialogsListAdapter<ChatDialog>().apply {
                    setDatesFormatter(datesFormatter)
                }
            }
            ((binding as DialogsFragmentBinding).dialogsList.adapter as DialogsListAdapter<ChatDialog>)
                .setOnDialogClickListener {
                    // Opens the chat screen with the dialog id, a null second argument and the
                    // dialog's bot flag.
                    findNavController().navigate(
                        DialogsFragmentDirections.toChatScreen(
                            it.id, null, it.isBotDialog
                        )
                    )
                }

            // The observer below turns pull to refresh off in Idle and on in Content and Error.
            refresh.setOnRefreshListener { viewModel.loadDialogs() }

            searchEdit.setOnEditorActionListener(EditorActionListener { hideKeyboard() })

            // The order must match FilterType ordinals, since the section click handler maps an
            // index to the FilterType with that ordinal; weights 4, 5, 6 and 6 give the first
            // section 4/21 of the row width.
            val sections = arrayOf(
                SectionFilterView.Section(AppUtils.getString(this, R.string.dialogs_filter_all_dialogs_button_label), 4f),
                SectionFilterView.Section(AppUtils.getString(this, R.string.dialogs_filter_new_dialogs_button_label), 5f),
                SectionFilterView.Section(AppUtils.getString(this, R.string.dialogs_filter_clients_dialogs_button_label), 6f),
                SectionFilterView.Section(AppUtils.getString(this, R.string.dialogs_filter_support_dialogs_button_label), 6f)
            )
            sectionFilterView.apply {
                for (section in sections) {
                    // Inflated without a parent, so its layout params are set by hand below.
                    val rootView = LayoutInflater.from(context).inflate(R.layout.section_view, null, false)
                        ?: throw NullPointerException("rootView")
                    val sectionView = rootView as TextView
                    sectionView.text = section.title
                    // Width 0 with a weight lets the LinearLayout split the row width by weight.
                    sectionView.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, section.weight)
                    addView(sectionView)
                    // The index is read after addView, so it counts any children already present;
                    // starting from an empty view the sections get 0 to 3.
                    val index = children.indexOf(sectionView)
                    sectionView.setOnClickListener { onSectionClicked(index) }
                }
                // The theme's colorSurface is both the unselected tint and the background tint.
                unselectedTint = ViewTextHelpers.themeColorStateList(this, R.attr.colorSurface)
                backgroundTintList = unselectedTint
                // Section 0 is selected until a Content state arrives and selects
                // state.filter.ordinal.
                setSelectedSection(0)
                setSectionCLickListener {
                    // A clicked index with no FilterType of equal ordinal ends in
                    // IllegalStateException.
                    val filterType = DialogsViewModel.FilterType.values().firstOrNull { type ->
                        type.ordinal == it
                    } ?: throw IllegalStateException("There's no FilterType with ordinal ${DialogsViewModel.FilterType}")

                    viewModel.loadDialogs(filter = filterType)
                }
            }
        }

        val entry = findNavController().currentBackStackEntry
        val screenFinished = entry?.savedStateHandle?.getLiveData<SignalNavResult>("screen_finished")
        if (entry != null && screenFinished != null) {
            // onScreenClosed runs only when consume() returns non-null.
            screenFinished.observe(viewLifecycleOwner) { signal ->
                signal.consume()?.let { viewModel.onScreenClosed() }
            }
        }

        // Idle, Content and Error each set every one of the six views, so a state change leaves no
        // stale visibility; null and any other State subtype are ignored.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                (binding as DialogsFragmentBinding).apply {
                    if (state is DialogsViewModel.State.Idle) {
                        ViewTextHelpers.show(progress)
                        ViewTextHelpers.hide(dialogsList)
                        ViewTextHelpers.hide(sectionFilterView)
                        ViewTextHelpers.hide(searchInput)
                        ViewTextHelpers.hide(errorView)
                        ViewTextHelpers.hide(emptyStubText)
                        // Disabled while the progress view is shown, so no refresh can start then.
                        refresh.isEnabled = false
                    } else if (state is DialogsViewModel.State.Content) {
                        val dialogs = state.dialogs
                        if (dialogs.isNotEmpty()) {
                            ViewTextHelpers.hide(emptyStubText)
                            ViewTextHelpers.show(dialogsList)
                            val adapter =
                                dialogsList.adapter as DialogsListAdapter<ChatDialog>
                            // The adapter list is only replaced for non-empty content; an empty
                            // result leaves the old items in the hidden list.
                            adapter.setItems(dialogs)
                        } else {
                            ViewTextHelpers.hide(dialogsList)
                            ViewTextHelpers.show(emptyStubText)
                            // A null or blank query shows the plain stub; otherwise the query
                            // fills dialogs_empty_stub_with_query, e.g. "abc" becomes the format
                            // argument.
                            val searchQuery = state.search
                            emptyStubText.text =
                                if (searchQuery.isNullOrBlank()) {
                                    ViewTextHelpers.string(emptyStubText, R.string.dialogs_empty_stub)
                                } else {
                                    ViewTextHelpers.string(
                                        emptyStubText,
                                        R.string.dialogs_empty_stub_with_query,
                                        searchQuery
                                    )
                                }
                        }
                        ViewTextHelpers.show(searchInput)
                        ViewTextHelpers.show(sectionFilterView)
                        // Keeps the highlighted section in line with the filter held in the state.
                        sectionFilterView.setSelectedSection(state.filter.ordinal)
                        ViewTextHelpers.hide(progress)
                        ViewTextHelpers.hide(errorView)
                        refresh.isEnabled = true
                    } else if (state is DialogsViewModel.State.Error) {
                        ViewTextHelpers.show(errorView)
                        ViewTextHelpers.hide(dialogsList)
                        ViewTextHelpers.hide(sectionFilterView)
                        ViewTextHelpers.hide(progress)
                        ViewTextHelpers.hide(searchInput)
                        ViewTextHelpers.hide(emptyStubText)
                        refresh.isEnabled = true
                    }
                }
            }
        }

        // Drives the refresh spinner; null values are skipped.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                (binding as DialogsFragmentBinding).refresh.isRefreshing = it
            }
        }

        // This result only logs an event whose name carries the push dialog count, e.g. a count of
        // 2 gives chat_push_dialog_2_enable.
        val settingsEntry = findNavController().currentBackStackEntry
        if (settingsEntry != null) {
            settingsEntry.savedStateHandle
                .getLiveData<SignalNavResult>("go_to_notification_settings")
                .observe(viewLifecycleOwner) { signal ->
                    signal.consume()?.let {
                        AppUtils.logButtonClick(
                            Analytics,
                            String.format(
                                "chat_push_dialog_%d_enable",
                                viewModel.settingsRepository.getPushDialogCount()
                            )
                        )
                    }
                }
        }

        // Same pattern for the skip choice, e.g. a count of 2 gives chat_push_dialog_2_skip.
        val cancelEntry = findNavController().currentBackStackEntry
        if (cancelEntry != null) {
            cancelEntry.savedStateHandle
                .getLiveData<SignalNavResult>("cancel_go_to_notifications")
                .observe(viewLifecycleOwner) { signal ->
                    signal.consume()?.let {
                        AppUtils.logButtonClick(
                            Analytics,
                            String.format(
                                "chat_push_dialog_%d_skip",
                                viewModel.settingsRepository.getPushDialogCount()
                            )
                        )
                    }
                }
        }
    }

    /**
     * Runs after onViewCreated, once the view hierarchy has restored its own saved state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val binding = binding as DialogsFragmentBinding
        val state = viewModel.viewStateLiveData.value
        binding.searchEdit.apply {
            // Only Content carries a search query; in other states the field keeps the text the
            // view restored itself.
            if (state is DialogsViewModel.State.Content) {
                // Set before the subscription below exists, so this setText is not passed to
                // onSearchEntered by it.
                setText(SpannableStringBuilder(state.search.orEmpty()))
            }
            // Each later text change goes to onSearchEntered, and the subscription joins the same
            // disposables container as the click one.
            val textChangesDisposable = subscribeTextChanges(viewModel::onSearchEntered)
            disposables?.add(textChangesDisposable)
        }
    }
}
