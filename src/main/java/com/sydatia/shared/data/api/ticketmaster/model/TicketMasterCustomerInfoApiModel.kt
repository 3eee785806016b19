/*
 * Flattens a deserialized customer response into a flat key-value map. The map getter reads the
 * customer nested in command1 first, then command1's own fields. Each value goes through
 * addNotNull, which prefixes the key with "ticketmaster_" and drops nulls. Both passes write into
 * one LinkedHashMap, so a non-null command-level value wins over a customer-level one that shares
 * its key.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketMasterCustomerInfoApiModel(
    val command1: TicketMasterCustomerCommandApiModel
){
    /**
     * Recomputed on every access with nothing cached, so each read builds a fresh map from the
     * current command1.
     */
    val map
        get() : Map<String, Any> {
            // command1.customer is read as non-null; only its individual fields may be null and
            // skipped.
            val customer = command1.customer
            // LinkedHashMap keeps keys in first-insertion order, so customer fields come out
            // before the command-only ones.
            val linkedMap = LinkedHashMap<String, Any>()
            linkedMap.addNotNull("name_first",customer.name_first)
            linkedMap.addNotNull("name_mi",customer.name_mi)
            linkedMap.addNotNull("name_last",customer.name_last)
            linkedMap.addNotNull("title",customer.title)
            linkedMap.addNotNull("company_name",customer.company_name)
            linkedMap.addNotNull("city",customer.city)
            linkedMap.addNotNull("state",customer.state)
            linkedMap.addNotNull("zip",customer.zip)
            linkedMap.addNotNull("country",customer.country)
            linkedMap.addNotNull("email",customer.email)
            linkedMap.addNotNull("birth_date",customer.birth_date)
            linkedMap.addNotNull("gender",customer.gender)
            linkedMap.addNotNull("add_date",customer.add_date)
            linkedMap.addNotNull("acct_type",customer.acct_type)
            linkedMap.addNotNull("name_type",customer.name_type)
            linkedMap.addNotNull("acct_access_level",customer.acct_access_level)
            linkedMap.addNotNull("ma_name_first",customer.ma_name_first)
            linkedMap.addNotNull("ma_name_last",customer.ma_name_last)
            linkedMap.addNotNull("ma_email",customer.ma_email)
            linkedMap.addNotNull("ma_phone",customer.ma_phone)
            linkedMap.addNotNull("honorary_donor",customer.honorary_donor)
            linkedMap.addNotNull("priority",customer.priority)
            linkedMap.addNotNull("donor_level",customer.donor_level)
            linkedMap.addNotNull("points_YTD",customer.points_YTD)
            linkedMap.addNotNull("points_ITD",customer.points_ITD)
            linkedMap.addNotNull("ITD_donations",customer.ITD_donations)
            linkedMap.addNotNull("acct_id",customer.acct_id)
            linkedMap.addNotNull("cust_name_id",customer.cust_name_id)
            linkedMap.addNotNull("rank",customer.rank)

            // A non-null command-level value here replaces the customer-level one under the same
            // key and keeps that key's original position, while a null leaves the customer value
            // in place; rank and ITD_donations below behave the same way.
            linkedMap.addNotNull("priority",command1.priority)
            linkedMap.addNotNull("donor_level",command1.donor_level)
            linkedMap.addNotNull("priority",command1.priority)
            linkedMap.addNotNull("other_info_1",command1.other_info_1)
            linkedMap.addNotNull("other_info_2",command1.other_info_2)
            linkedMap.addNotNull("other_info_3",command1.other_info_3)
            linkedMap.addNotNull("other_info_4",command1.other_info_4)
            linkedMap.addNotNull("other_info_5",command1.other_info_5)
            linkedMap.addNotNull("other_info_6",command1.other_info_6)
            linkedMap.addNotNull("other_info_7",command1.other_info_7)
            linkedMap.addNotNull("other_info_8",command1.other_info_8)
            linkedMap.addNotNull("other_info_9",command1.other_info_9)
            linkedMap.addNotNull("other_info_10",command1.other_info_10)
            linkedMap.addNotNull("other_info_11",command1.other_info_11)
            linkedMap.addNotNull("other_info_12",command1.other_info_12)
            linkedMap.addNotNull("other_info_13",command1.other_info_13)
            linkedMap.addNotNull("other_info_14",command1.other_info_14)
            linkedMap.addNotNull("other_info_15",command1.other_info_15)
            linkedMap.addNotNull("other_info_16",command1.other_info_16)
            linkedMap.addNotNull("other_info_17",command1.other_info_17)
            linkedMap.addNotNull("other_info_18",command1.other_info_18)
            linkedMap.addNotNull("other_info_19",command1.other_info_19)
            linkedMap.addNotNull("other_info_20",command1.other_info_20)
            linkedMap.addNotNull("rank",command1.rank)
            linkedMap.addNotNull("ITD_donations",command1.ITD_donations)

            return linkedMap
        }

    // Stores the value under a "ticketmaster_"-prefixed key, skipping nulls
    fun <V>MutableMap<String, V>.addNotNull(
        keySuffix: String,
        value: V?
    ): Map<String, V>
    {
        // For example "email" becomes "ticketmaster_email", so every key in the map carries the
        // same prefix.
        val key = "ticketmaster_$keySuffix"
        // A null value leaves the map untouched, so any earlier entry under the key survives.
        value?.let { nonNullValue ->
            this[key] = nonNullValue
        }
        // Returns the receiver itself rather than a copy, and the getter above ignores it.
        return this
    }
}
