/*
 * Draws the header ("hero") of the game detail screen in one of three layouts, chosen by the kind
 * of GameDetailHeroUiModel: upcoming, live or completed. GameDetailHero picks the hero height and
 * the layout. Each layout paints a GradientImage background and then stacks a status pill, the
 * title, the broadcast info, the scores and the action buttons on top of it. Buttons report back
 * in two ways: they send GameDetailContract actions through the dispatch callback, or, for
 * upcoming-game links, they pass the raw URL to onUpcomingLinkClick. The showButtons and
 * showSecondaryButton flags let a caller hide the interactive parts without changing the model.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.shared.presentation.gamedetail.model.TeamScore
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.gamedetail.components.GameMediaButtons
import com.sydatia.ui.gamedetail.components.HeroSecondaryButton
import com.sydatia.ui.gamedetail.components.MediaBroadcastRow
import com.sydatia.ui.gamedetail.components.TeamScoresBlock
import com.sydatia.ui.theme.ThemeColor

/**
 * Game Detail header.
 *
 * Shows the model's preview image as a background for this hero view.
 *
 */
@Composable
fun GameDetailHero(
    modifier: Modifier = Modifier,
    model: GameDetailHeroUiModel,
    dispatch: (GameDetailContract.Action) -> Unit = {},
    showButtons: Boolean = true,
    showSecondaryButton: Boolean = true,
    onUpcomingLinkClick: (linkClicked: String) -> Unit
) {
    // Titles longer than 32 characters wrap to a second line and need a taller hero
    val heroHeight = when (model) {
        is GameDetailHeroUiModel.Live ->
            if (model.gameTitle.length > 32) R.dimen.game_live_hero_height_two_lines else R.dimen.game_live_hero_height
        is GameDetailHeroUiModel.Upcoming ->
            if (model.gameTitle.length > 32) R.dimen.game_live_hero_height_two_lines else R.dimen.game_live_hero_height
        else -> R.dimen.game_live_hero_height
    }
    // The Box has a fixed height taken from heroHeight, and every layout draws inside it from the
    // top-left. Completed and Empty models always get the single-line height. For example,
    // "WOLVERINES VS NEBRASKA" has 22 characters, so it also gets the single-line height.
    Box(
        modifier = modifier.height(dimensionResource(heroHeight)).fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The branch is chosen by the model's type. Only the upcoming layout receives
        // onUpcomingLinkClick and showSecondaryButton; the live and completed layouts act only
        // through dispatch.
        when (model) {
            is GameDetailHeroUiModel.Upcoming -> {
                UpcomingGameHero(
                    upcoming = model,
                    dispatch = dispatch,
                    showButtons = showButtons,
                    showSecondaryButton = showSecondaryButton,
                    onUpcomingLinkClick = onUpcomingLinkClick
                )
            }

            is GameDetailHeroUiModel.Live -> {
                LiveGameHero(model, dispatch, showButtons = showButtons)
            }

            is GameDetailHeroUiModel.Completed -> {
                CompletedGameHero(model, dispatch, showButtons = showButtons)
            }

            // An Empty model keeps the Box at its default height but draws nothing inside it.
            GameDetailHeroUiModel.Empty -> {}
        }
    }
}

/**
 * Builds the upcoming-game hero: a date pill, the title, a caption, the broadcast info, up to four
 * link buttons and an optional secondary action or "includes" label. The link buttons call
 * onUpcomingLinkClick with their URL instead of dispatching an action.
 */
