/*
 * Renders one card per KYB document group in Jetpack Compose and supplies the lookups the card
 * needs. The card is a row of three parts: a file icon, a text column and a trailing element. The
 * column shows the group title and then either one line per added document (subtype label and
 * issue date) or the group's purpose, its accepted subtype labels and an age-limit summary; the
 * trailing element is an added chip or an add button. Accepted subtypes come from a supplied
 * per-group map when present, otherwise from built-in default lists filtered and aged by subtype
 * configs, and the same resolved list feeds both the labels and the summary, so the two stay
 * parallel. Composable helpers open and close their own replace groups, so they must be called
 * during composition in the same order every time.
 */
package me.didit.sdk.features.kyb.components;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.kyb.KybDocumentRequirementsKt;
import me.didit.sdk.models.kyb.KybAcceptedDocumentSubtype;
import me.didit.sdk.models.kyb.KybAddedDocument;
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.ArrayUtils;
import unnamed.BitmapIdentityChecker;
import unnamed.BorderModifier;
import unnamed.BorderRenderer;
import unnamed.BorderShape;
import unnamed.ButtonComposer;
import unnamed.CallbackAction;
import unnamed.ChangedFlags;
import unnamed.CollectionUtils;
import unnamed.ComposableLambdas;
import unnamed.ComposerEmpty;
import unnamed.ComposerUpdater;
import unnamed.CompositionPairs;
import unnamed.CompositionRef;
import unnamed.ConfigurationExtensionsKt;
import unnamed.ContentPadding;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.DocumentGroupCardRestart;
import unnamed.EmptyLists;
import unnamed.EmptyModifier;
import unnamed.ErrorCode;
import unnamed.FontSize;
import unnamed.IconResources;
import unnamed.KeyHelper;
import unnamed.LabelAction;
import unnamed.LabelWrapper;
import unnamed.LayoutNodeSetters;
import unnamed.ListHelpers;
import unnamed.MapFactory;
import unnamed.Modifier2;
import unnamed.ModifierHelper;
import unnamed.MultiplexedLambda;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.ParamPair;
import unnamed.RememberHelper;
import unnamed.RememberedState;
import unnamed.RestartScope;
import unnamed.RowContentScope;
import unnamed.SemanticsHelper;
import unnamed.SemanticsReceiver;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TaggedLambda;
import unnamed.TextMatcher;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleSpec;
import unnamed.ToStringFormatter;
import unnamed.TriFunction;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiNodeFactory;
import unnamed.UnitResult;

/**
 * Holds only static members: the lookup tables, the card composable, its remembered-callback
 * bodies and the text helpers.
 */
public final class DocumentGroupCardKt {

