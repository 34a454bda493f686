/*
 * Maps camera instruction messages onto three display tones through Companion.of. CAPTURED gives
 * OK, and glare, blur, too dark and too bright give WARN. Every other instruction falls to
 * NEUTRAL.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.core.ml.InstructionMessage;

import unnamed.ConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum CameraHintTone {
   
    NEUTRAL,
   
    OK,
   
    WARN;

    
    /**
     * Built once from values(), and getEntries() returns this same object on every call.
     */
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    
    public static final class Companion {
        /**
         * The marker argument is ignored; this simply delegates to the private constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static final CameraHintTone of(InstructionMessage instruction) {
            switch (instruction) {
                case CAPTURED:
                    return CameraHintTone.OK;
                case GLARE:
                case BLURRY:
                case TOO_DARK:
                case TOO_BRIGHT:
                    return CameraHintTone.WARN;
                default:
                    return CameraHintTone.NEUTRAL;
            }
        }

    }

    
    public static EnumEntries getEntries() {
        return entries;
    }
}
