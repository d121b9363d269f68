/*
 * Shows the arbitration attachment screen and keeps it in step with ArbitrationViewModel. The
 * fragment passes its navigation arguments to the view model in onCreate and forwards picked-file
 * results to it. It redraws a list, a next button and a loading indicator from each state the view
 * model publishes. Clicks on list rows and on the next button go to listener objects that receive
 * this fragment. Each render replaces the list contents through a diff, so the rows always mirror
 * state.listImages.
 */
package ru.renlero.seller_app.postings.presentation.arbitration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.fastItemAdapter
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.databinding.ArbitrationFragmentBinding

class ArbitrationFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment<ArbitrationFragmentBinding, ArbitrationViewModel>() {

    /**
     * Built by the factory passed to the constructor and scoped to this fragment, so the view
     * model and its uploads outlive view recreation.
     */
    override val viewModel: ArbitrationViewModel by viewModels { appViewModelFactory }

    private val args by navArgs<ArbitrationFragmentArgs>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ArbitrationFragmentBinding {
        return ArbitrationFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Only a successful result with request code 111 reaches the view model; cancelled picks and
     * other codes are dropped, and an intent with no data gives a null Uri that onFileSelected
     * ignores.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 111 is the request code of the attachment picker
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            viewModel.onFileSelected(data?.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onViewCreated, so the posting details are set once per
        // fragment creation, not each time the view is rebuilt.
        viewModel.initializePostingsDetails(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appbarInclude.toolbar.apply {
            setupToolbar(this)
            setTitle(R.string.posting_arbitration_title)
        }

        binding.list.apply {
            // A new, empty adapter for each view; render later reaches it through
            // fastItemAdapter() and fills it from the state.
            adapter = FastItemAdapter<ArbitrationAttachment>()
                .apply {
                    addEventHook(FragmentItemClickListener(this@ArbitrationFragment))
                    addEventHook(FragmentItemLongClickListener(this@ArbitrationFragment))
                }
            // With no animator, each progress update redraws its row in place instead of running a
            // change animation.
            itemAnimator = null
        }

        binding.nextButton.setOnClickListener(NextButtonClickListener(this))

        // Null states are skipped; the live data starts with a single None attachment, so the
        // first render shows that one row.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding.render(state)
            }
        }
    }

    private fun ArbitrationFragmentBinding.render(state: ArbitrationState) {
        val itemAdapter = list.fastItemAdapter().itemAdapter
        // calculateDiff compares the current items with state.listImages, and set applies only the
        // differences instead of rebuilding the whole list.
        FastAdapterDiffUtil.set(itemAdapter, FastAdapterDiffUtil.calculateDiff(itemAdapter, state.listImages))
        nextButton.isEnabled = state.nextIsEnabled
        // contentGroup and progress are always set to opposite visibility, so while loading the
        // content is hidden completely.
        contentGroup.isVisible = !state.loading
        progress.isVisible = state.loading
    }
}
