/*
 * Holds a favorite sport's ID and names; toString prints one field per line inside brackets.
 */
package velravo

data class Favorite_sports(
    /**
     * Sport ID.
     */
    val id: String,
    /**
     * Sport name.
     */
    val name: String,
    val shortname: String,
) {
    override fun toString(): String = """
  |Favorite_sports [
  |  id: $id
  |  name: $name
  |  shortname: $shortname
  |]
  """.trimMargin()
}
