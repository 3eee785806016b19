/*
 * Draws the account settings team-notifications subheading as one row of a lazy list, padded by
 * two dimension resources.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding

@Composable
fun LazyItemScope.AccountSettingsTeamNotificationsHeader() {
    SydatiaText.SubheadingPrimarySmall(
        modifier = Modifier.padding(R.dimen.space_xlarge, R.dimen.space_large),
        text = stringResource(R.string.account_settings_team_notifications).uppercase(),
    )
}
