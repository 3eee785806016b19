/*
 * Renders a list of selectable segments with a confirm button, in an onboarding mode or an edit
 * mode chosen by isEditScreen. SegmentSelectionScreen reads segments, inProgress and isCtaActive
 * from the contract State and passes them down, holding no state of its own. Every user input
 * becomes a SegmentSelectionContract.Action sent through one dispatch callback: tapping a row
 * sends ToggleSegmentSelection with that segment's id, and the buttons send Save or Skip. Edit
 * mode splits segments into selected and other sections, while onboarding shows one flat list
 * under a large prompt, plus a Skip button.
 */
package com.sydatia.ui.segmentselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.sydatia.R
import com.sydatia.shared.presentation.base.model.SegmentsUiModel
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.core.SmallToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor

/**
 * The mode flag changes four things: the toolbar, the list layout, the primary button label and
 * whether Skip is shown. Modifier.align(Alignment.BottomCenter) is used inside Screen's content,
 * so that content is a box scope, and the button column is stacked over the list rather than
 * placed after it.
 */
@Composable
fun SegmentSelectionScreen(
    state: SegmentSelectionContract.State,
    dispatch: (SegmentSelectionContract.Action) -> Unit,
    isEditScreen: Boolean = false
) = Screen {
    Column {
        // Edit mode gets a plain toolbar image; onboarding gets the expanded toolbar carrying the
        // large centered prompt, with the back button hidden.
        if (isEditScreen) Toolbar.Image()
        else Toolbar.ExpandedImage(content = {
            Text(
                text = stringResource(R.string.what_is_interest),
                style = TextStyle(
                    fontSize = textSizeResource(R.dimen.text_huge),
                    lineHeight = dimensionResource(R.dimen.line_height_large).value.sp
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.space_xlarge),
                    vertical = dimensionResource(R.dimen.space_medium)
                )
            )
        }, showBackButton = false)

        if (isEditScreen) {
            SegmentSelectionSplitList(
                uiModels = state.segments,
                dispatch = dispatch
            )
        } else {
            SegmentSelectionList(
                uiModels = state.segments,
                dispatch = dispatch
            )
        }
    }

    // Declared after the list in the same box, so it is drawn on top of the bottom of the list.
    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
        ButtonContainer(
            isLoading = state.inProgress,
            isCtaActive = state.isCtaActive,
            onSaveFavorites = { dispatch(SegmentSelectionContract.Action.Save) },
            onSkipFavorites = { dispatch(SegmentSelectionContract.Action.Skip) },
            isEditScreen = isEditScreen
        )
    }
}

/**
 * The primary button dispatches Save in both modes; only its label differs, the save-favorites
 * text in edit mode and the continue text otherwise. It is disabled while isCtaActive is false and
 * shows a loading state while isLoading (state.inProgress) is true.
 */
@Composable
private fun ButtonContainer(
    isLoading: Boolean,
    isCtaActive: Boolean,
    onSaveFavorites: () -> Unit,
    onSkipFavorites: () -> Unit,
    isEditScreen: Boolean
) = Column(
    modifier = Modifier
        .padding(vertical = R.dimen.space_large)
        .background(color = ThemeColor.background)
) {
    SydatiaButton.Primary(
        text = if (isEditScreen) stringResource(R.string.save_favorites) else stringResource(R.string.action_continue),
        isEnabled = isCtaActive,
        isLoading = isLoading,
        onClick = onSaveFavorites
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space)))

    // Skip and its trailing spacer appear only in onboarding mode, so edit mode offers no way to
    // dispatch Skip from these buttons.
    if (!isEditScreen) {
        SydatiaButton.Alt(
            text = stringResource(R.string.action_skip),
            textColor = ThemeColor.primaryOnShade,
            onClick = onSkipFavorites
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space)))
    }
}

/**
 * Edit-mode list. partition keeps input order within each group, so for ids 1 to 6 with 2, 4 and 6
 * selected, the first section shows 2, 4, 6 and the second shows 1, 3, 5. A toggle changes
 * isSelected only in the next State, and on recomposition the row moves to the other section; the
 * id key lets LazyColumn track it across the move.
 */
@Composable
private fun SegmentSelectionSplitList(
    modifier: Modifier = Modifier,
    uiModels: List<SegmentsUiModel>,
    dispatch: (SegmentSelectionContract.Action) -> Unit,
) = LazyColumn(
    modifier = modifier.padding(bottom = dimensionResource(R.dimen.space_xxlarge))
) {
    // Selected segments are listed first, the remaining ones below a select-all control
    val (currentSegments, notCurrentSegments) = uiModels.partition { it.isSelected }
    item(content = { SplitListHeader(text = stringResource(R.string.my_fan_interests)) })
    // With nothing selected, the first section shows a prompt to pick interests instead of leaving
    // its header with no rows under it.
    if (currentSegments.isEmpty()) {
        item(content = {
            Box(
                modifier = Modifier
                    .padding(vertical = R.dimen.space_large),
                contentAlignment = Alignment.Center
            ) {
                SydatiaText.HeadingH4(
                    text = stringResource(R.string.select_appropriate_interests)
                )
            }
        })
    } else {
        // Keys must be unique across the whole LazyColumn. partition puts each model in exactly
        // one section, so a clash arises only when two models share an id, which Compose rejects
        // at runtime.
        items(items = currentSegments, key = { segment -> segment.id }) { segment ->
            SegmentSelectionItem(
                modifier = modifier,
                id = segment.id,
                name = segment.name,
                isSelected = segment.isSelected,
                dispatch = dispatch,
                isEditScreen = true
            )
        }
    }

    item(content = { SplitListHeader(text = stringResource(R.string.other_fan_interests)) })
    item(content = { SelectAllRow(onSelectAllToggled = {}) })
    items(items = notCurrentSegments, key = { segment -> segment.id }) { segment ->
        SegmentSelectionItem(
            modifier = modifier,
            id = segment.id,
            name = segment.name,
            isSelected = segment.isSelected,
            dispatch = dispatch,
            isEditScreen = true
        )
    }
}

