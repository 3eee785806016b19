/*
 * Hosts the account settings Compose screen. AccountSettingsScreen renders the Koin-provided view
 * model's state, and user actions return through dispatchViewAction. Navigate side effects become
 * navigation calls, a back navigation or an opened URL.
 */
package com.sydatia.ui.accountsettings

import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.accountsettings.AccountSettingsContract
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : BaseComposeFragment<AccountSettingsContract.State, AccountSettingsContract.Action, AccountSettingsContract.SideEffect, AccountSettingsViewModel>() {

  /**
   * Resolved lazily by Koin's viewModel delegate and scoped to this fragment.
   */
  override val viewModel: AccountSettingsViewModel by viewModel()

  @Composable
  override fun ScreenContent(state: AccountSettingsContract.State) {
    AccountSettingsScreen(
      state = state,
      dispatch = ::dispatchViewAction,
    )
  }

  override fun onViewEffect(effect: AccountSettingsContract.SideEffect) {
    when (effect) {
      is AccountSettingsContract.SideEffect.Navigate -> handleNavigationAction(effect.screen)
    }
  }

  /**
   * Login passes NavParent.ACCOUNT_SETTINGS to the sign-in destination. WebView opens its URL
   * through launchUrl instead of a navigation action. The notification settings destination
   * receives the screen's id.
   */
  private fun handleNavigationAction(screen: AccountSettingsContract.Screen) {
    when (screen) {
      AccountSettingsContract.Screen.Login -> navigate(navDirections = AccountSettingsFragmentDirections.toSignIn(NavParent.ACCOUNT_SETTINGS))
      AccountSettingsContract.Screen.Previous -> navigateBack()
      AccountSettingsContract.Screen.Splash -> navigate(navDirections = AccountSettingsFragmentDirections.toSplash())
      is AccountSettingsContract.Screen.WebView -> launchUrl(screen.url)
      is AccountSettingsContract.Screen.SportNotificationSettings -> navigate(
        navDirections = AccountSettingsFragmentDirections.toNotificationSettings(
          screen.id,
        )
      )
    }
  }
}
