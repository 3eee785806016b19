/*
 * Renders five themed button styles through the enum's invoke operator, which wraps the chosen
 * Material button in a height-capped Box. Outline goes to SydatiaOutlineButton and every other
 * style to SydatiaPrimaryButton. Both buttons take their colours from
 * ButtonDefaults.themedDefaults(style), and their label colour falls back to defaultColor. While
 * loading, each inner button hides its label through SydatiaAnimatedVisibility. The Box then draws
 * a CircularProgressIndicator over the button, coloured by progressColor.
 */
package com.sydatia.ui.components.themed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sydatia.R
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.themedDefaults
import com.sydatia.ui.theme.ThemeColor

/**
 * The button styles. Each style is also a composable: SydatiaButton.Primary(text = …, onClick = …).
 */
enum class SydatiaButton {
    Primary, Secondary, Outline, Alt, Surface;

    /**
     * Outline draws an outlined button, every other style a filled one. While isLoading, a progress
     * indicator in the style's progress colour takes the label's place. color is another name for
     * textColor; textSize (a dimen resource) applies to Outline. The button is at most
     * button_height tall (a caller's own height wins), so the label's full-height columns don't
     * stretch it over the space its parent offers.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        text: String,
        isEnabled: Boolean = true,
        isLoading: Boolean = false,
        color: Color? = null,
        textColor: Color? = color,
        borderColor: Color? = null,
        textSize: Int? = null,
        @DrawableRes icon: Int? = null,
        onClick: () -> Unit,
    ) {
        // propagateMinConstraints passes any minimum size the caller sets down to the button, so
        // the button fills the Box rather than shrinking to its label. Centre alignment keeps the
        // loading indicator over the middle of the button.
        Box(modifier.heightIn(max = dimensionResource(R.dimen.button_height)), contentAlignment = Alignment.Center, propagateMinConstraints = true) {
            if (this@SydatiaButton == Outline) {
                // Outline gets ButtonDefaults.elevation() here rather than from elevation(style).
                // It also gets onPrimaryAlt as its border when no borderColor is given. icon is
                // not forwarded on this path, so only filled styles show one.
                SydatiaOutlineButton(
                    modifier = Modifier,
                    text = text,
                    style = this@SydatiaButton,
                    elevation = ButtonDefaults.elevation(),
                    isEnabled = isEnabled,
                    isLoading = isLoading,
                    textColor = textColor,
                    onClick = onClick,
                    borderColor = borderColor ?: ThemeColor.onPrimaryAlt,
                    textSize = textSize,
                )
            } else {
                // textSize is not forwarded on this path. A null borderColor means the filled
                // button is drawn with no border.
                SydatiaPrimaryButton(
                    modifier = Modifier,
                    text = text,
                    isEnabled = isEnabled,
                    isLoading = isLoading,
                    style = this@SydatiaButton,
                    textColor = textColor,
                    onClick = onClick,
                    borderColor = borderColor,
                    icon = icon,
                )
            }
            // The indicator is declared after the button, so the Box draws it on top. The inner
            // buttons only hide their label, so the button's background stays visible behind the
            // spinner.
            if (isLoading) {
                // wrapContentSize comes before size, so the indicator keeps button_icon_height
                // even when the Box propagates a larger minimum size to it, and it is centred
                // within that space.
                CircularProgressIndicator(
                    modifier = Modifier
                        .wrapContentSize()
                        .size(dimensionResource(R.dimen.button_icon_height)),
                    color = progressColor(),
                )
            }
        }
    }
}

/** The label colour a style gets when the caller gives none. */
val SydatiaButton.defaultColor: Color
    @Composable get() = getDefaultColor(this)

@Composable
fun SydatiaPrimaryButton(
    modifier: Modifier,
    text: String,
    isEnabled: Boolean,
    isLoading: Boolean,
    style: SydatiaButton,
    textColor : Color? = null,
    onClick: () -> Unit,
    borderColor: Color? = null,
    @DrawableRes icon: Int? = null
)
{
    // Despite its name, this holds a BorderStroke, one_dp wide, and it is built only when the
    // caller passes a borderColor.
    val shape = if (borderColor != null) {
        val borderWidth = dimensionResource(id = R.dimen.one_dp)
        BorderStroke(borderWidth, borderColor)
    } else {
        null
    }

    val colors = ButtonDefaults.themedDefaults(style)
    // For Alt, Surface and Secondary this is null, so Button gets no elevation for those styles.
    val buttonElevation = elevation(style)
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = buttonElevation,
        border = shape,
        colors = colors
    ) {
        // Only the label and icon hide while loading. The progress indicator itself is drawn by
        // invoke, not by this function.
        SydatiaAnimatedVisibility(visible = !isLoading) {
            Row() {
                // The icon sits in its own full-height column, centred vertically beside the text.
                // A null contentDescription leaves it without an accessibility label.
                if (icon != null) {
                    Column (
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(R.dimen.space_small),
                        verticalArrangement = Arrangement.Center
                    ){
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null
                        )
                    }
                }
                // fillMaxHeight plus Arrangement.Center centres the text vertically. The heightIn
                // cap in invoke keeps these columns from growing past button_height.
                Column (
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center
                ){
                    SydatiaText.Button(
                        text = text,
                        style = style,
                        textColor = textColor ?: style.defaultColor,
                    )
                }
            }
        }
    }
}