/**
 * Full-width H2 heading with medium horizontal and extra-extra-large vertical padding; the padding
 * here takes dimension resource ids directly through the project's padding extension.
 */
@Composable
internal fun SplitListHeader(modifier: Modifier = Modifier, text: String) = Row(
    modifier = modifier
) {
    SydatiaText.HeadingH2(
        modifier = Modifier
            .padding(
                horizontal = R.dimen.space_medium,
                vertical = R.dimen.space_xxlarge
            )
            .fillMaxWidth(),
        text = text
    )
}

@Composable
private fun SegmentSelectionList(
    modifier: Modifier = Modifier,
    uiModels: List<SegmentsUiModel>,
    dispatch: (SegmentSelectionContract.Action) -> Unit
) {
    // Onboarding list: every segment in input order, keyed by id, with no headers or sections; the
    // bottom padding adds space after the last row.
    LazyColumn(
        modifier = modifier.padding(bottom = dimensionResource(R.dimen.space_xxlarge))
    ) {
        items(items = uiModels, key = { segment -> segment.id }) { segment ->
            SegmentSelectionItem(
                modifier = modifier,
                id = segment.id,
                name = segment.name,
                isSelected = segment.isSelected,
                dispatch = dispatch,
            )
        }
    }
}

/**
 * Secondary button with the select-all text, using primaryOnShade for both border and text; its
 * whole effect is the callback passed in.
 */
@Composable
fun SelectAllRow(onSelectAllToggled: () -> Unit) = Box(
    modifier = Modifier
        .padding(vertical = dimensionResource(R.dimen.space_large))
) {
    SydatiaButton.Secondary(
        text = stringResource(R.string.action_select_all),
        borderColor = ThemeColor.primaryOnShade,
        textColor = ThemeColor.primaryOnShade,
        onClick = onSelectAllToggled
    )
}

/**
 * One toggle row. Both the row and its check icon dispatch the same ToggleSegmentSelection(id), so
 * a tap on either flips the segment. The row only shows the isSelected it is given and changes
 * when new state arrives.
 */
@Composable
internal fun SegmentSelectionItem(
    modifier: Modifier = Modifier,
    id: String,
    name: String,
    isSelected: Boolean,
    dispatch: (SegmentSelectionContract.Action) -> Unit,
    isEditScreen: Boolean = false
) = SmallToggleListItem(
    modifier = modifier
        .background(
            color = when {
                // Only unselected rows in edit mode use the plain background. Edit and selected,
                // onboarding and selected, and onboarding and unselected all get the surface
                // color, which sets the chosen section apart in the split list.
                isEditScreen && !isSelected -> ThemeColor.background
                else -> ThemeColor.surface
            }
        )
        .padding(
            start = when {
                // Edit mode indents rows further (space_xxxlarge instead of space_xlarge); the end
                // padding is space_medium in both modes.
                isEditScreen -> dimensionResource(R.dimen.space_xxxlarge)
                else -> dimensionResource(R.dimen.space_xlarge)
            },
            end = dimensionResource(R.dimen.space_medium)
        )
        .clickable(onClick = {
            dispatch(SegmentSelectionContract.Action.ToggleSegmentSelection(id))
        }),
    name = name,
    color = ThemeColor.safe,
    textSize = textSizeResource(R.dimen.text_normal_plus),
    toggle = {
        SydatiaIcon(
            resId = when (isSelected) {
                // Selected rows show the active check tinted primary; unselected rows show the
                // inactive check tinted with the border color.
                true -> R.drawable.ic_check_active
                else -> R.drawable.ic_check_inactive
            },
            contentDescription = stringResource(R.string.content_desc_favorite),
            onClick = { dispatch(SegmentSelectionContract.Action.ToggleSegmentSelection(id)) },
            tintColor = when {
                !isSelected -> ThemeColor.border
                else -> ThemeColor.primary
            }
        )
    }
)

/**
 * Preview of the onboarding header and flat list with six sample segments, three of them selected,
 * and no-op callbacks. Its buttons are built with isEditScreen = true, so it shows the
 * save-favorites label and no Skip button beneath the flat list.
 */
@Preview(
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun SegmentSelectionScreenPreview() {
    val segments = arrayListOf(
        SegmentsUiModel("1", false, "Student (Fan Club Member)"),
        SegmentsUiModel("2", true, "Current Riverton Student"),
        SegmentsUiModel("3", false, "FORMER STUDENT"),
        SegmentsUiModel("4", true, "MILITARY"),
        SegmentsUiModel("5", false, "riverton fan"),
        SegmentsUiModel("6", true, "riverton parent")
    )
    Screen {
        Column {
            Toolbar.ExpandedImage(content = {
                Text(
                    text = stringResource(R.string.what_is_interest),
                    style = TextStyle(
                        fontSize = textSizeResource(R.dimen.text_huge),
                        lineHeight = dimensionResource(R.dimen.line_height_large).value.sp
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.space_xlarge),
                        vertical = dimensionResource(R.dimen.space_medium)
                    )
                )
            }, showBackButton = false)

            SegmentSelectionList(
                uiModels = segments,
                dispatch = {}
            )
        }

        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            ButtonContainer(
                isLoading = false,
                isCtaActive = true,
                onSaveFavorites = {},
                onSkipFavorites = {},
                isEditScreen = true
            )
        }
    }
}
