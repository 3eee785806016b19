/*
 * The two sources an advertisement can come from.
 */
package com.sydatia.shared.domain.config.model.ad

enum class AdSource {
    GOOGLE,
    SYDATIA,
}
