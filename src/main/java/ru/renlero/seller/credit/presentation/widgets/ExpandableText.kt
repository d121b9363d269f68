/*
 * A collapsible question-and-answer item. One saved boolean, flipped by tapping either the
 * question text or the chevron button, both reveals the answer block with an animation and turns
 * the chevron half a turn. The answer block holds the answer text, an optional bulleted list of
 * UiText items and a trailing spacer. A divider closes the item unless hidden, and a preview
 * renders one item with no list.
 */
package ru.renlero.seller.credit.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer
import app.core.time.UiText

/**
 * A null list shows no bullets, and passing hideDivider as true drops the bottom divider.
 */
@Composable
fun ExpandableText(
    question: String,
    answer: String,
    list: List<UiText>?,
    hideDivider: Boolean = false
) {
    // rememberSaveable keeps the open or closed state across configuration changes; each item
    // starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    //rotate chevron when expand state has changed
    val angle: Float by animateFloatAsState(
        targetValue = if (expanded) 180F else 0F
    )

    Column(modifier = Modifier.padding(
        start = 16.dp
    )){
        //Header Row (Always visible)
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weight gives this column all the width the IconButton leaves, so a long question
            // wraps instead of pushing the chevron out of the row.
            Column(
                modifier = Modifier.padding(
                    top = 14.dp, bottom = 6.dp
                ).align(Alignment.Top).weight(1f, true)
            ) {
                // The question text is a tap target that fills its weighted column; a null
                // indication removes the ripple, and composed remembers a separate interaction
                // source for each use.
                Text(
                    text = question,
                    modifier = Modifier.align(
                        Alignment.CenterHorizontally
                    ).fillMaxSize().composed {
                        // click without ripple
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true
                        ) {
                            // This toggles the same state as the chevron's onClick, so the text
                            // and the button always agree.
                            expanded = !expanded
                        }
                    },
                    style = OzonTheme.typography.bodyL,
                )
                VerticalSpacer(8)
                // When collapsed, the answer block leaves the layout after its exit animation, so
                // it takes no height.
                AnimatedVisibility(visible = expanded) {
                    Column {
                        Text(
                            text = answer,
                            style = OzonTheme.typography.bodyM,
                            color = OzonTheme.colors.ozTextSecondary
                        )
                        // An empty list still adds an empty Column but no rows, and each item
                        // becomes a dot plus its text.
                        list?.let {
                            Column {
                                it.forEach {
                                    // The colour is read during composition and captured, because
                                    // the Canvas draw lambda runs in the draw phase, where it only
                                    // uses the captured value.
                                    val textColor = OzonTheme.colors.ozTextSecondary
                                    Row(modifier = Modifier.padding(
                                        top = 8.dp
                                    )) {
                                        // The canvas is 4dp square with 6dp of padding on the top
                                        // and sides, which sets the dot beside the first line of
                                        // the item text.
                                        Canvas(
                                            modifier = Modifier.padding(
                                                top = 6.dp, start = 6.dp, end = 6.dp
                                            )
                                                .size(4.dp)
                                        ){
                                            // With no radius given, drawCircle uses half the
                                            // smaller side and the centre of the canvas, so it
                                            // fills the 4dp box with a 2dp-radius dot.
                                            drawCircle(
                                                color = textColor
                                            )
                                        }
                                        Text(
                                            text = it.asString(),
                                            color = textColor,
                                            textAlign = TextAlign.Start,
                                            style = OzonTheme.typography.bodyM
                                        )
                                    }
                                }
                            }
                        }
                        // This 12dp gap exists only while the item is expanded, because it sits
                        // inside the animated block.
                        VerticalSpacer(12)
                    }
                }
            }

            // rotate(angle) follows the animated value from 0 to 180 degrees, so the down arrow
            // points up when open and turns back when closed.
            IconButton(
                onClick = { expanded = !expanded },
                modifier = Modifier.align(Alignment.Top).rotate(angle),
                content = {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        tint = OzonTheme.colors.ozDefaultBrand,
                    )
                }
            )
        }

        if (!hideDivider) {
            Divider(
                color = OzonTheme.colors.ozBgPrimary, modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
@Preview
private fun ExpandableTextPreview() {
    OzonTheme {
        // The question and answer are passed by name and the list is passed by position as null,
        // so the preview shows no bullets.
        ExpandableText(
            question = "Какие размеры могут быть?",
            answer = "Все размеры одежды могут быть.",
            null,
        )
    }
}
