/*
 * Manages the user's favourite sports as notification tags and builds sport lists for display.
 * Favourites are stored through ConfigRepository as tag strings whose second dot-separated segment
 * is read back as a sport id. setFavoriteSports expands sport ids into tags, and getFavoriteSports
 * reduces stored tags back into Sport objects. getAllSports can put a synthetic all-sports entry
 * first, then drops hidden sports. Each public method returns failures as an error
 * RepositoryResult.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.data.persistence.sports.SportsDao
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.utils.NotificationTagProvider

class SportRepositoryImpl(
    private val sportsDao: SportsDao,
    private val configRepository: ConfigRepository,
    private val mapper: SportRepositoryMapper,
    private val stringResolver: StringResolver
): SportRepository {

    /**
     * Builds the new tag set from the given sport ids, keeps previously followed tags that are
     * still valid, then fills in every tag group the user had no followed tag in. Any exception,
     * such as a non-numeric key, ends in an error result and nothing is saved.
     */
    override suspend fun setFavoriteSports(favoriteSports: List<String>): RepositoryResult<Unit> {
        return try {
            val tagsToFollow = mutableListOf<String>()
            for (key in favoriteSports) {
                val sportResult = configRepository.getSport(key.toInt())
                // Ids with no matching sport contribute no tags and raise no error.
                sportResult.result?.let { sport ->
                    tagsToFollow.addAll(NotificationTagProvider.getAllTagKeysForSports(listOf(sport.id)))
                }
            }
            if (tagsToFollow.contains("default")) {
                // remove drops only the first "default"; any further copies are skipped by the
                // loop below.
                tagsToFollow.remove("default")
            }
            val favoriteTeamsList = configRepository.getFavoriteSports().toMutableList()
            val finalTeamsList = mutableListOf<String>()
            // Keep teams that were already being followed by the user.
            favoriteTeamsList.forEach { favoriteTag ->
                if (tagsToFollow.contains(favoriteTag)) {
                    finalTeamsList.add(favoriteTag)
                }
            }
            // Add general tags if it is not already added.
            for (tagToFollow in tagsToFollow) {
                if (tagToFollow == "default") {
                    continue
                }
                // A tag needs at least two dot segments, or indexing throws and the whole call
                // returns an error. For example, "a.b.c" gives the group prefix "a.b.".
                val tagSplit = tagToFollow.split(".")
                val generalTag = tagSplit[0] + '.' + tagSplit[1] + '.'
                var foundReplacement = false
                if (finalTeamsList.isNotEmpty()) {
                    for (finalTeamTag in finalTeamsList) {
                        if (finalTeamTag.startsWith(generalTag, ignoreCase = true)) {
                            foundReplacement = true
                            break
                        }
                    }
                }
                if (!foundReplacement) {
                    // Adds the whole group at once. Later tags of the same group then find these
                    // entries and add nothing, so no tag is added twice.
                    finalTeamsList.addAll(tagsToFollow.filter { it.startsWith(generalTag, ignoreCase = true) })
                }
            }
            configRepository.saveFavoriteSports(finalTeamsList)
            RepositoryResult.success(Unit)
        } catch (e: Exception) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    /**
     * Reads each stored tag's second segment as a sport id. One malformed tag turns the whole call
     * into an error.
     */
    override suspend fun getFavoriteSports(): RepositoryResult<List<Sport>> {
        val sports = mutableListOf<Sport>()
        try {
            configRepository.getFavoriteSports().forEach { tag ->
                if (tag != "default") {
                    val sportId = tag.split(".")
                    val sportResult = configRepository.getSport(sportId[1].toInt())
                    sportResult.result?.let { sport ->
                        if (!sports.contains(sport))
                            sports.add(sport)
                    }
                }
            }
            return RepositoryResult.success(sports)
        } catch (e: Exception) {
            return RepositoryResult.error(RepositoryError.fromException(e))
        }
    }

    override suspend fun getAllSports(addAllSportsOption: Boolean): RepositoryResult<List<Sport>> {
        val sportsRepositoryResult = if (!addAllSportsOption) {
            configRepository.getSports()
        } else {
            val getSports = configRepository.getSports()
            // Pairs the config sports with the synthetic entry. The !! calls assume that a result
            // without a value always carries an error.
            val sportsWithAllOption = getSports.result
                ?.let { sportsResult ->
                    val allSportEntity = getAllSportEntity()
                    allSportEntity
                        .result
                        ?.let { allSports ->
                            RepositoryResult.success(Pair(sportsResult, allSports))
                        } ?: RepositoryResult.error(allSportEntity.error!!)
                } ?: RepositoryResult.error(getSports.error!!)

            sportsWithAllOption.result?.let {(sports, allSports)->
                try {
                    val allSportsList: MutableList<Sport> = sports.toMutableList()
                    // Index 0 keeps the all-sports entry ahead of the real sports.
                    allSportsList.add(0, allSports)
                    RepositoryResult.success(allSportsList)
                } catch (t: Throwable) {
                    RepositoryResult.error(RepositoryError.fromException(t))
                }
            } ?: RepositoryResult.error(sportsWithAllOption.error!!)
        }

        // Hidden sports are dropped after the synthetic entry is added, so the entry's isHidden
        // value also decides whether it appears.
        sportsRepositoryResult.result?.let { sports ->
            try {
                val sportsList = mutableListOf<Sport>()
                sports.forEach { sport ->
                    if (!sport.isHidden) {
                        sportsList.add(sport)
                    }
                }
                return RepositoryResult.success(sportsList)
            } catch (t: Throwable) {
                return RepositoryResult.error(RepositoryError.fromException(t))
            }
        } ?: return RepositoryResult.error(sportsRepositoryResult.error!!)
    }

    private fun getAllSportEntity(): RepositoryResult<Sport>{
        // The label is localised through the resolver, and shortName is the lowercased label.
        val label = stringResolver.resolve(StringResource("label_all_sport"))
        return RepositoryResult.success(
            Sport(
                id = SportRepositoryKt.ALL_SPORTS_ID,
                name = label,
                shortName = label.lowercase(),
                isMixedGender = false,
                isRealSport = false,
            )
        )
    }

    override suspend fun removeAllFavoriteSports(): RepositoryResult<Unit> {
        return try {
            // Clears favourites through the DAO rather than through ConfigRepository, which the
            // other methods read and write.
            sportsDao.removeAllFavoriteSports()
            RepositoryResult.success(Unit)
        } catch (e: Exception) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }
    }
}
