/*
 * Gives two distinct string names, for plain and secure settings, as constants with one shared
 * instance.
 */
package com.sydatia.shared.di;

import org.jetbrains.annotations.NotNull;

public final class NamedDefinitions {
    
    @NotNull
    public static final String SETTINGS = "settings";
    
    @NotNull
    public static final String SECURE_SETTINGS = "secure_settings";
    
    @NotNull
    public static final NamedDefinitions INSTANCE;
    
    /**
     * Private, so only the static block creates an instance.
     */
    private NamedDefinitions() {
        
    }
    
    static {
        INSTANCE = new NamedDefinitions();
    }
}
