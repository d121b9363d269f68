/*
 * Holds three composable lambdas as single shared instances in one object, so callers reuse the
 * same lambda objects instead of making new ones on each composition. The first two each emit one
 * Spacer. The third emits a Column node by hand and shows DetailInfoWidget twice with sample
 * values: once with every field filled, then with only the first few. Each lambda first checks the
 * change bits and the composer's skipping flag, and only builds its content when it cannot skip.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.activity.MainThreadExecutor
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.DefaultColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.foundation.layout.Spacer
import outlines.LayoutOutlines
import outlines.UpdaterOutlines
import app.postings.ui.NewPostingOverdue
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.widgets.SpacerKt
import app.core.time.ColorSpec
import app.core.time.UiText

object `ComposableSingletons$DetailInfoWidgetKt` {
    /**
     * Built once when the object is initialised, so every reader gets the same lambda instance and
     * the composer can compare it by identity across recompositions.
     */
    @kotlin.jvm.JvmField
    val lambda1: ComposableLambdaImpl = androidx.compose.runtime.internal.a_2.c(
        -726565471,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Reached when the masked change bits equal 2, meaning no input changed, while the
                // composer is skipping; the group's previous output is kept and nothing new is
                // emitted.
                composer.skipToGroupEnd()
            } else {
                Spacer(SizeKt.p(Modifier, 8), composer, 6)
            }
        },
        false,
    )

    /**
     * Same body as lambda1 under a different group key, so the composer tracks the two spacers as
     * separate groups.
     */
    @kotlin.jvm.JvmField
    val lambda2: ComposableLambdaImpl = androidx.compose.runtime.internal.a_2.c(
        -1102398942,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Spacer(SizeKt.p(Modifier, 8), composer, 6)
            }
        },
        false,
    )

    /**
     * Builds a column holding two sample DetailInfoWidget layouts separated by a vertical space.
     */
    @kotlin.jvm.JvmField
    val lambda3: ComposableLambdaImpl = androidx.compose.runtime.internal.a_2.c(
        -1789836429,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column layout node, emitted inline
                composer.startReplaceableGroup(-483455358)
                // The measure policy stacks children from the top and aligns them to the start
                // edge, as given by Arrangement.Top and Alignment.Start.
                val measurePolicy = ColumnKt.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read here from composition
                // locals, so the node gets the values in scope at this point of the tree.
                val density = composer.consume(CompositionLocalsKt.e)
                val layoutDirection = composer.consume(CompositionLocalsKt.k)
                val viewConfiguration = composer.consume(CompositionLocalsKt.p)
                val factory = ComposeUiNode.Constructor
                val materializer = r_2.a(Modifier)
                if (composer.applier !is Applier<*>) {
                    com.google.android.gms.internal.mlkit_common.AppHelpers.s0()
                    throw NullPointerException()
                }
                // A new node is created only while the composer is inserting for the first time;
                // on recomposition the existing node is reused, so the layout tree is not rebuilt.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Policy, density and direction are written into the node through the
                // ComposeUiNode setters, using the values read above.
                Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.b(composer, density, ComposeUiNode.SetDensity)
                Updater.b(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                LayoutOutlines.invokeMaterializer(
                    0,
                    materializer,
                    UpdaterOutlines.setViewConfiguration(
                        composer,
                        viewConfiguration,
                        ComposeUiNode.SetViewConfiguration,
                        composer,
                    ),
                    composer,
                    2058660585,
                )
                val columnScope = DefaultColumnScope.instance
                // First sample passes every field, including an overdue block with two themed
                // colours and a plain text label, so the fully populated layout is rendered.
                DetailInfoWidgetKt.DetailInfoWidget(
                    Modifier,
                    "Принят в обработку",
                    "14:08",
                    "10.01.2001",
                    "Дата отгрузки",
                    "19.08.22",
                    "На сборку",
                    NewPostingOverdue(
                        ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
                        ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
                        UiText.PlainText("30 мин"),
                    ),
                    "Останкино",
                    "Яндекс такси",
                    "Delivery-курьер",
                    "Обещанная дата доставки",
                    "20.10.20",
                    "CN0002332718RU9",
                    "Дата отмены",
                    "10.10.20",
                    "Причина отмены",
                    "Хочу изменить заказ и оформить заново",
                    "Виновник отмены",
                    "Клиент",
                    composer,
                    907767222,
                    920350134,
                    0,
                )
                // Inserts a vertical space of 10 between the two samples inside the column scope.
                SpacerKt.verticalSpace(columnScope, 10, composer)
                // Second sample passes an empty string for the fourth value and null for all later
                // fields, so only the first three values carry content.
                DetailInfoWidgetKt.DetailInfoWidget(
                    Modifier,
                    "Принят в обработку",
                    "14:08",
                    "10.01.2001",
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    224694,
                    0,
                    1048512,
                )
                MainThreadExecutor.q(composer)
            }
        },
        false,
    )
}
