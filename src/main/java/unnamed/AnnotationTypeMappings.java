/*
 * Builds a table from each AnnotationType ordinal to a case number from 1 to 7, for switch
 * statements over that enum. Ordinals with no entry stay 0. Each entry has its own guard, so a
 * constant that is absent at run time skips only its own entry and the rest still fill in.
 */
package unnamed;

public abstract class AnnotationTypeMappings {
    public static final int[] $SwitchMap$unnamed$AnnotationType;

    static {
        // The table is sized by the enum's current constant count, so the ordinals of any
        // constants outside this list still fit and map to 0.
        int[] mapping = new int[AnnotationType.values().length];
        try {
            mapping[AnnotationType.Paragraph.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.Span.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.VerbatimTts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.Url.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.Link.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.Clickable.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationType.String.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AnnotationType = mapping;
    }
}
