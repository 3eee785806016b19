/*
 * Supplies the serializer for the MediaFormatApiModel enum, with INSTANCE as a shared provider.
 * Each invoke() call builds a new serializer that gives every enum constant one JsonNames
 * annotation, so both spellings listed for an entry decode to it.
 */
package com.sydatia.shared.data.api.base.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class MediaFormatApiModelSerializerProvider implements Function0<KSerializer<MediaFormatApiModel>> {
    public static final MediaFormatApiModelSerializerProvider INSTANCE = new MediaFormatApiModelSerializerProvider();

    public MediaFormatApiModelSerializerProvider() {
    }

    @Override
    public KSerializer<MediaFormatApiModel> invoke() {
        // Annotation rows pair with values() by position, so they must follow the enum's
        // declaration order and count. The all-null names array keeps each constant's own name as
        // its serial name.
        return EnumsKt.createAnnotatedEnumSerializer("com.sydatia.shared.data.api.base.model.MediaFormatApiModel",
                MediaFormatApiModel.values(),
                new String[5],
                new Annotation[][]{{new MediaFormatApiModelJsonNames(new String[]{"Audio", "AUDIO"})}, {
                        new MediaFormatApiModelJsonNames(
                                new String[]{"Video", "VIDEO"}
                        )
                }, {new MediaFormatApiModelJsonNames(
                        new String[]{"Youtube", "YOUTUBE"}
                )}, {new MediaFormatApiModelJsonNames(
                        new String[]{"Media", "MEDIA"}
                )}, {new MediaFormatApiModelJsonNames(
                        new String[]{"Podcast", "PODCAST"}
                )}},
                null
        );
    }
}
