// Stand-in for the Airship SDK's attribute editor: values are collected and written to the contact on apply.
package com.urbanairship.contacts

import java.util.Date

class AttributeEditor internal constructor(private val onApply: (Map<String, Any>) -> Unit) {
    private val values = LinkedHashMap<String, Any>()

    fun setAttribute(key: String, value: String): AttributeEditor = also { values[key] = value }

    fun setAttribute(key: String, value: Int): AttributeEditor = also { values[key] = value }

    fun setAttribute(key: String, value: Double): AttributeEditor = also { values[key] = value }

    fun setAttribute(key: String, value: Date): AttributeEditor = also { values[key] = value }

    fun apply() {
        onApply(values.toMap())
    }
}
