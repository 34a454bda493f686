/*
 * Defines the fixed set of icons for the signature UI. Each constant stores a path string, and the
 * string is turned into a ParsedPath only when requested. Some constants build their string during
 * enum initialization by joining the output of SignatureFieldViewsKt.circle or rect with a literal
 * segment. getParsed reads a per-constant lazy holder, and computeParsed exposes the parsing step,
 * which feeds the stored string through a PathBuilder.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;
import unnamed.HashCombiner;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.ParsedPath;
import unnamed.PathBuilder;
import unnamed.SynchronizedLazyValue;
import unnamed.ToStringFormatter;

public enum SignatureGlyph {
    SIGNATURE("M3 17c3-1 4-6 6-6s1 5 3 5 2-3 4-3 1 2 3 2M3 21h18"),
    PENCIL("M17 3a2.85 2.83 0 1 1 4 4L7.5 20.5 2 22l1.5-5.5Z"),
    /**
     * HashCombiner.concat joins a shape string from SignatureFieldViewsKt with a literal. These
     * calls run once, while the enum class initializes, before any constant can be used.
     */
    USER(HashCombiner.concat(SignatureFieldViewsKt.circle(12.0f, 8.0f, 4.0f), "M4 21a8 8 0 0 1 16 0")),
    CALENDAR(HashCombiner.concat(SignatureFieldViewsKt.rect(3.0f, 4.0f, 18.0f, 18.0f, 2.0f), "M16 2v4M8 2v4M3 10h18")),
    TEXT("M4 7V5h16v2M9 19h6M12 5v14"),
    CHECK("M5 12l5 5L20 7"),
    MAIL(HashCombiner.concat(SignatureFieldViewsKt.rect(2.0f, 4.0f, 20.0f, 16.0f, 2.0f), "M22 7l-10 6L2 7")),
    LOCK(HashCombiner.concat(SignatureFieldViewsKt.rect(4.0f, 11.0f, 16.0f, 10.0f, 2.0f), "M8 11V7a4 4 0 0 1 8 0v4")),
    /**
     * ID_CARD joins three pieces, a rectangle, a circle and a literal, through
     * ToStringFormatter.concat instead of the two-argument HashCombiner.concat used elsewhere.
     */
    ID_CARD(ToStringFormatter.concat(SignatureFieldViewsKt.rect(2.0f, 5.0f, 20.0f, 14.0f, 2.0f), SignatureFieldViewsKt.circle(8.0f, 12.0f, 2.0f), "M14 10h4M14 14h4")),
    ZOOM(HashCombiner.concat(SignatureFieldViewsKt.circle(11.0f, 11.0f, 7.0f), "M21 21l-4.3-4.3M8 11h6M11 8v6")),
    CHEVRON_UP("M18 15l-6-6-6 6"),
    CHEVRON_DOWN("M6 9l6 6 6-6"),
    ALERT("M12 9v4M12 17h.01M10.3 3.9L1.8 18a2 2 0 0 0 1.7 3h17a2 2 0 0 0 1.7-3L13.7 3.9a2 2 0 0 0-3.4 0Z"),
    CHECK_CIRCLE(HashCombiner.concat(SignatureFieldViewsKt.circle(12.0f, 12.0f, 10.0f), "M9 12l2 2 4-4")),
    CLOSE("M6 6l12 12M6 18L18 6"),
    PDF(HashCombiner.concat(SignatureFieldViewsKt.rect(4.0f, 2.0f, 16.0f, 20.0f, 2.0f), "M8 8h8M8 12h8M8 16h5"));

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final LazyValue parsed$delegate;
    private final String path;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Builds a new ParsedPath on every call, with no caching of its own.
     */
    public static ParsedPath computeParsed(SignatureGlyph glyph) {
        return parsed_delegate$lambda$0(glyph);
    }

    private static final ParsedPath parsed_delegate$lambda$0(SignatureGlyph glyph) {
        PathBuilder builder = new PathBuilder((byte) 10);
        builder.appendPath(glyph.path);
        return PathBuilder.build(builder);
    }

    private SignatureGlyph(String path) {
        this.path = path;
        // The path is parsed lazily on first access to getParsed().
        this.parsed$delegate = new SynchronizedLazyValue(new LazyInitializer(this, (byte) 2));
    }

    public final String getPath() {
        return this.path;
    }

    public final ParsedPath getParsed() {
        return (ParsedPath) this.parsed$delegate.getValue();
    }
}
