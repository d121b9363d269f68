/*
 * Gathers unrelated helpers behind one class. The class itself is a factory for an ML Kit
 * component, a framework SQLite open helper and a feature component built from a fragment's
 * dependencies. Its companion object holds shared mutable fields, styleable attribute arrays and
 * static utilities for spans, permission and app-op checks, recursive category-tree searches,
 * bitmap sizing, typeface mapping, lifecycle and view-model scopes, coroutine resumption and task
 * completion. Most helpers stand alone; the tree search collectMatchingIds calls treeContains for
 * every node it visits. The suppressed diagnostics let the file reach internal library members
 * such as takeState, internalScopeRef and the thread-context functions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.serialization

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.util.ObjectsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import competitive.position.CompetitivePositionCategoryItem as CategoryNode
import collectors.ForwardingCollector
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.mlkit.common.sdkinternal.MlKitContext
import coredeps.CoreDependencies
import featureapi.ComponentProvider
import featureapi.FeatureComponent
import featurecomponent.FeatureComponentImpl
import app.di.feature.FeatureDependencies
import io.sentry.ViewTextHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import markers.Marker
import mlkit.MlKitComponent
import cells.DisclosureCellView
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle.bindTitleSubtitle
import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1.GoldenFeatureConsumer
import ru.renlero.uikit.theme.OzonTheme
import shared.SharedCache
import shared.SharedProvider
import shimmer.requisitesShimmer
import util.cursorPositionFor
import java.util.Locale

/**
 * One object fills four interface roles; which create overload runs is fixed by the argument type,
 * a ComponentContainer or an SQLite configuration.
 */
class AppHelpers : ComponentFactory<Any>, SupportSQLiteOpenHelper.Factory, ComponentProvider, Marker {

    /**
     * MlKitContext is resolved from the container at call time, so the container must already
     * provide it or get fails before any component is built.
     */
    override fun create(container: ComponentContainer): Any {
        return MlKitComponent(
            container.get(MlKitContext::class.java)
        )
    }

    /**
     * Each configuration field is passed through unchanged, including the no-backup-directory and
     * data-loss-on-recovery flags.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Returns the inherited default key unchanged.
     */
    override fun getKey(): String = super.getKey()

    /**
     * Both dependencies are looked up by class in the map that ViewTextHelpers.dependenciesOf
     * returns for the fragment. If either is absent, creation stops with an IllegalStateException
     * naming the missing class and the fragment. A missing feature dependency is reported before a
     * missing core one.
     */
    override fun createComponent(fragment: Fragment): FeatureComponent {
        val featureDependencies = ViewTextHelpers.dependenciesOf(fragment)[FeatureDependencies::class.java]
            ?: throw IllegalStateException(
                "Не найдена зависимость ${FeatureDependencies::class.simpleName} для $fragment"
            )
        val coreDependencies = ViewTextHelpers.dependenciesOf(fragment)[CoreDependencies::class.java]
            ?: throw IllegalStateException(
                "Не найдена зависимость ${CoreDependencies::class.simpleName} для $fragment"
            )
        // The casts run after the null checks, so they fail only if an entry stored under a class
        // key holds an object of another type.
        return FeatureComponentImpl(
            featureDependencies as FeatureDependencies,
            coreDependencies as CoreDependencies
        )
    }

    companion object {
        /**
         * Shared counter; decrementCounter lowers it by one only while it is above zero.
         */
        @JvmField
        var counter = 0

        /**
         * Volatile, so a provider stored by one thread is seen by later reads on other threads.
         */
        @Volatile
        @JvmField
        var sharedProvider: SharedProvider? = null

        /**
         * Volatile like sharedProvider, and null until some caller stores a cache.
         */
        @Volatile
        @JvmField
        var sharedCache: SharedCache? = null

        /**
         * Built once when the companion initialises. SECOND_INSTANCE below is a separate object of
         * the same class, so the two never share a reference.
         */
        @JvmField
        val INSTANCE = AppHelpers()

        /**
         * Arrays like this one suit obtainStyledAttributes, which returns values indexed by
         * position in the array. Any reader therefore addresses each attribute by its index here,
         * and inserting or reordering entries shifts every later index.
         */
        @JvmField
        val navDestinationAttrs = intArrayOf(
            android.R.attr.id,
            R.attr.destination,
            R.attr.enterAnim,
            R.attr.exitAnim,
            R.attr.launchSingleTop,
            R.attr.popEnterAnim,
            R.attr.popExitAnim,
            R.attr.popUpTo,
            R.attr.popUpToInclusive,
            R.attr.popUpToSaveState,
            R.attr.restoreState
        )

        /**
         * Platform name and defaultValue sit at indexes 0 and 1, ahead of the app's argType and
         * nullable; the positional rule of navDestinationAttrs applies.
         */
        @JvmField
        val navArgumentAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.defaultValue,
            R.attr.argType,
            R.attr.nullable
        )

