// Stand-in for the Airship SDK's contact: named user and attributes kept in memory.
package com.urbanairship.contacts

class Contact {
    private val attributeMap = LinkedHashMap<String, Any>()

    @Volatile
    var namedUserId: String? = null
        private set

    @Volatile
    var isComponentEnabled = true

    val attributes: Map<String, Any>
        get() = synchronized(attributeMap) { attributeMap.toMap() }

    fun identify(namedUserId: String) {
        this.namedUserId = namedUserId
    }

    /** Starts a new anonymous contact: the named user and its attributes are gone. */
    fun reset() {
        namedUserId = null
        synchronized(attributeMap) { attributeMap.clear() }
    }

    fun editAttributes(): AttributeEditor = AttributeEditor { values ->
        synchronized(attributeMap) { attributeMap.putAll(values) }
    }
}
