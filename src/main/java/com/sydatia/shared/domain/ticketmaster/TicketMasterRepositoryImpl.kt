/*
 * Fetches attractions and events from the ticketing client, turns them into domain models through
 * TicketMasterRepositoryMapper, and keeps the stored ticketing user in ConfigRepository in step
 * with incoming data. The three fetch methods follow one pattern. Each reads fixed ids and the
 * consumer key of the first configured account from AppConstants, then passes the client response
 * through mapper.mapApiResult. It then maps the payload inside a try, so any throw from the mapper
 * becomes a RepositoryResult error instead of escaping. handleTicketMasterUser saves changed user
 * data and returns a flat attribute map built by getAirshipAttributeMap.
 */
package com.sydatia.shared.domain.ticketmaster

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.data.api.ticketmaster.TicketMasterClient
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterEvent

/**
 * Ticket Master Repository Impl
 * */
class TicketMasterRepositoryImpl(
    private val ticketMasterClient: TicketMasterClient,
    private val mapper: TicketMasterRepositoryMapper,
    private val configRepository: ConfigRepository
    ) : TicketMasterRepository {

    override suspend fun fetchAttractions(): RepositoryResult<List<TicketMasterAttraction>> {
        val attractionsIds = AppConstants.ticketMasterAttractionsIds
        val consumerKey = AppConstants.ticketMasterAccounts[0].consumerKey
        // mapApiResult yields either a result or an error, and the elvis branch below relies on
        // error being set whenever result is null.
        val mappedResult = mapper.mapApiResult(ticketMasterClient.getAttractions(attractionsIds, consumerKey))
        return mappedResult.result?.let { result ->
            try {
                // The mapper throws when an attraction has no image of the exact required size,
                // and the catch below turns that into an error result.
                RepositoryResult.success(mapper.mapAttraction(result.embedded.attractions))
            } catch (error: Throwable) {
                RepositoryResult.error(
                    RepositoryError.fromException(error)
                )
            }
        } ?: RepositoryResult.error(mappedResult.error!!)
    }

    override suspend fun fetchEventsByAttractionId(attractionId: String): RepositoryResult<List<TicketMasterEvent>> {
        val consumerKey = AppConstants.ticketMasterAccounts[0].consumerKey
        val venueIds = AppConstants.ticketMasterVenueIds
        // Only this one attraction id is sent, and the search is limited to the configured venue
        // ids.
        val mappedResult = mapper.mapApiResult(ticketMasterClient.getEventByAttractionsIds(listOf(attractionId), consumerKey, venueIds))
        return mappedResult.result?.let { result ->
            try {
                RepositoryResult.success(mapper.mapEvents(result.embedded.events))
            } catch (error: Throwable) {
                RepositoryResult.error(
                    RepositoryError.fromException(error)
                )
            }
        } ?: RepositoryResult.error(mappedResult.error!!)
    }

    override suspend fun handleTicketMasterUser(
        data: TicketMasterUserData?,
        isStudent: Boolean
    ): RepositoryResult<Map<String, Any?>?> {
        var user: TicketMasterUserData? = null
        if (isStudent) {
            user = configRepository.getTicketMasterStudentUser()
        } else {
            user = configRepository.getTicketMasterUser()
        }
        // The comparison uses equals, so an unchanged user skips the save. A null data with a
        // stored user counts as a change and saves null.
        if (data != user) {
            if (isStudent) {
                configRepository.saveTicketMasterStudentUser(data)
            } else {
                configRepository.saveTicketMasterUser(data)
            }
            try {
                // A cleared user (null data) and an unchanged user both end as success(null), so
                // callers cannot tell them apart from the result alone.
                return data?.let {
                    RepositoryResult.success(getAirshipAttributeMap(it))
                } ?: run {
                    //no user data to map
                    RepositoryResult.success(null)
                }
            } catch (error: Exception) {
                error.printStackTrace()
                return RepositoryResult.error(
                    RepositoryError.fromException(error)
                )
            }
        } else {
            //user was not changed. no need to return anything
            return RepositoryResult.success(null)
        }

    }

    /**
     * Builds keys such as ticketmaster_zip and leaves out fields that are null or empty strings,
     * so a user with every field empty gives an empty map.
     */
    private fun getAirshipAttributeMap(user: TicketMasterUserData): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this.addNotNull("do_not_sell", user.doNotSellFlag)
            this.addNotNull("name_first", user.firstName)
            this.addNotNull("name_last", user.lastName)
            this.addNotNull("email", user.email)
            this.addNotNull("ma_phone", user.phone)
            this.addNotNull("zip", user.postalCode)
            this.addNotNull("language", user.language)
            this.addNotNull("country", user.country)
            this.addNotNull("state", user.state)
        }
    }
    private fun <V> MutableMap<String, V>.addNotNull(key: String, value: V): MutableMap<String, V> = apply {
        val newKey = "ticketmaster_" + key
        // Example: postalCode "10001" adds ticketmaster_zip = "10001", while email "" adds
        // nothing. Any other non-null value is kept, whatever its type.
        if (value != null && value != "") {
            put(newKey, value)
        }
    }

    override suspend fun getUpcomingEventsForEachAttraction(attractionsIds: List<String>): RepositoryResult<Map<String, Int>> {
        val consumerKey = AppConstants.ticketMasterAccounts[0].consumerKey
        val venueIds = AppConstants.ticketMasterVenueIds
        // All requested ids go in one call with the configured venue ids, so each count comes only
        // from the events in this single response.
        val mappedResult = mapper.mapApiResult(ticketMasterClient.getEventByAttractionsIds(attractionsIds, consumerKey, venueIds))
        return mappedResult.result?.let { result ->
            try {
                // Requested ids with no matching event stay at 0 in the returned map instead of
                // being dropped.
                RepositoryResult.success(mapper.mapUpcomingEventsMap(result, attractionsIds))
            } catch (error: Throwable) {
                RepositoryResult.error(
                    RepositoryError.fromException(error)
                )
            }
        } ?: RepositoryResult.error(mappedResult.error!!)
    }
}
