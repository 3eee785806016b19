/*
 * Supplies the home store as the base ViewModel's store, together with the launcher and content
 * stream store that HomeScreen takes as parameters.
 */
package com.sydatia.ui.home

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.home.HomeContract
import com.sydatia.util.ExternalContentLauncher

class HomeViewModel(
  override val store: HomeContract.Store,
  val externalContentLauncher: ExternalContentLauncher,
  val contentStreamStore: ContentStreamContract.Store
): ViewModel<HomeContract.State, HomeContract.Action, HomeContract.SideEffect>()
