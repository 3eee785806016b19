package com.sydatia.shared.presentation.more

import com.sydatia.shared.domain.auth.model.User

/**
 * Reads the user from the store on each call; with no user, the label is null.
 */
internal class LoadContentStateMapper(
    private val store: MoreContract.Store,
) : (MoreContract.State) -> MoreContract.State {
    // Registered users are shown by e-mail, everyone else by id.
    override operator fun invoke(state: MoreContract.State): MoreContract.State =
        state.copy(
            accountLabel =
                (store.user as? User.Registered)?.email
                    ?: store.user?.id,
        )
}
