package velravo

/**
 * Each row represents a Roster search term.
 */
data class Recent_roster_search(
    /**
     * The ID of the roster search term.
     */
    val id: Long,
    /**
     * The search term itself.
     */
    val search: String,
    /**
     * Timestamp of the roster search record.
     */
    val timestamp: Long,
) {
    /**
     * Replaces the default one-line data-class form; the search term is printed unquoted, as is.
     */
    override fun toString(): String = """
  |Recent_roster_search [
  |  id: $id
  |  search: $search
  |  timestamp: $timestamp
  |]
  """.trimMargin()
}
