package com.sydatia.shared.presentation.roster.social.model

import com.sydatia.shared.domain.base.model.SocialMediaType

/**
 *
 * ui model for a social media link
 */
data class SocialUiModel(val type: SocialMediaType, val label: String)
