/*
 * Renders the account settings screen purely from AccountSettingsContract.State. Nothing is
 * remembered locally, and every tap becomes an AccountSettingsContract.Action passed to dispatch,
 * so the screen changes only when whatever handles dispatch produces a new state.
 * AccountSettingsScreen puts the toolbar above SettingsBlock, a LazyColumn whose sections depend
 * on the account type and flags in the state, and adds confirmation dialogs when their flags are
 * set. The smaller composables each draw one section or row and receive dispatch or callbacks from
 * their caller.
 */
package com.sydatia.ui.accountsettings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.accountsettings.model.AccountSettingsUiModel
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SmallToggleListItem
import com.sydatia.ui.components.themed.SydatiaActionDialog
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaSwitch
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * The dialogs sit in the same Column after the toolbar and list, and their visibility is read only
 * from state. Dismissing one therefore depends on the dispatched action producing a state with its
 * flag cleared.
 */
@Composable
fun AccountSettingsScreen(
    state: AccountSettingsContract.State,
    dispatch: (AccountSettingsContract.Action) -> Unit
) {
    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AccountSettingsToolbar(dispatch)
            SettingsBlock(state, dispatch)

            // Both callbacks only dispatch, so this dialog stays on screen until a later state
            // sets shouldShowSignOutDialog to false.
            if (state.shouldShowSignOutDialog) {
                SignOutDialog(
                    onDismiss = { dispatch(AccountSettingsContract.Action.CancelSignOutClicked) },
                    onConfirm = { dispatch(AccountSettingsContract.Action.ConfirmSignOutClicked) }
                )
            }
            // This uses the same dialog as the regular sign-out but confirms the All Access
            // sign-out; cancelling shares the regular cancel, which closes both dialogs. Each flag
            // is checked separately, so the state decides which dialog opens.
            if (state.shouldShowAllAccessSignOutDialog) {
                SignOutDialog(
                    onDismiss = { dispatch(AccountSettingsContract.Action.CancelSignOutClicked) },
                    onConfirm = { dispatch(AccountSettingsContract.Action.ConfirmAllAccessSignOutClicked) }
                )
            }
            if (state.shouldShowDeleteAccountDialog) {
                // Unlike SignOutDialog, this receives dispatch itself and builds its cancel and
                // confirm actions internally.
                DeleteAccountDialog(dispatch)
            }
        }
    }
}

@Composable
fun SettingsBlock(
    state: AccountSettingsContract.State,
    dispatch: (AccountSettingsContract.Action) -> Unit
) {
    // Items are added in a fixed order: login button, app settings, sport notifications, All
    // Access header, legal, sign-out and delete, then version. For example, a logged-in user with
    // two favorite sports and no All Access login gets app settings, the notifications header, two
    // sport rows, legal, sign-out, delete and version.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColor.surface)
    ) {
        // Only guests get the login button. The sign-out and delete sections further down need
        // LoggedInUser. Any other account type gets neither.
        if (state.account is AccountSettingsUiModel.Guest) {
            item { LoginButton(dispatch) }
        }

        // App settings are added for every account type, with no condition.
        item { AppSettingsBlock(state.appName, state.isVideoAutoPlayEnabled, dispatch) }

        if (state.account is AccountSettingsUiModel.LoggedInUser) {
            // The explicit cast relies on the is-check on the line above.
            val favoriteSports = (state.account as AccountSettingsUiModel.LoggedInUser).favoriteSports
            // With an empty favorites list neither the header nor any rows are added, so no empty
            // section is drawn.
            if (favoriteSports.isNotEmpty()) {
                item(content = ComposableSingletonsAccountSettingsScreen.teamNotificationsHeaderItem)
                // This is called directly in the LazyListScope rather than inside item, so each
                // sport becomes its own lazy item instead of one large item.
                SportNotificationsBlock(favoriteSports, dispatch)
            }
        }

        if (state.isAllAccessLoggedIn) {
            // Only the content of the returned value is used as this item's body.
            item(content = AllAccessHeaderItem(dispatch).content)
        }

        item { LegalBlock(dispatch) }

        // Sign-out and delete are offered only to a logged-in account, because there is nothing to
        // delete for a guest.
        if (state.account is AccountSettingsUiModel.LoggedInUser) {
            item(content = SignOutItem(dispatch).content)
            // The value returned for dispatch is invoked with this item's scope as its argument.
            item { DeleteAccountButtonItem(dispatch)(this) }
        }

        // The version is always the last item, whatever the account type.
        item {
            AppVersion(state.appVersion)
        }
    }
}

@Composable
fun AccountSettingsToolbar(dispatch: (AccountSettingsContract.Action) -> Unit) {
    // The Kotlin uppercase() without arguments is locale-invariant, so the title is uppercased the
    // same way in every device language.
    Toolbar.SmallText(
        onBackClick = { dispatch(AccountSettingsContract.Action.BackClicked) },
        title = stringResource(R.string.account_settings).uppercase()
    )
}

