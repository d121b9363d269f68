package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import app.attrs.FieldValue
import ru.renlero.seller.products.editCreate.common.RowInfoWithTooltip
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDownWithOverflowText
import ru.renlero.uikit.widgets.HintEditTextWithOverflowText

/**
 * Базовая разметка поля ввода текста (вывод текста с переносом слов).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param maxLines максимальное кол-во строк в поле
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param errorMessage текст, поясняющий ошибку в данных в поле
 * @param keyboardOptions опции для клавиатуры (по умолчанию стандартные)
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun BaseEditTextBox(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    onChangedText: (String) -> Unit,
) {
    // A null `text` is shown as an empty field. `errorMessage` becomes the supporting text under
    // the field.
    HintEditTextWithOverflowText(
        modifier = modifier,
        text = text.orEmpty(),
        hint = hint,
        isError = isError,
        maxLines = maxLines,
        isActive = enabled,
        keyboardOptions = keyboardOptions,
        errorText = errorMessage,
        onTextChange = onChangedText,
    )
}

/**
 * Базовая разметка поля ввода текста с возможностью растянуть исходя из кол-ва строк (вывод текста с переносом слов).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param maxLines максимальное кол-во строк в поле
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param keyboardOptions опции для клавиатуры (по умолчанию стандартные)
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun BaseEditTextBoxArea(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onChangedText: (String) -> Unit,
) {
    // Same as BaseEditTextBox but without an error message. The error is shown only through
    // `isError`.
    HintEditTextWithOverflowText(
        modifier = modifier,
        text = text.orEmpty(),
        hint = hint,
        isError = isError,
        maxLines = maxLines,
        isActive = enabled,
        keyboardOptions = keyboardOptions,
        onTextChange = onChangedText,
    )
}

/**
 * Базовая разметка для отображения данных размещаемых справа на базе `DropDownBox`.
 *
 * @param modifier модификатор для отображения
 * @param hint подсказка для пустого поля
 * @param isError виденирует поле как содержащее ошибочные данные
 */