        @JvmField
        val deepLinkAttrs = intArrayOf(
            android.R.attr.autoVerify,
            R.attr.action,
            R.attr.mimeType,
            R.attr.uri
        )

        /**
         * Single entry, so the start destination is always read at index 0.
         */
        @JvmField
        val navGraphAttrs = intArrayOf(
            R.attr.startDestination
        )

        /**
         * Platform label and id come before the app's route attribute.
         */
        @JvmField
        val navRouteAttrs = intArrayOf(
            android.R.attr.label,
            android.R.attr.id,
            R.attr.route
        )

        @JvmField
        val fragmentNameAttrs = intArrayOf(
            android.R.attr.name
        )

        /**
         * Same single name attribute as fragmentNameAttrs, kept as a separate array.
         */
        @JvmField
        val navNameAttrs = intArrayOf(
            android.R.attr.name
        )

        @JvmField
        val navHostAttrs = intArrayOf(
            R.attr.defaultNavHost
        )

        @JvmField
        val SECOND_INSTANCE = AppHelpers()

        /**
         * Entries run alphabetically by name. A new attribute keeps that order only if it goes in
         * at its sorted place, and every index after it then moves.
         */
        @JvmField
        val dialogAttrs = intArrayOf(
            R.attr.dialogAvatarHeight,
            R.attr.dialogAvatarWidth,
            R.attr.dialogDateColor,
            R.attr.dialogDateSize,
            R.attr.dialogDateStyle,
            R.attr.dialogDividerColor,
            R.attr.dialogDividerEnabled,
            R.attr.dialogDividerLeftPadding,
            R.attr.dialogDividerRightPadding,
            R.attr.dialogItemBackground,
            R.attr.dialogMessageAvatarEnabled,
            R.attr.dialogMessageAvatarHeight,
            R.attr.dialogMessageAvatarWidth,
            R.attr.dialogMessageTextColor,
            R.attr.dialogMessageTextSize,
            R.attr.dialogMessageTextStyle,
            R.attr.dialogTitleTextColor,
            R.attr.dialogTitleTextSize,
            R.attr.dialogTitleTextStyle,
            R.attr.dialogUnreadBubbleBackgroundColor,
            R.attr.dialogUnreadBubbleEnabled,
            R.attr.dialogUnreadBubbleTextColor,
            R.attr.dialogUnreadBubbleTextSize,
            R.attr.dialogUnreadBubbleTextStyle,
            R.attr.dialogUnreadDateColor,
            R.attr.dialogUnreadDateStyle,
            R.attr.dialogUnreadItemBackground,
            R.attr.dialogUnreadMessageTextColor,
            R.attr.dialogUnreadMessageTextStyle,
            R.attr.dialogUnreadTitleTextColor,
            R.attr.dialogUnreadTitleTextStyle
        )

