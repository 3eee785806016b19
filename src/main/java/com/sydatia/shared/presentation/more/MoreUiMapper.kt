/*
 * Turns navigation config and sports into the More screen's list of headers and items, and sports
 * into selectable sport UI models. mapMoreNavigation assembles the list in a fixed order from the
 * private builders. Titles of fixed entries come from the string resolver by resource id, and link
 * targets are built with deepLinkBuilder. Nav items and sub-items show a divider unless they are
 * last in their list. Generated rows get a fresh random UUID on each call, so their ids change
 * between mappings.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.deepLinkBuilder
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.more.model.MoreNavItem
import com.sydatia.shared.utils.UUID

class MoreUiMapper(private val stringResolver: StringResolver) {

    /**
     * Order: sports section (skipped when sports is empty), explore header, configured nav items,
     * then the settings header and account item. For example, no sports and two nav items yield
     * five entries.
     */
    fun mapMoreNavigation(navItems: List<NavigationItem>, sports: List<Sport>): List<MoreNavItem> =
        mutableListOf<MoreNavItem>().apply {
            if(sports.isNotEmpty()) add(mapSports(sports))
            add(getExploreHeader())
            addAll(mapNavItems(navItems))
            addAll(getSettingsNavItems())
        }

    fun mapFavoriteSports(sports: List<Sport>): List<SportUiModel> = mutableListOf<SportUiModel>().apply {
        // Sorts by name before mapping, and every model is marked selected.
        sports.sortedBy { it.name }.forEach { sport ->
            this.add(SportUiModel(
                id = sport.id,
                isSelected = true,
                name = sport.name,
                icon = SportIconProvider.getIcon(sport.name, sport.shortName))
            )
        }
    }

    private fun mapNavItems(list: List<NavigationItem>): List<MoreNavItem.Item> =
        list.mapIndexed { index, item ->
            val subItems = item.subItems.mapIndexed { i, subItem ->
                mapSubNavItem(
                    subItem,
                    i == item.subItems.lastIndex
                )
            }
            // Top-level items follow the same rule, so a one-item list shows no divider.
            mapNavItem(item, subItems, index != list.lastIndex)
        }

    private fun mapNavItem(
        item: NavigationItem,
        subItems: List<MoreNavItem.SubItem>,
        hasNext: Boolean
    ): MoreNavItem.Item = MoreNavItem.Item(
        id = UUID.randomUUIDAsString(),
        title = item.title,
        isSelected = false,
        contentUrl = item.contentUrl,
        iconUrl = item.iconUrl,
        subItems = subItems,
        showDivider = hasNext,
    )

    private fun mapSubNavItem(item: NavigationItem, isLast: Boolean): MoreNavItem.SubItem =
        MoreNavItem.SubItem(
            id = UUID.randomUUIDAsString(),
            title = item.title,
            contentUrl = item.contentUrl,
            showDivider = !isLast,
            iconUrl = item.iconUrl
        )

    /**
     * Groups all sports as sub-items of one item with a fixed id and an empty contentUrl. The
     * sports keep their input order, unlike mapFavoriteSports, which sorts them.
     */
    private fun mapSports(sports: List<Sport>): MoreNavItem = MoreNavItem.Item(
        id = "all-sports-header",
        title = stringResolver.resolve(
            StringResource(
                id = "all_sports_header",
                null
            )
        ),
        isSelected = false,
        contentUrl = "",
        showDivider = false,
        subItems = sports.mapIndexed { index, sport ->
            MoreNavItem.SubItem(
                id = UUID.randomUUIDAsString(),
                title = sport.name,
                contentUrl = deepLinkBuilder {
                    host = "sport"
                    // The sport id becomes the single path segment under the sport host.
                    addPathParameter(sport.id)
                }.generate(),
                showDivider = index != sports.lastIndex,
                sportIcon = SportIconProvider.getIcon(sport.name, sport.shortName)
            )
        }
    )

    private fun getExploreHeader(): MoreNavItem = MoreNavItem.Header(
        id = "explore-header",
        title = stringResolver.resolve(
            StringResource(
                id = "explore_header",
                arrayOf<Any>("Example Team")
            )
        ),
    )

    /**
     * Always appended last: a settings header and an account item with the settings icon, no
     * sub-items and no divider.
     */
    private fun getSettingsNavItems(): List<MoreNavItem> = listOf(
        MoreNavItem.Header(
            id = "settings-header",
            title = stringResolver.resolve(
                StringResource(
                    id = "title_settings",
                    null
                )
            ),
        ),
        MoreNavItem.Item(
            id = "app-settings",
            title = stringResolver.resolve(
                StringResource(
                    id = "label_account_and_settings",
                    null
                )
            ),
            isSelected = false,
            contentUrl = deepLinkBuilder {
                // Only the host is set, so the account link carries no path parameters.
                host = "account"
            }.generate(),
            subItems = emptyList(),
            showDivider = false,
            appIcon = AppIcon.SETTINGS
        )
    )
}
