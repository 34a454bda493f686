/*
 * Annotation giving an integer tag and an encoding mode (DEFAULT unless set).
 */
package unnamed;

public @interface SecondaryModel {
    int tag();

    SecondaryEncodingMode mode() default SecondaryEncodingMode.DEFAULT;
}