        /**
         * All incoming attributes come first, then the outcoming ones, with textAutoLink last.
         */
        @JvmField
        val messageAttrs = intArrayOf(
            R.attr.dateHeaderFormat,
            R.attr.dateHeaderPadding,
            R.attr.dateHeaderTextColor,
            R.attr.dateHeaderTextSize,
            R.attr.dateHeaderTextStyle,
            R.attr.incomingAvatarHeight,
            R.attr.incomingAvatarWidth,
            R.attr.incomingBubbleDrawable,
            R.attr.incomingBubblePaddingBottom,
            R.attr.incomingBubblePaddingLeft,
            R.attr.incomingBubblePaddingRight,
            R.attr.incomingBubblePaddingTop,
            R.attr.incomingDefaultBubbleColor,
            R.attr.incomingDefaultBubblePressedColor,
            R.attr.incomingDefaultBubbleSelectedColor,
            R.attr.incomingDefaultImageOverlayPressedColor,
            R.attr.incomingDefaultImageOverlaySelectedColor,
            R.attr.incomingImageOverlayDrawable,
            R.attr.incomingImageTimeTextColor,
            R.attr.incomingImageTimeTextSize,
            R.attr.incomingImageTimeTextStyle,
            R.attr.incomingTextColor,
            R.attr.incomingTextLinkColor,
            R.attr.incomingTextSize,
            R.attr.incomingTextStyle,
            R.attr.incomingTimeTextColor,
            R.attr.incomingTimeTextSize,
            R.attr.incomingTimeTextStyle,
            R.attr.outcomingBubbleDrawable,
            R.attr.outcomingBubblePaddingBottom,
            R.attr.outcomingBubblePaddingLeft,
            R.attr.outcomingBubblePaddingRight,
            R.attr.outcomingBubblePaddingTop,
            R.attr.outcomingDefaultBubbleColor,
            R.attr.outcomingDefaultBubblePressedColor,
            R.attr.outcomingDefaultBubbleSelectedColor,
            R.attr.outcomingDefaultImageOverlayPressedColor,
            R.attr.outcomingDefaultImageOverlaySelectedColor,
            R.attr.outcomingImageOverlayDrawable,
            R.attr.outcomingImageTimeTextColor,
            R.attr.outcomingImageTimeTextSize,
            R.attr.outcomingImageTimeTextStyle,
            R.attr.outcomingTextColor,
            R.attr.outcomingTextLinkColor,
            R.attr.outcomingTextSize,
            R.attr.outcomingTextStyle,
            R.attr.outcomingTimeTextColor,
            R.attr.outcomingTimeTextSize,
            R.attr.outcomingTimeTextStyle,
            R.attr.textAutoLink
        )