@Composable
fun UpcomingGameHero(
    upcoming: GameDetailHeroUiModel.Upcoming,
    dispatch: (GameDetailContract.Action) -> Unit,
    showButtons: Boolean,
    showSecondaryButton: Boolean = true,
    onUpcomingLinkClick: (linkClicked: String) -> Unit
) {
    // Collects the link buttons in a fixed priority order: listen, watch, tickets, stats. The
    // button slots below read this list by index, so present links shift forward. For example,
    // with only a watch link and a stats link, Watch fills slot 0 and Stats fills slot 1.
    val buttonText = mutableListOf<HeroButton>()
    // The `!!` inside this block relies on this check having already ruled out a null listenLink.
    if (!upcoming.listenLink.isNullOrEmpty()) {
        buttonText.add(
            HeroButton(
                text = R.string.general_title_listen,
                url = upcoming.listenLink!!,
                icon = R.drawable.listen
            )
        )
    }
    // Same pattern as the listen link: a non-empty watchLink adds a Watch button.
    if (!upcoming.watchLink.isNullOrEmpty()) {
        buttonText.add(
            HeroButton(
                text = R.string.general_title_watch,
                url = upcoming.watchLink!!,
                icon = R.drawable.watch
            )
        )
    }
    // This branch checks only the flag, not the link itself. The code therefore requires
    // ticketsLink to be non-null whenever shouldDisplayTicketCta is true; otherwise the `!!`
    // throws a NullPointerException while the screen is being composed.
    if (upcoming.shouldDisplayTicketCta) {
        buttonText.add(
            HeroButton(
                text = R.string.general_title_tickets,
                url = upcoming.ticketsLink!!,
                icon = R.drawable.tickets
            )
        )
    }
    // A non-empty liveStatslink adds a Stats button as the last candidate.
    if (!upcoming.liveStatslink.isNullOrEmpty()) {
        buttonText.add(
            HeroButton(
                text = R.string.general_title_stats,
                url = upcoming.liveStatslink!!,
                icon = R.drawable.stats
            )
        )
    }
    // The list is built first and cleared afterwards. When showButtons is false, every size check
    // below fails, so no link button is drawn, but the title, caption and secondary action still
    // render.
    if (!showButtons) {
        buttonText.clear()
    }
    // The background is drawn first, so the Row that follows paints on top of it inside the parent
    // Box. A null preview URL is passed as an empty string.
    GradientImage(imageUrl = upcoming.previewImageUrl ?: "")
    Row(
        modifier = Modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // All foreground content sits in one column with horizontal padding, so the inner start
        // paddings add to this inset.
        Column(
            modifier = Modifier
                .padding(horizontal = R.dimen.space_large)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pill shows a green-toned "safe" dot followed by the game's display date and
            // time.
            TabPill {
                // includePrefix is false when displayDateTime equals the string form of
                // GameStatus.POSTPONED or GameStatus.CANCELED. In those cases only the status text
                // appears, with no "upcoming" prefix in front of it.
                PillContent(
                    dotColor = ThemeColor.safe,
                    displayText = upcoming.displayDateTime,
                    includePrefix = upcoming.displayDateTime != GameStatus.POSTPONED.toString() && upcoming.displayDateTime != GameStatus.CANCELED.toString()
                )
            }
            // maxLines = 2 matches the taller two-line hero height chosen for titles over 32
            // characters.
            SydatiaText.Hero(
                Modifier
                    .padding(start = R.dimen.space_large)
                    .fillMaxWidth()
                    .padding(top = R.dimen.space_xlarge),
                text = upcoming.gameTitle, color = ThemeColor.white, maxLines = 2
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space)))
            SydatiaText.CaptionC2(
                modifier = Modifier.padding(start = R.dimen.space_large), text = upcoming.gameCaption,
                color = ThemeColor.white
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space)))
            // No prefix text is given here; the live hero passes its in-progress text in this
            // position.
            MediaBroadcastRow(
                modifier = Modifier.padding(start = R.dimen.space_large),
                prefixText = null,
                tvImageUrl = upcoming.tvImageUrl,
                radioStation = upcoming.radioStation,
                tvNetwork = upcoming.tvNetwork
            )
            // The first button row holds up to three equal-weight columns. A large spacer sits at
            // each edge and a regular spacer sits between buttons, so two buttons split the
            // remaining width in half and three split it in thirds.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Slot 0 renders whenever the list has at least one entry, and its click passes
                // that button's URL to onUpcomingLinkClick.
                if (buttonText.size >= 1) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = stringResource(id = buttonText[0].text)
                        SydatiaButton.Primary(text = text, icon = buttonText[0].icon, onClick = {
                            onUpcomingLinkClick(buttonText[0].url)
                        })
                    }
                }
                // Slot 1 needs at least two entries and gets a regular-width gap before it.
                if (buttonText.size >= 2) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space)))
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = stringResource(id = buttonText[1].text)
                        SydatiaButton.Primary(text = text, icon = buttonText[1].icon, onClick = {
                            onUpcomingLinkClick(buttonText[1].url)
                        })
                    }
                }
                // The third slot is drawn in this row only when the list has exactly three
                // entries.
                if (buttonText.size == 3) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space)))
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = stringResource(id = buttonText[2].text)
                        SydatiaButton.Primary(text = text, icon = buttonText[2].icon, onClick = {
                            onUpcomingLinkClick(buttonText[2].url)
                        })
                    }
                }
                // The trailing large spacer mirrors the leading one, so the buttons are inset
                // equally on both sides.
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
            }
            // When all four links are present, a second row of buttons follows the first.
            if (buttonText.size == 4) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space)))
                }
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = stringResource(id = buttonText[3].text)
                        SydatiaButton.Primary(text = text, icon = buttonText[3].icon, onClick = {
                            onUpcomingLinkClick(buttonText[3].url)
                        })
                    }
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space)))
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = stringResource(id = buttonText[2].text)
                        SydatiaButton.Primary(text = text, icon = buttonText[2].icon, onClick = {
                            onUpcomingLinkClick(buttonText[2].url)
                        })
                    }
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
                }
            }

            // This padding is shared by the clickable secondary button and the static "includes"
            // label.
            val includesModifier = Modifier.padding(
                start = R.dimen.space_large,
                top = R.dimen.space_small,
                end = R.dimen.space_large
            )

            // There are three outcomes. A clickable action with text shows a button that
            // dispatches SecondaryActionClicked, unless showSecondaryButton hides it. Text without
            // the clickable flag shows a static "includes" line. No text shows nothing. A
            // clickable action hidden by showSecondaryButton does not fall back to the static
            // line.
            if (upcoming.isSecondaryActionClickable && upcoming.secondaryActionText != null) {
                if (showSecondaryButton) {
                    HeroSecondaryButton(
                        modifier = includesModifier,
                        text = upcoming.secondaryActionText!!,
                        onClick = {
                            dispatch(GameDetailContract.Action.SecondaryActionClicked)
                        }
                    )
                }
            } else if (upcoming.secondaryActionText != null) {
                // The static line centres the "includes" label and the action text side by side
                // across the full width.
                Row(
                    modifier = includesModifier
                        .padding(top = R.dimen.space_large)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    SydatiaText.ParagraphP3Regular(
                        text = stringResource(R.string.label_game_includes),
                        textAlign = TextAlign.Center,
                        color = ThemeColor.white
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_small)))
                    SydatiaText.CaptionC1(
                        text = upcoming.secondaryActionText!!,
                        textAlign = TextAlign.Center,
                        color = ThemeColor.white
                    )
                }
            }
        }
    }
}

