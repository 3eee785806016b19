// Stand-in for the Airship SDK's tag editor: edits are collected and written to the channel's tags on apply.
package com.urbanairship.channel

class TagEditor internal constructor(private val onApply: (List<(MutableSet<String>) -> Unit>) -> Unit) {
    private val edits = mutableListOf<(MutableSet<String>) -> Unit>()

    fun addTag(tag: String): TagEditor = also { edits.add { it.add(tag) } }

    fun addTags(tags: Set<String>): TagEditor = also { edits.add { it.addAll(tags) } }

    fun removeTag(tag: String): TagEditor = also { edits.add { it.remove(tag) } }

    fun clear(): TagEditor = also { edits.add { it.clear() } }

    fun apply() {
        onApply(edits.toList())
    }
}