        @JvmField
        val foregroundAttrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.foreground
        )

        @JvmField
        val badgeAttrs = intArrayOf(
            R.attr.badgeTheme
        )

        /**
         * Platform attributes only, so no app resource can shift these indexes.
         */
        @JvmField
        val textViewAttrs = intArrayOf(
            android.R.attr.ellipsize,
            android.R.attr.gravity,
            android.R.attr.maxLines,
            android.R.attr.singleLine,
            android.R.attr.includeFontPadding
        )

        @JvmField
        val subtextAttrs = intArrayOf(
            android.R.attr.gravity,
            R.attr.subtext,
            R.attr.subtextColor,
            R.attr.subtitleTextAppearance,
            R.attr.text,
            R.attr.textColor,
            R.attr.titleTextAppearance
        )

        /**
         * The shorthand layout_margin comes first, then each side, then start and end, then
         * horizontal and vertical.
         */
        @JvmField
        val marginAttrs = intArrayOf(
            android.R.attr.layout_margin,
            android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight,
            android.R.attr.layout_marginBottom,
            android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd,
            android.R.attr.layout_marginHorizontal,
            android.R.attr.layout_marginVertical
        )

        @JvmField
        val paddingAttrs = intArrayOf(
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom,
            android.R.attr.paddingStart,
            android.R.attr.paddingEnd,
            android.R.attr.paddingHorizontal,
            android.R.attr.paddingVertical
        )

        /**
         * rb-prefixed rating bar attributes in alphabetical order.
         */
        @JvmField
        val ratingBarAttrs = intArrayOf(
            R.attr.rb_backgroundColor,
            R.attr.rb_fillColor,
            R.attr.rb_gravity,
            R.attr.rb_isIndicator,
            R.attr.rb_maxStarSize,
            R.attr.rb_numberOfStars,
            R.attr.rb_pressedBackgroundColor,
            R.attr.rb_pressedFillColor,
            R.attr.rb_pressedStarBackgroundColor,
            R.attr.rb_rating,
            R.attr.rb_starBackgroundColor,
            R.attr.rb_starIcon,
            R.attr.rb_starSize,
            R.attr.rb_starsSeparation,
            R.attr.rb_stepSize
        )

        /**
         * Width and height come before the two minimums.
         */
        @JvmField
        val sizeAttrs = intArrayOf(
            android.R.attr.layout_width,
            android.R.attr.layout_height,
            android.R.attr.minWidth,
            android.R.attr.minHeight
        )

        /**
         * Platform src at index 0, the compat srcCompat at index 1.
         */
        @JvmField
        val imageAttrs = intArrayOf(
            android.R.attr.src,
            R.attr.srcCompat
        )

        @JvmField
        val countAttrs = intArrayOf(
            android.R.attr.text,
            R.attr.count
        )

        @JvmField
        val textAppearanceAttrs = intArrayOf(
            android.R.attr.textAppearance
        )

        @Composable
        @JvmStatic
        fun ColumnScope.BetweenBlockSpacer(height: Dp) {
            // A full-width spacer of the given height, painted with the theme's primary background
            // colour.
            Spacer(
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxWidth()
                    .height(height)
                    .background(OzonTheme.colors.ozBgPrimary)
            )
        }

        @Composable
        @JvmStatic
        fun RequisitesFirstStepShimmer() {
            // Delegates entirely to requisitesShimmer and adds no layout of its own.
            requisitesShimmer()
        }

        /** Sets [span] on the range, first removing spans of the same class set on exactly that range. */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans also returns spans of this class that only overlap the range, so bounds and
            // flags are checked as well. Example: for a new span on 2..5, an existing same-class
            // span on 2..5 with exclusive-exclusive flags is removed. One on 0..5, or one on 2..5
            // with other flags, stays.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            // The new span is always set as SPAN_EXCLUSIVE_EXCLUSIVE, the flag the loop checks.
            // Repeated calls on the same range therefore replace the span instead of stacking
            // copies.
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun DisclosureCellView.bindCell(
            title: CommonAtomLabel,
            label: CommonAtomLabel?,
            icon: CommonAtomIcon?,
        ) {
            // Title and label are bound first, whatever the icon is.
            mainView.bindTitleSubtitle(title, label)
            // A null icon hides the disclosure icon, so an icon set on this view by an earlier
            // bind does not linger.
            if (icon == null) {
                hideDisclosureIcon()
            } else {
                setDisclosureIcon(AppUtils.iconRes(context, icon.icon))
                // A tint is applied only when the icon's tint colour maps to a resource. Otherwise
                // the view's disclosure tint is left as it was.
                val colorRes = AppUtils.kitColorRes(icon.tintColor)
                if (colorRes != null) {
                    tintDisclosureIcon(ContextCompat.getColor(context, colorRes.toInt()), 1.0f)
                }
            }
        }

        /**
         * Returns one of three PermissionChecker results. It is denied when the plain permission
         * check fails, and denied-app-op when the permission maps to an app op whose mode is not
         * allowed. Otherwise it is granted. A permission with no app op is granted as soon as the
         * plain check passes.
         */
        @JvmStatic
        fun checkPermissionOp(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            // Checked against this process's own pid and uid, so the result describes this app.
            if (context.checkPermission(permission, pid, uid) == PermissionChecker.PERMISSION_DENIED) {
                return PermissionChecker.PERMISSION_DENIED
            }

            val op: String? = AppOpsManagerCompat.permissionToOp(permission)
            if (op != null) {
                // Falls back to the first package registered for the uid. A null or empty list
                // counts as denied.
                if (packageName == null) {
                    val packageNames: Array<String>? =
                        context.packageManager.getPackagesForUid(uid)
                    if (packageNames == null || packageNames.size <= 0) {
                        return PermissionChecker.PERMISSION_DENIED
                    }
                    packageName = packageNames[0]
                }

                // A self-check needs both the process uid and the context's own package name to
                // match.
                val isSelfCheck =
                    Process.myUid() == uid && ObjectsCompat.equals(context.packageName, packageName)
                val mode: Int
                // On Android 10 and above, a self-check reads the op mode with checkOpNoThrow. A
                // missing AppOpsManager counts as MODE_IGNORED and so ends in denied-app-op. Other
                // cases go through noteProxyOpNoThrow.
                if (isSelfCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsMgr = context.getSystemService(AppOpsManager::class.java)
                    var selfMode = appOpsMgr?.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                        ?: AppOpsManager.MODE_IGNORED
                    // The second check runs only after an allowed first one, so the final mode is
                    // allowed only when both checks allow it.
                    if (selfMode == AppOpsManager.MODE_ALLOWED) {
                        selfMode = appOpsMgr?.checkOpNoThrow(op, uid, context.opPackageName)
                            ?: AppOpsManager.MODE_IGNORED
                    }
                    mode = selfMode
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName)
                }
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    return PermissionChecker.PERMISSION_DENIED_APP_OP
                }
            }

            return PermissionChecker.PERMISSION_GRANTED
        }

        /**
         * Depth-first: true if this node or any descendant has an id equal to query. A null query
         * returns false at once, and any stops at the first matching child.
         */
        @JvmStatic
        fun treeContains(node: CategoryNode, query: String?): Boolean {
            val targetId = query ?: return false
            if (node.id == targetId) return true
            return node.nodes.any { treeContains(it, targetId) }
        }

        @JvmStatic
        suspend fun <T> collectTo(flow: Flow<T>, consumer: GoldenFeatureConsumer) {
            flow.collect(ForwardingCollector<T>(consumer))
        }

        @JvmStatic
        fun decrementCounter() {
            if (counter > 0) counter--
        }

        /** Adds every node whose name contains [query] (case-insensitive) to [result], searching the whole tree. */
        @JvmStatic
        fun searchByName(
            query: String,
            nodes: List<CategoryNode>,
            result: ArrayList<CategoryNode>,
        ) {
            // Each node is tested before its children are searched, so results come parent before
            // child. Example: query "shoe" over "Shoes" with child "Kids shoes" adds both, "Shoes"
            // first. Locale.ROOT keeps the matching independent of the device language.
            for (node in nodes) {
                val name = node.name.lowercase(Locale.ROOT)
                val lowerQuery = query.lowercase(Locale.ROOT)
                if (name.contains(lowerQuery)) {
                    result.add(node)
                }
                searchByName(query, node.nodes, result)
            }
        }

        /**
         * The pager's default fling behaviour for state, which settles on page boundaries.
         */
        @Composable
        @JvmStatic
        fun rememberSnapFlingBehavior(
            state: PagerState,
        ): TargetedFlingBehavior = PagerDefaults.flingBehavior(state)

        /**
         * Returns the byte size of the pixel memory. A recycled bitmap throws
         * IllegalStateException through error, with its dimensions and config in the message.
         */
        @JvmStatic
        fun getBitmapSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                error("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
            }
            return try {
                bitmap.allocationByteCount
            } catch (_: Exception) {
                // Used only when allocationByteCount throws. It estimates width × height × bytes
                // per pixel; for example, 100 × 50 RGB_565 gives 10000. A config not listed, or
                // null, counts as 4 bytes.
                val pixelStride = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565 -> 2
                    Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bitmap.width * bitmap.height * pixelStride
            }
        }

        @JvmStatic
        fun getAndroidTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
            // W600 and heavier count as bold, so W500 stays regular. Italic is a plain int match
            // against FontStyle.Italic.value. Example: W700 with the italic value gives
            // BOLD_ITALIC.
            val isBold = fontWeight >= FontWeight.W600
            val isItalic = fontStyle == FontStyle.Italic.value
            return when {
                isItalic && isBold -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        }

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScopeImpl {
            // Each pass reads internalScopeRef and returns any scope already cached. Otherwise it
            // builds one and stores it only by compareAndSet from null. A thread that loses the
            // race drops its scope and loops to return the winner's, so only one scope is ever
            // registered per lifecycle. SupervisorJob keeps one failed child from cancelling the
            // others.
            val lifecycle = owner.lifecycle
            while (true) {
                val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    SupervisorJob() + Dispatchers.Main.immediate
                )
                if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                    // register runs only for the scope that won the compareAndSet, tying that
                    // scope to the lifecycle exactly once.
                    newScope.register()
                    return newScope
                }
            }
        }

        @JvmStatic
        fun collectMatchingIds(
            query: String?,
            nodes: List<CategoryNode>,
            result: MutableList<String>,
        ) {
            // Adds ids in pre-order for every node whose subtree holds a node with the query id.
            // With unique ids this yields the path from the root down to the match; for example, A
            // > B > C with query "C" gives [A, B, C]. It descends only into matching nodes,
            // because others cannot contribute. A null query adds nothing.
            for (node in nodes) {
                if (treeContains(node, query)) {
                    result += node.id
                    collectMatchingIds(query, node.nodes, result)
                }
            }
        }

        @JvmStatic
        fun knownErrorMessage(message: ServerException.Message): String? {
            // Passes the server's own errorMessage through only for the listed codes, matched
            // exactly and case-sensitively. Any other code yields null.
            return when (message.code) {
                "HAS_INCORRECT_STATUS",
                "POSTING_NOT_FOUND",
                "UNKNOWN_PRODUCT_DEFINED",
                "PARTIAL_SHIP_ERROR",
                "DEADLINE_EXCEEDED",
                "POSTING_ALREADY_SHIPPED",
                "EXEMPLAR_INFO_NOT_FILLED_COMPLETELY",
                "WEIGHING_IS_REQUIRED",
                "POSTING_NOT_FOUND_ERROR",
                "POSTING_ALREADY_CANCELLED",
                "EXEMPLAR_INFO_ALREADY_DEFINED",
                "SPLITTING_WEIGHT_GOODS_IS_FORBIDDEN",
                "UNKNOWN_ERROR",
                "SYSTEM_IS_INCONSISTENT" -> message.errorMessage
                else -> null
            }
        }

        /**
         * The library-managed scope, cancelled when the view model is cleared.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        val Bitmap.Config.isHardware: Boolean
            get() = this == Bitmap.Config.HARDWARE

        @JvmStatic
        fun resumeTask(task: DispatchedTask<Any?>, delegate: Continuation<Any?>, undispatched: Boolean) {
            // The state is read once, and both the exception and the success value come from that
            // same snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result = if (exception != null) {
                Result.failure<Any?>(exception)
            } else {
                Result.success(task.getSuccessfulResult<Any?>(state))
            }
            // In the undispatched case, the inner continuation resumes on the current thread with
            // the coroutine's thread-context elements installed. The cast requires delegate to be
            // a DispatchedContinuation here.
            if (undispatched) {
                val dispatched = delegate as DispatchedContinuation<Any?>
                val continuation = dispatched.continuation
                val context = continuation.context
                val oldValue = updateThreadContext(context, dispatched.countOrElement)
                // NO_THREAD_ELEMENTS means the context has no thread elements, so there is no
                // undispatched completion to track.
                val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                    continuation.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // The finally block restores the thread context even when resumeWith throws.
                    // It skips the restore when an undispatched completion reports that the
                    // context stays in place.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // The dispatched path hands the result to the delegate's own resumeWith.
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun createTextFieldValue(text: String): TextFieldValue {
            // The range is collapsed, with start equal to end, so nothing is selected. The caret
            // sits where cursorPositionFor puts it for the text length.
            val cursor = cursorPositionFor(text.length)
            return TextFieldValue(text, TextRange(cursor, cursor))
        }

        @JvmStatic
        fun <T> setResultOrApiException(
            status: Status,
            result: T,
            taskCompletionSource: TaskCompletionSource<T>,
        ) {
            // Status codes zero or below count as success; for example, code 0 sets result. A
            // positive code with a resolution fails with ResolvableApiException, and one without
            // fails with plain ApiException. TaskCompletionSource throws if it was already
            // completed.
            if (status.statusCode <= 0) {
                taskCompletionSource.setResult(result)
                return
            }
            taskCompletionSource.setException(
                if (status.resolution != null) ResolvableApiException(status) else ApiException(status)
            )
        }

        @JvmStatic
        fun List<ColorSample>.hasNoItemsInProgress(): Boolean =
            none { it.state is MediaState.Loading }

        /** Mixes the bits of a hash code. */
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Multiplies in Long and keeps the low 32 bits, rotates left by 15, then multiplies
            // and truncates again, so overflow wraps instead of failing. The same input always
            // gives the same output, and 0 maps to 0.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