/**
 * Builds the live-game hero: a "LIVE" pill, optional media buttons, and then either the title and
 * caption or the team scores near the bottom, with the broadcast row between them.
 */
@Composable
fun LiveGameHero(
    live: GameDetailHeroUiModel.Live,
    dispatch: (GameDetailContract.Action) -> Unit,
    showButtons: Boolean
) {
    // The same start inset is used for the title, caption and broadcast row, so they line up.
    val infoModifier = Modifier.padding(start = R.dimen.space_large)
    GradientImage(imageUrl = live.previewImageUrl ?: "")
    Column(
        modifier = Modifier
            .padding(horizontal = R.dimen.space_large)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The live pill text is fixed, uses the "notice" dot colour and never shows the upcoming
        // prefix.
        TabPill {
            PillContent(
                dotColor = ThemeColor.notice,
                displayText = "LIVE",
                includePrefix = false
            )
        }

        // Each media button sends its own action, and the whole group is left out when showButtons
        // is false.
        if (showButtons) {
            GameMediaButtons(
                modifier = Modifier.padding(top = R.dimen.space_xxlarge),
                model = live,
                onPlayClick = { dispatch(GameDetailContract.Action.PlayButtonClicked) },
                onVideoClick = { dispatch(GameDetailContract.Action.VideoButtonClicked) },
                onAudioClick = { dispatch(GameDetailContract.Action.AudioButtonClicked) }
            )
        }

        // Because the parent Box has a fixed height, this weighted spacer takes all the leftover
        // height and pushes the remaining content toward the bottom of the hero.
        Spacer(modifier = Modifier.weight(1f))

        // The title and caption appear only when there are no team scores; once scores exist, the
        // scores block takes their place.
        if (live.teamScores.isEmpty()) {
            SydatiaText.Hero(
                Modifier
                    .then(infoModifier)
                    .fillMaxWidth(0.6f)
                    .padding(top = R.dimen.space_xxlarge),
                text = live.gameTitle,
                color = ThemeColor.white,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_large)))
            SydatiaText.CaptionC2(
                modifier = infoModifier,
                text = live.gameCaption,
                color = ThemeColor.white
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_xlarge)))
        }

        // The broadcast row always renders, prefixed with the model's in-progress text.
        MediaBroadcastRow(
            modifier = infoModifier,
            prefixText = live.inProgressText,
            tvImageUrl = live.tvImageUrl,
            radioStation = live.radioStation,
            tvNetwork = live.tvNetwork
        )
        // This extra gap before the scores block is added only in the no-scores layout.
        if (live.teamScores.isEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_xlarge)))
        }
        // Live scores are marked in progress, while the completed hero passes false.
        TeamScoresBlock(teamScores = live.teamScores, isInProgress = true)
    }
}

