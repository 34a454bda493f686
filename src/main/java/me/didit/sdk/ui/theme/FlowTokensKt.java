/*
 * Builds two font families from bundled font resources once at class load: a grotesk family with
 * normal, book and medium entries, and a mono family with a single normal entry.
 */
package me.didit.sdk.ui.theme;

import java.util.Arrays;

import me.didit.sdk.R;

import unnamed.FontFamily;
import unnamed.FontListFamily;
import unnamed.FontWeight;
import unnamed.ResourceFonts;

public final class FlowTokensKt {
    /**
     * The book weight comes from FlowType.INSTANCE, so loading this class also loads FlowType.
     */
    private static final FontFamily DiditGroteskFamily = new FontListFamily(Arrays.asList(ResourceFonts.font(R.font.didit_grotesk_regular, FontWeight.NORMAL, 12), ResourceFonts.font(R.font.didit_grotesk_book, FlowType.INSTANCE.getBook(), 12), ResourceFonts.font(R.font.didit_grotesk_medium, FontWeight.MEDIUM, 12)));
    private static final FontFamily DiditGroteskMonoFamily = new FontListFamily(Arrays.asList(ResourceFonts.font(R.font.didit_grotesk_mono, FontWeight.NORMAL, 12)));

    public static final FontFamily getDiditGroteskFamily() {
        return DiditGroteskFamily;
    }

    public static final FontFamily getDiditGroteskMonoFamily() {
        return DiditGroteskMonoFamily;
    }
}
