/*
 * Collects the season years to offer, as a descending list of ints. Seasons are fetched for one
 * sport when its short name is given, otherwise for every sport listed by the config repository.
 * Any error goes to onError, and a missing result yields an empty list.
 */
package com.sydatia.shared.usecase.schedule

import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.SportSeason

class GetAllSeasonsPlayedUseCase(
    private val scheduleRepository: ScheduleRepository,
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke(
        sportShortName: String? = null,
        onError: (RepositoryError) -> Unit
    ): List<Int> {
        val (sportSeasons, e) = if (sportShortName != null) {
            scheduleRepository.fetchSeasons(setOf(sportShortName))
        } else {
            configRepository.getSports()
                .run {
                    result?.let { sports ->
                        // Any failure while fetching seasons is turned into an error result
                        try {
                            val (seasons, seasonsError) =
                                scheduleRepository.fetchSeasons(sports.map { it.shortName }.toSet())
                            seasons?.let { RepositoryResult.success(it) }
                                ?: RepositoryResult.error(seasonsError!!)
                        } catch (throwable: Throwable) {
                            RepositoryResult.error(RepositoryError.fromException(throwable))
                        }
                    } ?: run {
                        // When loading the sports list itself failed, its error is passed on as a
                        // typed error result.
                        RepositoryResult.error<List<SportSeason>>(error!!)
                    }
                }
        }

        // onError is called before and independently of the result check below.
        e?.let(onError)

        sportSeasons?.let { seasons ->
            val seasonYears = seasons.flatMap { sport ->
                sport.seasons.map { season ->
                    season.year
                }
            }.toSet()

            val seasonSet = mutableSetOf<Int>()

            // Each year also adds the following year, and the set drops overlaps: the years 2021
            // and 2023 give 2024, 2023, 2022, 2021.
            seasonYears.forEach { year ->
                seasonSet.add(year)
                seasonSet.add(year + 1)
            }

            return@invoke seasonSet.toList().sortedDescending()
        }

        return emptyList()
    }
}
