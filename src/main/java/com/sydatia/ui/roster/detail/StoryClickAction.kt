/*
 * A callback bound to one news preview that, when called, dispatches a story-clicked action
 * carrying that story's id, read at call time.
 */
package com.sydatia.ui.roster.detail

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract

class StoryClickAction(
    private val dispatch: (PersonnelDetailContract.Action) -> Unit,
    private val story: NewsPreviewUiModel,
) : () -> Unit {
    override fun invoke() {
        dispatch(PersonnelDetailContract.Action.OnStoryClicked(story.id))
    }
}