/**
 * Builds the completed-game hero: a date caption, the final team scores, recap and box-score
 * buttons side by side, and an optional additional-files button.
 */
@Composable
fun CompletedGameHero(
    completed: GameDetailHeroUiModel.Completed,
    dispatch: (GameDetailContract.Action) -> Unit,
    showButtons: Boolean
) {
    // The background image is drawn first, and the column below paints over it.
    GradientImage(imageUrl = completed.previewImageUrl ?: "")
    Column(
        modifier = Modifier
            .padding(horizontal = R.dimen.space_large)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer fills the leftover height, so the date, scores and buttons sit at
        // the bottom of the hero.
        Spacer(modifier = Modifier.weight(1.0f))


        SydatiaText.CaptionC2(
            modifier = Modifier.padding(start = R.dimen.space_large),
            text = completed.dateCaption,
            color = ThemeColor.white
        )
        // isInProgress is false here, while the live hero passes true for the same block.
        TeamScoresBlock(teamScores = completed.teamScores, isInProgress = false)
        // This spacer has no explicit size; its space comes only from the padding on every side.
        Spacer(modifier = Modifier.padding(all = R.dimen.space))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
            // The recap column is always laid out with weight 1, even when the button inside it is
            // hidden, so the box-score button still takes only its half of the row.
            Column(
                modifier = Modifier
                    .weight(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The recap button needs both the model's showRecapButton flag and the caller's
                // showButtons.
                if (completed.showRecapButton && showButtons) {
                    SydatiaButton.Primary(
                        text = stringResource(R.string.label_read_recap),
                        onClick = {
                            dispatch(GameDetailContract.Action.ReadRecapButtonClicked)
                        })
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space)))
            // The box-score button depends only on a non-empty boxscoreLink; showButtons does not
            // hide it. Clicking it dispatches an action rather than opening the link directly.
            if (!completed.boxscoreLink.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SydatiaButton.Primary(
                        text = stringResource(id = R.string.tab_box_score),
                        onClick = {
                            dispatch(GameDetailContract.Action.BoxScoreButtonClicked)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_large)))
        }
        // The additional-files button also needs showButtons, uppercases its label, and sends the
        // same SecondaryActionClicked action as the upcoming hero's secondary button.
        if (completed.showAdditionalFilesButton && showButtons) {
            HeroSecondaryButton(
                modifier = Modifier.padding(
                    start = R.dimen.space_large,
                    top = R.dimen.space_small,
                    end = R.dimen.space_large,
                ),
                text = stringResource(R.string.label_additional_files).uppercase(),
                onClick = {
                    dispatch(GameDetailContract.Action.SecondaryActionClicked)
                }
            )
        }
    }
}

