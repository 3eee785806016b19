/*
 * Declares no members, so the class offers nothing to call.
 */
package com.sydatia.shared.domain.base.model;

public final class SportKt {
}