    /**
     * Maps group keys to title string resources; each ErrorCode here serves as a key and value
     * pair for MapFactory.mapOf. getDocumentGroupLabel looks keys up after upper-casing with
     * Locale.ROOT, and getDocumentGroupKeys exposes this key set, so a group added here gains a
     * title and appears in that set.
     */
    private static final Map<String, Integer> GROUP_LABELS = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode("LEGAL_PRESENCE", Integer.valueOf(R.string.kyb_doc_group_legal_presence)),
            new ErrorCode("COMPANY_DETAILS", Integer.valueOf(R.string.kyb_doc_group_company_details)),
            new ErrorCode("OWNERSHIP_STRUCTURE", Integer.valueOf(R.string.kyb_doc_group_ownership_structure)),
            new ErrorCode("REPRESENTATIVES_AUTHORIZATION", Integer.valueOf(R.string.kyb_doc_group_representatives_authorization)),
            new ErrorCode("OTHER", Integer.valueOf(R.string.kyb_doc_group_other))
    });

    /**
     * Maps subtype keys to their generic label resources. documentSubtypeLabel consults it only
     * when no country-specific name exists, uses the exact key with no case change, and falls back
     * to the UNKNOWN resource when a key is absent.
     */
    private static final Map<String, Integer> SUBTYPE_LABELS = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode("CERTIFICATE_OF_INCORPORATION", Integer.valueOf(R.string.kyb_subtype_certificate_of_incorporation)),
            new ErrorCode("CERTIFICATE_OF_GOOD_STANDING", Integer.valueOf(R.string.kyb_subtype_certificate_of_good_standing)),
            new ErrorCode("CERTIFICATE_OF_INCUMBENCY", Integer.valueOf(R.string.kyb_subtype_certificate_of_incumbency)),
            new ErrorCode("REGISTRY_EXCERPT", Integer.valueOf(R.string.kyb_subtype_registry_excerpt)),
            new ErrorCode("BUSINESS_LICENSE", Integer.valueOf(R.string.kyb_subtype_business_license)),
            new ErrorCode("TAX_REGISTRATION", Integer.valueOf(R.string.kyb_subtype_tax_registration)),
            new ErrorCode("CONFIRMATION_STATEMENT", Integer.valueOf(R.string.kyb_subtype_confirmation_statement)),
            new ErrorCode("ANNUAL_RETURN", Integer.valueOf(R.string.kyb_subtype_annual_return)),
            new ErrorCode("STATEMENT_OF_INFORMATION", Integer.valueOf(R.string.kyb_subtype_statement_of_information)),
            new ErrorCode("SHAREHOLDER_REGISTRY", Integer.valueOf(R.string.kyb_subtype_shareholder_registry)),
            new ErrorCode("MEMORANDUM_OF_ASSOCIATION", Integer.valueOf(R.string.kyb_subtype_memorandum_of_association)),
            new ErrorCode("ARTICLES_OF_ASSOCIATION", Integer.valueOf(R.string.kyb_subtype_articles_of_association)),
            new ErrorCode("DIRECTOR_REGISTRY", Integer.valueOf(R.string.kyb_subtype_director_registry)),
            new ErrorCode("POWER_OF_ATTORNEY", Integer.valueOf(R.string.kyb_subtype_power_of_attorney)),
            new ErrorCode("TRUST_AGREEMENT", Integer.valueOf(R.string.kyb_subtype_trust_agreement)),
            new ErrorCode("UNKNOWN", Integer.valueOf(R.string.kyb_subtype_unknown))
    });

    /**
     * Default subtypes per group, used by acceptedDocumentSubtypes only when no accepted-subtype
     * map is supplied; list order becomes the order of labels and summary entries. OTHER maps to
     * an empty list, so that group never gets fallback subtypes. The ownership summary case also
     * compares accepted subtypes against this group's list as a set, so editing it changes when
     * that wording applies.
     */
    private static final Map<String, List<String>> KYB_SUBTYPES_BY_GROUP = MapFactory.mapOf(new ErrorCode[]{
            new ErrorCode("LEGAL_PRESENCE", ListHelpers.listOf(new String[]{
                    "REGISTRY_EXCERPT",
                    "CERTIFICATE_OF_INCORPORATION",
                    "CERTIFICATE_OF_GOOD_STANDING",
                    "CERTIFICATE_OF_INCUMBENCY",
                    "BUSINESS_LICENSE",
                    "TAX_REGISTRATION"
            })),
            new ErrorCode("COMPANY_DETAILS", ListHelpers.listOf(new String[]{
                    "CONFIRMATION_STATEMENT",
                    "ANNUAL_RETURN",
                    "STATEMENT_OF_INFORMATION"
            })),
            new ErrorCode("OWNERSHIP_STRUCTURE", ListHelpers.listOf(new String[]{
                    "SHAREHOLDER_REGISTRY",
                    "ARTICLES_OF_ASSOCIATION",
                    "MEMORANDUM_OF_ASSOCIATION"
            })),
            new ErrorCode("REPRESENTATIVES_AUTHORIZATION", ListHelpers.listOf(new String[]{
                    "DIRECTOR_REGISTRY",
                    "POWER_OF_ATTORNEY",
                    "TRUST_AGREEMENT"
            })),
            new ErrorCode("OTHER", EmptyLists.EMPTY)
    });

    /**
     * Draws one card. defaultFlags has bit n set when parameter n (counting documentGroup as 0)
     * was omitted; for modifier and the four parameters after it, that means the empty modifier or
     * null. documentGroup is only the displayed title, while kybDocumentGroup is the key used for
     * every lookup and for matching added documents.
     */
    public static final void DocumentGroupCard(
            String documentGroup,
            String kybDocumentGroup,
            Map<String, KybDocSubtypeConfigRaw> subtypeConfigs,
            boolean isDocumentAdded,
            Modifier2 modifier,
            String countryCode,
            Map<String, ? extends List<KybAcceptedDocumentSubtype>> acceptedSubtypesByGroup,
            List<KybAddedDocument> addedDocuments,
            ActionCallback onAddClick,
            UiComposer composer,
            int changedFlags,
            int defaultFlags
    ) {
        // Passed as the alignment argument to every SpacedArrangement below: the card row, the
        // text column and the chip row.
        NodeSetter spacingAlignment = NodeSetter.spacingAlignment;
        UiComposerImpl c = (UiComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup on both the run path and the
        // skip path, so every early exit must still reach that call.
        c.startRestartGroup(-560709679);

        // Per-parameter change bits: forced when the argument is defaulted, otherwise compared to the last composition
        int dirtyTitle = (defaultFlags & 1) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? changedFlags | (c.changed(documentGroup) ? 4 : 2) : changedFlags;
        // Each parameter owns a three-bit slot starting at bit 1 and moving 3 bits per parameter:
        // 2 in a slot means unchanged, 4 changed, and 6 is set for defaulted arguments; a slot the
        // caller already filled is kept as reported. For kybDocumentGroup the slot is bits 4 to 6,
        // so 16 means unchanged and 32 changed.
        int dirtyGroup = (defaultFlags & 2) != 0 ? dirtyTitle | 48 : (changedFlags & 48) == 0 ? dirtyTitle | (c.changed(kybDocumentGroup) ? 32 : 16) : dirtyTitle;
        int dirtyConfigs = (defaultFlags & 4) != 0 ? dirtyGroup | 384 : (changedFlags & 384) == 0 ? dirtyGroup | (c.changedInstance(subtypeConfigs) ? 256 : 128) : dirtyGroup;
        int dirtyAdded = (defaultFlags & 8) != 0 ? dirtyConfigs | 3072 : (changedFlags & 3072) == 0 ? dirtyConfigs | (c.changedBoolean(isDocumentAdded) ? 2048 : 1024) : dirtyConfigs;
        int dirtyModifier = (defaultFlags & 16) != 0 ? dirtyAdded | 24576 : (changedFlags & 24576) == 0 ? dirtyAdded | (c.changed(modifier) ? 16384 : 8192) : dirtyAdded;
        int dirtyCountry = (defaultFlags & 32) != 0 ? dirtyModifier | 196608 : (changedFlags & 196608) == 0 ? dirtyModifier | (c.changed(countryCode) ? 131072 : 65536) : dirtyModifier;
        int dirtyAccepted = (defaultFlags & 64) != 0 ? dirtyCountry | 1572864 : (changedFlags & 1572864) == 0 ? dirtyCountry | (c.changedInstance(acceptedSubtypesByGroup) ? 1048576 : 524288) : dirtyCountry;
        int dirtyDocuments = (defaultFlags & 128) != 0 ? dirtyAccepted | 12582912 : (changedFlags & 12582912) == 0 ? dirtyAccepted | (c.changedInstance(addedDocuments) ? 8388608 : 4194304) : dirtyAccepted;
        // onAddClick, the ninth parameter, has its slot at bits 25 to 27; the click remember
        // further down tests that slot directly with the mask 0xe000000.
        int dirty = (defaultFlags & 256) != 0 ? dirtyDocuments | 100663296 : (changedFlags & 100663296) == 0 ? dirtyDocuments | (c.changedInstance(onAddClick) ? 67108864 : 33554432) : dirtyDocuments;

        // These locals start as the arguments and are replaced by defaults only inside the run
        // branch; the restart scope at the end captures them, so a later restart reuses the
        // resolved values.
        Modifier2 modifier2 = modifier;
        String currentCountryCode = countryCode;
        Map<String, ? extends List<KybAcceptedDocumentSubtype>> currentAcceptedSubtypes = acceptedSubtypesByGroup;
        List<KybAddedDocument> currentAddedDocuments = addedDocuments;
        ActionCallback currentOnAddClick = onAddClick;

        // The mask 38347923 covers bit 0 plus the low bit of every parameter slot (2, 16, 128 and
        // so on). The body is skipped only when bit 0 is clear, every slot reads unchanged and the
        // composer is in a skipping state; otherwise, for example on first insertion, it runs in
        // full.
        if ((dirty & 38347923) != 38347922 || !c.getSkipping()) {
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            // An omitted modifier becomes the empty modifier, and omitted optional data becomes
            // null, which the code below treats as no data.
            if ((defaultFlags & 16) != 0) {
                modifier2 = baseModifier;
            }
            if ((defaultFlags & 32) != 0) {
                currentCountryCode = null;
            }
            if ((defaultFlags & 64) != 0) {
                currentAcceptedSubtypes = null;
            }
            if ((defaultFlags & 128) != 0) {
                currentAddedDocuments = null;
            }
            if ((defaultFlags & 256) != 0) {
                currentOnAddClick = null;
            }

            // The context is read from the composition local because documentValidityLabel and
            // documentAgeQuantity resolve strings through Android Resources rather than through
            // the composer.
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            List emptyList = EmptyLists.EMPTY;
            // The OTHER group skips subtype resolution entirely, so it never shows
            // accepted-subtype text or an age summary. This comparison is case-sensitive, unlike
            // the upper-cased lookups in the helpers.
            List subtypes = kybDocumentGroup.equals("OTHER") ? emptyList
                    : acceptedDocumentSubtypes(kybDocumentGroup, subtypeConfigs, currentAcceptedSubtypes);

            // The replace group gives the labels call a fixed slot position whether or not it
            // runs; acceptedSubtypeLabels opens its own groups inside.
            c.startReplaceGroup(-2101645161);
            // The flags argument re-packs this card's change bits into the callee's slots:
            // shifting right by 3 moves kybDocumentGroup and subtypeConfigs into slots 0 and 1,
            // and shifting right by 9 moves countryCode and acceptedSubtypesByGroup into slots 2
            // and 3.
            List acceptedLabels = kybDocumentGroup.equals("OTHER") ? emptyList
                    : acceptedSubtypeLabels(kybDocumentGroup, subtypeConfigs, currentCountryCode, currentAcceptedSubtypes, c,
                    (dirty >> 3) & 126 | (dirty >> 9) & 896 | (dirty >> 9) & 7168, 0);
            c.end(false);

            // Only kybDocumentGroup's slot is forwarded, shifted into slot 0. The result is
            // replaced below when accepted labels exist.
            String purpose = documentGroupPurpose(kybDocumentGroup, c, (dirty >> 3) & 14);
            // The SDK locale drives both the issue-date format and the in-sentence form of labels,
            // and it is the remember key for the label transform below.
            Locale locale = DiditSdk.INSTANCE.getSdkLocale$sdk_core_release();

            // The card's outer modifier is built on top of the caller's modifier, so the caller's
            // modifiers come first in the chain.
            Modifier2 cardModifier = androidx.compose.foundation.layout.a.j(d.i(d.e(modifier2, 1.0f), 72.0f, 0.0f, 2), 16.0f, 12.0f);
            // The row spaces its children 14 apart: the icon tile, the weighted text column and
            // the trailing chip or button.
            RememberedState rememberedState = RememberHelper.rowMeasurePolicy(new SpacedArrangement(14.0f, true, spacingAlignment), Defaults.cardRowAlignment, c, 54);

            // This starts the inline layout-node steps: start a reusable node, create it on first
            // insertion or reuse the existing one, then push the measure policy, composition
            // locals, composite key hash and modifier into it. The matching end(true) that closes
            // this row is the last end before endRestartGroup.
            int keyHash = KeyHelper.currentCompositeKeyHash(c);
            CompositionRef localMap = c.currentCompositionLocalMap();
            Modifier2 materializedCard = ModifierHelper.materializeModifier(c, cardModifier);
            UiNodeFactory nodeFactory = LayoutNodeSetters.nodeFactory;
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodeSetters.setMeasurePolicy;
            ComposerUpdater.set(c, setMeasurePolicy, rememberedState);
            NodeSetter setLocalMap = LayoutNodeSetters.setCompositionLocalMap;
            ComposerUpdater.set(c, setLocalMap, localMap);
            NodeSetter nodeSetter = LayoutNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged recompositions do not update the node.
            if (c.inserting || !BitmapIdentityChecker.areEqual(c.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeUpdater.updateCompositeKeyHash(keyHash, c, keyHash, nodeSetter);
            }
            NodeSetter setModifier = LayoutNodeSetters.setModifier;
            ComposerUpdater.set(c, setModifier, materializedCard);

            // Leading icon tile with the file-text drawable; the final 14 marks its remaining
            // parameters as defaulted.
            VfBlocksKt.VfTile_eaDK9VM(R.drawable.ic_vf_file_text, null, 0L, 0L, c, 0, 14);

            // Weight 1 with fill lets the text column take the width left after the icon and the
            // trailing element.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
            // The column stacks the title, the detail lines and the summary 2 apart; it is closed
            // by the end(true) after both branches.
            ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(new SpacedArrangement(2.0f, true, spacingAlignment), Defaults.columnAlignment, c, 6);
            int columnKeyHash = KeyHelper.currentCompositeKeyHash(c);
            CompositionRef columnLocalMap = c.currentCompositionLocalMap();
            Modifier2 materializedColumn = ModifierHelper.materializeModifier(c, weightElement);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposerUpdater.set(c, setMeasurePolicy, columnPolicy);
            ComposerUpdater.set(c, setLocalMap, columnLocalMap);
            if (c.inserting || !BitmapIdentityChecker.areEqual(c.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(columnKeyHash, c, columnKeyHash, nodeSetter);
            }
            ComposerUpdater.set(c, setModifier, materializedColumn);

            FlowType flowType = FlowType.INSTANCE;
            TextStyleSpec rowTitle = flowType.getRowTitle();
            // The documentGroup slot bits (dirty & 14) are forwarded to the title text and reused
            // below, where a value of 4 means the title changed.
            int titleFlags = dirty & 14;

            // The group title is drawn in every state, above whichever detail lines follow.
            TextStyleRenderer.text(documentGroup, null, FlowColors.Companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, rowTitle, c, titleFlags, 0, 65530);

            Object empty = ComposerEmpty.INSTANCE;

            // The two branches use different replace-group keys, so switching between the added
            // and not-added states replaces the column's content instead of reusing mismatched
            // slots.
            if (isDocumentAdded) {
                c.startReplaceGroup(-1419001019);
                // A null list of added documents acts as empty, so an added card with no matching
                // documents shows only its title.
                List safeDocuments = currentAddedDocuments != null ? currentAddedDocuments : emptyList;
                ArrayList groupDocuments = new ArrayList();
                for (Object element : safeDocuments) {
                    // Only documents whose group matches this card's key are listed, one text line
                    // each, in the order they appear in addedDocuments.
                    if (TextMatcher.matches(((KybAddedDocument) element).getDocumentGroup(), kybDocumentGroup)) {
                        groupDocuments.add(element);
                    }
                }

                Iterator it = groupDocuments.iterator();
                while (it.hasNext()) {
                    KybAddedDocument doc = (KybAddedDocument) it.next();

                    String normalizedSubtype = doc.getDocumentSubtype();
                    c.startReplaceGroup(-599958165);
                    // The subtype label is resolved only when the document names a subtype. The
                    // shift by 12 moves countryCode's slot (bits 16 to 18) into
                    // documentSubtypeLabel's second slot (bits 4 to 6).
                    String subtypeLabelText = normalizedSubtype != null ? documentSubtypeLabel(normalizedSubtype, currentCountryCode, c, (dirty >> 12) & 112) : null;
                    c.end(false);

                    String issuedAtText = doc.getIssueDate();
                    // A null or blank issue date leaves out the date part rather than showing an
                    // empty one.
                    String deTokenize = issuedAtText != null && !StringUtils.isBlank(issuedAtText) ? issuedAtText : null;

                    c.startReplaceGroup(-599953344);
                    // The formatted date sits between U+2068 and U+2069, the Unicode
                    // first-strong-isolate and pop-directional-isolate marks, so it keeps its own
                    // direction inside right-to-left text.
                    String fmt = deTokenize != null ? StringResources.formattedStringResource(R.string.kyb_overview_issued_date, new Object[]{ToStringFormatter.wrap("\u2068", KybDocumentRequirementsKt.formatKybDocumentDate(deTokenize, locale, true), "\u2069")}, c) : null;
                    c.end(false);

                    // Null parts are dropped before joining with a middle dot. A document with
                    // both parts shows the label, the dot and the issued text; one with a single
                    // part shows only that part; one with neither shows an empty line.
                    String parts = CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{subtypeLabelText, fmt}), " \u00b7 ", null, null, null, 62);
                    TextStyleSpec factoryStyle2 = FlowType.INSTANCE.getRowText();

                    TextStyleRenderer.text(parts, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, factoryStyle2, c, 0, 0, 65530);
                }
                c.end(false);
            } else {
                c.startReplaceGroup(-1418305007);
                // This group wraps the optional rewrite of the purpose, so the slot layout stays
                // the same whether or not accepted labels exist.
                c.startReplaceGroup(-599942428);
                if (!acceptedLabels.isEmpty()) {
                    c.startReplaceGroup(-599938244);
                    // The label transform is rebuilt only when the locale instance changes or on
                    // first composition. Through the delegate near the end of the class, it puts
                    // each label into its in-sentence form for that locale.
                    boolean localeChanged = c.changedInstance(locale);
                    Object inSentence = c.rememberedValue();
                    if (localeChanged || inSentence == empty) {
                        inSentence = new TaggedLambda(locale, (byte) 14);
                        c.updateRememberedValue(inSentence);
                    }
                    ActionsHolder inSentenceTransform = (ActionsHolder) inSentence;
                    c.end(false);
                    String joinedLabels = CollectionUtils.joinToString(acceptedLabels, ", ", null, null, inSentenceTransform, 30);
                    // The purpose is replaced by the one-of sentence, which takes the original
                    // purpose and the comma-joined labels as its two arguments.
                    purpose = StringResources.formattedStringResource(R.string.kyb_overview_one_of, new Object[]{purpose, joinedLabels}, c);
                }
                c.end(false);

                TextStyleSpec factoryStyle2 = flowType.getRowText();

                TextStyleRenderer.text(purpose, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, factoryStyle2, c, 0, 0, 65530);

                // Distinct non-negative age limits, in ascending order
                ArrayList ageValues = new ArrayList();
                // Negative and null limits are both left out, so a subtype with maxAgeDays of -1
                // counts as having no limit, the same as null. For limits 730, 365 and 730,
                // distinct and sorted give [365, 730].
                for (Object element : subtypes) {
                    Integer maxAgeDays = ((KybAcceptedDocumentSubtype) element).getMaxAgeDays();
                    if (maxAgeDays == null || maxAgeDays.intValue() < 0) {
                        maxAgeDays = null;
                    }
                    if (maxAgeDays != null) {
                        ageValues.add(maxAgeDays);
                    }
                }
                List ages = CollectionUtils.sorted(CollectionUtils.distinct(ageValues));

                // Collects the subtypes without a usable limit under the same null-or-negative
                // rule, kept in their original order; the mixed wording lists these.
                List unlimitedSubtypes = new ArrayList();
                for (Object element : subtypes) {
                    KybAcceptedDocumentSubtype s2 = (KybAcceptedDocumentSubtype) element;
                    if (s2.getMaxAgeDays() == null || s2.getMaxAgeDays().intValue() < 0) {
                        unlimitedSubtypes.add(element);
                    }
                }

                // The summary is chosen by cases in this order. No subtypes gives empty text. No
                // limits at all gives the any-date text. Two or more distinct limits give one
                // entry per subtype. One limit shared by every subtype gives a single
                // issued-within text. One limit alongside unlimited subtypes gives the ownership
                // or mixed wording.
                String summary;
                summaryBlock:
                {
                    if (subtypes.isEmpty()) {
                        // An empty replace group is still opened and closed, so this branch
                        // occupies a group just like its sibling branches.
                        c.startReplaceGroup(-1417812729);
                        c.end(false);
                        summary = "";
                    } else if (ages.isEmpty()) {
                        c.startReplaceGroup(-599923867);
                        summary = StringResources.stringResource(c, R.string.kyb_overview_any_date);
                        c.end(false);
                    } else if (ages.size() > 1) {
                        // Example: limits 365 and 730 across three subtypes produce three entries
                        // joined with "; ". Each entry is that subtype's label, ": " and its own
                        // validity text, and any unlimited subtype among them gets the any-date
                        // text.
                        c.startReplaceGroup(-599920662);
                        c.startReplaceGroup(-599920073);
                        // The bitwise OR evaluates all three changedInstance calls, which the
                        // composer needs because each call reads and records its own slot; a
                        // short-circuit would skip some of them. The transform pairs each subtype
                        // with its label by position, so acceptedLabels and subtypes must stay
                        // parallel.
                        boolean inputsChanged = c.changedInstance(acceptedLabels) | c.changedInstance(subtypes) | c.changedInstance(context);
                        Object validityEntry = c.rememberedValue();
                        if (inputsChanged || validityEntry == empty) {
                            validityEntry = new MultiplexedLambda(acceptedLabels, subtypes, context, (byte) 5);
                            c.updateRememberedValue(validityEntry);
                        }
                        ActionsHolder validityTransform = (ActionsHolder) validityEntry;
                        c.end(false);
                        summary = CollectionUtils.joinToString(subtypes, "; ", null, null, validityTransform, 30);
                        c.end(false);
                    } else if (unlimitedSubtypes.isEmpty()) {
                        c.startReplaceGroup(-599910685);
                        c.end(false);
                        // Every subtype shares the one limit; for example, all at 730 give the
                        // issued-within text with a two-year quantity.
                        summary = documentValidityLabel(context, (Integer) CollectionUtils.first(ages));
                    } else {
                        // Reached with exactly one distinct limit and at least one unlimited
                        // subtype. Breaking out of this labelled block falls through to the mixed
                        // wording, while breaking out of summaryBlock skips it.
                        mixedAge:
                        {
                            // Ownership structure where only the articles and memorandum have no age limit
                            if (kybDocumentGroup.equals("OWNERSHIP_STRUCTURE")) {
                                ArrayList subtypeKeys = new ArrayList(ListHelpers.collectionSizeOrDefault(subtypes));
                                for (Object element : subtypes) {
                                    subtypeKeys.add(((KybAcceptedDocumentSubtype) element).getSubtype());
                                }
                                // The ownership wording needs the accepted subtypes to be exactly
                                // this group's default list, compared as sets, so order and
                                // duplicates do not matter.
                                if (CollectionUtils.toSet(subtypeKeys).equals(CollectionUtils.toSet((Iterable) MapFactory.getValue(KYB_SUBTYPES_BY_GROUP, kybDocumentGroup)))) {
                                    ArrayList unlimitedKeys = new ArrayList(ListHelpers.collectionSizeOrDefault(unlimitedSubtypes));
                                    for (Object element : unlimitedSubtypes) {
                                        unlimitedKeys.add(((KybAcceptedDocumentSubtype) element).getSubtype());
                                    }
                                    // The unlimited subtypes must also be exactly the articles and
                                    // the memorandum, which leaves the shareholder registry as the
                                    // only subtype carrying the limit.
                                    if (CollectionUtils.toSet(unlimitedKeys).equals(ArrayUtils.setOf(new String[]{"ARTICLES_OF_ASSOCIATION", "MEMORANDUM_OF_ASSOCIATION"}))) {
                                        // Country-specific document names fall back to the mixed form
                                        for (Object element : subtypes) {
                                            // The labelled break exits mixedAge as a whole, not
                                            // just the loop, so the first matching subtype sends
                                            // control straight to the mixed wording.
                                            if (KybCountryDocumentNames.INSTANCE.subtypeRes(((KybAcceptedDocumentSubtype) element).getSubtype(), currentCountryCode) != null) {
                                                break mixedAge;
                                            }
                                        }
                                        c.startReplaceGroup(-599889130);
                                        // The ownership sentence takes only the age quantity; for
                                        // example, 365 days gives a one-year quantity.
                                        summary = StringResources.formattedStringResource(R.string.kyb_overview_ownership_age, new Object[]{documentAgeQuantity(context, ((Number) CollectionUtils.first(ages)).intValue())}, c);
                                        c.end(false);
                                        break summaryBlock;
                                    }
                                }
                            }
                        }
                        // Mixed wording: the single limit's quantity plus the in-sentence labels
                        // of the unlimited subtypes, joined with ", ". Example: LEGAL_PRESENCE
                        // with no maps supplied gives five subtypes at 730 and TAX_REGISTRATION
                        // with none, so ages is [730] and the text combines a two-year quantity
                        // with the tax registration label.
                        c.startReplaceGroup(-599885020);
                        String ageQuantity = documentAgeQuantity(context, ((Number) CollectionUtils.first(ages)).intValue());
                        c.startReplaceGroup(-599881134);
                        ArrayList sentenceLabels = new ArrayList(ListHelpers.collectionSizeOrDefault(unlimitedSubtypes));
                        for (Object element : unlimitedSubtypes) {
                            // Country-specific labels apply here as well, through the same
                            // countryCode slot shift used for the added-document lines.
                            String str = documentSubtypeLabel(((KybAcceptedDocumentSubtype) element).getSubtype(), currentCountryCode, c, (dirty >> 12) & 112);
                            sentenceLabels.add(KybDocumentRequirementsKt.kybDocumentInSentence(str, locale));
                        }
                        c.end(false);
                        summary = StringResources.formattedStringResource(R.string.kyb_overview_mixed_age, new Object[]{ageQuantity, CollectionUtils.joinToString(sentenceLabels, ", ", null, null, null, 62)}, c);
                        c.end(false);
                    }
                }

                // The empty summary from the no-subtype case draws no third line.
                if (summary.length() > 0) {
                    // A copy of the row text style with only the font size set to 12 sp; the final
                    // mask marks every other argument as a default.
                    TextStyleSpec smallStyle = TextStyleSpec.copy(FlowType.INSTANCE.getRowText(), 0L, FontSize.sp(12), null, null, null, 0L, 0L, null, 0, 16777213);

                    TextStyleRenderer.text(summary, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, c, 0, 0, 65530);
                }
                c.end(false);
            }

            // Closes the text column node opened above.
            c.end(true);

            // Trailing element: an added card shows a chip with a check and text, otherwise an add
            // button; each branch has its own replace-group key.
            if (isDocumentAdded) {
                c.startReplaceGroup(-755888244);
                Modifier2 pillBadge = d.i(baseModifier, 26.0f, 0.0f, 2);
                long r11 = FlowColors.Companion.getCurrent().getSurface_0d7_KjU();
                BorderShape borderShape = BorderRenderer.pillShape;
                Modifier2 chipModifier = androidx.compose.foundation.layout.a.j(BorderModifier.border(androidx.compose.foundation.a.b(pillBadge, r11, borderShape), 1.0f, FlowColors.Companion.getCurrent().getLineStrong_0d7_KjU(), borderShape), 10.0f, 3.0f);
                // The chip is its own row node, spacing the check icon and the text 6 apart; the
                // end(true) below closes it before the branch's group ends.
                RememberedState shape12 = RememberHelper.rowMeasurePolicy(new SpacedArrangement(6.0f, true, spacingAlignment), Defaults.chipRowAlignment, c, 54);
                int chipKeyHash = KeyHelper.currentCompositeKeyHash(c);
                CompositionRef chipLocalMap = c.currentCompositionLocalMap();
                Modifier2 materializedChip = ModifierHelper.materializeModifier(c, chipModifier);
                UiNodeFactory chipNodeFactory = LayoutNodeSetters.nodeFactory;
                c.startReusableNode();
                if (c.inserting) {
                    c.createNode(chipNodeFactory);
                } else {
                    c.useNode();
                }
                ComposerUpdater.set(c, LayoutNodeSetters.setMeasurePolicy, shape12);
                ComposerUpdater.set(c, LayoutNodeSetters.setCompositionLocalMap, chipLocalMap);
                NodeSetter g = LayoutNodeSetters.setCompositeKeyHash;
                if (c.inserting || !BitmapIdentityChecker.areEqual(c.rememberedValue(), Integer.valueOf(chipKeyHash))) {
                    NodeUpdater.updateCompositeKeyHash(chipKeyHash, c, chipKeyHash, g);
                }
                ComposerUpdater.set(c, LayoutNodeSetters.setModifier, materializedChip);

                // Check icon at size 14, tinted with the main text colour, followed by the added
                // text in the chip style.
                ConfigurationExtensionsKt.icon(IconResources.painterResource(R.drawable.ic_vf_check, c, 0), null, d.o(baseModifier, 14.0f), FlowColors.Companion.getCurrent().getText_0d7_KjU(), c, 432);

                String addedString = StringResources.stringResource(c, R.string.kyb_overview_added);
                TextStyleSpec factoryStyle3 = FlowType.INSTANCE.getChip();

                TextStyleRenderer.text(addedString, null, FlowColors.Companion.getCurrent().getText_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, factoryStyle3, c, 0, 0, 65530);
                c.end(true);
                c.end(false);
            } else {
                c.startReplaceGroup(-755283496);
                String label = StringResources.stringResource(c, R.string.kyb_overview_add);
                // The button is enabled only when a click callback exists, and invokeAddClick also
                // ignores a null callback, so a card without a callback shows a disabled button.
                boolean enabled = currentOnAddClick != null;
                Modifier2 actionSize = d.i(d.u(baseModifier, 0.0f, 2), 44.0f, 0.0f, 2);
                c.startReplaceGroup(1915306468);
                // The semantics block is rebuilt when the documentGroup slot reads changed (4) or
                // the label text changed; both checks run because of the bitwise OR. It captures
                // the label and the title passed into the button's semantics.
                boolean labelChanged = titleFlags == 4 | c.changed(label);
                Object semanticsEntry = c.rememberedValue();
                if (labelChanged || semanticsEntry == empty) {
                    semanticsEntry = new LabelAction(label, documentGroup, (byte) 1);
                    c.updateRememberedValue(semanticsEntry);
                }
                ActionsHolder semanticsBlock = (ActionsHolder) semanticsEntry;
                c.end(false);

                Modifier2 buttonModifier = DerivedValueFactory.semantics(actionSize, false, semanticsBlock);
                ContentPadding padding = new ContentPadding(0.0f, 0.0f, 0.0f, 0.0f);
                c.startReplaceGroup(1915301325);
                // True only when the onAddClick slot holds 4, meaning the caller passed a
                // different callback; an unchanged or defaulted callback keeps the remembered
                // wrapper.
                boolean clickChanged = (dirty & 0xe000000) == 67108864;
                Object clickEntry = c.rememberedValue();
                if (clickChanged || clickEntry == empty) {
                    clickEntry = new CallbackAction(currentOnAddClick, (byte) 2);
                    c.updateRememberedValue(clickEntry);
                }
                ActionCallback onClick = (ActionCallback) clickEntry;
                c.end(false);

                // The button content is a composable lambda remembered under its own key; it draws
                // the label in the accent colour using the row-title style with its size set to 14
                // sp.
                ButtonComposer.button(onClick, buttonModifier, enabled, null, null, padding, ComposableLambdas.rememberComposableLambda(-911649428, new TriFunction() {
                    public final void invoke(RowContentScope scope, UiComposer composer2, int i4) {
                        // The lambda skips itself only when bit 0 of its flags is clear, bit 4 is
                        // set and the composer is skipping; otherwise it redraws the label.
                        if ((i4 & 17) == 16) {
                            UiComposerImpl composerImpl = (UiComposerImpl) composer2;
                            if (composerImpl.getSkipping()) {
                                composerImpl.skipToGroupEnd();
                                return;
                            }
                        }
                        TextStyleSpec labelStyle = TextStyleSpec.copy(FlowType.INSTANCE.getRowTitle(), 0L, FontSize.sp(14), null, null, null, 0L, 0L, null, 0, 16777213);
                        long r2 = FlowColors.Companion.getCurrent().getAccent_0d7_KjU();

                        TextStyleRenderer.text(label, null, r2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 0, 0, 65530);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        // Bridges the generic three-argument invoke to the typed one and returns
                        // the unit result.
                        invoke((RowContentScope) obj, (UiComposer) obj2, ((Number) obj3).intValue());
                        return UnitResult.INSTANCE;
                    }
                }, c), c, 817889280, 376);
                c.end(false);
            }

            // Closes the card's row node.
            c.end(true);
        } else {
            // Skip path: nothing is emitted, and the composer keeps the previous output for this
            // group.
            c.skipToGroupEnd();
        }

        // The scope is null when the body read no observable state; otherwise it records how to
        // re-run this card, using the resolved locals and the original flags.
        RestartScope restartScope = c.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new DocumentGroupCardRestart(documentGroup, kybDocumentGroup, subtypeConfigs, isDocumentAdded, modifier2, currentCountryCode, currentAcceptedSubtypes, currentAddedDocuments, currentOnAddClick, changedFlags, defaultFlags);
        }
    }

    /**
     * Returns the label at the subtype's position in subtypes, then ": " and its validity text.
     * The subtype must be present in subtypes, since indexOf gives -1 otherwise and the get fails;
     * with equal duplicates, the first one's label is used.
     */
    private static final CharSequence subtypeValidityEntryImpl(List labels, List subtypes, Context context,
            KybAcceptedDocumentSubtype subtype) {
        Object label = labels.get(subtypes.indexOf(subtype));
        String validity = documentValidityLabel(context, subtype.getMaxAgeDays());
        return label + ": " + validity;
    }

    /**
     * Delegates to kybDocumentInSentence, whose argument order is label then locale.
     */
    private static final CharSequence labelInSentenceImpl(Locale locale, String label) {
        return KybDocumentRequirementsKt.kybDocumentInSentence(label, locale);
    }

    /**
     * Sets the content description to the label and the title joined by ": ", so the action is
     * announced together with the group it applies to.
     */
    private static final UnitResult applyAddButtonSemanticsImpl(String label, String documentGroup, SemanticsReceiver receiver) {
        SemanticsHelper.setContentDescription(label + ": " + documentGroup, receiver);
        return UnitResult.INSTANCE;
    }

    /**
     * A null callback does nothing, matching the disabled state the card gives the button in that
     * case.
     */
    private static final UnitResult invokeAddClickImpl(ActionCallback onAddClick) {
        if (onAddClick != null) {
            onAddClick.invoke();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Re-invokes the card with changedFlags | 1 passed through ChangedFlags.updateChangedFlags;
     * bit 0 forces the body to run rather than skip.
     */
    private static final UnitResult restartDocumentGroupCardImpl(String documentGroup, String kybDocumentGroup, Map subtypeConfigs,
            boolean isDocumentAdded, Modifier2 modifier, String countryCode, Map acceptedSubtypesByGroup, List addedDocuments,
            ActionCallback onAddClick, int changedFlags, int defaultFlags, UiComposer composer, int forceFlags) {
        DocumentGroupCard(documentGroup, kybDocumentGroup, subtypeConfigs, isDocumentAdded, modifier, countryCode,
                acceptedSubtypesByGroup, addedDocuments, onAddClick, composer, ChangedFlags.updateChangedFlags(changedFlags | 1),
                defaultFlags);
        return UnitResult.INSTANCE;
    }

    /**
     * The public methods from here on forward to the private implementations. Some reorder their
     * arguments; for example, labelInSentence takes label then locale, while its implementation
     * takes locale then label.
     */
    public static CharSequence capitalizeWord(String word) {
        return capitalizeWordImpl(word);
    }

    public static CharSequence subtypeValidityEntry(List labels, List subtypes, Context context,
            KybAcceptedDocumentSubtype subtype) {
        return subtypeValidityEntryImpl(labels, subtypes, context, subtype);
    }

    public static UnitResult applyAddButtonSemantics(String label, String documentGroup, SemanticsReceiver receiver) {
        return applyAddButtonSemanticsImpl(label, documentGroup, receiver);
    }

    public static UnitResult restartDocumentGroupCard(String documentGroup, String kybDocumentGroup, Map subtypeConfigs,
            boolean isDocumentAdded, Modifier2 modifier, String countryCode, Map acceptedSubtypesByGroup, List addedDocuments,
            ActionCallback onAddClick, int changedFlags, int defaultFlags, UiComposer composer, int forceFlags) {
        return restartDocumentGroupCardImpl(documentGroup, kybDocumentGroup, subtypeConfigs, isDocumentAdded, modifier,
                countryCode, acceptedSubtypesByGroup, addedDocuments, onAddClick, changedFlags, defaultFlags, composer,
                forceFlags);
    }

    public static UnitResult invokeAddClick(ActionCallback onAddClick) {
        return invokeAddClickImpl(onAddClick);
    }

    public static CharSequence labelInSentence(String label, Locale locale) {
        return labelInSentenceImpl(locale, label);
    }

    /** The name MultiplexedLambda calls subtypeValidityEntry by. */
    public static CharSequence b(List labels, List subtypes, Context context, KybAcceptedDocumentSubtype subtype) {
        return subtypeValidityEntry(labels, subtypes, context, subtype);
    }

    /** The name TaggedLambda calls labelInSentence by. */
    public static CharSequence documentInSentence(String label, Locale locale) {
        return labelInSentence(label, locale);
    }

    /**
     * Resolves the subtypes accepted for a group. When acceptedSubtypesByGroup is non-null it
     * decides alone: the upper-cased key is looked up, a missing entry gives an empty list, and
     * subtypeConfigs is ignored. Otherwise the group's default list is used.
     */
    public static final List<KybAcceptedDocumentSubtype> acceptedDocumentSubtypes(
            String groupKey,
            Map<String, KybDocSubtypeConfigRaw> subtypeConfigs,
            Map<String, ? extends List<KybAcceptedDocumentSubtype>> acceptedSubtypesByGroup
    ) {
        List emptyList = EmptyLists.EMPTY;
        if (acceptedSubtypesByGroup != null) {
            // Only the key is upper-cased, so the map's keys must already be upper-case to be
            // found.
            String normalizedKey = groupKey.toUpperCase(Locale.ROOT);
            List<KybAcceptedDocumentSubtype> list = acceptedSubtypesByGroup.get(normalizedKey);
            return list != null ? list : emptyList;
        }

        // Without a config, these subtypes get no age limit and all others default to 730 days
        Set knownSanMarinoTypesWithoutAgeLimit = ArrayUtils.setOf(new String[]{"ARTICLES_OF_ASSOCIATION", "MEMORANDUM_OF_ASSOCIATION", "TRUST_AGREEMENT", "TAX_REGISTRATION"});
        // An unknown group key falls back to the empty list, just as OTHER does.
        Map<String, List<String>> map = KYB_SUBTYPES_BY_GROUP;
        String normalizedKey2 = groupKey.toUpperCase(Locale.ROOT);
        List orEmpty = map.get(normalizedKey2);
        if (orEmpty == null) {
            orEmpty = emptyList;
        }

        List filtered = new ArrayList();
        for (Object element : orEmpty) {
            String it = (String) element;
            // A subtype is dropped only when it has a config and that config is disabled; subtypes
            // missing from subtypeConfigs, or all of them when it is null, are kept.
            KybDocSubtypeConfigRaw value = subtypeConfigs != null ? subtypeConfigs.get(it) : null;
            if (value == null || value.getEnabled()) {
                filtered.add(element);
            }
        }

        ArrayList<KybAcceptedDocumentSubtype> result = new ArrayList<>(ListHelpers.collectionSizeOrDefault(filtered));
        for (Object element : filtered) {
            String item = (String) element;
            KybDocSubtypeConfigRaw raw = subtypeConfigs != null ? subtypeConfigs.get(item) : null;

            // A present config always supplies maxAgeDays, even when that value is null, so the
            // built-in defaults apply only to subtypes without a config. For example,
            // CERTIFICATE_OF_INCORPORATION without a config gets 730, and TAX_REGISTRATION gets
            // null. mustListOwners is null here, so fallback subtypes never get the
            // must-list-owners suffix.
            result.add(new KybAcceptedDocumentSubtype(
                    item,
                    raw != null ? raw.getMaxAgeDays() : knownSanMarinoTypesWithoutAgeLimit.contains(item) ? null : Integer.valueOf(730),
                    null
            ));
        }
        return result;
    }

    /**
     * Resolves the same subtypes as acceptedDocumentSubtypes and maps each one to its display
     * label, adding a middle dot and the must-list-owners text when that flag is exactly TRUE.
     * Output length and order match acceptedDocumentSubtypes for the same inputs, which the
     * per-subtype validity entries rely on.
     */
    public static final List<String> acceptedSubtypeLabels(
            String groupKey,
            Map<String, KybDocSubtypeConfigRaw> subtypeConfigs,
            String countryCode,
            Map<String, ? extends List<KybAcceptedDocumentSubtype>> acceptedSubtypesByGroup,
            UiComposer composer,
            int changedFlags,
            int defaultFlags
    ) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startReplaceGroup(1925084649);

        // Bit 3 of defaultFlags marks acceptedSubtypesByGroup as omitted, which forces the
        // fallback lists.
        Iterable subtypes = acceptedDocumentSubtypes(groupKey, subtypeConfigs, (defaultFlags & 8) != 0 ? null : acceptedSubtypesByGroup);
        ArrayList<String> labels = new ArrayList<>(ListHelpers.collectionSizeOrDefault(subtypes));
        for (KybAcceptedDocumentSubtype subtype : (Iterable<KybAcceptedDocumentSubtype>) subtypes) {
            // countryCode is parameter 2 here (bits 7 to 9); shifting right by 3 puts it into bits
            // 4 to 6, documentSubtypeLabel's slot for countryCode.
            String s = documentSubtypeLabel(subtype.getSubtype(), countryCode, composerImpl, (changedFlags >> 3) & 112);
            // The inner replace group keeps the optional suffix lookup at a fixed slot on every
            // iteration.
            composerImpl.startReplaceGroup(-1393678970);
            if (BitmapIdentityChecker.areEqual(subtype.getMustListOwners(), Boolean.TRUE)) {
                s = ToStringFormatter.concat(s, " \u00b7 ", StringResources.stringResource(composerImpl, R.string.kyb_documents_must_list_owners));
            }
            composerImpl.end(false);

            labels.add(s);
        }
        composerImpl.end(false);
        return labels;
    }

    /**
     * Picks the purpose text for a group. The switch works on the upper-cased key, so unknown keys
     * and OTHER both get the generic purpose.
     */
    public static final String documentGroupPurpose(String groupKey, UiComposer composer, int changedFlags) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startReplaceGroup(567650751);

        String normalizedKey = groupKey.toUpperCase(Locale.ROOT);

        int purposeRes;
        switch (normalizedKey) {
            case "LEGAL_PRESENCE":
                purposeRes = R.string.kyb_overview_purpose_legal_presence;
                break;
            case "COMPANY_DETAILS":
                purposeRes = R.string.kyb_overview_purpose_company_details;
                break;
            case "OWNERSHIP_STRUCTURE":
                purposeRes = R.string.kyb_overview_purpose_ownership_structure;
                break;
            case "REPRESENTATIVES_AUTHORIZATION":
                purposeRes = R.string.kyb_overview_purpose_representatives_authorization;
                break;
            default:
                purposeRes = R.string.kyb_overview_purpose_other;
                break;
        }

        String appName = ThemeManager.INSTANCE.getAppName();
        // A null or blank app name counts as no app name.
        if (appName == null || StringUtils.isBlank(appName)) {
            appName = null;
        }

        String formatted;
        // The app-specific wording is used only for the exact key OTHER together with an app name;
        // a lower-case other still gets the generic text from the switch. Each outcome has its own
        // replace-group key.
        if (groupKey.equals("OTHER") && appName != null) {
            c.startReplaceGroup(100325841);
            formatted = StringResources.formattedStringResource(R.string.kyb_overview_purpose_other_app, new Object[]{appName}, c);
        } else {
            c.startReplaceGroup(100327912);
            formatted = StringResources.stringResource(c, purposeRes);
        }
        c.end(false);

        c.end(false);
        return formatted;
    }

    /**
     * A country-specific resource from KybCountryDocumentNames wins; otherwise SUBTYPE_LABELS is
     * checked by exact key, and anything still unmatched gets the unknown-subtype text.
     */
    public static final String documentSubtypeLabel(String subtype, String countryCode, UiComposer composer, int changedFlags) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startReplaceGroup(324608597);

        Integer localizedRes = KybCountryDocumentNames.INSTANCE.subtypeRes(subtype, countryCode);
        int defaultRes;

        if (localizedRes != null) {
            defaultRes = localizedRes;
        } else {
            Integer globalRes = SUBTYPE_LABELS.get(subtype);
            defaultRes = globalRes != null ? globalRes.intValue() : R.string.kyb_subtype_unknown;
        }

        String s = StringResources.stringResource(c, defaultRes);
        c.end(false);
        return s;
    }

    /**
     * Phrases an age limit with the poa_info_note resources, without the composer: whole years
     * when divisible by 365, else whole months when divisible by 30, else days. For example, 730
     * gives 2 years, 90 gives 3 months and 45 gives 45 days; 0 skips both multiples and gives 0
     * days; null or negative gives the unlimited text.
     */
    public static final String documentAgeDescription(Context context, Integer maxAgeDays) {
        if (maxAgeDays != null && maxAgeDays.intValue() >= 0) {
            if (maxAgeDays.intValue() > 0 && maxAgeDays.intValue() % 365 == 0) {
                return context.getString(R.string.poa_info_note_years, Integer.valueOf(maxAgeDays.intValue() / 365));
            }
            if (maxAgeDays.intValue() > 0 && maxAgeDays.intValue() % 30 == 0) {
                return context.getString(R.string.poa_info_note, Integer.valueOf(maxAgeDays.intValue() / 30));
            }
            return context.getString(R.string.kyb_documents_age_days, maxAgeDays);
        }
        return context.getString(R.string.poa_info_note_unlimited);
    }

    /**
     * Null or negative means no limit and gives the any-date text; otherwise the issued-within
     * text wraps the plural quantity from documentAgeQuantity, so 0 yields a zero-day quantity.
     */
    public static final String documentValidityLabel(Context context, Integer integer) {
        if (integer == null || integer.intValue() < 0) {
            return context.getString(R.string.kyb_overview_any_date);
        }

        return context.getString(R.string.kyb_overview_issued_within, documentAgeQuantity(context, integer.intValue()));
    }

    /**
     * Returns the key set of GROUP_LABELS, the five upper-case group keys listed above.
     */
    public static final Set<String> getDocumentGroupKeys() {
        return GROUP_LABELS.keySet();
    }

    /**
     * The upper-cased key selects a title resource; for unknown keys a title is built from the key
     * itself. For example, trust_docs becomes "trust docs", is split into words, and each word
     * goes through the remembered transform before being rejoined with spaces.
     */
    public static final String getDocumentGroupLabel(String documentGroup, UiComposer composer, int changedFlags) {
        UiComposerImpl c = (UiComposerImpl) composer;
        c.startReplaceGroup(1491624527);

        Map<String, Integer> map = GROUP_LABELS;
        String normalizedKey = documentGroup.toUpperCase(Locale.ROOT);
        Integer res = map.get(normalizedKey);

        c.startReplaceGroup(-1630584059);
        String s2 = res != null ? StringResources.stringResource(c, res.intValue()) : null;
        c.end(false);

        if (s2 == null) {
            String replace = documentGroup.replace('_', ' ');
            List words = StringUtils.split(replace, new char[]{' '});
            c.startReplaceGroup(-1630581127);
            Object capitalizeEntry = c.rememberedValue();
            // The transform has no inputs, so it is created once, while the slot is still empty,
            // and reused on later compositions.
            if (capitalizeEntry == ComposerEmpty.INSTANCE) {
                capitalizeEntry = new LabelWrapper((byte) 21);
                c.updateRememberedValue(capitalizeEntry);
            }
            ActionsHolder capitalize = (ActionsHolder) capitalizeEntry;
            c.end(false);
            s2 = CollectionUtils.joinToString(words, " ", null, null, capitalize, 30);
        }
        c.end(false);
        return s2;
    }

    /**
     * Upper-cases only the first character with Locale.ROOT and keeps the rest, so "registry"
     * becomes "Registry" and "eU" becomes "EU"; an empty word is returned unchanged.
     */
    private static final CharSequence capitalizeWordImpl(String word) {
        if (word.length() > 0) {
            String firstChar = String.valueOf(word.charAt(0)).toUpperCase(Locale.ROOT);
            word = firstChar + word.substring(1);
        }
        return word;
    }

    /**
     * Chooses a plural resource and a count: years when days is a positive multiple of 365,
     * otherwise months when it is a positive multiple of 30, otherwise days. For example, 1095
     * gives years with count 3, 360 gives months with 12, and 400 gives days with 400; 0 and
     * negative values give days with that same number.
     */
    private static final String documentAgeQuantity(Context context, int days) {
        ErrorCode pair;
        if (days <= 0 || days % 365 != 0) {
            pair = (days <= 0 || days % 30 != 0) ? new ErrorCode(Integer.valueOf(R.plurals.kyb_overview_days), Integer.valueOf(days)) : new ErrorCode(Integer.valueOf(R.plurals.kyb_overview_months), Integer.valueOf(days / 30));
        } else {
            pair = new ErrorCode(Integer.valueOf(R.plurals.kyb_overview_years), Integer.valueOf(days / 365));
        }

        int pluralsRes = ((Number) pair.first).intValue();
        int count = ((Number) pair.second).intValue();
        Resources resources = context.getResources();
        // The count is used twice: once to select the plural form and again as the format
        // argument.
        return resources.getQuantityString(pluralsRes, count, new Object[]{Integer.valueOf(count)});
    }
}
