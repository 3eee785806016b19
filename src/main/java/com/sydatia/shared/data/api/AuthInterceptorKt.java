/*
 * Holds one shared int constant, TOKEN_EXPIRE_BUFFER, whose unit isn't stated here.
 */
package com.sydatia.shared.data.api;

// Constants
public final class AuthInterceptorKt {
   public static final int TOKEN_EXPIRE_BUFFER = 5;
}
