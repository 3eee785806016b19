/*
 * Implements the JsonNames annotation as an ordinary object, so a serializer can be given
 * alternative JSON names for one enum entry at runtime. It holds a names array and reports
 * JsonNames as its annotation type.
 */
package com.sydatia.shared.data.api.base.model;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class MediaFormatApiModelJsonNames implements JsonNames {
    /**
     * Stored and returned without copying, so changes to the caller's array show through this
     * instance.
     */
    private final String[] namesValue;

    public MediaFormatApiModelJsonNames(String[] namesValue) {
        this.namesValue = namesValue;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any JsonNames, including real annotation instances, whose names arrays are equal
        // element by element.
        if (!(other instanceof JsonNames)) {
            return false;
        }
        JsonNames names = (JsonNames) other;
        if (!Arrays.equals(names(), names.names())) {
            return false;
        }
        return true;
    }

    // Follows the java.lang.annotation.Annotation hashCode contract for the single "names" member.
    @Override
    public int hashCode() {
        return (127 * "names".hashCode()) ^ Arrays.hashCode(namesValue);
    }

    @Override
    public String[] names() {
        return namesValue;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames" +
                "(" +
                "names=" + Arrays.toString(namesValue) +
                ")";
    }
}