/**
 * Fills a pill in one row: a coloured dot, an optional uppercased "upcoming" prefix, and the
 * display text. The BoxScope receiver is required for align(CenterStart), which centres the row
 * vertically inside the pill's Box. Both the upcoming and the live heroes use it.
 */
@Composable
internal fun BoxScope.PillContent(dotColor: Color, displayText: String, includePrefix: Boolean) {
    Row(
        modifier = Modifier.align(Alignment.CenterStart)
            .padding(vertical = R.dimen.space_large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SydatiaText.ParagraphP3Bold(
            text = stringResource(R.string.general_dot),
            color = dotColor,
            modifier = Modifier.padding(end = R.dimen.space)
        )
        // The prefix comes from a formatted string resource and is uppercased; it is shown only
        // when the caller asks for it.
        if (includePrefix) {
            SydatiaText.SubheadingSecondary(
                text = stringResource(
                    R.string.media_feed_upcoming,
                    ""
                ).uppercase(),
                color = ThemeColor.onLight,
                fontSize = textSizeResource(id = R.dimen.text_small)
            )
        }
        // The display text is always shown, in the same colour and small size as the prefix.
        SydatiaText.SubheadingPrimary(
            text = displayText,
            color = ThemeColor.onLight,
            fontSize = textSizeResource(id = R.dimen.text_small)
        )
    }
}

/**
 * Renders the upcoming hero by itself in the IDE preview, with sample model values passed by
 * position, a no-op dispatch and showButtons set to true.
 */
@Composable
@Preview
fun UpcomingGameHero_Preview() {
    UpcomingGameHero(
        upcoming = GameDetailHeroUiModel.Upcoming(
            "",
            "",
            "FRIDAY AT 8:00PM",
            "WOLVERINES VS NEBRASKA",
            "FRI MAR 11 / 8:00PM / FIELD HOUSE",
            "https://cdn.example/images/2017/9/4/logo_secn.png",
            "160AM / 92.8FM",
            true,
            "1",
            "1",
            "1",
            "1",
            true,
            "HOTEL & PARKING PACKAGE",
            "** Game Rescheduled from Mar 3, 2022",
            null,
            "NBC"
        ),
        {},
        true,
        onUpcomingLinkClick = {}
    )
}

/**
 * Previews the live hero with two team scores. Because teamScores is not empty, the title and
 * caption branch is skipped and the scores block is drawn instead.
 */
@Composable
@Preview
fun LiveGameHero_Preview() {
    LiveGameHero(
        live = GameDetailHeroUiModel.Live(
            "",
            "https://media-cldnry.s-nbcnews.com/image/upload/t_fit-1240w,f_auto,q_auto:best/newscms/2021_29/3493906/210725-france-basketball-jm-0954.jpg",
            "https://cdn.example/images/2017/9/4/logo_secn.png",
            "160AM / 92.8FM",
            "WOLVERINES VS NEBRASKA",
            "",
            "4th Quarter",
            listOf(
                TeamScore("WOLVERINES", "73", true, false),
                TeamScore("NEBRASKA", "68", true, false)
            ),
            true,
            false,
            false,
            "NBC"
        ),
        {},
        true
    )
}

/**
 * Previews the completed hero with a date caption and a two-team final score, with buttons enabled
 * and clicks that do nothing.
 */
@Composable
@Preview
fun CompletedGameHero_Preview() {
    CompletedGameHero(
        completed = GameDetailHeroUiModel.Completed(
            "",
            "MAR 16",
            listOf(
                TeamScore("WOLVERINES", "73", true, false),
                TeamScore("NEBRASKA", "68", false, false)
            ),
            "https://media-cldnry.s-nbcnews.com/image/upload/t_fit-1240w,f_auto,q_auto:best/newscms/2021_29/3493906/210725-france-basketball-jm-0954.jpg",
            true,
            "boxscoreButton",
            true
        ),
        {},
        true
    )
}
