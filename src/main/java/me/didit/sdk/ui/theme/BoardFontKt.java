/*
 * Builds one font family from four bundled font resources, one per weight from normal up to bold,
 * once at class load, and the getter hands back that same instance on every call.
 */
package me.didit.sdk.ui.theme;

import java.util.Arrays;

import me.didit.sdk.R;

import unnamed.FontFamily;
import unnamed.FontListFamily;
import unnamed.FontWeight;
import unnamed.ResourceFonts;

public final class BoardFontKt {
    private static final FontFamily BoardFontFamily = new FontListFamily(Arrays.asList(ResourceFonts.font(R.font.bank_regular, FontWeight.NORMAL, 12), ResourceFonts.font(R.font.bank_medium, FontWeight.MEDIUM, 12), ResourceFonts.font(R.font.bank_semibold, FontWeight.SEMI_BOLD, 12), ResourceFonts.font(R.font.bank_bold, FontWeight.BOLD, 12)));

    public static final FontFamily getBoardFontFamily() {
        return BoardFontFamily;
    }
}
