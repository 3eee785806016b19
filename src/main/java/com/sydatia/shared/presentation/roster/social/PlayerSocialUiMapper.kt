/*
 * Converts social media types into labeled rows by mapping each type to a string key and resolving
 * that key through the StringResolver.
 */
package com.sydatia.shared.presentation.roster.social

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.roster.social.model.SocialUiModel

class PlayerSocialUiMapper(
    private val stringResolver: StringResolver
) {

    fun mapSocials(socials: List<SocialMediaType>): List<SocialUiModel> {
        // Keeps input order and skips types whose label is null, so [INSTAGRAM, OTHER] yields one
        // row, for INSTAGRAM, with its label uppercased.
        return socials.mapNotNull { type ->
            mapSocialLabel(type)?.let { label ->
                SocialUiModel(
                    type = type,
                    label = label.uppercase()
                )
            }
        }
    }

    fun mapSocialLabel(type: SocialMediaType): String? {
        // The when has no else branch, so each new SocialMediaType value needs a case here before
        // this compiles.
        val key = when (type) {
            SocialMediaType.CAMEO -> "label_cameo"
            SocialMediaType.TIKTOK -> "label_tiktok"
            SocialMediaType.INSTAGRAM -> "label_instagram"
            SocialMediaType.TWITTER -> "label_twitter"
            SocialMediaType.FACEBOOK -> "label_facebook"
            SocialMediaType.SNAPCHAT -> "label_snapchat"
            SocialMediaType.YOUTUBE -> "label_youtube"
            SocialMediaType.TWITCH -> "label_twitch"
            SocialMediaType.OPENDORSE -> "label_opendorse"
            SocialMediaType.SHOP -> "label_shop"
            SocialMediaType.LINKEDIN -> "label_linkedin"
            SocialMediaType.INFLCR -> "label_inflcr"
            SocialMediaType.NIL_STORE -> "label_nilstore"
            SocialMediaType.OTHER -> null
        }
        // Returns null without resolving anything when the type has no key, which is true only for
        // OTHER.
        return key?.let { stringResolver.resolve(StringResource(it, null)) }
    }

}
