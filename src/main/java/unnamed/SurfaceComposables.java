/*
 * Two composable surface wrappers that resolve defaults and change flags before delegating to
 * SurfaceRenderer.render, plus a lazily created executor for the main thread. Each wrapper opens a
 * restart group and fills in change bits, and it skips when the mask says nothing changed.
 * Otherwise it resolves defaults between startDefaults and endDefaults and renders. Finally it
 * stores an updater holding the resolved values for a later restart. getMainExecutor shares one
 * MainExecutor across all callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SurfaceComposables {
    public static final TypeKeyHolder typeKey = new TypeKeyHolder((byte) 27);

    public static final void renderSurface(Modifier2 modifier2, LayoutOptions layoutOptions, PaddingValuesImpl paddingValues, ValueKey valueKey, ScopeInfo scopeInfo, ShapeProvider shapeProvider, boolean z, ActionsHolder actionsHolder, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-740714857);
        // Each parameter owns a three-bit group of the changed mask. A group the caller left at 0
        // is filled from composerImpl.changed; for example, the first parameter gets 4 when
        // changed and 2 when equal, in bits 1 and 2.
        int i3 = (i & 6) == 0 ? (composerImpl.changed(modifier2) ? 4 : 2) | i : i;
        int i4;
        LayoutOptions layoutOptions2;
        // i2 is the defaults mask: 2 marks layoutOptions, 4 marks paddingValues and 16 marks
        // valueKey as defaulted. A defaulted parameter gets fixed bits instead of being compared.
        if ((i2 & 2) == 0) {
            layoutOptions2 = layoutOptions;
            i4 = composerImpl.changed(layoutOptions) ? 32 : 16;
        } else {
            layoutOptions2 = layoutOptions;
            i4 = 16;
        }
        int i5 = i3 | i4;
        int i6 = i2 & 4;
        PaddingValuesImpl paddingValues2;
        if (i6 != 0) {
            i5 |= 0x180;
            paddingValues2 = paddingValues;
        } else if ((i & 0x180) == 0) {
            paddingValues2 = paddingValues;
            i5 |= composerImpl.changed(paddingValues) ? 256 : 128;
        } else {
            paddingValues2 = paddingValues;
        }
        int i7 = i5 | 0xc00;
        ValueKey valueKey2;
        if ((i & 0x6000) == 0) {
            int i8;
            if ((i2 & 0x10) == 0) {
                valueKey2 = valueKey;
                i8 = composerImpl.changed(valueKey) ? 16384 : 8192;
            } else {
                valueKey2 = valueKey;
                i8 = 8192;
            }
            i7 |= i8;
        } else {
            valueKey2 = valueKey;
        }
        int nVar = i7 | 0xcb0000 | (composerImpl.changedInstance(actionsHolder) ? 67108864 : 33554432);
        ShapeProvider defaultShape;
        ScopeInfo defaultScope;
        // 0x2492493 selects bit 0 and the low bit of each of nine groups. Matching 0x2492492 means
        // bit 0 is clear and all nine low bits are set. Only then, and only while the composer is
        // skipping, is rendering skipped and the passed values reused.
        if ((0x2492493 & nVar) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            defaultShape = shapeProvider;
            defaultScope = scopeInfo;
        } else {
            composerImpl.startDefaults();
            int i9;
            // When bit 0 of i is set and defaults are still valid, the passed values are kept and
            // only the mask groups of defaulted parameters are cleared.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    nVar &= ~0x70;
                }
                i9 = ((i2 & 0x10) != 0 ? nVar & ~0xe000 : nVar) & ~0x380000;
                defaultScope = scopeInfo;
                defaultShape = shapeProvider;
            } else {
                // Here layoutOptions, paddingValues and valueKey take defaults only where i2 marks
                // them, while scope, shape and z always take their defaults.
                if ((i2 & 2) != 0) {
                    layoutOptions2 = LayoutOptionsFactory.create(0, composerImpl, 3);
                    nVar &= ~0x70;
                }
                paddingValues2 = i6 != 0 ? new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f) : paddingValues2;
                if ((i2 & 0x10) != 0) {
                    nVar &= ~0xe000;
                    valueKey2 = CompositionKeys.DEFAULT_VALUE_KEY;
                }
                defaultScope = Defaults.SCOPE;
                defaultShape = ShapeFactory.remember(composerImpl);
                i9 = nVar & ~0x380000;
                z = true;
            }
            composerImpl.endDefaults();
            // Some groups of i9 are copied in place, some are shifted into new positions, and the
            // rest are constants, including the whole third mask.
            SurfaceRenderer.render(modifier2, layoutOptions2, paddingValues2, true, defaultShape, z, defaultScope, valueKey2, null, null, actionsHolder, composerImpl,
                    (i9 & 0xe) | 0x6000 | (i9 & 0x70) | (i9 & 0x380) | 0x6180c00 | ((i9 << 15) & 0x70000000), (i9 >> 18) & 0x380,
                    3200);
        }
        ComposableUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // When a scope is returned, its block becomes an updater holding the resolved values and
        // the original i and i2.
        if (endRestartGroup != null) {
            endRestartGroup.block = new SurfaceUpdater(modifier2, layoutOptions2, paddingValues2, valueKey2, defaultScope, defaultShape, z, actionsHolder, i, i2);
        }
    }

    public static final void renderSurfaceClipped(Modifier2 modifier2, LayoutOptions layoutOptions, PaddingValuesImpl paddingValues, ColorKey colorKey, TextStyleProvider textStyleProvider, ShapeProvider shapeProvider, boolean z, ActionsHolder actionsHolder, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1724297413);
        // With no defaults mask, the change bits for modifier, layoutOptions, shapeProvider and
        // actionsHolder are ORed onto i unconditionally, and the other groups get constants.
        int i2 = i | (composerImpl.changed(modifier2) ? 4 : 2) | (composerImpl.changed(layoutOptions) ? 32 : 16) | 0x32d80 | (composerImpl.changed(shapeProvider) ? 1048576 : 524288) | 0xc00000
                | (composerImpl.changedInstance(actionsHolder) ? 67108864 : 33554432);
        PaddingValuesImpl paddingValues2;
        ColorKey defaultTextColor;
        TextStyleProvider textStyleProvider2;
        if ((0x2492493 & i2) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            paddingValues2 = paddingValues;
            defaultTextColor = colorKey;
            textStyleProvider2 = textStyleProvider;
        } else {
            composerImpl.startDefaults();
            int i3;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                i3 = i2 & ~0xe000;
                paddingValues2 = paddingValues;
                defaultTextColor = colorKey;
                textStyleProvider2 = textStyleProvider;
            } else {
                // Without valid defaults, padding is zero on all sides, text style and color come
                // from defaults, and z becomes true, whatever was passed.
                paddingValues2 = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                i3 = i2 & ~0xe000;
                textStyleProvider2 = Defaults.TEXT_STYLE;
                defaultTextColor = CompositionKeys.DEFAULT_TEXT_COLOR;
                z = true;
            }
            composerImpl.endDefaults();
            SurfaceRenderer.render(modifier2, layoutOptions, paddingValues2, false, shapeProvider, z, null, null, textStyleProvider2, defaultTextColor, actionsHolder, composerImpl,
                    (i3 & 0xe) | 0x6000 | (i3 & 0x70) | 0xd80 | (0x70000 & (i3 >> 3)) | 0x180000, 6 | ((i3 >> 18) & 0x380), 896);
        }
        ComposableUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ClippedSurfaceUpdater(modifier2, layoutOptions, paddingValues2, defaultTextColor, textStyleProvider2, shapeProvider, z, actionsHolder, i);
        }
    }

    public static ScheduledExecutorService getMainExecutor() {
        // Double-checked lazy creation. The unsynchronized read serves calls after the first, the
        // class lock ensures the executor is created only once, and the volatile field lets other
        // threads see the finished instance.
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (SurfaceComposables.class) {
            if (mainExecutor == null) {
                mainExecutor = new MainExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return mainExecutor;
    }

    public static volatile MainExecutor mainExecutor = null;
}
