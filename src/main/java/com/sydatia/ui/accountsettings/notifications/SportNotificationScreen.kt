/*
 * Renders the sport notification settings as a stateless composable that reads everything from the
 * given State and reports user input only through dispatch. It shows a back toolbar, an uppercased
 * push heading, and then one toggle row for each entry in uiModels. A switch shows the row's
 * isSelected value and changes only when a new state arrives.
 */
package com.sydatia.ui.accountsettings.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationContract
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SmallToggleListItem
import com.sydatia.ui.components.themed.SydatiaSwitch
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SportNotificationScreen(
    state: SportNotificationContract.State,
    dispatch: (SportNotificationContract.Action) -> Unit
) {

    Screen {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A back tap only dispatches BackClicked, and whatever receives dispatch decides what
            // happens next.
            Toolbar.SmallText(
                onBackClick = { dispatch(SportNotificationContract.Action.BackClicked) },
                title = state.toolbarTitle
            )
            // The padding extension takes dimension resource ids, not dp values.
            SydatiaText.SubheadingPrimarySmall(
                modifier = Modifier.padding(horizontal = R.dimen.space_xlarge, vertical = R.dimen.space_large),
                text = stringResource(R.string.sport_notification_settings_push).uppercase()
            )
            // Rows follow the order of uiModels, so an empty list leaves just the toolbar and the
            // heading.
            state.uiModels.forEach {
                SmallToggleListItem(
                    modifier = Modifier
                        .background(ThemeColor.background)
                        .padding(R.dimen.space_large),
                    name = it.title,
                    toggle = {
                        SydatiaSwitch(
                            isEnabled = it.isSelected,
                            onToggle = { dispatch(SportNotificationContract.Action.ItemToggled(it)) }
                        )
                    }
                )
            }
        }
    }
}
