/*
 * Placeholder values: -1 for ids and indexes, plus the strings "TBD" and "unknown", kept as
 * constants beside a singleton INSTANCE that the static block creates.
 */
package com.sydatia.shared.domain.contentstream;

import org.jetbrains.annotations.NotNull;

public final class DummyData {
    public static final int DUMMY_ID = -1;

    public static final int DUMMY_INDEX = -1;

    @NotNull
    public static final String TBD_VALUE = "TBD";

    @NotNull
    public static final String UNKNOWN = "unknown";

    @NotNull
    public static final DummyData INSTANCE;
    static {
        INSTANCE = new DummyData();
    }
}
