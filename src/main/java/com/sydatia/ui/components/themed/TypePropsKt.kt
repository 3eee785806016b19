/*
 * Maps every SydatiaText style to a TypeProps of font weight, text size and font family. Each size
 * is an R.dimen id passed through textSizeResource, so a new TypeProps is built on each call, and
 * the function is @Composable, so only composable code can call it. Branches that omit fontType
 * take the RAJDHANI default from TypeProps; only paragraph, input, hint and error styles set HIND.
 * Several styles resolve to identical props but stay separate branches, so editing one leaves its
 * twins unchanged.
 */
@file:JvmName("TypePropsKt")

package com.sydatia.ui.components.themed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.sydatia.R
import com.sydatia.ui.extensions.textSizeResource

@Composable
fun getTypeProps(sydatiaText: SydatiaText): TypeProps {
    // This when is used as the return value with no else branch, so a new SydatiaText value fails
    // to compile until it gets a branch here.
    return when (sydatiaText) {
        SydatiaText.Epic -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_huge)
        )

        // Hero and TitleActive produce identical props, so keep both in step if they must keep
        // matching.
        SydatiaText.Hero -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_xxxxlarge)
        )

        SydatiaText.TitleActive -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_xxxxlarge)
        )

        // Same size as TitleActive, with the weight lowered to Normal.
        SydatiaText.TitleInactive -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_xxxxlarge)
        )

        SydatiaText.HeadingH1 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_xlarge)
        )

        SydatiaText.HeadingH2 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_xmedium)
        )

        SydatiaText.HeadingH3 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_medium)
        )

        // One step below HeadingH3, as each heading is below the one before.
        SydatiaText.HeadingH4 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_normal)
        )

        // Matches HeadingH3 in weight, size and font.
        SydatiaText.SubheadingPrimary -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_medium),
        )

        SydatiaText.SubheadingPrimarySmall -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_normal)
        )

        // Same size as SubheadingPrimary, with Normal weight.
        SydatiaText.SubheadingSecondary -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_medium)
        )

        // ParagraphP1 uses Medium weight, unlike the Bold and Normal pairs of P2 and P3.
        SydatiaText.ParagraphP1 -> TypeProps(
            fontWeight = FontWeight.Medium,
            textSize = textSizeResource(id = R.dimen.text_medium),
            fontType = FontType.HIND
        )

        // P2 Bold and Regular share text_normal and HIND and differ only by weight; P3 below
        // follows the same pattern with text_small.
        SydatiaText.ParagraphP2Bold -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_normal),
            fontType = FontType.HIND
        )

        SydatiaText.ParagraphP2Regular -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_normal),
            fontType = FontType.HIND
        )

        SydatiaText.ParagraphP3Bold -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_small),
            fontType = FontType.HIND
        )

        SydatiaText.ParagraphP3Regular -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_small),
            fontType = FontType.HIND
        )


        // Same weight and size as ParagraphP3Bold but left on the RAJDHANI default, so only the
        // family differs.
        SydatiaText.CaptionC1 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_small)
        )

        // CaptionC2 is CaptionC1 at Medium weight.
        SydatiaText.CaptionC2 -> TypeProps(
            fontWeight = FontWeight.Medium,
            textSize = textSizeResource(id = R.dimen.text_small)
        )

        // A small plain label on RAJDHANI, such as the app version line.
        SydatiaText.LabelL2 -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_small)
        )

        // Same props as ParagraphP1.
        SydatiaText.InputText -> TypeProps(
            fontWeight = FontWeight.Medium,
            textSize = textSizeResource(id = R.dimen.text_medium),
            fontType = FontType.HIND
        )

        // Same props as ParagraphP2Regular.
        SydatiaText.Hint -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_normal),
            fontType = FontType.HIND
        )

        // Same props as SubheadingPrimary.
        SydatiaText.Button -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_medium)
        )

        // The only branch that uses text_xsmall.
        SydatiaText.ButtonB3 -> TypeProps(
            fontWeight = FontWeight.Bold,
            textSize = textSizeResource(id = R.dimen.text_xsmall))

        // Same props as ParagraphP3Regular.
        SydatiaText.Error -> TypeProps(
            fontWeight = FontWeight.Normal,
            textSize = textSizeResource(id = R.dimen.text_small),
            fontType = FontType.HIND
        )
    }
}
