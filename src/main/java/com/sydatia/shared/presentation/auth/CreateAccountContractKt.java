/*
 * Two checks on the create-account form state's four text fields: whether any one is non-empty,
 * and whether all of them are.
 */
package com.sydatia.shared.presentation.auth;

public final class CreateAccountContractKt {
    public static final boolean hasInput(CreateAccountContract.State state) {
        return state.getEmail().length() > 0 || state.getFullName().length() > 0 || state.getPassword().length() > 0 || state.getConfirmPassword().length() > 0;
    }

    /**
     * A single empty field makes this false, for example all filled except the confirm password.
     */
    public static final boolean isAllInputComplete(CreateAccountContract.State state) {
        return state.getEmail().length() > 0 && state.getFullName().length() > 0 && state.getPassword().length() > 0 && state.getConfirmPassword().length() > 0;
    }
}
