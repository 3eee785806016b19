/*
 * Stateless sign-in failure extending Throwable, so catch (Exception) misses it.
 */
package com.sydatia.shared.data.api.base;

public final class SignInFailedException extends Throwable {}
