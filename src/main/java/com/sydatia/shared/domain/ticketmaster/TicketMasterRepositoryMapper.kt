/*
 * Converts ticketing API models into the domain attraction and event models and counts upcoming
 * events per attraction. Each image URL comes from the first image whose size is exactly
 * imageWidth by imageHeight. The call to first throws when no image matches, which aborts the
 * whole list, and TicketMasterRepositoryImpl catches that as an error result. Fields with no API
 * source, such as sportType and contentUrl, are filled with null or empty strings, and attraction
 * displayDate is empty.
 */
package com.sydatia.shared.domain.ticketmaster

import com.sydatia.shared.data.api.ticketmaster.model.TMAttractionDetailsApiModel
import com.sydatia.shared.data.api.ticketmaster.model.TMEventDetailsApiModel
import com.sydatia.shared.data.api.ticketmaster.model.TMImageApiModel
import com.sydatia.shared.data.api.ticketmaster.model.TicketMasterEventApiModel
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterEvent
import com.sydatia.shared.utils.datetime.DateTimeUtils

/**
 * TicketMaster Repository Mapper
 * Manages the mapping of data from TicketMaster api models to repository models.
 */
class TicketMasterRepositoryMapper(
    private val dateTimeUtils: DateTimeUtils
) : BaseMapper() {

    // Magic number for the image size
    private val imageWidth = 640
    private val imageHeight = 427

    /**
     * Map the api attraction's models to repository attractions
     * */
    fun mapAttraction(attractionsApiModel: List<TMAttractionDetailsApiModel>):
            List<TicketMasterAttraction> =
        attractionsApiModel.map { model ->
            TicketMasterAttraction(
                id = model.id,
                upcomingEvents = model.upcomingEvents.total,
                imageUrl = mapImageToUrl(model.images),
                sportType = null,
                displayDate = "",
                title = model.name,
                contentUrl = ""

            )
        }

    /**
     * Map the api events's models to repository events
     * */
    fun mapEvents(events: List<TMEventDetailsApiModel>): List<TicketMasterEvent> =
        events.map { model ->
            TicketMasterEvent(
                id = model.id,
                imageUrl = mapImageToUrl(model.images),
                sportType = null,
                displayDate = dateTimeUtils.formatDate(
                    date = model.dates.start.localDate,
                    dateFormat = DateFormat.SHORT_MONTH_DAY_YEAR
                ),
                title = model.name,
                contentUrl = ""
            )
        }

    // map image by size [640x427]
    private fun mapImageToUrl(images: List<TMImageApiModel>): String {
        // return the url of the first image sized 640 X 427
        return images.first { image -> image.width == imageWidth && image.height == imageHeight }.url
    }

    /**
     * Counts, for each requested id, how many events in the response list that attraction.
     * Attractions that were not requested are ignored, and events without an attraction list are
     * skipped.
     */
    fun mapUpcomingEventsMap(events: TicketMasterEventApiModel, attractionsIds: List<String>): Map<String, Int> {
        // Seeding every id with 0 keeps ids with no events in the result, and duplicate ids in the
        // input collapse to one key.
        val eventMap = attractionsIds.associateWith { 0 }.toMutableMap()
       events.embedded.events.forEach { event ->
           event.embedded.attractions?.let { attractions ->
               attractions.forEach {
                   // Example: with ids [A, B], where event one lists A and C and event two lists
                   // A, A becomes 2, B stays 0 and C is never added.
                   val attraction = eventMap[it.id]
                   if (attraction != null) {
                       eventMap.set(it.id, attraction + 1)
                   }

               }
           }
       }
        // toMap returns a new read-only map, so callers cannot change the counts through the
        // returned value.
        return eventMap.toMap()
    }
}
