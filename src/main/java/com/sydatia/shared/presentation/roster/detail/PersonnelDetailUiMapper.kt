/*
 * Turns roster domain models for players and staff into UI models for a personnel detail screen: a
 * hero header and a list of tabs. getInitialTabs builds tabs whose data is in a loading state. The
 * update methods later copy that list and replace the BIO or NEWS tab, found by its type, once
 * data arrives. Labels come from StringResolver and are uppercased, and bio text goes through
 * TextAdMapper together with the ad metadata and sport short name.
 */
package com.sydatia.shared.presentation.roster.detail

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.PlayerStory
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.common.TextAdMapper
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTab
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabData
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabType
import com.sydatia.shared.presentation.roster.detail.model.PersonnelHeroUiModel
import com.sydatia.shared.presentation.roster.detail.model.PersonnelStat
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.utils.HtmlUtils
import com.sydatia.shared.utils.datetime.DateTimeUtils

class PersonnelDetailUiMapper(
    private val stringResolver: StringResolver,
    private val dateTimeUtils: DateTimeUtils,
    private val textAdMapper: TextAdMapper
) {

    /**
     * The collapsed title is the uppercased first initial plus the last name, so "jane"/"Doe"
     * gives "J. Doe". Because first() is used, firstName must not be empty.
     */
    fun mapPlayer(player: Personnel.Player): PersonnelHeroUiModel = with(player) {
        PersonnelHeroUiModel(
            backgroundImageUrl = actionShotImageUrl,
            profileImageUrl = headshotThumbUrl,
            collapsedToolbarTitle = "${firstName.first().toString().uppercase()}. $lastName",
            title = HtmlUtils.parseUnicode(fullName),
            caption = listOfNotNull(positionNumber, positionName)
                .filter(String::isNotEmpty)
                .run {
                    // Null and empty parts are dropped first. No parts gives "", one part is used
                    // as it is, and two parts (number, then name) become format arguments for
                    // "personnel_caption". For example, number "12" with an empty name gives just
                    // "12".
                    when (size) {
                        0 -> ""
                        1 -> first()
                        else -> stringResolver.resolve(
                            StringResource("personnel_caption", this.toTypedArray<Any>())
                        )
                    }
                }
        )
    }

    /**
     * Staff have no background image, and their caption is the role string unchanged.
     */
    fun mapStaff(staff: Personnel.Staff): PersonnelHeroUiModel = with(staff) {
        PersonnelHeroUiModel(
            backgroundImageUrl = null,
            profileImageUrl = rosterThumbnailUrl,
            title = HtmlUtils.parseUnicode(fullName),
            collapsedToolbarTitle = "${firstName.first().toString().uppercase()}. $lastName",
            caption = role
        )
    }

    fun getInitialTabs(
        personnelType: PersonnelType,
        adMeta: AdvertisementMeta?,
        sportShortName: String
    ): List<PersonnelDetailTab> = buildList {
        // A player gets BIO then NEWS, and staff get only BIO. Any other type gives an empty list,
        // which the update methods cannot work on.
        when (personnelType) {
            PersonnelType.PLAYER -> {
                add(getPlayerBioTab(adMeta = adMeta, sportShortName = sportShortName))
                add(getPlayerNewsTab())
            }

            PersonnelType.STAFF -> {
                add(getStaffBioTab(adMeta = adMeta, sportShortName = sportShortName))
            }

            else -> {}
        }
    }

    fun updatePlayerTab(
        tabs: List<PersonnelDetailTab>,
        player: Personnel.Player,
        adMeta: AdvertisementMeta?,
        sportShortName: String
    ) = tabs.toMutableList().apply {
        // This works on a copy, so the caller's list is left unchanged. If no BIO tab exists,
        // indexOfFirst returns -1 and the assignment throws, so the list must come from
        // getInitialTabs or contain a BIO tab.
        val bioTabIndex = indexOfFirst { it.type == PersonnelDetailTabType.BIO }
        this[bioTabIndex] = getPlayerBioTab(player, adMeta, sportShortName)
    }

    fun updateStoriesTab(
        tabs: List<PersonnelDetailTab>,
        stories: List<PlayerStory>
    ) = tabs.toMutableList().apply {
        // Only player tab lists have a NEWS tab. For a staff list, the index is -1 and the
        // assignment throws.
        val newsTabIndex = indexOfFirst { it.type == PersonnelDetailTabType.NEWS }
        this[newsTabIndex] = getPlayerNewsTab(mapPlayerStories(stories))
    }

    fun updateStaffTab(
        staff: Personnel.Staff,
        tabs: List<PersonnelDetailTab>,
        adMeta: AdvertisementMeta?,
        sportShortName: String
    ) = tabs.toMutableList().apply {
        val bioTabIndex = indexOfFirst { it.type == PersonnelDetailTabType.BIO }
        this[bioTabIndex] = getStaffBioTab(staff, adMeta, sportShortName)
    }

    /**
     * With no player, the tab holds a bare Bio marked isLoading. Otherwise the public player
     * mapBioData fills it.
     */
    private fun getPlayerBioTab(
        player: Personnel.Player? = null,
        adMeta: AdvertisementMeta? = null,
        sportShortName: String
    ): PersonnelDetailTab {
        return PersonnelDetailTab(
            PersonnelDetailTabType.BIO,
            stringResolver.resolve(StringResource("label_player_bio", null)).uppercase(),
            player?.let { mapBioData(player, adMeta, sportShortName) }
                ?: PersonnelDetailTabData.Bio(isLoading = true)
        )
    }

    /**
     * A null story list means the stories are still loading, so the tab shows an empty list with
     * isLoading true. A non-null empty list means they loaded and there are no stories.
     */
    private fun getPlayerNewsTab(
        stories: List<NewsPreviewUiModel>? = null
    ): PersonnelDetailTab {
        return PersonnelDetailTab(
            PersonnelDetailTabType.NEWS,
            stringResolver.resolve(StringResource("label_related_news", null)).uppercase(),
            PersonnelDetailTabData.Stories(stories ?: listOf(), isLoading = stories == null, null)
        )
    }

    private fun getPlayerStatsTab(): PersonnelDetailTab {
        return PersonnelDetailTab(
            PersonnelDetailTabType.STATS,
            stringResolver.resolve(StringResource("label_stats", null)).uppercase(),
            PersonnelDetailTabData.Stats
        )
    }

    /**
     * The staff overload of mapBioData is called even when staff is null, because that overload
     * sets isLoading itself.
     */
    private fun getStaffBioTab(
        staff: Personnel.Staff? = null,
        adMeta: AdvertisementMeta? = null,
        sportShortName: String
    ): PersonnelDetailTab {
        return PersonnelDetailTab(
            PersonnelDetailTabType.BIO,
            stringResolver.resolve(StringResource("label_bio", null)).uppercase(),
            mapBioData(staff, adMeta, sportShortName)
        )
    }

    fun mapBioData(
        player: Personnel.Player,
        adMeta: AdvertisementMeta?,
        sportShortName: String,
    ) = with(player) {
        // Icon order follows the map's iteration order. With 7 entries, the first 5 are shown and
        // displayMoreSocialsButton is true.
        val iconTypes = socialMediaUrlMap.map { it.key }
        // With exactly 5 entries, all icons are shown and the button is false. The button flag
        // compares the map size, which equals iconTypes.size.
        PersonnelDetailTabData.Bio(
            stats = mapPlayerStats(player),
            socials = if (iconTypes.size > MAX_SOCIAL_ICON_COUNT) iconTypes.take(
                MAX_SOCIAL_ICON_COUNT
            ) else iconTypes,
            displayMoreSocialsButton = player.socialMediaUrlMap.size > MAX_SOCIAL_ICON_COUNT,
            bioBody = textAdMapper.mapBodyText(player.bio, adMeta, sportShortName)
        )
    }

    /**
     * Rows come in a fixed order: class, height, weight, hometown, high school. A row is added
     * only when its value is non-empty. Height and weight may be null, so isNullOrEmpty covers
     * both cases. Labels and values are both uppercased.
     */
    fun mapPlayerStats(player: Personnel.Player): List<PersonnelStat> = buildList {
        with(player) {
            if (classYear.isNotEmpty()) {
                add(
                    PersonnelStat(
                        stringResolver.resolve(StringResource("personnel_details_class", null)).uppercase(),
                        classYear.uppercase()
                    )
                )
            }
            if (!height.isNullOrEmpty()) {
                add(
                    PersonnelStat(
                        stringResolver.resolve(StringResource("personnel_details_height", null)).uppercase(),
                        height.uppercase()
                    )
                )
            }
            if (!weight.isNullOrEmpty()) {
                add(
                    PersonnelStat(
                        stringResolver.resolve(StringResource("personnel_details_weight", null)).uppercase(),
                        weight.uppercase()
                    )
                )
            }
            if (homeTown.isNotEmpty()) {
                add(
                    PersonnelStat(
                        stringResolver.resolve(StringResource("personnel_details_hometown", null)).uppercase(),
                        homeTown.uppercase()
                    )
                )
            }
            if (highSchool.isNotEmpty()) {
                add(
                    PersonnelStat(
                        stringResolver.resolve(StringResource("personnel_details_high_school", null))
                            .uppercase(),
                        highSchool.uppercase()
                    )
                )
            }
        }
    }

    /**
     * Overload resolution picks this version for Staff? arguments and the public one for Player. A
     * null staff passes an empty biography through mapBodyText and marks the tab as loading. Stats
     * and socials are always empty.
     */
    private fun mapBioData(
        data: Personnel.Staff?,
        adMeta: AdvertisementMeta?,
        sportShortName: String,
    ) = PersonnelDetailTabData.Bio(
        stats = emptyList(),
        socials = emptyList(),
        displayMoreSocialsButton = false,
        bioBody = textAdMapper.mapBodyText(
            data?.biography.orEmpty(),
            adMeta,
            sportShortName
        ),
        isLoading = data == null,
        null
    )

    /**
     * Story order is kept. Each id becomes a string, the title is uppercased, and postedAt is
     * formatted as SHORT_MONTH_DAY and then uppercased. The image is passed through unchanged.
     */
    private fun mapPlayerStories(stories: List<PlayerStory>): List<NewsPreviewUiModel> {
        return stories.map { story ->
            NewsPreviewUiModel(
                story.id.toString(),
                story.title.uppercase(),
                dateTimeUtils.formatDate(
                    story.postedAt,
                    DateFormat.SHORT_MONTH_DAY
                ).uppercase(),
                story.image
            )
        }
    }

    companion object {
        /**
         * The largest number of social icons shown in the bio. More entries than this turn on the
         * "more socials" button.
         */
        private const val MAX_SOCIAL_ICON_COUNT = 5
    }
}
