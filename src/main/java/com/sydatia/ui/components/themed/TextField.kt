/*
 * Themed text inputs built on the Material TextField, where the caller owns the text and gets each
 * edit through onTextChange. SydatiaTextField draws a 1dp rounded outline around the field and
 * picks its color from the error flag and the focus state it saves itself. It can also show an
 * error line below the field. SydatiaPasswordTextField wraps it with a saved visibility toggle
 * that switches both the trailing icon and the masking. SydatiaSearchTextField is a separate
 * fixed-height field with transparent borders, a placeholder and a divider along its bottom edge.
 * All three install themed selection colors through CompositionLocalProvider.
 */
package com.sydatia.ui.components.themed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sydatia.R
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSelectionThemedColors
import com.sydatia.ui.extensions.themedDefaults
import com.sydatia.ui.theme.ThemeColor

/**
 * Keyboard options are built from the capitalization, keyboardType and imeAction arguments. Every
 * IME action, whatever its kind, runs onImeAction, because it is passed as onAny.
 */
@Composable
fun SydatiaTextField(
    labelText: String,
    imeAction: ImeAction = ImeAction.Default,
    isError: Boolean = false,
    errorMessage: String? = null,
    text: String,
    onTextChange: (String) -> Unit,
    onImeAction: KeyboardActionScope.() -> Unit = {},
    maxLines: Int = 1,
    trailingIcon: @Composable () -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None
) {

    // Focus is held locally with rememberSaveable so it survives recreation of saved state. It is
    // written only by onFocusChanged below and read only to pick borderColor.
    val hasFocus = rememberSaveable {
        mutableStateOf(false)
    }

    // Error state wins over focus when picking the outline color
    val borderColor = when {
        isError -> ThemeColor.danger
        // With neither error nor focus, the outline falls back to the neutral border color. For
        // example, an unfocused field with isError false gets ThemeColor.border.
        hasFocus.value -> ThemeColor.primary
        else -> ThemeColor.border
    }

    // The provided selection colors reach the handles and highlight of the TextField nested inside
    // this block.
    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionThemedColors(),
    ) {
        Column {
            // The outline comes from this Box border, not from the TextField. The same borderColor
            // is also passed to themedDefaults, so the field's own colors follow the same error
            // and focus choice.
            Box(
                modifier = Modifier.border(
                    border = BorderStroke(1.dp, borderColor),
                    shape = RoundedCornerShape(4.dp)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // focus.hasFocus is true when this field or any child holds focus, and every
                // change triggers a recomposition that recolors the outline.
                TextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focus ->
                            hasFocus.value = focus.hasFocus
                        },
                    textStyle = TextStyle(
                        fontWeight = FontWeight.Medium,
                    ),
                    label = {
                        SydatiaText.Hint(
                            text = labelText,
                            color = ThemeColor.muted
                        )
                    },
                    trailingIcon = trailingIcon,
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions(
                        capitalization = capitalization,
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    keyboardActions = KeyboardActions(onAny = onImeAction),
                    maxLines = maxLines,
                    colors = TextFieldDefaults.themedDefaults(borderColor),
                )
            }
            // The message row appears only while isError is true. A null errorMessage turns into
            // an empty string, so the padded Error text still takes up its space.
            if (isError) {
                SydatiaText.Error(
                    Modifier.padding(R.dimen.space_large),
                    text = errorMessage.orEmpty()
                )
            }
        }
    }
}

/**
 * KeyboardType.Password is fixed here, while maxLines and capitalization keep SydatiaTextField's
 * defaults of 1 and None.
 */
@Composable
fun SydatiaPasswordTextField(
    labelText: String,
    imeAction: ImeAction = ImeAction.Default,
    isError: Boolean = false,
    errorMessage: String? = null,
    text: String,
    onTextChange: (String) -> Unit,
    onImeAction: KeyboardActionScope.() -> Unit = {}
) {
    // The password starts masked. The flag is saved with rememberSaveable, so the visible or
    // hidden choice outlasts recreation.
    val isPassVisible = rememberSaveable {
        mutableStateOf(false)
    }

    // The icon shows the current state: ic_visibility_on while the text is shown,
    // ic_visibility_off while it is masked.
    val recourseId: Int =
        if (isPassVisible.value) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off

    // A tap on the icon flips isPassVisible, which recomposes this call. The transformation then
    // swaps between None and PasswordVisualTransformation. Only the display changes; the text sent
    // to onTextChange is never masked.
    SydatiaTextField(
        labelText = labelText,
        imeAction = imeAction,
        isError = isError,
        errorMessage = errorMessage,
        text = text,
        onTextChange = onTextChange,
        onImeAction = onImeAction,
        trailingIcon = {
            SydatiaIcon(
                resId = recourseId,
                contentDescription = stringResource(id = R.string.toggle_password_content_desc),
                onClick = {
                    isPassVisible.value = !isPassVisible.value
                },
                tintColor = ThemeColor.primaryOnShade
            )
        },
        visualTransformation = if (isPassVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardType = KeyboardType.Password
    )
}

/**
 * labelText goes into the placeholder rather than a floating label. ImeAction.Go is fixed, and any
 * IME action still runs onImeAction.
 */
@Composable
fun SydatiaSearchTextField(
    labelText: String,
    text: String,
    onTextChange: (String) -> Unit,
    onImeAction: KeyboardActionScope.() -> Unit = {},
    maxLines: Int = 1,
    trailingIcon: @Composable () -> Unit = {
        SydatiaIcon(
            resId = R.drawable.ic_close,
            tintColor = ThemeColor.primaryOnShade
        )
    },
    leadingIcon: @Composable () -> Unit = {
        SydatiaIcon(
            resId = R.drawable.ic_search,
            tintColor = ThemeColor.primaryOnShade
        )
    }
) {
    // The field fills a fixed-height box whose height comes from the roster_search_height
    // dimension. The background is painted behind the field.
    Box(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.roster_search_height))
            .fillMaxWidth()
            .background(
                color = ThemeColor.background
            )
    ) {
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionThemedColors()) {
            // Transparent focused and unfocused border colors hide the outline, so the divider
            // below is the only visible edge.
            TextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = TextStyle(
                    fontWeight = FontWeight.Medium,
                ),
                placeholder = {
                    SydatiaText.ParagraphP2Regular(
                        text = labelText,
                        color = ThemeColor.muted
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(onAny = onImeAction),
                maxLines = maxLines,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = ThemeColor.safe,
                    focusedBorderColor = ThemeColor.transparent,
                    unfocusedBorderColor = ThemeColor.transparent
                ),
            )
        }
        // The divider is declared after the TextField inside the Box, so it draws on top of the
        // field at its bottom center.
        SydatiaDivider(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Preview
@Composable
fun SydatiaTextField_Preview() {
    // text is a plain local variable, not Compose state, so assigning to it in onTextChange never
    // recomposes the preview. The field renders the empty string.
    var text = ""
    SydatiaTextField(
        labelText = "Email address",
        text = text,
        onTextChange = { text = it },
    )
}
