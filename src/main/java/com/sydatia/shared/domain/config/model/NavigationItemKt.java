/*
 * Declares no members, so the class offers nothing to call.
 */
package com.sydatia.shared.domain.config.model;

public final class NavigationItemKt {
}
