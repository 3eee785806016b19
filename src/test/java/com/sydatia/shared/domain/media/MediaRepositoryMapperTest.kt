/*
 * Checks how the media mapper sets the login, subscription and play flags for paid and free items
 * across a guest, a member and a subscriber. The mapper is built directly, without Koin, from a
 * string resolver that returns resource ids, the real date-time provider, a settings proxy and an
 * ad targeting provider. Each item is decoded from JSON through the API model's serializer, so it
 * takes the same path as server data.
 */
package com.sydatia.shared.domain.media

import com.sydatia.shared.data.api.allaccess.model.MediaItemApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.utils.datetime.DateTimeProviderImpl
import com.sydatia.shared.utils.datetime.DateTimeUtils
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaRepositoryMapperTest {

    /**
     * Returns the resource id in place of text, so no localized strings are needed.
     */
    private val stringResolver = object : StringResolver {
        override fun resolve(resource: StringResource): String = resource.id
    }
    private val dateTimeProvider = DateTimeProviderImpl()

    // Every setting reads as off.
    private val settingsDao = Proxy.newProxyInstance(
        SettingsDao::class.java.classLoader,
        arrayOf(SettingsDao::class.java),
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as SettingsDao

    private val mapper = MediaRepositoryMapper(
        DateTimeUtils(stringResolver, dateTimeProvider),
        settingsDao,
        dateTimeProvider,
        AdTargetingProvider(),
    )

    @Test
    fun paidMediaAsksGuestsToSignInAndMembersToSubscribe() {
        val guest = User.Guest("device")
        val member = registered(hasActiveSubscription = false)
        val subscriber = registered(hasActiveSubscription = true)
        // A paid item here has free and authorized both false, and item() sets premium to true.
        val paid = item(free = false, authorized = false)

        // (sign-in needed, subscription needed, can play)
        assertEquals(Triple(true, true, false), access(paid, guest))
        assertEquals(Triple(false, true, false), access(paid, member))
        // A subscriber is asked for neither step, yet still gets canPlay false for this item,
        // which is neither free nor authorized.
        assertEquals(Triple(false, false, false), access(paid, subscriber))
        // A free item plays even for a guest, and an authorized one plays for a member without a
        // subscription.
        assertEquals(Triple(false, false, true), access(item(free = true, authorized = false), guest))
        assertEquals(Triple(false, false, true), access(item(free = false, authorized = true), member))
    }

    private fun access(item: MediaItemApiModel, user: User): Triple<Boolean, Boolean, Boolean> {
        // There is no category, the seek position is zero and there is no team, so only the item
        // and the user vary between cases.
        val media = mapper.mapMedia(item, categoryName = null, seekPosition = 0L, user = user, team = null)
        return Triple(media.isLoginRequired, media.isSubscriptionRequired, media.canPlay)
    }

    private fun registered(hasActiveSubscription: Boolean) =
        User.Registered("1", "Ann", "Lee", null, hasActiveSubscription, true, "ann@example.com")

    /**
     * premium is always the inverse of free; the poster is empty and the UTC date is fixed, so
     * only those two flags differ between items.
     */
    private fun item(free: Boolean, authorized: Boolean) = Json.decodeFromString(
        MediaItemApiModel.serializer(),
        """
        {"id": "7", "formats": {"HLSDVR": "https://media.example/7.m3u8"}, "title": "Highlights",
         "blackedOut": false, "format": "Video", "sport_id": 2, "free": $free, "authorized": $authorized,
         "premium": ${!free}, "poster": "", "date_utc": "2024-05-06T18:00:00"}
        """.trimIndent(),
    )
}
