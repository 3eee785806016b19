/*
 * Draws the notification onboarding step: a scaffold with a back toolbar, and a scrollable header,
 * support text and notification selection behind a loading overlay. Each user event and permission
 * result becomes a NotificationContract.Action passed to onAction. The state's should-request
 * flags decide which permission request composables are composed, so a request stays in
 * composition until the state clears its flag. Several flags can be true at once, composing
 * several requests together. The vibration and notification requests are also gated by SDK level.
 */
package com.sydatia.ui.notifications

import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import com.sydatia.ui.components.toolbar.OnboardingStepHeader

@Composable
fun NotificationSelectionScreen(
    state: NotificationContract.State,
    onAction: (NotificationContract.Action) -> Unit,
) {
    Scaffold(
        topBar = {
            BackButtonToolbar(
                onPress = { onAction(NotificationContract.Action.Previous) }
            )
        },
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        Loader(state.isLoading) {
            // The scaffold padding is applied before verticalScroll so content starts below the
            // toolbar. The horizontal padding comes after the scroll and so sits inside the
            // scrolling area.
            NotificationSelectionContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = RallyTheme.padding.small),
                supportText = NOTIFICATION_SUBTEXT,
                notificationPermissionText = state.getNotificationPermissionString(),
                openPermissionSettings = { onAction(NotificationContract.Action.OpenPermissionSettings) }
            )
        }

        // The audio request has no SDK check and is composed whenever its flag is set.
        if (state.shouldRequestAudioPermission) {
            RequestAudioPermissions(
                modifier = Modifier.fillMaxSize(),
                onPermissionResult = { result ->
                    onAction(NotificationContract.Action.AudioPermissionResult(result))
                }
            )
        }
        // Composed only on API 35 (VANILLA_ICE_CREAM) and above. On older devices the flag has no
        // effect here and no VibrationPermissionResult is sent from this screen.
        if (state.shouldRequestVibrationPermission && Build.VERSION.SDK_INT >= VANILLA_ICE_CREAM) {
            RequestVibrationPermission(
                onPermissionResult = { result ->
                    onAction(NotificationContract.Action.VibrationPermissionResult(result))
                }
            )
        }
        // Gated at API 33 (TIRAMISU), where posting notifications became a runtime permission.
        // Below that no NotificationsPermissionResult is sent from this screen.
        if (state.shouldRequestNotificationsPermission && Build.VERSION.SDK_INT >= TIRAMISU) {
            RequestNotificationPermission(
                onPermissionResult = { isGranted ->
                    onAction(NotificationContract.Action.NotificationsPermissionResult(isGranted))
                }
            )
        }
        // The do-not-disturb policy request has no version gate.
        if (state.shouldRequestToInterruptDoNotDisturbPermission) {
            RequestNotificationPolicyPermission(
                onPermissionResult = { isGranted ->
                    onAction(NotificationContract.Action.DoNotDisturbPermissionResult(isGranted))
                }
            )
        }
    }
}

@Composable
private fun NotificationSelectionContent(
    modifier: Modifier,
    supportText: String,
    notificationPermissionText: String,
    openPermissionSettings: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        OnboardingStepHeader(
            stepText = R.string.step_3,
            title = R.string.notification_selection_title,
            subtitle = R.string.notification_selection_subtitle,
        )
        SupportText(
            text = supportText,
        )
        NotificationSelection(
            headerText = stringResource(R.string.customise_notifications),
            notificationPermissionText = notificationPermissionText,
            openPermissionSettings = openPermissionSettings
        )
    }
}

/**
 * Passed in as supportText rather than loaded through stringResource like the header text.
 */
private const val NOTIFICATION_SUBTEXT =
    "You can customise the types of notifications you'd like to receive to tailor your experience."
