/*
 * Fills {word} placeholders in a copy string from a token map. fillCopy runs a regex replace whose
 * matches go through replacePlaceholder, and null text is treated as an empty string.
 */
package me.didit.sdk.features.investigator;

import java.util.Map;

import unnamed.MatchOutcome;
import unnamed.MergedLambda;
import unnamed.RegexMatch;
import unnamed.RegexWrapper;

public final class InvestigatorModelsKt {
    // Called by the replacement lambda for every placeholder match.
    public static CharSequence replaceMatch(Map map, RegexMatch match) {
        return replacePlaceholder(map, match);
    }

    private static final CharSequence replacePlaceholder(Map<String, String> map, RegexMatch match) {
        String value = map.get(((MatchOutcome) match).getGroupValues().get(1));
        // Group 1 is the word inside the braces. An unknown key keeps the whole match, so {name}
        // with no name token stays {name}.
        return value == null ? ((MatchOutcome) match).getValue() : value;
    }

    public static final String fillCopy(String text, Map<String, String> tokens) {
        RegexWrapper regexWrapper = new RegexWrapper("\\{(\\w+)\\}");
        if (text == null) {
            text = "";
        }
        return regexWrapper.replace(new MergedLambda(tokens, (byte) 9), text);
    }
}
