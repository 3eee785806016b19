package com.sydatia.shared.utils;

public final class PasswordRule extends MinMaxLenRule {
    /**
     * Takes no arguments, so every instance gets the same fixed settings.
     */
    public PasswordRule() {
        super(6, 0, 2, null);
    }
}
