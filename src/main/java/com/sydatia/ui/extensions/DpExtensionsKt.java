package com.sydatia.ui.extensions;

import android.content.res.Resources;

import androidx.annotation.DimenRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.DpKt;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.Nullable;

/**
 * Conversions between dp, sp and px for Compose. The composable helpers read LocalDensity and must
 * run inside a composition.
 */
public final class DpExtensionsKt {
    /**
     * The replacement, textSizeResource, takes a dimension resource instead of a raw dp value.
     */
    @kotlin.Deprecated(
            message = "Deprecated in favour of textResource",
            replaceWith = @ReplaceWith(
                    expression = "com.sydatia.ui.extensions.textSizeResource()",
                    imports = {}
            )
    )
    @Composable
    public static final long toSp_8Feqmps(float dp, @Nullable Composer composer, int changed) {
        // Every started group must be ended before returning. Trace calls run only while a trace
        // is in progress.
        composer.startReplaceableGroup(567519119);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(567519119, changed, -1, "com.sydatia.ui.extensions.toSp (DpExtensions.kt:16)");
        }

        long sp = composer.consume(CompositionLocalsKt.getLocalDensity()).toSp_0xMU5do(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return sp;
    }

    @Composable
    public static final float toDp(int px, @Nullable Composer composer, int changed) {
        composer.startReplaceableGroup(-1038236436);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1038236436, changed, -1, "com.sydatia.ui.extensions.toDp (DpExtensions.kt:19)");
        }

        float dp = composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM(px);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return dp;
    }

    @Composable
    public static final int toPx_8Feqmps(float dp, @Nullable Composer composer, int changed) {
        composer.startReplaceableGroup(133968470);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(133968470, changed, -1, "com.sydatia.ui.extensions.toPx (DpExtensions.kt:22)");
        }

        // Rounds to the nearest whole pixel. For example, 10 dp at density 2.625 gives 26.25 px,
        // which rounds to 26.
        int px = composer.consume(CompositionLocalsKt.getLocalDensity()).roundToPx_0680j_4(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return px;
    }

    public static final int pxToDp(int value) {
        return (int)(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(int value) {
        return (int)(value / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns a DpSize packed into a long, with width and height read from dimension resources.
     */
    @Composable
    public static final long dpSize(@DimenRes int widthRes, @DimenRes int heightRes, @Nullable Composer composer, int changed) {
        composer.startReplaceableGroup(-18575236);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-18575236, changed, -1, "com.sydatia.ui.extensions.dpSize (DpExtensions.kt:29)");
        }

        // Each dimension lookup gets its own slice of the caller's change flags. The height slice
        // is taken three bits higher than the width slice.
        long size = DpKt.DpSize_YgX7TsA(PrimitiveResources_androidKt.dimensionResource(widthRes, composer, changed & 14), PrimitiveResources_androidKt.dimensionResource(heightRes, composer, changed >> 3 & 14));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return size;
    }
}
