/*
 * Supplies a folder name and a database file name as string constants, plus one shared instance.
 */
package com.sydatia.shared.di;

import org.jetbrains.annotations.NotNull;

public final class DatabaseConstants {
    
    @NotNull
    public static final String FOLDER = "databases";
    
    @NotNull
    public static final String DB_NAME = "common.db";
    
    @NotNull
    public static final DatabaseConstants INSTANCE;
    
    /**
     * Private, so the static block below creates the only instance.
     */
    private DatabaseConstants() {
        
    }
    
    static {
        INSTANCE = new DatabaseConstants();
    }
}
