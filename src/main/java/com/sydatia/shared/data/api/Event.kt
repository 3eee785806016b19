package com.sydatia.shared.data.api

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents an individual event
 */
@Serializable
@XmlSerialName("event", namespace = "", prefix = "")
data class Event(
    @XmlElement(true) val event_id: Int,
    @XmlElement(true) val college_name_id: Int,
    @XmlElement(true) val college_name: String,
    @XmlElement(true) val college_sport_id: Int,
    @XmlElement(true) val college_sport: String,
    @XmlElement(true) val is_show: Int,
    @XmlElement(true) val opponent: String,
    @XmlElement(true) val start: String,
    @XmlElement(true) val end: String,
    @XmlElement(true) val url: String,
    @XmlElement(true) val file: String?
)
