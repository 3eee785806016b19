/*
 * Declares an empty final class that contains no fields or methods.
 */
package com.sydatia.shared.domain.schedule.model;

public final class SportSeasonKt {}
