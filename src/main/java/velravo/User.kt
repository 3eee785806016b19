/*
 * Holds a user's ID, names, optional image URL and subscription flag, printed field by field.
 */
package velravo

data class User(
    /**
     * User ID.
     */
    val id: Long,
    /**
     * User's first name.
     */
    val firstName: String,
    /**
     * User's last name.
     */
    val lastName: String,
    val imageUrl: String?,
    val hasActiveSubscription: Boolean,
) {
    /**
     * A null imageUrl appears as the text null.
     */
    override fun toString(): String = """
  |User [
  |  id: $id
  |  firstName: $firstName
  |  lastName: $lastName
  |  imageUrl: $imageUrl
  |  hasActiveSubscription: $hasActiveSubscription
  |]
  """.trimMargin()
}
