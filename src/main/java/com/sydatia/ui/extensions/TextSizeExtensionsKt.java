package com.sydatia.ui.extensions;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

import org.jetbrains.annotations.Nullable;

public final class TextSizeExtensionsKt {
    /**
     * Read-only, so no group is started or ended here. It only reads the context and the density.
     */
    @Composable
    @ReadOnlyComposable
    public static final long textSizeResource(@DimenRes int resId, @Nullable Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(400184514, changed, -1, "com.sydatia.ui.extensions.textSizeResource (TextSizeExtensions.kt:19)");
        }

        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // getDimension returns pixels, so a 36 px dimension at density 3.0 becomes a text size of
        // 12 sp.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        // Pixel dimension divided by density, expressed in sp
        long textSize = TextUnitKt.TextUnit_anM5pPY(context.getResources().getDimension(resId) / density.getDensity(),
                TextUnitType.Companion.getSp_UIouoOA());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return textSize;
    }
}
