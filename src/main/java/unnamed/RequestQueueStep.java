/*
 * A function reference whose invoke behaviour is chosen by the kind byte. Kinds 0 to 5 compare two
 * strings through PairMatcher: matchAlpha for kinds 0 and 2, matchBeta for the rest. Any other
 * kind runs one step of a SegmentProcessor over a mutable segment list. The step picks one segment
 * by a fixed priority and handles it, usually removing it and related earlier segments and
 * updating the processor's job, pending value and variable maps. The result is Unit when the step
 * finishes, the coroutine suspended marker when a handler suspends, and null for an unrecognised
 * segment type.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RequestQueueStep extends FunctionReference implements BinaryFunction {
    public final byte kind;

    public RequestQueueStep(int arity, Object receiver, Class owner, String name, String signature, int flags, byte classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = classId;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                PairMatcher pairMatcher = (PairMatcher) this.receiver;
                // getClass() only forces a null check on the receiver; the matcher methods called
                // here are static.
                pairMatcher.getClass();
                return PairMatcher.matchAlpha(str, str2);
            case 1:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                PairMatcher pairMatcher2 = (PairMatcher) this.receiver;
                pairMatcher2.getClass();
                return PairMatcher.matchBeta(str3, str4);
            case 2:
                String str5 = (String) obj;
                String str6 = (String) obj2;
                PairMatcher pairMatcher3 = (PairMatcher) this.receiver;
                pairMatcher3.getClass();
                return PairMatcher.matchAlpha(str5, str6);
            case 3:
                String str7 = (String) obj;
                String str8 = (String) obj2;
                PairMatcher pairMatcher4 = (PairMatcher) this.receiver;
                pairMatcher4.getClass();
                return PairMatcher.matchBeta(str7, str8);
            case 4:
                String str9 = (String) obj;
                String str10 = (String) obj2;
                PairMatcher pairMatcher5 = (PairMatcher) this.receiver;
                pairMatcher5.getClass();
                return PairMatcher.matchBeta(str9, str10);
            case 5:
                String str11 = (String) obj;
                String str12 = (String) obj2;
                PairMatcher pairMatcher6 = (PairMatcher) this.receiver;
                pairMatcher6.getClass();
                return PairMatcher.matchBeta(str11, str12);
            default: {
                // The list must be mutable, because the step removes entries from it. An empty
                // list reaches list.get(0) and throws IndexOutOfBoundsException.
                List<Segment> list = (List) obj;
                ActionResult actionResult = (ActionResult) obj2;
                SegmentProcessor segmentProcessor = (SegmentProcessor) this.receiver;
                segmentProcessor.getClass();
                MarkerSegment then = MarkerSegment.THEN;
                MarkerSegment elseSegment = MarkerSegment.ELSE;
                MarkerSegment fallthrough = MarkerSegment.FALLTHROUGH;
                MarkerSegment terminal = MarkerSegment.TERMINAL;
                int size = list.size();
                int i = 0;
                int index;
                // Pick the segment to handle next
                chooseIndex: {
                    // Priority order: a sole segment; else the last THEN, ELSE, FALLTHROUGH or
                    // TERMINAL marker; else the last ArgumentSegment; else the last ScopeSegment
                    // in the leading run of scope, error and whitespace segments, then the last
                    // ErrorSegment in that run; else, if there is a pending value and settings are
                    // enabled, the first TextSegment or ParamSegment; else the last segment of the
                    // leading whitespace run; else 0.
                    if (size != 1) {
                        index = list.size() - 1;
                        if (index >= 0) {
                            int argumentIndex = -1;
                            // Scans backward, so the first marker seen is the last one in the list
                            // and ends the choice at once. argumentIndex keeps the first
                            // ArgumentSegment seen, which is the one nearest the end.
                            while (true) {
                                int previous = index - 1;
                                Segment candidate = list.get(index);
                                if (Intrinsics.areEqual(candidate, fallthrough) || Intrinsics.areEqual(candidate, elseSegment)
                                        || Intrinsics.areEqual(candidate, terminal) || Intrinsics.areEqual(candidate, then)) {
                                    break chooseIndex;
                                }
                                if (candidate instanceof ArgumentSegment && argumentIndex < 0) {
                                    argumentIndex = index;
                                }
                                if (previous < 0) {
                                    index = argumentIndex;
                                    break;
                                }
                                index = previous;
                            }
                        } else {
                            index = -1;
                        }
                        // Example: [Whitespace, Scope, Text] has no marker and no argument, so
                        // this forward scan records the scope at 1, stops at the Text, and picks
                        // 1.
                        if (index < 0) {
                            int size1 = list.size();
                            int position = 0;
                            index = -1;
                            int errorIndex = -1;
                            // The scan stops at the first segment that is not scope, error or
                            // whitespace, so scope or error segments after it are never seen.
                            while (true) {
                                if (position < size1) {
                                    Segment candidate = list.get(position);
                                    if (candidate instanceof ScopeSegment) {
                                        index = position;
                                        position++;
                                        continue;
                                    }
                                    if (candidate instanceof ErrorSegment) {
                                        errorIndex = position;
                                        position++;
                                        continue;
                                    }
                                    if (candidate instanceof WhitespaceSegment) {
                                        position++;
                                        continue;
                                    }
                                }
                                fallback: {
                                    if (index < 0) {
                                        if (errorIndex >= 0) {
                                            index = errorIndex;
                                        } else {
                                            // Runs only while the processor holds a pending value
                                            // and its settings are enabled. The loop variable is
                                            // index itself, so breaking out leaves index at the
                                            // Text or Param found.
                                            if (segmentProcessor.pending != null && segmentProcessor.settings.isEnabled()) {
                                                int size2 = list.size();
                                                for (index = 0; index < size2; index++) {
                                                    Segment candidate = list.get(index);
                                                    if (candidate instanceof TextSegment || candidate instanceof ParamSegment) {
                                                        break fallback;
                                                    }
                                                }
                                            }
                                            int size2 = list.size();
                                            index = -1;
                                            // Walks only the leading whitespace run, leaving index
                                            // at its last element, or at -1 when the list does not
                                            // start with whitespace.
                                            for (int k = 0; k < size2 && list.get(k) instanceof WhitespaceSegment; k++) {
                                                index = k;
                                            }
                                            if (index < 0) {
                                                // This break leaves the while loop, so index falls
                                                // to 0 below.
                                                break;
                                            }
                                        }
                                    }
                                }
                                break chooseIndex;
                            }
                            index = 0;
                        }
                    } else {
                        index = 0;
                    }
                }
                // For a non-empty list, index is always in range here: every path leaves it at a
                // position that was found, or at 0.
                Segment segment = list.get(index);
                boolean areEqual = Intrinsics.areEqual(segment, elseSegment);
                Object unit = Unit.INSTANCE;
                if (areEqual) {
                    list.remove(index);
                } else {
                    Object outcome;
                    if (Intrinsics.areEqual(segment, then)) {
                        outcome = segmentProcessor.handlePrimary(list, actionResult);
                        // COROUTINE_SUSPENDED is passed back as the result so the caller can
                        // suspend; any other outcome ends the step with Unit.
                        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return unit;
                        }
                    } else {
                        if (Intrinsics.areEqual(segment, fallthrough)) {
                            // FALLTHROUGH cancels the job, while TERMINAL below completes it. Both
                            // clear pending and remove the marker before cleaning up earlier
                            // segments.
                            Job job = segmentProcessor.job;
                            if (job != null) {
                                job.cancel();
                            }
                            segmentProcessor.pending = null;
                            list.remove(index);
                            // Among the segments before the marker, TERMINAL and FALLTHROUGH
                            // markers, whitespace, params and texts are removed, and each text is
                            // released first; all others stay. Each removal shifts the list left,
                            // so i stays put and index shrinks to keep the bound. For example,
                            // [Text a, Scope, Whitespace, FALLTHROUGH] leaves [Scope] after
                            // releasing a.
                            while (i < index) {
                                Segment segment6 = list.get(i);
                                if (!Intrinsics.areEqual(segment6, terminal) && !Intrinsics.areEqual(segment6, fallthrough)
                                        && !(segment6 instanceof WhitespaceSegment) && !(segment6 instanceof ParamSegment)) {
                                    if (!(segment6 instanceof TextSegment)) {
                                        i++;
                                        continue;
                                    }
                                    segmentProcessor.release(((TextSegment) segment6).value);
                                }
                                list.remove(i);
                                index--;
                            }
                            return unit;
                        }
                        if (Intrinsics.areEqual(segment, terminal)) {
                            Job job2 = segmentProcessor.job;
                            if (job2 != null) {
                                job2.complete();
                            }
                            segmentProcessor.pending = null;
                            list.remove(index);
                            // Only earlier TERMINAL markers and whitespace are removed here; texts
                            // and params stay.
                            while (i < index) {
                                Segment segment4 = list.get(i);
                                if (!Intrinsics.areEqual(segment4, terminal) && !(segment4 instanceof WhitespaceSegment)) {
                                    i++;
                                    continue;
                                }
                                list.remove(i);
                                index--;
                            }
                            return unit;
                        }
                        if (!(segment instanceof ArgumentSegment)) {
                            // Text, param and whitespace segments go to the processor along with
                            // the list and their position, and the step then ends with Unit.
                            if (segment instanceof TextSegment) {
                                segmentProcessor.applyText(list, index, (TextSegment) segment, true);
                                return unit;
                            }
                            if (segment instanceof ParamSegment) {
                                segmentProcessor.applyParam(list, index, (ParamSegment) segment);
                                return unit;
                            }
                            if (segment instanceof ScopeSegment) {
                                ScopeSegment scopeSegment = (ScopeSegment) segment;
                                // Scope variables are put first and defaults second, so a default
                                // overrides a scope variable with the same key. With no scope
                                // variables, the defaults map itself is used.
                                Map map = segmentProcessor.defaults;
                                segmentProcessor.currentKey = scopeSegment.key;
                                Map map2 = scopeSegment.variables;
                                segmentProcessor.currentVars = map2;
                                if (!map2.isEmpty()) {
                                    MapBuilder builder = MapsKt.createMapBuilder();
                                    builder.putAll(map2);
                                    builder.putAll(map);
                                    map = builder.build();
                                }
                                segmentProcessor.resolvedVars = map;
                                list.remove(index);
                                // Every earlier ScopeSegment is dropped as well, so no earlier
                                // scope is left in the list when flush runs.
                                while (i < index) {
                                    if (list.get(i) instanceof ScopeSegment) {
                                        list.remove(i);
                                        index--;
                                        continue;
                                    }
                                    i++;
                                }
                                segmentProcessor.flush();
                                return unit;
                            }
                            if (segment instanceof ErrorSegment) {
                                throw null;
                            }
                            if (segment instanceof WhitespaceSegment) {
                                segmentProcessor.applyNode(index, list, true);
                                return unit;
                            }
                            // A segment of any type not checked above is reported, and the step
                            // returns null instead of Unit.
                            EnterManuallyClick.reportUnknown();
                            return null;
                        }
                        // An ArgumentSegment also receives the action result, and suspension is
                        // passed back just as for THEN.
                        outcome = segmentProcessor.applyOptional(list, index, (ArgumentSegment) segment, actionResult);
                        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return unit;
                        }
                    }
                    unit = outcome;
                }
                return unit;
            }
        }
    }
}
