/*
 * Declares an empty final class with no fields or methods.
 */
package com.sydatia.shared.domain.contentstream.model;

public final class ContentItemKt {}
