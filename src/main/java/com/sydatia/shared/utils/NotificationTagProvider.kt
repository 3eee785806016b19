/*
 * Builds and parses notification tag keys shaped sports.<sportId>.<tag key>;
 * getAllTagKeysForSports emits them with the default key, and getEnabledTags maps such keys back
 * to tags for one sport.
 */
package com.sydatia.shared.utils

import com.sydatia.shared.domain.base.model.NotificationTag

object NotificationTagProvider {

    private fun getTagKey(sportId: String, tag: NotificationTag): String {
        return "$KEY_SPORTS.$sportId.${tag.key}"
    }

    fun getTagKey(notificationTag: NotificationTag, sportId: String): String {
        return getTagKey(sportId, notificationTag)
    }

    /**
     * Always includes the default key, and repeated sport ids collapse because the result is a
     * set.
     */
    fun getAllTagKeysForSports(sportIds: List<String>): Set<String> {
        return buildSet {
            add(KEY_DEFAULT)
            sportIds.forEach { sportId ->
                add(getTagKey(sportId, NotificationTag.NEWS))
                add(getTagKey(sportId, NotificationTag.GAME_START))
                add(getTagKey(sportId, NotificationTag.GAME_END))
            }
        }
    }
    
    fun getEnabledTags(tagKeys: Set<String>, sportId: String): Set<NotificationTag> {
        val sportsTags = tagKeys.asSequence()
            .map { it.split(".") }
            .filter { it.size > 2 }
            .filter { it[1] == sportId }
            .map { pathString ->
                NotificationTag.values().first { notificationTag ->
                    notificationTag.key == pathString.last()
                }
            }
        return sportsTags.toSet()
    }


    const val KEY_SPORTS = "sports"
    const val KEY_DEFAULT = "default"
}
