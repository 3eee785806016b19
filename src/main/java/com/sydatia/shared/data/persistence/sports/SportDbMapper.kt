/*
 * Builds a SportDbModel from the id, name and short name columns of a sports row.
 */
package com.sydatia.shared.data.persistence.sports

import com.sydatia.shared.data.persistence.sports.model.SportDbModel

internal class SportDbMapper {
    fun mapSport(id: String, name: String, shortname: String): SportDbModel {
        return SportDbModel(id, name, shortname)
    }
}
