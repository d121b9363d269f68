/*
 * Turns a JSON payload into a snackbar block and runs its life inside a ConstraintLayout. The
 * parser decodes the string into a DTO, and the mapper turns that DTO into exactly one view
 * object. createBinding inflates the views, addView attaches them and slides them in, bindView
 * fills and wires them and starts an optional auto-dismiss timer, and removeView slides them out
 * and detaches them. Two fields connect the steps: wasShown, set by bindView, switches
 * isSnackbarEnabled off for this instance, and ttlJob, started by bindView, is cancelled by
 * removeView.
 */
package ru.renlero.android.messenger.blocks.snackbar

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import blocks.binding.BlockFlags
import blocks.binding.BlockReferences
import android.view.LayoutInflater
import app.serialization.JsonParser
import common.lifecycleScope
import databinding.SnackbarBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mappers.BlockMapper
import notifications.NotificationHelper
import ru.renlero.android.messenger.blocks.snackbar.view.SnackbarContainer
import ru.renlero.android.messenger.blocks.snackbar.view.SnackbarView
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.seller_app.R
import viewbinding.ViewLookup
import java.util.concurrent.TimeUnit

internal class SnackbarNoUiViewMapper(
    jsonParser: JsonParser,
    private val context: Context,
    private val flags: BlockFlags,
) : BlockMapper<SnackbarBinding, SnackbarDTO, SnackbarVO>() {

    /**
     * Set in bindView and never reset here, so a single mapper instance lets the snackbar qualify
     * only once.
     */
    private var wasShown = false
    /**
     * Holds only the most recent auto-dismiss coroutine; removeView cancels it and clears it.
     */
    private var ttlJob: Job? = null

    override val parser: (String) -> SnackbarDTO = { jsonParser.parse(SnackbarDTO::class.java, it) }
    /**
     * Nested icon and timer DTOs are converted only when present; other fields pass through
     * unchanged.
     */
    override val mapper: (SnackbarDTO, BlockId) -> List<SnackbarVO> = { dto, blockId ->
        listOf(
            SnackbarVO(
                blockId = blockId,
                title = dto.title,
                description = dto.description,
                ttl = dto.ttl,
                hideAction = dto.hideAction,
                tapAction = dto.tapAction,
                leftIcon = dto.leftIcon?.let { IconContainer(it.backgroundColor, it.icon) },
                timer = dto.timer?.let {
                    TimerViewVO(it.ttl)
                },
                button = dto.button,
                rightIcon = dto.rightIcon,
                trackingInfo = dto.trackingInfo,
            )
        )
    }

    // Shown only once, and only while push notifications are disabled and the feature flag is on
    override val isSnackbarEnabled: Boolean
        get() {
            // Read fresh on every access, so turning notifications on hides the snackbar the next
            // time the check runs.
            val notificationsEnabled = NotificationHelper(context).notificationManager.areNotificationsEnabled()
            // A missing "snackbar_for_push" flag counts as off.
            return !notificationsEnabled &&
                    !wasShown &&
                    (flags.flags["snackbar_for_push"] ?: false)
        }

    override fun addView(layout: ConstraintLayout, binding: SnackbarBinding, references: BlockReferences, block: SnackbarVO) {
        // The group is the anchor for both the entry and exit animations.
        val groupView = getGroup(layout)

        layout.addView(binding.root)

        // Place the snackbar right below the group, stretched horizontally
        ConstraintSet().apply {
            clone(layout)
            connect(binding.root.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            connect(binding.root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(binding.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            constrainWidth(binding.root.id, ConstraintSet.MATCH_CONSTRAINT)
            applyTo(layout)
        }
        // Keeps the group drawn over the snackbar, so the snackbar appears to slide out from
        // behind it.
        groupView.bringToFront()

        // Slide the snackbar up above the group once it has been laid out
        getLifecycleOwner(layout)?.lifecycleScope?.launch {
            // Before layout the height can still be 0. With the group at y=800 and a 120 px
            // snackbar, the target is 680, so the snackbar's bottom meets the group's top.
            delay(100L)
            binding.root.animate().y(groupView.y - binding.root.height).start()
        }
    }

    override fun bindView(layout: ConstraintLayout, binding: SnackbarBinding, references: BlockReferences, block: SnackbarVO) {
        binding.snackbar.apply {
            bind(block)

            binding.container.setOnDismissCallback(
                SnackbarDismissCallback(
                    references,
                    block,
                    this@SnackbarNoUiViewMapper,
                )
            )

            setOnClickListener { references.controller.onSnackbarClicked(block) }
            setOnButtonClickedCallback { references.controller.onSnackbarButtonClicked(block) }
            // Taps register only when a tapAction exists, though the listener is always set.
            isClickable = block.tapAction != null
        }

        val controller = references.controller
        // ttl is given in seconds
        val ttl = block.timer?.ttl ?: block.ttl ?: 0L
        if (ttl != 0L) {
            // With no lifecycle owner the scope is null, so no job starts and the snackbar stays
            // until it is dismissed another way.
            ttlJob = getLifecycleOwner(layout)?.lifecycleScope?.launch {
                delay(TimeUnit.SECONDS.toMillis(ttl))
                controller.dismiss(block.blockId.value)
            }
        }

        references.controller.sendTrackingInfo(block.trackingInfo)

        // From here on isSnackbarEnabled returns false for this instance.
        wasShown = true
    }

    override fun removeView(
        layout: ViewGroup,
        binding: SnackbarBinding,
        references: BlockReferences,
    ) {
        // Stops a pending timer from dismissing a block that is already being removed.
        ttlJob?.cancel()
        ttlJob = null

        val groupView = getGroup(layout)
        // Slides down to the group's bottom edge, and the view is detached only when that
        // animation ends.
        binding.root.animate()
            .y(groupView.y + groupView.height)
            .withEndAction(Runnable {
                layout.removeView(binding.root)
            })
            .start()
    }

    override fun createBinding(layout: ConstraintLayout): SnackbarBinding {
        val view = LayoutInflater.from(layout.context).inflate(R.layout.m_block_snackbar, layout, false)
        // A missing snackbar child aborts inflation with the resource name in the message.
        val snackbar = ViewLookup.findChildViewById(view, R.id.snackbar) as SnackbarView?
        if (snackbar == null) {
            val resourceName = view.resources.getResourceName(R.id.snackbar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root must itself be a SnackbarContainer, or the cast throws. It serves as
        // both root and container.
        val container = view as SnackbarContainer

        return SnackbarBinding(
            root = container,
            snackbar = snackbar,
            container = container,
        )
    }
}
