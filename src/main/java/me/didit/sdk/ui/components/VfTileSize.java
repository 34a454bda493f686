/*
 * Three tile presets, each fixing a size, a corner radius and an icon size as floats.
 */
package me.didit.sdk.ui.components;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum VfTileSize {
    /**
     * Arguments follow the constructor order of size, radius, icon: Small is 32 with radius 10 and
     * icon 18, and Large is 64 with radius 18 and icon 28.
     */
    Small(32.0f, 10.0f, 18.0f),
    Medium(40.0f, 12.0f, 20.0f),
    Large(64.0f, 18.0f, 28.0f);

    private static final EnumEntries<VfTileSize> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float icon;
    private final float radius;

    private final float size;

    VfTileSize(float size, float radius, float icon) {
        this.size = size;
        this.radius = radius;
        this.icon = icon;
    }

    public static EnumEntries<VfTileSize> getEntries() {
        return $ENTRIES;
    }

    public final float getIcon_D9Ej5fM() {
        return this.icon;
    }

    public final float getRadius_D9Ej5fM() {
        return this.radius;
    }

    public final float getSize_D9Ej5fM() {
        return this.size;
    }
}