@Composable
fun SydatiaOutlineButton(
    modifier: Modifier,
    text: String,
    style: SydatiaButton,
    elevation: ButtonElevation,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    textColor : Color? = null,
    onClick: () -> Unit,
    borderColor: Color = ThemeColor.onPrimaryAlt,
    textSize: Int? = null
) {
    // invoke only ever calls this with Outline, so the border is always built on that path. Any
    // other style passed in directly gets no border. The width here is border_minimum, not the
    // one_dp used for filled buttons.
    val shape = if (style == SydatiaButton.Outline) {
        val borderWidth = dimensionResource(id = R.dimen.border_minimum)
        BorderStroke(borderWidth, borderColor)
    } else {
        null
    }
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        elevation = elevation,
        border = shape,
        colors = ButtonDefaults.themedDefaults(style)
    ) {
        // Unlike the filled button, this one forwards isEnabled and the caller's textSize as
        // fontSize to the label.
        SydatiaAnimatedVisibility(visible = !isLoading) {
            SydatiaText.Button(
                text = text,
                isEnabled = isEnabled,
                textColor = textColor ?: style.defaultColor,
                style = style,
                fontSize = textSize,
            )
        }
    }
}

/**
 * Stacks one button of each style with 8dp gaps, and the first Primary shows the icon, so the icon
 * and no-icon layouts can be compared.
 */
@Composable
@Preview
fun SydatiaButton_Preview() {
    Column {
        SydatiaButton.Primary(
            text = "Primary w/ icon",
            icon = R.drawable.listen,
            onClick = {}
        )
        Spacer(modifier = Modifier.size(8.dp))

        SydatiaButton.Primary(
            text = "Primary",
            onClick = {}
        )
        Spacer(modifier = Modifier.size(8.dp))

        SydatiaButton.Secondary(
            text = "Secondary",
            onClick = {}
        )
        Spacer(modifier = Modifier.size(8.dp))

        SydatiaButton.Outline(
            text = "Outline",
            onClick = {}
        )
        Spacer(modifier = Modifier.size(8.dp))

        SydatiaButton.Alt(
            text = "Alt",
            onClick = {},
        )
        Spacer(modifier = Modifier.size(8.dp))

        SydatiaButton.Surface(
            text = "Surface",
            onClick = {}
        )
    }
}

/**
 * This when has no else branch, so adding a SydatiaButton style requires a case here.
 */
@Composable
private fun SydatiaButton.progressColor() =
    when (this) {
        // Secondary and Surface draw their spinner in the primary colour, while the other three
        // use onPrimary.
        SydatiaButton.Primary -> ThemeColor.onPrimary
        SydatiaButton.Secondary -> ThemeColor.primary
        SydatiaButton.Outline -> ThemeColor.onPrimary
        SydatiaButton.Alt -> ThemeColor.onPrimary
        SydatiaButton.Surface -> ThemeColor.primary
    }

/**
 * This has no else branch, so a new style needs a case here too. invoke reaches it only for filled
 * styles, and of those only Primary gets ButtonDefaults.elevation(). The Outline case is not used
 * by invoke, which passes Outline's elevation itself.
 */
@Composable
private fun elevation(buttonType: SydatiaButton) =
    when (buttonType) {
        SydatiaButton.Primary,
        SydatiaButton.Outline -> ButtonDefaults.elevation()

        SydatiaButton.Alt,
        SydatiaButton.Surface,
        SydatiaButton.Secondary -> null
    }
