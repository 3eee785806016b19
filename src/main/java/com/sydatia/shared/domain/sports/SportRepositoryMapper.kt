/*
 * Converts sports from raw "<id>.<name>" strings and from database rows into domain Sport objects,
 * and from Sport objects into database rows, keeping list order and size.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.data.persistence.sports.model.SportDbModel
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.model.Sport

class SportRepositoryMapper: BaseMapper() {
    // Each entry is expected as "<id>.<name>"
    fun mapFromStringList(sports: List<String>) : List<Sport> {
        // For "12.Soccer" the id is "12" and the name is "Soccer"; an entry with no dot throws,
        // and "3.Track.Field" keeps only "Track" as the name.
        return sports.map { rawSport ->
            Sport(
                id = rawSport.split(".")[0],
                name = rawSport.split(".")[1],
                shortName = "",
                isMixedGender = false,
                isRealSport = true
            )
        }
    }

    fun mapToDbModel(sports: List<Sport>): List<SportDbModel> {
        // Only id, name and shortName are stored, so the two flags are not stored and come back as
        // fixed values in mapFromDbModel.
        return sports.map { SportDbModel(it.id, it.name, it.shortName) }
    }

    fun mapFromDbModel(sports: List<SportDbModel>): List<Sport> {
        return sports.map { Sport(it.id, it.name, it.shortname, false, true) }
    }
}
