package com.sydatia.ui.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.sydatia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Compose-layer color access, backed by XML color resources.
 */
@StabilityInferred(parameters = 1)
public final class ThemeColor {

    public static final int $stable = 0;

    /**
     * This is the only instance, and every token is an instance method, so callers reach the
     * colors through INSTANCE from within a composable.
     */
    @NotNull
    public static final ThemeColor INSTANCE = new ThemeColor();

    // region Core tokens

    @Composable
    public final long primary_WaAFU9c(@Nullable Composer composer, int i) {
        // The composer is dereferenced before anything else, so a null composer throws at once
        // despite the @Nullable annotation. Every token must be called from inside a live
        // composition. The group opened here must be closed by endReplaceableGroup on every path,
        // which is why the color is held in a local instead of being returned early.
        composer.startReplaceableGroup(1027259094);
        // Tracing runs only while a trace is active. The start check and the end check must stay
        // paired around the same work, since a traceEventStart without its traceEventEnd leaves
        // the trace section open. The argument i is read only here, where it is forwarded to the
        // tracer.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1027259094, i, -1, "com.sydatia.ui.theme.ThemeColor.primary (ThemeColor.kt:10)");
        }
        // colorResource resolves against the composition's current resources. The value therefore
        // follows configuration changes such as night mode or qualifier-specific color files.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group closes after the trace ends, mirroring the order in which both were opened.
        // Moving a return above this line would leave the group unbalanced.
        composer.endReplaceableGroup();
        return colorResource;
    }

    /**
     * Every token repeats the same sequence with its own distinct group key: open the group,
     * optionally start a trace, resolve the color, end the trace, close the group. A new token
     * needs a fresh key rather than a copied one, so that groups from different tokens stay
     * distinguishable to the composer.
     */
    @Composable
    public final long primaryAlt_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-2037592073);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2037592073, i, -1, "com.sydatia.ui.theme.ThemeColor.primaryAlt (ThemeColor.kt:13)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorPrimaryAlt, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onPrimary_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-1583065353);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1583065353, i, -1, "com.sydatia.ui.theme.ThemeColor.onPrimary (ThemeColor.kt:16)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnPrimary, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onPrimaryAlt_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-1535331274);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1535331274, i, -1, "com.sydatia.ui.theme.ThemeColor.onPrimaryAlt (ThemeColor.kt:19)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnPrimaryAlt, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long secondary_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(658710728);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(658710728, i, -1, "com.sydatia.ui.theme.ThemeColor.secondary (ThemeColor.kt:22)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSecondary, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long secondaryAlt_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(769412293);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(769412293, i, -1, "com.sydatia.ui.theme.ThemeColor.secondaryAlt (ThemeColor.kt:25)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSecondaryAlt, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onSecondary_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(397818025);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(397818025, i, -1, "com.sydatia.ui.theme.ThemeColor.onSecondary (ThemeColor.kt:28)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnSecondary, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onSecondaryAlt_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-1889264316);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1889264316, i, -1, "com.sydatia.ui.theme.ThemeColor.onSecondaryAlt (ThemeColor.kt:31)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnSecondaryAlt, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long background_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(807372126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(807372126, i, -1, "com.sydatia.ui.theme.ThemeColor.background (ThemeColor.kt:34)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorBackground, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onBackground_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1309632925);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1309632925, i, -1, "com.sydatia.ui.theme.ThemeColor.onBackground (ThemeColor.kt:37)");
        }
        // onBackground reads colorSafe, the same resource as onSurface and safe, so editing
        // colorSafe recolors all three tokens together.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSafe, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long surface_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1735619585);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1735619585, i, -1, "com.sydatia.ui.theme.ThemeColor.surface (ThemeColor.kt:40)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSurface, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onSurface_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-874704862);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-874704862, i, -1, "com.sydatia.ui.theme.ThemeColor.onSurface (ThemeColor.kt:43)");
        }
        // onSurface also reads colorSafe, so it always matches onBackground and safe.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSafe, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long error_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1055416412);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1055416412, i, -1, "com.sydatia.ui.theme.ThemeColor.error (ThemeColor.kt:46)");
        }
        // error shares colorDanger with danger, so the two always resolve to the same color.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorDanger, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onError_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-6516547);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-6516547, i, -1, "com.sydatia.ui.theme.ThemeColor.onError (ThemeColor.kt:49)");
        }
        // Unlike the resource-backed tokens, this is the fixed white constant. It ignores night
        // mode and any qualifier-specific color file.
        long white = Color.Companion.getWhite_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return white;
    }

    // endregion

    // region Utility tokens

    @Composable
    public final long primaryOnShade_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(122462556);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(122462556, i, -1, "com.sydatia.ui.theme.ThemeColor.primaryOnShade (ThemeColor.kt:58)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorPrimaryOnShade, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long active_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(2039642678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039642678, i, -1, "com.sydatia.ui.theme.ThemeColor.active (ThemeColor.kt:61)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorActive, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onDark_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-1236574811);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1236574811, i, -1, "com.sydatia.ui.theme.ThemeColor.onDark (ThemeColor.kt:64)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnDark, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long onLight_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1844399307);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1844399307, i, -1, "com.sydatia.ui.theme.ThemeColor.onLight (ThemeColor.kt:67)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorOnLight, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long safe_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-830844227);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-830844227, i, -1, "com.sydatia.ui.theme.ThemeColor.safe (ThemeColor.kt:70)");
        }
        // safe shares colorSafe with onBackground and onSurface, so changes to this resource reach
        // all three.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorSafe, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long border_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-295682980);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-295682980, i, -1, "com.sydatia.ui.theme.ThemeColor.border (ThemeColor.kt:73)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorBorder, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long transparent_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1242020134);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1242020134, i, -1, "com.sydatia.ui.theme.ThemeColor.transparent (ThemeColor.kt:76)");
        }
        // android.R.color.transparent
        long colorResource = ColorResources_androidKt.colorResource(17170445, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long muted_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(1497726527);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1497726527, i, -1, "com.sydatia.ui.theme.ThemeColor.muted (ThemeColor.kt:79)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorMuted, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long starred_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-955336877);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-955336877, i, -1, "com.sydatia.ui.theme.ThemeColor.starred (ThemeColor.kt:82)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorStarred, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long danger_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-520891693);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-520891693, i, -1, "com.sydatia.ui.theme.ThemeColor.danger (ThemeColor.kt:85)");
        }
        // danger shares colorDanger with error.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorDanger, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long facebook_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(828418678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(828418678, i, -1, "com.sydatia.ui.theme.ThemeColor.facebook (ThemeColor.kt:88)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorFacebook, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long twitter_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(2144448199);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2144448199, i, -1, "com.sydatia.ui.theme.ThemeColor.twitter (ThemeColor.kt:91)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorTwitter, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long white_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(92789245);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(92789245, i, -1, "com.sydatia.ui.theme.ThemeColor.white (ThemeColor.kt:94)");
        }
        // white resolves colorWhite from resources, whereas onError returns the fixed white
        // constant. The two match only while the resource itself is pure white.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorWhite, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long black_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-2107764013);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2107764013, i, -1, "com.sydatia.ui.theme.ThemeColor.black (ThemeColor.kt:97)");
        }
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorBlack, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long linkText_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-1535788169);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1535788169, i, -1, "com.sydatia.ui.theme.ThemeColor.linkText (ThemeColor.kt:100)");
        }
        // This is a literal ARGB value passed to Color, not a resource lookup, so it is the same
        // in every configuration. linkTextOnDark and linkTextOnLight are resource-backed and can
        // resolve differently from it.
        long color = ColorKt.Color(4280130544L);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    @Composable
    public final long linkTextOnDark_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-763755700);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-763755700, i, -1, "com.sydatia.ui.theme.ThemeColor.linkTextOnDark (ThemeColor.kt:103)");
        }
        // Resource-backed, so this color can vary with configuration, unlike linkText's fixed
        // value.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorLinkOnDark, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    @Composable
    public final long linkTextOnLight_WaAFU9c(@Nullable Composer composer, int i) {
        composer.startReplaceableGroup(-678077436);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-678077436, i, -1, "com.sydatia.ui.theme.ThemeColor.linkTextOnLight (ThemeColor.kt:106)");
        }
        // Resource-backed like linkTextOnDark, so either one can be changed without touching
        // linkText's literal.
        long colorResource = ColorResources_androidKt.colorResource(R.color.colorLinkOnLight, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorResource;
    }

    // endregion
}
