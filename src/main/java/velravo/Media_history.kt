package velravo

data class Media_history(
    val id: String,
    val mediaType: String,
    /**
     * The last watched/listened position of this media.
     */
    val lastPosition: Long,
) {
    /**
     * Prints a multi-line block with one property per line.
     */
    override fun toString(): String = """
  |Media_history [
  |  id: $id
  |  mediaType: $mediaType
  |  lastPosition: $lastPosition
  |]
  """.trimMargin()
}
