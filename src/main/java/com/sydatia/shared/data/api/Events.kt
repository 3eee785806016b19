/*
 * Wraps a list of Event records as an XML root element named events, serializing each as a child
 * element.
 */
package com.sydatia.shared.data.api

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "events", prefix = "",
    namespace = ""
)
data class Events(@XmlElement(true) val event: List<Event>)
