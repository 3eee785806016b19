/*
 * Declares an empty final class, with no members or state.
 */
package com.sydatia.shared.data.api.schedule.model;

public final class SportSeasonApiModelKt {}
