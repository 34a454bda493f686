// Stands for the lambda of kotlin.text.Regex.findAll that finds the first match.
package unnamed;

public final class PairedLambda implements kotlin.jvm.functions.Function0<MatchOutcome> {
    private final RegexWrapper regex;
    private final String input;

    public PairedLambda(RegexWrapper regex, String input, byte id) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public MatchOutcome invoke() {
        return MatcherHelper.find(regex.pattern.matcher(input), 0, input);
    }
}
