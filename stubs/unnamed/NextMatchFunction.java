// Stands for MatchResult::next, the step of kotlin.text.Regex.findAll.
package unnamed;

public final class NextMatchFunction implements kotlin.jvm.functions.Function1<MatchOutcome, MatchOutcome> {
    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    private NextMatchFunction() {}

    @Override
    public MatchOutcome invoke(MatchOutcome match) {
        return match.next();
    }
}
