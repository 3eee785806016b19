/*
 * Describes a serializable payload that pairs one required customer record with optional priority,
 * rank, donation and twenty free-form text fields.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

/**
 * Property names serve verbatim as serialized keys, so renaming one changes the wire format; when
 * decoding, an absent customer key fails, while every other absent key becomes null.
 */
@Serializable
data class TicketMasterCustomerCommandApiModel(
    val customer: TicketMasterCustomerApiModel,
    val priority: String?=null,
    val rank: Int?=null,
    val `ITD_donations`: Double?=null,
    val `donor_level`: String?=null,
    val other_info_1: String?=null,
    val other_info_2: String?=null,
    val other_info_3: String?=null,
    val other_info_4: String?=null,
    val other_info_5: String?=null,
    val other_info_6: String?=null,
    val other_info_7: String?=null,
    val other_info_8: String?=null,
    val other_info_9: String?=null,
    val other_info_10: String?=null,
    val other_info_11: String?=null,
    val other_info_12: String?=null,
    val other_info_13: String?=null,
    val other_info_14: String?=null,
    val other_info_15: String?=null,
    val other_info_16: String?=null,
    val other_info_17: String?=null,
    val other_info_18: String?=null,
    val other_info_19: String?=null,
    val other_info_20: String?=null,
)
