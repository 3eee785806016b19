/*
 * Declares an empty holder class with no constants or methods.
 */
package com.sydatia.shared.presentation.base.model;

public final class NewsPreviewUiModelKt {
}
