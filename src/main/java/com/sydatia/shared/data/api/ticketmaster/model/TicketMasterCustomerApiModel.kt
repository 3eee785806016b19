/*
 * Holds one customer account record for kotlinx.serialization decoding, with property names used
 * directly as serial keys. Only acct_id and cust_name_id are required, and every other field
 * defaults to null, so a payload can leave them out.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

/**
 * Because acct_id and cust_name_id have no defaults, decoding fails when either key is missing.
 * Absent optional keys simply stay null.
 */
@Serializable
data class TicketMasterCustomerApiModel(
    val acct_id: Int,
    val name_first: String? = null,
    val name_mi: String? = null,
    val name_last: String? = null,
    val title: String? = null,
    val company_name: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val email: String? = null,
    val birth_date: String? = null,
    val gender: String? = null,
    val points_YTD: Double? = null,
    val points_ITD: Double? = null,
    val add_date: String? = null,
    val acct_type: String? = null,
    val name_type: String? = null,
    val acct_access_level: String? = null,
    val cust_name_id: Int,
    val ma_name_first: String? = null,
    val ma_name_last: String? = null,
    val ma_email: String? = null,
    val ma_phone: String? = null,
    val honorary_donor: String? = null,
    val priority: String? = null,
    val rank: Int? = null,
    val ITD_donations: Double? = null,
    val donor_level: String? = null
)
