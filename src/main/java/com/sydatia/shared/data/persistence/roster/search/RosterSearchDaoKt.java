/*
 * Holds one compile-time long constant, which Java inlines into any code reading it.
 */
package com.sydatia.shared.data.persistence.roster.search;

public final class RosterSearchDaoKt {
    public static final long MAX_SIZE = 15L;
}