@Composable
fun DropDownBox(
    modifier: Modifier = Modifier,
    selectedValues: List<FieldValue>,
    hint: String,
    label: String? = null,
    isError: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    tooltipHandler: Pair<String, () -> Unit>,
    onClick: () -> Unit
) {
    // The title, subtitle and tooltip row wraps the box. The inner call below does the value
    // formatting.
    RowInfoWithTooltip(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        tooltipHandler = tooltipHandler
    ) {
        // This call passes no `tooltipHandler`, so it resolves to the overload without the tooltip
        // row. Adding that argument would make this function call itself.
        DropDownBox(
            selectedValues = selectedValues,
            hint = hint,
            label = label,
            isError = isError,
            isLoading = isLoading,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }
}

/**
 *  Базовый комбо-компонент.
 *
 * @param selectedValues выделяемые значения.
 * @param hint подсказка для пустого поля
 * @param label заголовок для поля
 * @param isError флаг ошибки
 * @param isEnabled возможность выбора
 */
@Composable
fun DropDownBox(
    modifier: Modifier = Modifier,
    selectedValues: List<FieldValue>,
    hint: String,
    label: String? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only entries with an empty `value` are removed. Outdated entries stay and are drawn in the
    // secondary color below.
    val valuesNotOutdated = selectedValues.filter { it.value.isNotEmpty() }
    val noOutdatedText = buildAnnotatedString {
        valuesNotOutdated.forEachIndexed { index, value ->
            if(value.isOutdated) {
                // Each push must be matched by the pop below. Otherwise the secondary color would
                // spread into the ", " separator and every later value.
                pushStyle(SpanStyle(color = OzonTheme.colors.ozTextSecondary))
            }
            append(value.value)
            // The pop comes before the separator is appended, so commas always keep the default
            // color.
            if(value.isOutdated) {
                pop()
            }

            // The separator is checked against the filtered list, so dropped empty entries leave
            // no stray comma. For example, ["A", "", "B"] renders as "A, B".
            if(index != valuesNotOutdated.lastIndex) {
                append(", ")
            }
        }
    }

    // Values are passed as annotated text so outdated entries keep their color. The chevron icon
    // marks the field as a picker that opens on click.
    HintDropDownWithOverflowText(
        modifier = modifier,
        text = noOutdatedText,
        hint = label ?: hint,
        isError = isError,
        isEnabled = isEnabled,
        icon = DrawableIcon.ChevronDown,
        onClick = onClick
    )
}

/**
 * Базовое поле ввода целочисленных значений с возможностью отрицательных значений и предупреждением.
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param allowNegative возможность ввода отрицательных значений
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun IntegerTextBox(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    allowNegative: Boolean = false,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    isError: Boolean = false,
    tooltipHandler: Pair<String, () -> Unit>,
    onChangedText: (String) -> Unit,
) {
    RowInfoWithTooltip(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        tooltipHandler = tooltipHandler
    ) {
        // This resolves to the overload without `tooltipHandler`. Passing one would recurse into
        // this function.
        IntegerTextBox(
            text = text,
            hint = hint,
            maxLength = maxLength,
            allowNegative = allowNegative,
            singleLine = singleLine,
            suffix = suffix,
            enabled = enabled,
            isError = isError,
            onChangedText = onChangedText,
        )
    }
}

/**
 * Базовое поле ввода целочисленных значений с возможностью отрицательных значений и предупреждением.
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param allowNegative возможность ввода отрицательных значений
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun IntegerTextBox(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    allowNegative: Boolean = false,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onChangedText: (String) -> Unit,
) {
    val editableText = rememberSaveable { mutableStateOf("") }
    editableText.value = text // присваиваем каждый раз, тк меняем при фильтрации

    // Only the keyboard type changes; all other options keep their defaults.
    val keyboardOptions = KeyboardOptions.Default
        .copy(
            keyboardType = KeyboardType.Number
        )

    // Невалидный ввод откатывается к текущему тексту
    val onTextListener: (String) -> Unit = remember(editableText, allowNegative, text, onChangedText) {
        { newValue ->
            editableText.value = when {
                // Empty input is always accepted so the field can be cleared.
                newValue.isEmpty() -> newValue
                // A lone "-" does not parse as a number. It is let through only when negatives are
                // allowed, so a minus sign can be typed before the digits.
                allowNegative && newValue == "-" -> newValue
                !allowNegative && newValue.startsWith("-") -> text
                // Text that does not parse as Int falls back to the current `text`, not the
                // previous keystroke. For example, with `text` "12", typing "12a" or "2147483648"
                // (past Int.MAX_VALUE) both yield "12".
                newValue.toIntOrNull() == null -> text
                else -> newValue
            }
            // This fires on every edit, including rejected ones. On rejection the caller receives
            // the unchanged value, so its state is written back to the last accepted text.
            onChangedText(editableText.value)
        }
    }

    // The inner TextBox applies its `maxLength` check before this listener runs. Input over the
    // limit is reverted there and never reaches the numeric check.
    TextBox(
        modifier = modifier,
        text = text,
        hint = hint,
        maxLength = maxLength,
        maxLines = 1,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        suffix = suffix,
        enabled = enabled,
        isError = isError,
        onChangedText = onTextListener,
    )
}

/**
 * Базовое поле ввода числовых значений с возможностью отрицательных значений и предупреждением.
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param allowNegative возможность ввода отрицательных значений
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun NumericTextBox(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    allowNegative: Boolean = false,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    isError: Boolean = false,
    tooltipHandler: Pair<String, () -> Unit>,
    onChangedText: (String) -> Unit,
) {
    RowInfoWithTooltip(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        tooltipHandler = tooltipHandler
    ) {
        // This resolves to the overload without `tooltipHandler`. Passing one would recurse into
        // this function.
        NumericTextBox(
            text = text,
            hint = hint,
            maxLength = maxLength,
            allowNegative = allowNegative,
            singleLine = singleLine,
            suffix = suffix,
            enabled = enabled,
            isError = isError,
            onChangedText = onChangedText,
        )
    }
}

/**
 * Базовое поле ввода числовых значений с возможностью отрицательных значений и предупреждением.
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param allowNegative возможность ввода отрицательных значений
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun NumericTextBox(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    allowNegative: Boolean = false,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onChangedText: (String) -> Unit,
) {
    val editableText = rememberSaveable { mutableStateOf("") }
    editableText.value = text // присваиваем каждый раз, тк меняем при фильтрации

    val keyboardOptions = KeyboardOptions.Default
        .copy(
            keyboardType = KeyboardType.Number
        )

    // Невалидный ввод откатывается к текущему тексту
    val onTextListener: (String) -> Unit = remember(editableText, allowNegative, text, onChangedText) {
        { newValue ->
            editableText.value = when {
                // Empty input is always accepted so the field can be cleared.
                newValue.isEmpty() -> newValue
                // Same partial-input rule as IntegerTextBox: "-" alone is kept only when negatives
                // are allowed.
                allowNegative && newValue == "-" -> newValue
                !allowNegative && newValue.startsWith("-") -> text
                newValue.toDoubleOrNull() == null -> text
                else -> newValue
            }
            onChangedText(editableText.value)
        }
    }

    TextBox(
        modifier = modifier,
        text = text,
        hint = hint,
        maxLength = maxLength,
        maxLines = 1,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        suffix = suffix,
        enabled = enabled,
        isError = isError,
        onChangedText = onTextListener,
    )
}

/**
 * Базовое поле ввода текста (вывод текста с переносом слов).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param maxLines максимальное кол-во строк в поле
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    isError: Boolean = false,
    tooltipHandler: Pair<String, () -> Unit>,
    onChangedText: (String) -> Unit,
) {
    RowInfoWithTooltip(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        tooltipHandler = tooltipHandler
    ) {
        // This resolves to the overload without `tooltipHandler`. Passing one would recurse into
        // this function.
        TextArea(
            text = text,
            hint = hint,
            maxLength = maxLength,
            maxLines = maxLines,
            singleLine = singleLine,
            suffix = suffix,
            enabled = enabled,
            isError = isError,
            onChangedText = onChangedText,
        )
    }
}

/**
 * Базовое поле ввода текста (вывод текста с переносом слов).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param maxLines максимальное кол-во строк в поле
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onChangedText: (String) -> Unit,
) {
    // Defaults here allow unlimited lines, unlike TextBox, which defaults to one line.
    TextBoxArea(
        modifier = modifier,
        text = text,
        hint = hint,
        maxLength = maxLength,
        maxLines = maxLines,
        singleLine = singleLine,
        suffix = suffix,
        enabled = enabled,
        isError = isError,
        onChangedText = onChangedText,
    )
}

/**
 * Базовое поле ввода текста (вывод текста с обрезанием строки с многоточием).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param maxLines максимальное кол-во строк в поле
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun TextBox(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    tooltipHandler: Pair<String, () -> Unit>,
    onChangedText: (String) -> Unit,
) {
    RowInfoWithTooltip(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        tooltipHandler = tooltipHandler,
    ) {
        // This resolves to the overload without `tooltipHandler`. `errorMessage` is passed on as
        // `supportingText` and shown below the field.
        TextBox(
            text = text,
            hint = hint,
            maxLength = maxLength,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            suffix = suffix,
            enabled = enabled,
            isError = isError,
            supportingText = errorMessage,
            onChangedText = onChangedText
        )
    }
}

/**
 * Базовое поле ввода текста (вывод текста с обрезанием строки с многоточием).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param maxLines максимальное кол-во строк в поле
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun TextBox(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    supportingText: String? = null,
    onChangedText: (String) -> Unit,
) {
    val editableText = rememberSaveable { mutableStateOf("") }
    // This is reassigned from `text` on every recomposition, so the field always shows the
    // caller's value. The saved state never outlives a new `text`.
    editableText.value = text.orEmpty()

    val onTextListener: (String) -> Unit = remember(editableText, maxLength, onChangedText) {
        { newText ->
            editableText.value = if (newText.length > maxLength) {
                editableText.value
            } else {
                newText
            }
            // This is called even when the edit was rejected, with the kept value, so the caller
            // stays in sync with what is shown.
            onChangedText(editableText.value)
        }
    }

    // The field shows the filtered value from `editableText`, not the raw `text`.
    BaseEditTextBox(
        modifier = modifier,
        text = editableText.value,
        hint = hint,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        suffix = suffix,
        enabled = enabled,
        isError = isError,
        errorMessage = supportingText,
        onChangedText = onTextListener,
    )
}

/**
 * Базовое поле ввода текста (вывод текста с переносом слов).
 *
 * @param modifier модификатор для отображения
 * @param text текст в поле
 * @param hint подсказка для пустого поля
 * @param maxLength максимально кол-во символов в поле
 * @param maxLines максимальное кол-во строк в поле
 * @param singleLine если `true`, текст сокращается если не вмещается в поле, если `false` текст переносится на следующую строку
 * @param suffix суффикс, отображаемый после текста
 * @param enabled возможность редактирования поля
 * @param isError виденирует поле как содержащее ошибочные данные
 * @param onChangedText мутатор, позволяющий обработать текст после редактирования
 */
@Composable
fun TextBoxArea(
    modifier: Modifier = Modifier,
    text: String?,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    suffix: String? = null,
    enabled: Boolean = false,
    isError: Boolean = false,
    onChangedText: (String) -> Unit,
) {
    val editableText = rememberSaveable { mutableStateOf("") }
    // This is reassigned from `text` on every recomposition. A null `text` shows as an empty
    // field.
    editableText.value = text.orEmpty()

    val onTextListener: (String) -> Unit = remember(editableText, maxLength, onChangedText) {
        { newText ->
            editableText.value = if (newText.length > maxLength) {
                editableText.value
            } else {
                newText
            }
            onChangedText(editableText.value)
        }
    }

    // This variant has no error message parameter, so only the error state reaches the field.
    BaseEditTextBoxArea(
        modifier = modifier,
        text = editableText.value,
        hint = hint,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        suffix = suffix,
        enabled = enabled,
        isError = isError,
        onChangedText = onTextListener,
    )
}
