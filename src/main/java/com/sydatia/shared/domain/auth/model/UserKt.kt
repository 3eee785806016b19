package com.sydatia.shared.domain.auth.model

/**
 * An extension function to [User] which returns true if the [User] has an active subscription,
 * otherwise false if they are a [User.Guest] or [User.Registered] without an active subscription.
 */
fun User.hasSubscription(): Boolean = this is User.Registered && hasActiveSubscription

/**
 * An extension function to [User] which returns true if the [User] has onboarded,
 * otherwise false if they are a [User.Guest] or [User.Registered] who has not onboarded.
 */
fun User.hasOnboarded(): Boolean = this is User.Registered && hasOnboarded