@Composable
fun AppSettingsBlock(
    appName: String,
    videoAutoplayEnabled: Boolean,
    dispatch: (AccountSettingsContract.Action) -> Unit
) {
    // appName is passed as a format argument into the string resource before the whole heading is
    // uppercased.
    SydatiaText.SubheadingPrimarySmall(
        modifier = Modifier
            .padding(R.dimen.space_xlarge, R.dimen.space_large),
        text = stringResource(R.string.account_settings_app_settings, appName).uppercase()
    )
    val videoSettingText = stringResource(R.string.account_settings_video_autoplay)
    // The checked value comes from state, and tapping only dispatches ToggleVideoAutoplay. The
    // switch and its on/off label therefore change when the new state arrives, not on the tap
    // itself.
    SmallToggleListItem(
        modifier = Modifier
            .background(ThemeColor.background)
            .padding(R.dimen.space_large),
        icon = R.drawable.ic_video,
        name = videoSettingText,
        toggle = {
            val switchLabel = if (videoAutoplayEnabled) {
                stringResource(R.string.account_settings_video_auto_play_on)
            } else {
                stringResource(R.string.account_settings_video_auto_play_off)
            }
            SydatiaSwitch(videoAutoplayEnabled, switchLabel, { dispatch(AccountSettingsContract.Action.ToggleVideoAutoplay) })
        }
    )
}

@Composable
fun LegalBlock(dispatch: (AccountSettingsContract.Action) -> Unit) {
    SydatiaText.SubheadingPrimarySmall(
        modifier = Modifier
            .padding(R.dimen.space_xlarge, R.dimen.space_large),
        text = stringResource(R.string.account_settings_legal).uppercase()
    )
    SettingItem(
        icon = R.drawable.ic_privacy_policy,
        text = stringResource(R.string.account_settings_privacy_policy).uppercase(),
        onClick = { dispatch(AccountSettingsContract.Action.PrivacyPolicyClicked) }
    )
    // The divider is placed only between the two legal rows, not after the last one.
    SydatiaDivider(Modifier.padding(vertical = R.dimen.space_large))
    SettingItem(
        icon = R.drawable.ic_terms_of_service,
        text = stringResource(R.string.account_settings_terms_of_service).uppercase(),
        onClick = { dispatch(AccountSettingsContract.Action.TermsOfServiceClicked) }
    )
}

@Composable
fun SettingItem(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the whole padded row responds to taps, not
    // just the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColor.background)
            .clickable { onClick() }
            .padding(R.dimen.space_large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SydatiaIcon(size = dimensionResource(R.dimen.account_settings_icon_size), drawableRes = icon)
        Spacer(Modifier.width(dimensionResource(R.dimen.space_large)))
        // weight(1f) lets the text take all width left after the fixed-size icon and the spacer.
        SydatiaText.HeadingH2(
            modifier = Modifier.weight(1f),
            text = text,
            color = Color(ThemeColor.safe.value)
        )
    }
}

@Composable
fun AppVersion(appVersion: String) {
    // The same height is used above and below, giving the version text equal space on both sides.
    val spacerSize = dimensionResource(id = R.dimen.account_settings_spacer_height)
    Spacer(Modifier.height(spacerSize))
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SydatiaText.ParagraphP3Regular(
            text = stringResource(R.string.account_settings_app_version, appVersion),
            color = Color(ThemeColor.muted.value)
        )
    }
    Spacer(Modifier.height(spacerSize))
}

/**
 * This takes callbacks rather than dispatch so that the regular and All Access sign-out flows can
 * reuse it with different confirm actions.
 */
@Composable
fun SignOutDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    SydatiaActionDialog(
        title = stringResource(R.string.account_settings_sign_out),
        bodyMessage = stringResource(R.string.account_settings_signout_body),
        dismissLabelText = stringResource(R.string.action_cancel),
        confirmLabelText = stringResource(R.string.account_settings_sign_out),
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

@Composable
fun DeleteAccountDialog(dispatch: (AccountSettingsContract.Action) -> Unit) {
    SydatiaActionDialog(
        title = stringResource(R.string.account_settings_delete_confirmation_title),
        bodyMessage = stringResource(R.string.account_settings_delete_body),
        dismissLabelText = stringResource(R.string.action_cancel),
        confirmLabelText = stringResource(R.string.account_settings_delete),
        onDismiss = { dispatch(AccountSettingsContract.Action.CancelDeleteAccountClicked) },
        onConfirm = { dispatch(AccountSettingsContract.Action.ConfirmDeleteAccountClicked) }
    )
}

@Composable
fun LoginButton(dispatch: (AccountSettingsContract.Action) -> Unit) {
    SydatiaButton.Primary(
        modifier = Modifier.padding(
            R.dimen.space_xlarge,
            R.dimen.space_xxlarge,
            R.dimen.space_xlarge,
        ),
        text = stringResource(R.string.action_login),
        onClick = { dispatch(AccountSettingsContract.Action.LoginClicked) }
    )
}

/**
 * This is an extension on LazyListScope rather than a composable because it adds items to the list
 * instead of drawing UI. It can only be called from a LazyColumn builder.
 */
fun LazyListScope.SportNotificationsBlock(
    list: List<SportUiModel>,
    dispatch: (AccountSettingsContract.Action) -> Unit
) {
    // Keys must be unique within a LazyColumn, and Compose throws on duplicates, so the unique
    // sport id is the key rather than the name. Keying by id keeps each row's state
    // attached to its sport when the list changes.
    itemsIndexed(list, key = { _, sport -> sport.id }) { index, sport ->
        SettingItem(
            icon = sport.icon.drawableRes,
            text = sport.name,
            onClick = {
                dispatch(AccountSettingsContract.Action.SportNotificationClicked(sport.id))
            }
        )
        // Dividers go only between rows. With three sports, indexes 0 and 1 get a divider and
        // index 2, the lastIndex, does not.
        if (index != list.lastIndex) {
            SydatiaDivider()
        }

    }
}
