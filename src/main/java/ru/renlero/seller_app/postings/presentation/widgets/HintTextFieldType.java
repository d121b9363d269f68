/*
 * Three hint text field styles, each of which supplies its own hint text style, label padding and
 * field height. textStyle reads theme values through the Compose composer. It opens a group in
 * each branch and closes it at the end, so it can only run during composition. The two size
 * methods are plain lookups by ordinal and need no composer.
 */
package ru.renlero.seller_app.postings.presentation.widgets;

import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import debug.ComposerDebugKey;

import kotlin.NoWhenBranchMatchedException;

import ru.renlero.seller_app.common.presentation.compose.widgets.ComposeErrors;
import ru.renlero.uikit.theme.OzonSemanticColorsKt;
import ru.renlero.uikit.theme.OzonTheme;

import usecase.SetupCrashlyticsUseCase;

public enum HintTextFieldType {
    OUTLINED,
    FILLED,
    OLD_UI_KIT;

    /**
     * OUTLINED and FILLED take their hint styles straight from the theme typography. OLD_UI_KIT
     * builds its style from a material base style.
     */
    public final TextStyle textStyle(Composer composer) {
        TextStyle style;
        // Branches on ordinal, so reordering the constants would change which style each one gets.
        int ordinal = ordinal();
        if (ordinal == 0) {
            // Each branch starts a group with its own key, so Compose can tell which branch ran.
            composer.e(1075719473);
            style = OzonTheme.typography(composer).outlinedHint;
        } else if (ordinal == 1) {
            composer.e(1075719528);
            style = OzonTheme.typography(composer).filledHint;
        } else if (ordinal == 2) {
            composer.e(1075719595);
            ComposerDebugKey debugKey = ComposerKt.a;
            // This material typography style is only the base; the copy below overrides its colour
            // and font size.
            TextStyle baseStyle = composer.z(TypographyKt.a).l;
            long fontSize = SetupCrashlyticsUseCase.sp(12);
            // Old UI kit: material base style with the semantic hint color and a 12sp font size
            style = TextStyle.a(baseStyle, composer.z(OzonSemanticColorsKt.LocalSemanticColors).hintTextColor(),
                    fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L,
                    null, 262140);
        } else {
            // Cannot be reached with the three constants. If it were, it reports an invalid branch
            // through ComposeErrors and returns no style.
            throw ComposeErrors.invalidBranch(composer, 1075710714);
        }
        // Closes the group opened by whichever branch ran. Without this call, the composer's
        // groups would be left unbalanced.
        composer.J();
        return style;
    }

    /**
     * Returns 8 for OUTLINED, 6 for FILLED and 4 for OLD_UI_KIT; any other ordinal throws.
     */
    public final float labelPadding() {
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 6;
            }
            if (ordinal == 2) {
                return 4;
            }
            throw new NoWhenBranchMatchedException();
        }
        return 8;
    }

    /**
     * Returns 44 for OUTLINED, 48 for FILLED and 56 for OLD_UI_KIT, so the old kit gets the
     * tallest field.
     */
    public final float fieldHeight() {
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 48;
            }
            if (ordinal == 2) {
                return 56;
            }
            throw new NoWhenBranchMatchedException();
        }
        return 44;
    }
}
