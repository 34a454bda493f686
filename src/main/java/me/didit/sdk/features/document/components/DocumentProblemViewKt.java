/*
 * Composes the document-capture problem screen and its supporting pieces. DocumentProblemView
 * reads the current DocumentFlow from the LocalDocumentFlow composition local. It asks
 * DocumentProblem.Companion.of for a problem based on the upload state and on which of the flow's
 * optional callbacks are set. It then renders nothing, the out-of-tries screen, or a ProblemScreen
 * with a title, body, action buttons and an optional helper: either DocumentExamples, a pair of
 * ExampleTile frames each holding an ExampleCard sketch, or IssuedInCard, a country row. Each
 * composable opens a restart group and, when endRestartGroup returns a scope, stores a restart
 * object carrying its arguments.
 */
package me.didit.sdk.features.document.components;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.core.utils.ErrorMapping;
import me.didit.sdk.features.document.DocumentAction;
import me.didit.sdk.features.document.DocumentExample;
import me.didit.sdk.features.document.DocumentProblem;
import me.didit.sdk.features.document.upload.UploadStatusState;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemActionStyle;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.AlphaModifiers;
import unnamed.BankStepState;
import unnamed.BasicShape;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.Borders;
import unnamed.BoxAlign;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.CameraErrorReporter;
import unnamed.CanvasScope;
import unnamed.Clips;
import unnamed.Colors;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.CompositionLocalKey;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.DerivedValueFactory;
import unnamed.DocumentProblemRestart;
import unnamed.DrawContentScope;
import unnamed.EmptyLists;
import unnamed.ExampleRestart;
import unnamed.FlowActionLambda;
import unnamed.HorizontalAlign;
import unnamed.IconBrushDefaults;
import unnamed.Icons;
import unnamed.IssuedInCardRestart;
import unnamed.LayoutDrawScope;
import unnamed.ListUtils;
import unnamed.LocalMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.ModifierWrapper;
import unnamed.NodeFactory;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.Offsets;
import unnamed.Painters;
import unnamed.ParamPair;
import unnamed.ProblemFlowRestart;
import unnamed.CompositionLocalHolder;
import unnamed.ProviderLambda;
import unnamed.RadialBrush;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.Shapes;
import unnamed.SharedLambdas;
import unnamed.Sizes;
import unnamed.SpacedArrangement;
import unnamed.Strings;
import unnamed.TaggedLambda;
import unnamed.TextDelegate;
import unnamed.TextPairLambda;
import unnamed.TextSetter;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.TileRestart;
import unnamed.ToStringFormatter;
import unnamed.TypeStyle;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.VerticalAlign;

public final class DocumentProblemViewKt {
   /**
    * Composition local from which DocumentProblemView reads the active DocumentFlow through
    * composer.consume.
    */
   private static final CompositionLocalHolder LocalDocumentFlow;

   static {
      ProviderLambda defaultFlow = new ProviderLambda((byte) 28);
      LocalDocumentFlow = new CompositionLocalKey(defaultFlow, (byte) 0);
   }

   /**
    * Lays out two tiles in a row. The left one is marked ok and shows a card with no example
    * defect; the right one shows the card drawn with the given example. Both tiles use the same
    * passport flag.
    */
   public static final void DocumentExamples(DocumentExample example, boolean passport, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(844620254);
      int $dirty = $changed;
      if ((6 & $changed) == 0) {
         // Each parameter owns three bits of $dirty: 4 means it changed and 2 means it did not.
         // These bits are computed only when the caller left them zero.
         $dirty = $changed | (composer.changed(example) ? 4 : 2);
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changedBoolean(passport) ? 32 : 16;
      }

      // 19 masks bit 0 and the two parameters' "same" bits. With example unchanged (2) and
      // passport unchanged (16), the sum 18 matches and the body may be skipped. A changed example
      // gives 4 | 16 = 20, and 19 & 20 = 16, so the body runs. Bit 0, set on the restart path,
      // also defeats the match: 19 & 19 = 19.
      if ((19 & $dirty) != 18 || !composer.getSkipping()) {
         String label = Strings.stringResource(composer, R.string.doc_example_like);
         String notLabel = Strings.stringResource(composer, R.string.doc_example_not_like);
         Modifier2 modifier = androidx.compose.foundation.layout.d.e(ComposeDefaults.EMPTY, 1.0F);
         composer.startReplaceGroup(782270550);
         // The semantics block is remembered and rebuilt only when either localized label changes,
         // so the row keeps one block object across recompositions.
         boolean invalid = composer.changed(label) | composer.changed(notLabel);
         Object value = composer.rememberedValue();
         if (invalid || value == ComposerEmpty.EMPTY) {
            value = new TextPairLambda(label, notLabel, (byte) 2);
            composer.updateRememberedValue(value);
         }

         // The remembered block is attached to the row modifier before the modifier is
         // materialized, so it applies to the whole row rather than to each tile.
         ActionsHolder semanticsBlock = (ActionsHolder) value;
         composer.endGroup(false);
         modifier = DerivedValueFactory.semantics(modifier, semanticsBlock);
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(14.0F, true, SharedLambdas.spacedAlignment), Defaults.rowAlignment, composer, 6);
         // Node emission steps, repeated for every layout in this class: read the composite hash
         // and local map, materialize the modifier, then create a node when inserting or reuse the
         // existing one. The measure policy, local map and modifier are always set. The hash is
         // written only on insertion or when the remembered value differs from the current hash.
         int hash = CompositeKeys.currentHash(composer);
         LocalMap localMap = composer.currentLocalMap();
         Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
         NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
         SharedLambdas setCompositeHash = NodeSetters.setCompositeHash;
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), hash)) {
            ComposeHelpers.applyCompositeHash(hash, composer, hash, setCompositeHash);
         }

         NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
         // LayoutWeightElement(1.0F, true) on both tiles makes them split the row width equally.
         // The ok tile's content passes null as the example, so its card is drawn without a
         // defect.
         ExampleTile(ModifierWrapper.of(new LayoutWeightElement(1.0F, true)), true, label, ComposableLambdas.composableLambda(-1394863828, new BinaryFunction() {
            public final void invoke(Composer innerComposer, int changed) {
               if ((changed & 3) == 2) {
                  ComposerImpl impl = (ComposerImpl) innerComposer;
                  if (impl.getSkipping()) {
                     impl.skipToGroupEnd();
                     return;
                  }
               }

               DocumentProblemViewKt.ExampleCard(passport, null, innerComposer, 48);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }, composer), composer, 3120);
         // The second tile carries the not-like label, and its card is drawn with the caller's
         // example.
         ExampleTile(ModifierWrapper.of(new LayoutWeightElement(1.0F, true)), false, notLabel, ComposableLambdas.composableLambda(715966819, new BinaryFunction() {
            public final void invoke(Composer innerComposer, int changed) {
               if ((changed & 3) == 2) {
                  ComposerImpl impl = (ComposerImpl) innerComposer;
                  if (impl.getSkipping()) {
                     impl.skipToGroupEnd();
                     return;
                  }
               }

               DocumentProblemViewKt.ExampleCard(passport, example, innerComposer, 0);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }, composer), composer, 3120);
         // Closes the row node opened by startReusableNode above.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      // When a scope comes back, ExampleRestart stores the same example, passport and original
      // $changed so this composable can be run again with identical inputs.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new ExampleRestart(example, passport, $changed);
      }

   }

   private static final Unit DocumentExamples$lambda$20$lambda$19(String likeLabel, String notLikeLabel, TextDelegate semantics) {
      // Joins the two labels with a period and a space into one content description: "Like" and
      // "Not like" give "Like. Not like".
      TextSetter.setContentDescription(likeLabel + ". " + notLikeLabel, semantics);
      return Unit.INSTANCE;
   }

   private static final Unit DocumentExamples$lambda$22(DocumentExample $example, boolean $passport, int $$changed, Composer $composer, int $$default) {
      // Re-runs with bit 0 of the original flags set, which keeps the skip check from matching;
      // the flags pass through updateChangedFlags first.
      DocumentExamples($example, $passport, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Decides what an upload status shows: nothing when no problem applies, the out-of-tries view
    * when retries are exhausted, otherwise a full ProblemScreen. onTryAction is wired to every
    * retry-style button.
    */
   public static final void DocumentProblemView(UploadStatusState state, ActionCallback onTryAction, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-854118570);
      int $dirty = $changed;
      if ((6 & $changed) == 0) {
         $dirty = $changed | (composer.changed(state) ? 4 : 2);
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changedInstance(onTryAction) ? 32 : 16;
      }

      // Skips only when state and onTryAction are both reported unchanged (2 + 16 = 18 after the
      // mask) and the composer is skipping.
      if ((19 & $dirty) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // flow and context come from composition locals rather than parameters. The flow's
         // callbacks decide which alternatives the problem may offer.
         DocumentFlow flow = (DocumentFlow) composer.consume(LocalDocumentFlow);
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Only PASSPORT counts as a passport; every other document type gives false.
         boolean passport = flow.getDocumentType() == DocumentType.PASSPORT;
         // The three booleans tell DocumentProblem which alternatives exist. For example, a flow
         // whose upload-instead callback is null passes false as the last argument.
         DocumentProblem problem = DocumentProblem.Companion.of(state, passport, flow.getChooseAnother() != null, flow.getChangeCountry() != null, flow.getUploadInstead() != null);
         // No problem means nothing is drawn. The restart group is ended here with restart tag 1
         // and the method returns, because also reaching the endRestartGroup at the bottom would
         // close the group twice.
         if (problem == null) {
            RestartScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope = new DocumentProblemRestart(state, onTryAction, $changed, (byte) 1);
            }

            return;
         }

         // This replace group wraps only the out-of-tries branch. When that branch is taken,
         // OutOfTriesView is emitted inside it, and both this group and the restart group are
         // closed before returning. Otherwise the group closes empty just below.
         composer.startReplaceGroup(-1054496939);
         if (problem.getOutOfTries()) {
            OutOfTriesView(problem, flow, composer, 0);
            composer.endGroup(false);
            RestartScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope = new DocumentProblemRestart(state, onTryAction, $changed, (byte) 2);
            }

            return;
         }

         composer.endGroup(false);
         // An error code exists only for the Error state. Every other state leaves errorCode null,
         // which later rules out the mapped body text.
         boolean isError = state instanceof UploadStatusState.Error;
         UploadStatusState.Error error;
         if (isError) {
            error = (UploadStatusState.Error) state;
         } else {
            error = null;
         }

         String errorCode;
         if (error != null) {
            errorCode = error.getCode();
         } else {
            errorCode = null;
         }

         Integer titleRes = problem.getTitle();
         // stringResource runs only when the problem has a title, so the lookup sits in its own
         // replace group; the same holds for the body below.
         composer.startReplaceGroup(-1054488613);
         String title;
         if (titleRes == null) {
            title = null;
         } else {
            title = Strings.stringResource(composer, titleRes.intValue());
         }

         composer.endGroup(false);
         // Title fallback order: the problem's string resource, then the message of an Error or
         // DocumentNotAllowedError state, then the empty string.
         if (title == null) {
            if (isError) {
               title = ((UploadStatusState.Error) state).getMessage();
            } else if (state instanceof UploadStatusState.DocumentNotAllowedError) {
               title = ((UploadStatusState.DocumentNotAllowedError) state).getMessage();
            } else {
               title = "";
            }
         }

         Integer bodyRes = problem.getBody();
         composer.startReplaceGroup(-1054481541);
         String body;
         if (bodyRes == null) {
            body = null;
         } else {
            body = Strings.stringResource(composer, bodyRes.intValue());
         }

         composer.endGroup(false);
         // Body fallback: the problem's resource, otherwise ErrorMapping's description for the
         // error code. The mapped text is dropped when it is null or equals the title, so the same
         // sentence is not shown twice. Without an error code the body stays null.
         if (body == null) {
            if (errorCode != null) {
               body = ErrorMapping.INSTANCE.getErrorDescription(context, errorCode);
               if (body == null || body.equals(title)) {
                  body = null;
               }
            } else {
               body = null;
            }
         }

         composer.startReplaceGroup(-1054475596);
         Iterable actions = problem.getActions();
         // One ProblemAction per problem action, kept in the same order; the list is presized from
         // the actions iterable.
         ArrayList<ProblemAction> problemActions = new ArrayList<>(ListUtils.sizeOrDefault(actions));
         int index = 0;

         for (Object item : actions) {
            int nextIndex = index + 1;
            // Guards against the hand-kept index wrapping negative after Integer.MAX_VALUE
            // elements.
            if (index < 0) {
               ListUtils.throwIndexOverflow();
               throw null;
            }

            DocumentAction action = (DocumentAction) item;
            // Only the first action becomes the primary button: with three actions, index 0 is
            // PRIMARY and indices 1 and 2 are GHOST.
            ProblemActionStyle style = index == 0 ? ProblemActionStyle.PRIMARY : ProblemActionStyle.GHOST;
            Object empty = ComposerEmpty.EMPTY;
            ProblemAction problemAction;
            // Branches on the raw ordinal. Ordinals 0 to 2 give retry-style buttons; ordinals 3 to
            // 5 call into the flow through a remembered FlowActionLambda.
            switch (action.ordinal()) {
               case 0:
                  composer.startReplaceGroup(1549371150);
                  // Ordinals 0 to 2 differ only in their label (try again, photograph back,
                  // photograph front); all three use onTryAction as the click.
                  problemAction = new ProblemAction(Strings.stringResource(composer, R.string.vf_try_again), style, false, true, null, onTryAction);
                  composer.endGroup(false);
                  break;
               case 1:
                  composer.startReplaceGroup(1549375157);
                  problemAction = new ProblemAction(Strings.stringResource(composer, R.string.doc_photograph_back), style, false, true, null, onTryAction);
                  composer.endGroup(false);
                  break;
               case 2:
                  composer.startReplaceGroup(1549379414);
                  problemAction = new ProblemAction(Strings.stringResource(composer, R.string.doc_photograph_front), style, false, true, null, onTryAction);
                  composer.endGroup(false);
                  break;
               case 3: {
                  composer.startReplaceGroup(1549383650);
                  String actionLabel = Strings.stringResource(composer, R.string.doc_upload_instead);
                  composer.startReplaceGroup(1549385696);
                  boolean invalid = composer.changedInstance(flow);
                  Object value = composer.rememberedValue();
                  if (invalid || value == empty) {
                     // The click lambda is cached in the slot and rebuilt only when flow changes
                     // identity or the slot is EMPTY. Tag 0 goes with the upload-instead label;
                     // tags 1 and 2 below go with choose-another and change-country.
                     value = new FlowActionLambda(flow, (byte) 0);
                     composer.updateRememberedValue(value);
                  }

                  ActionCallback onClick = (ActionCallback) value;
                  composer.endGroup(false);
                  problemAction = new ProblemAction(actionLabel, style, false, true, null, onClick);
                  composer.endGroup(false);
                  break;
               }
               case 4: {
                  composer.startReplaceGroup(1549388258);
                  String actionLabel = Strings.stringResource(composer, R.string.doc_choose_another);
                  composer.startReplaceGroup(1549390304);
                  boolean invalid = composer.changedInstance(flow);
                  Object value = composer.rememberedValue();
                  if (invalid || value == empty) {
                     value = new FlowActionLambda(flow, (byte) 1);
                     composer.updateRememberedValue(value);
                  }

                  ActionCallback onClick = (ActionCallback) value;
                  composer.endGroup(false);
                  problemAction = new ProblemAction(actionLabel, style, false, true, null, onClick);
                  composer.endGroup(false);
                  break;
               }
               case 5: {
                  composer.startReplaceGroup(1549392866);
                  String actionLabel = Strings.stringResource(composer, R.string.doc_change_country);
                  composer.startReplaceGroup(1549394912);
                  boolean invalid = composer.changedInstance(flow);
                  Object value = composer.rememberedValue();
                  if (invalid || value == empty) {
                     value = new FlowActionLambda(flow, (byte) 2);
                     composer.updateRememberedValue(value);
                  }

                  ActionCallback onClick = (ActionCallback) value;
                  composer.endGroup(false);
                  problemAction = new ProblemAction(actionLabel, style, false, true, null, onClick);
                  composer.endGroup(false);
                  break;
               }
               default:
                  // Any other ordinal is treated as an impossible branch and throws instead of
                  // producing a button.
                  throw ComposeHelpers.invalidBranch(1549370122, composer, false);
            }

            // Actions reach ProblemScreen in the same order as problem.getActions().
            problemActions.add(problemAction);
            index = nextIndex;
         }

         composer.endGroup(false);
         // The icon and showOtherOptions content are lambdas held by the shared singleton, so they
         // are not rebuilt per composition.
         ComposableSingletons$DocumentProblemViewKt singletons = ComposableSingletons$DocumentProblemViewKt.INSTANCE;
         BinaryFunction iconContent = singletons.getLambda_1$sdk_core_release();
         BinaryFunction showOtherOptions = singletons.getLambda_2$sdk_core_release();
         // triesLeft is passed through as is and may be null.
         Integer triesLeft = problem.getTriesLeft();
         ComposableSink helper = null;
         // The example pair takes precedence over the country card. The card appears only when the
         // problem shows the country and the flow has one; otherwise helper stays null. Each
         // branch uses a distinct replace-group key, so switching branches replaces the slot
         // content instead of reusing it.
         if (problem.getExample() != null) {
            composer.startReplaceGroup(1672245806);
            helper = ComposableLambdas.composableLambda(-1088079834, new ThreeArgFunction() {
               public final void invoke(BankStepState scope, Composer innerComposer, int changed) {
                  if ((changed & 0x11) == 16) {
                     ComposerImpl impl = (ComposerImpl) innerComposer;
                     if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                     }
                  }

                  // problem and passport are captured from the enclosing composition; the flags 0
                  // leave DocumentExamples to compute its own change bits.
                  DocumentProblemViewKt.DocumentExamples(problem.getExample(), passport, innerComposer, 0);
               }

               @Override
               public Object invoke(Object o, Object o1, Object o2) {
                  invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
                  return Unit.INSTANCE;
               }
            }, composer);
            composer.endGroup(false);
         } else if (problem.getShowsCountry() && flow.getCountry() != null) {
            composer.startReplaceGroup(1672357344);
            helper = ComposableLambdas.composableLambda(362920847, new ThreeArgFunction() {
               public final void invoke(BankStepState scope, Composer innerComposer, int changed) {
                  if ((changed & 0x11) == 16) {
                     ComposerImpl impl = (ComposerImpl) innerComposer;
                     if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                     }
                  }

                  // The card gets the flow's changeCountry callback, which may be null, and
                  // default mask 4, so its modifier falls back to EMPTY. The enclosing branch
                  // builds this lambda only after finding getCountry non-null.
                  DocumentProblemViewKt.IssuedInCard(flow.getCountry(), flow.getChangeCountry(), null, innerComposer, 0, 4);
               }

               @Override
               public Object invoke(Object o, Object o1, Object o2) {
                  invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
                  return Unit.INSTANCE;
               }
            }, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1672440764);
            composer.endGroup(false);
         }

         ProblemScreenKt.ProblemScreen(title, body, problemActions, iconContent, showOtherOptions, triesLeft, null, null, helper, composer, 27648, 192);
      }

      // Normal exit: the restart keeps state and onTryAction under tag 0. The two early exits use
      // tags 1 and 2.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new DocumentProblemRestart(state, onTryAction, $changed, (byte) 0);
      }

   }

   private static final Unit DocumentProblemView$lambda$1(UploadStatusState $state, ActionCallback $onTryAction, int $$changed, Composer $composer, int $$default) {
      // Restart body: calls DocumentProblemView again with bit 0 set in the flags.
      DocumentProblemView($state, $onTryAction, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Runs the flow's choose-another callback if one is set; with none it just returns Unit. The
    * next two bodies do the same for change-country and upload-instead.
    */
   private static final Unit DocumentProblemView$lambda$13$lambda$10$lambda$9(DocumentFlow $flow) {
      ActionCallback chooseAnother = $flow.getChooseAnother();
      if (chooseAnother != null) {
         chooseAnother.invoke();
      }

      return Unit.INSTANCE;
   }

   private static final Unit DocumentProblemView$lambda$13$lambda$12$lambda$11(DocumentFlow $flow) {
      ActionCallback changeCountry = $flow.getChangeCountry();
      if (changeCountry != null) {
         changeCountry.invoke();
      }

      return Unit.INSTANCE;
   }

   private static final Unit DocumentProblemView$lambda$13$lambda$8$lambda$7(DocumentFlow $flow) {
      ActionCallback uploadInstead = $flow.getUploadInstead();
      if (uploadInstead != null) {
         uploadInstead.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same body as DocumentProblemView$lambda$1, kept as a separate restart entry; the next lambda
    * is another copy.
    */
   private static final Unit DocumentProblemView$lambda$14(UploadStatusState $state, ActionCallback $onTryAction, int $$changed, Composer $composer, int $$default) {
      DocumentProblemView($state, $onTryAction, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   private static final Unit DocumentProblemView$lambda$2(UploadStatusState $state, ActionCallback $onTryAction, int $$changed, Composer $composer, int $$default) {
      DocumentProblemView($state, $onTryAction, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Draws a simplified document: a photo block with a badge, four text lines, and two extra
    * bottom lines when passport is true. example selects a defect rendering: CUT, BLUR and GLARE
    * each change the card below, and null draws none.
    */
   private static final void ExampleCard(boolean passport, DocumentExample example, Composer $composer, int $changed) {
      HorizontalAlign columnAlignment = Defaults.columnAlignment;
      SharedLambdas spacedAlignment = SharedLambdas.spacedAlignment;
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(911419044);
      int $dirty = $changed;
      if ((6 & $changed) == 0) {
         $dirty = $changed | (composer.changedBoolean(passport) ? 4 : 2);
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changed(example) ? 32 : 16;
      }

      if ((19 & $dirty) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Each of the three tones has a dark and a light constant, chosen by the theme's dark
         // flag.
         boolean dark = ThemeManager.INSTANCE.isDark();
         long cloudBg = Colors.color(dark ? 4280492839L : 4293783798L);
         long cloudEdge = Colors.color(dark ? 4284111459L : 4288324533L);
         long letterBg = Colors.color(dark ? 4282006082L : 4291416285L);
         boolean blur = example == DocumentExample.BLUR;
         Modifier2 fillMaxSize = androidx.compose.foundation.layout.d.c;
         BasicShape rectangle = Shapes.rectangle;
         Modifier2 modifier = androidx.compose.foundation.a.b(fillMaxSize, cloudBg, rectangle);
         composer.startReplaceGroup(-259727427);
         // 0x70 keeps the example's change bits, and 32 means example was marked changed. The
         // remembered draw block is then rebuilt around the new example.
         boolean invalid = ($dirty & 0x70) == 32;
         Object value = composer.rememberedValue();
         if (invalid || value == ComposerEmpty.EMPTY) {
            value = new TaggedLambda(example, (byte) 15);
            composer.updateRememberedValue(value);
         }

         ActionsHolder drawBlock = (ActionsHolder) value;
         composer.endGroup(false);
         modifier = androidx.compose.ui.draw.a.c(modifier, drawBlock);
         BoxAlign boxAlignment = Defaults.boxAlignment;
         BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
         int hash = CompositeKeys.currentHash(composer);
         LocalMap localMap = composer.currentLocalMap();
         Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         SharedLambdas setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
         SharedLambdas setLocalMap = NodeSetters.setLocalMap;
         NodeUpdater.set(composer, setLocalMap, localMap);
         SharedLambdas setCompositeHash = NodeSetters.setCompositeHash;
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), hash)) {
            ComposeHelpers.applyCompositeHash(hash, composer, hash, setCompositeHash);
         }

         SharedLambdas setModifier = NodeSetters.setModifier;
         NodeUpdater.set(composer, setModifier, materialized);
         // The card content is faded to alpha 0.55 for BLUR and kept opaque otherwise. Only the
         // CUT example passes 40 instead of 0 to the inner layout modifier.
         Modifier2 cardModifier = androidx.compose.foundation.layout.a.i(AlphaModifiers.withAlpha(androidx.compose.foundation.layout.a.g(fillMaxSize,
                 example == DocumentExample.CUT ? 40.0F : 0.0F, 0.0F, 2), blur ? 0.55F : 1.0F), 10.0F);
         // Nested card box, emitted with the same steps as the outer box.
         BoxMeasurePolicy cardPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
         int cardHash = CompositeKeys.currentHash(composer);
         LocalMap cardLocalMap = composer.currentLocalMap();
         Modifier2 cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
         NodeUpdater.set(composer, setLocalMap, cardLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), cardHash)) {
            ComposeHelpers.applyCompositeHash(cardHash, composer, cardHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, cardMaterialized);
         // Inside the card, a row with a gap of 10 holds the photo box and the text-line column.
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, true, spacedAlignment), Defaults.rowAlignment, composer, 6);
         int rowHash = CompositeKeys.currentHash(composer);
         LocalMap rowLocalMap = composer.currentLocalMap();
         Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeUpdater.set(composer, setLocalMap, rowLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeHelpers.applyCompositeHash(rowHash, composer, rowHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, rowMaterialized);
         // Portrait placeholder of the sample document
         float photoWidth = passport ? 34.0F : 30.0F;
         ComposeDefaults empty = ComposeDefaults.EMPTY;
         Modifier2 photoModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.s(empty,
                 photoWidth), passport ? 0.78F : 0.7F), letterBg, RoundedShapes.rounded(4.0F));
         // Photo box built from photoWidth, the value 0.78 for passports or 0.7 otherwise,
         // letterBg and a rounded shape of 4.
         BoxMeasurePolicy photoPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
         int photoHash = CompositeKeys.currentHash(composer);
         LocalMap photoLocalMap = composer.currentLocalMap();
         Modifier2 photoMaterialized = ModifierMaterializer.materialize(composer, photoModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, photoPolicy);
         NodeUpdater.set(composer, setLocalMap, photoLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), photoHash)) {
            ComposeHelpers.applyCompositeHash(photoHash, composer, photoHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, photoMaterialized);
         BoxAlign badgeAlignment = Defaults.badgeAlignment;
         androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
         // A circle filled with cloudEdge and placed by badgeAlignment inside the photo box.
         BoxLayouts.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(androidx.compose.foundation.layout.a.g(boxScope.a(empty,
                 badgeAlignment), 0.0F, -4.0F, 1), 12.0F), cloudEdge, RoundedShapes.circle), composer, 0);
         // Closes the photo box.
         composer.endGroup(true);
         // Text lines of the sample document
         Modifier2 linesModifier = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(1.0F, true), 0.0F, 4.0F, 0.0F, 0.0F,
                 13);
         // Blurred lines sit closer together (5 instead of 6). In the loop below they use 6
         // instead of 4 as their size value and 0.6 alpha instead of full alpha.
         float lineSpacing = blur ? 5.0F : 6.0F;
         ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(new SpacedArrangement(lineSpacing, true, spacedAlignment), columnAlignment, composer, 0);
         int columnHash = CompositeKeys.currentHash(composer);
         LocalMap columnLocalMap = composer.currentLocalMap();
         Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, linesModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         NodeUpdater.set(composer, setLocalMap, columnLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeHelpers.applyCompositeHash(columnHash, composer, columnHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, columnMaterialized);
         composer.startReplaceGroup(1430134719);
         // Each share value goes into one line's modifier, so four lines are drawn; the loop sits
         // in a single replace group.
         Iterator iterator = ListUtils.listOf(new Float[]{0.9F, 0.7F, 0.8F, 0.55F}).iterator();

         while (iterator.hasNext()) {
            float share = ((Number) iterator.next()).floatValue();
            Modifier2 lineModifier = androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.e(empty, share), blur ? 6.0F : 4.0F);
            float lineAlpha;
            if (blur) {
               lineAlpha = 0.6F;
            } else {
               lineAlpha = 1.0F;
            }

            BoxLayouts.box(androidx.compose.foundation.a.b(lineModifier, IconBrushDefaults.withAlpha(lineAlpha, cloudEdge), RoundedShapes.rounded(2.0F)), composer, 0);
         }

         // Closes, in order, the loop's replace group, the text column and the row. The card box
         // stays open so the passport footer becomes its child.
         composer.endGroup(false);
         composer.endGroup(true);
         composer.endGroup(true);
         composer.startReplaceGroup(764519973);
         // Passport cards add a column with spacing 3 and exactly two lines, aligned by
         // footerAlignment. Blurred footer lines use 5 and 0.6 alpha instead of 3 and full alpha.
         if (passport) {
            // Machine-readable zone lines at the bottom of a passport
            Modifier2 footerModifier = androidx.compose.foundation.layout.d.e(boxScope.a(empty, Defaults.footerAlignment), 1.0F);
            ParamPair footerPolicy = CompositionPairs.columnMeasurePolicy(new SpacedArrangement(3.0F, true, spacedAlignment), columnAlignment, composer, 6);
            int footerHash = CompositeKeys.currentHash(composer);
            LocalMap footerLocalMap = composer.currentLocalMap();
            Modifier2 footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            NodeFactory footerFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(footerFactory);
            } else {
               composer.useNode();
            }

            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, footerPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocalMap, footerLocalMap);
            SharedLambdas footerSetHash = NodeSetters.setCompositeHash;
            if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), footerHash)) {
               ComposeHelpers.applyCompositeHash(footerHash, composer, footerHash, footerSetHash);
            }

            NodeUpdater.set(composer, NodeSetters.setModifier, footerMaterialized);
            composer.startReplaceGroup(-893051473);

            for (int line = 0; line < 2; line++) {
               BoxLayouts.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.e(empty,
                       1.0F), blur ? 5.0F : 3.0F), IconBrushDefaults.withAlpha(blur ? 0.6F : 1.0F, cloudEdge), rectangle), composer, 0);
            }

            composer.endGroup(false);
            composer.endGroup(true);
         }

         // Three groups are still open here, in the order they were opened: the outer box, the
         // card box and the passport replace group. This call closes them, starting with the
         // replace group.
         CameraErrorReporter.endGroups(composer, false, true, true);
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Stores passport and example so the card can be run again unchanged.
         scope.updateScope = new ExampleRestart(passport, example, $changed);
      }

   }

   public static final Unit ExampleCard$lambda$28$lambda$27(DocumentExample $example, DrawContentScope $this$drawWithContent) {
      // drawContent runs first, so the glare is painted over the card rather than under it.
      LayoutDrawScope drawScope = (LayoutDrawScope) $this$drawWithContent;
      CanvasScope canvas = drawScope.canvasScope;
      drawScope.drawContent();
      // Glare: a radial highlight fading out over the upper right of the card
      if ($example == DocumentExample.GLARE) {
         IconBrushDefaults[] colors = new IconBrushDefaults[2];
         long highlight = IconBrushDefaults.highlight;
         long bright = IconBrushDefaults.withAlpha(0.95F, highlight);
         colors[0] = new IconBrushDefaults(bright);
         long clear = IconBrushDefaults.withAlpha(0.0F, highlight);
         colors[1] = new IconBrushDefaults(clear);
         List colorList = ListUtils.listOf(colors);
         // On a 200 by 120 canvas, the circle is centered at (124, 50.4) with radius 76. The brush
         // uses the same center and radius, so it runs from the highlight at 0.95 alpha in the
         // middle to fully transparent at the rim.
         long center = Offsets.offset(Sizes.width(canvas.getSize()) * 0.62F, Sizes.height(canvas.getSize()) * 0.42F);
         float radius = Sizes.width(canvas.getSize()) * 0.38F;
         drawScope.drawCircle(new RadialBrush(colorList, null, center, radius), Sizes.width(canvas.getSize()) * 0.38F,
                 Offsets.offset(Sizes.width(canvas.getSize()) * 0.62F, Sizes.height(canvas.getSize()) * 0.42F));
      }

      return Unit.INSTANCE;
   }

   private static final Unit ExampleCard$lambda$37(boolean $passport, DocumentExample $example, int $$changed, Composer $composer, int $$default) {
      ExampleCard($passport, $example, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Frames canvasContent in a rounded, bordered box and places an icon and the label under it.
    * Both are tinted with the success tone when ok and with the danger text color otherwise.
    */
   private static final void ExampleTile(Modifier2 modifier, boolean ok, String label, BinaryFunction canvasContent, Composer $composer, int $changed) {
      SharedLambdas spacedAlignment = SharedLambdas.spacedAlignment;
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-281948440);
      int $dirty = $changed;
      if ((6 & $changed) == 0) {
         $dirty = $changed | (composer.changed(modifier) ? 4 : 2);
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changedBoolean(ok) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= composer.changed(label) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         $dirty |= composer.changedInstance(canvasContent) ? 2048 : 1024;
      }

      // Four parameters, each with its "same" pattern: 2 + 16 + 128 + 1024 = 1170. Masking with
      // 1171 also catches bit 0, so a forced restart never skips.
      if ((1171 & $dirty) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The second value of the success tone pair serves as the ok tint; both branches follow
         // the theme's dark flag.
         long tint = ok
                 ? ((IconBrushDefaults) ProblemScreenKt.problemToneColors(ProblemTone.SUCCESS, ThemeManager.INSTANCE.isDark()).second).value
                 : ProblemScreenKt.dangerTextColor(ThemeManager.INSTANCE.isDark());
         // The border color is one of two fixed constants chosen by ok, independent of the theme.
         long borderColor = Colors.color(ok ? 4281648985L : 4294916912L);
         RoundedShape shape = RoundedShapes.rounded(10.0F);
         // Tile column with a gap of 8: the framed content first, then the icon row.
         ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(new SpacedArrangement(8.0F, true, spacedAlignment), Defaults.columnAlignment, composer, 6);
         int hash = CompositeKeys.currentHash(composer);
         LocalMap localMap = composer.currentLocalMap();
         Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         SharedLambdas setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         SharedLambdas setLocalMap = NodeSetters.setLocalMap;
         NodeUpdater.set(composer, setLocalMap, localMap);
         SharedLambdas setCompositeHash = NodeSetters.setCompositeHash;
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), hash)) {
            ComposeHelpers.applyCompositeHash(hash, composer, hash, setCompositeHash);
         }

         SharedLambdas setModifier = NodeSetters.setModifier;
         NodeUpdater.set(composer, setModifier, materialized);
         ComposeDefaults empty = ComposeDefaults.EMPTY;
         // 1.5851852 is the width-to-height ratio of an ID-1 card
         Modifier2 frameModifier = Borders.border(Clips.clip(androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.d.e(empty, 1.0F),
                 1.5851852F), shape), 1.0F, borderColor, shape);
         // The frame box uses the tile's rounded shape for both clip and border, and canvasContent
         // is composed inside it.
         BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Defaults.boxAlignment, false);
         int frameHash = CompositeKeys.currentHash(composer);
         LocalMap frameLocalMap = composer.currentLocalMap();
         Modifier2 frameMaterialized = ModifierMaterializer.materialize(composer, frameModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
         NodeUpdater.set(composer, setLocalMap, frameLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), frameHash)) {
            ComposeHelpers.applyCompositeHash(frameHash, composer, frameHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, frameMaterialized);
         // Moves canvasContent's change bits (1024 or 2048) down by 9 and masks them with 0xe, the
         // position a content lambda's own first parameter uses: 2048 >> 9 = 4, meaning changed.
         ToStringFormatter.invokeContent($dirty >> 9 & 0xe, canvasContent, composer, true);
         VerticalAlign verticalAlignment = Defaults.iconRowAlignment;
         // Icon and label row with a gap of 6, aligned by iconRowAlignment.
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0F, true, spacedAlignment), verticalAlignment, composer, 54);
         int rowHash = CompositeKeys.currentHash(composer);
         LocalMap rowLocalMap = composer.currentLocalMap();
         Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, empty);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeUpdater.set(composer, setLocalMap, rowLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeHelpers.applyCompositeHash(rowHash, composer, rowHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, rowMaterialized);
         // A check icon for ok tiles and an x icon otherwise, both in the tint color.
         Icons.icon(Painters.painterResource(ok ? R.drawable.ic_vf_check : R.drawable.ic_vf_x, composer, 0), null,
                 androidx.compose.foundation.layout.d.o(empty, 12.0F), tint, composer, 432);
         // $dirty >> 6 & 0xe moves the label's bits (128 or 256) into the first-parameter
         // position: 256 >> 6 = 4.
         TextStyleRenderer.text(label, null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, FlowType.INSTANCE.getSmall(), composer,
                 $dirty >> 6 & 0xe, 0, 65530);
         // Closes the icon row and then the tile column.
         composer.endGroup(true);
         composer.endGroup(true);
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new TileRestart(modifier, ok, label, canvasContent, $changed, (byte) 2);
      }

   }

   private static final Unit ExampleTile$lambda$26(Modifier2 $modifier, boolean $ok, String $label, BinaryFunction $canvasContent, int $$changed, Composer $composer, int $$default) {
      ExampleTile($modifier, $ok, $label, $canvasContent, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Row card showing a country's flag, an issued-in caption with the country name, and a change
    * label when onChange is non-null. onChange also selects an extra modifier on the card.
    */
   public static final void IssuedInCard(Country country, ActionCallback onChange, Modifier2 modifier, Composer $composer, int $changed, int $default) {
      SharedLambdas spacedAlignment = SharedLambdas.spacedAlignment;
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-2036779528);
      int $dirty;
      // $default marks omitted parameters: bit 1 for country, bit 2 for onChange, bit 4 for
      // modifier. An omitted parameter gets fixed bits (6, 48, 384) instead of a comparison.
      if ((1 & $default) != 0) {
         $dirty = $changed | 6;
      } else if ((6 & $changed) == 0) {
         $dirty = $changed | (composer.changed(country) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if ((2 & $default) != 0) {
         $dirty |= 48;
      } else if ((48 & $changed) == 0) {
         $dirty |= composer.changedInstance(onChange) ? 32 : 16;
      }

      int modifierDefault = $default & 4;
      Modifier2 m = modifier;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if ((384 & $changed) == 0) {
         $dirty |= composer.changed(modifier) ? 256 : 128;
      }

      // Skips when all three parameters carry the "same" pattern: 2 + 16 + 128 = 146. The mask 147
      // includes bit 0, so a forced restart runs.
      if ((147 & $dirty) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier2 empty = ComposeDefaults.EMPTY;
         // An omitted modifier becomes EMPTY, and m is also what the restart stores.
         if (modifierDefault != 0) {
            m = empty;
         }

         RoundedShape cardShape = RoundedShapes.rounded(16.0F);
         Modifier2 fillWidth = androidx.compose.foundation.layout.d.e(m, 1.0F);
         FlowColors.Companion colors = FlowColors.Companion;
         // The border in the theme's line color is applied before the clip to cardShape. The
         // surface color follows, and an onChange-based modifier is chained last only when
         // onChange is non-null, with EMPTY chained otherwise.
         Modifier2 cardModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(Clips.clip(Borders.border(fillWidth, 1.0F,
                 colors.getCurrent().getLine_0d7_KjU(), cardShape), cardShape), colors.getCurrent().getSurface_0d7_KjU(),
                 Shapes.rectangle).then(onChange != null ? androidx.compose.foundation.a.f(empty, false, null, null, onChange, 7) : empty), 16.0F,
                 14.0F);
         VerticalAlign verticalAlignment = Defaults.iconRowAlignment;
         // Row with a gap of 14: the flag, the weighted text column, then the optional change
         // label.
         RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(14.0F, true, spacedAlignment), verticalAlignment, composer, 54);
         int hash = CompositeKeys.currentHash(composer);
         LocalMap localMap = composer.currentLocalMap();
         Modifier2 materialized = ModifierMaterializer.materialize(composer, cardModifier);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         SharedLambdas setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         SharedLambdas setLocalMap = NodeSetters.setLocalMap;
         NodeUpdater.set(composer, setLocalMap, localMap);
         SharedLambdas setCompositeHash = NodeSetters.setCompositeHash;
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), hash)) {
            ComposeHelpers.applyCompositeHash(hash, composer, hash, setCompositeHash);
         }

         SharedLambdas setModifier = NodeSetters.setModifier;
         NodeUpdater.set(composer, setModifier, materialized);
         // country must be non-null, since getCode is called on it unconditionally; the flag is
         // given size 24.
         RemoteFlagViewKt.RemoteFlagView_DzVHIIc(country.getCode(), 24.0F, false, null, composer, 48, 12);
         LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
         // The weighted column takes whatever width the flag and the change label leave.
         ParamPair columnPolicy = CompositionPairs.columnMeasurePolicy(new SpacedArrangement(2.0F, true, spacedAlignment), Defaults.columnAlignment, composer, 6);
         int columnHash = CompositeKeys.currentHash(composer);
         LocalMap columnLocalMap = composer.currentLocalMap();
         Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         NodeUpdater.set(composer, setLocalMap, columnLocalMap);
         if (composer.inserting || !BitmapIdentityChecker.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeHelpers.applyCompositeHash(columnHash, composer, columnHash, setCompositeHash);
         }

         NodeUpdater.set(composer, setModifier, columnMaterialized);
         // A caption in the subtle text color sits above the country name in the heading color.
         String issuedIn = Strings.stringResource(composer, R.string.doc_issued_in);
         FlowType type = FlowType.INSTANCE;
         TypeStyle small = type.getSmall();
         TextStyleRenderer.text(issuedIn, null, colors.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                 small, composer, 0, 0, 65530);
         String name = country.getName();
         TypeStyle rowTitle = type.getRowTitle();
         TextStyleRenderer.text(name, null, colors.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                 rowTitle, composer, 0, 0, 65530);
         composer.endGroup(true);
         composer.startReplaceGroup(214237564);
         // The accent-colored change label appears only when a callback exists, matching the extra
         // modifier above.
         if (onChange != null) {
            String change = Strings.stringResource(composer, R.string.doc_change);
            TypeStyle changeStyle = type.getRowTitle();
            TextStyleRenderer.text(change, null, colors.getCurrent().getAccent_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, changeStyle, composer, 0, 0, 65530);
         }

         composer.endGroup(false);
         // Closes the outer row node.
         composer.endGroup(true);
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Stores the resolved modifier m together with the original $default.
         scope.updateScope = new IssuedInCardRestart(country, onChange, m, $changed, $default, (byte) 0);
      }

   }

   private static final Unit IssuedInCard$lambda$18(Country $country, ActionCallback $onChange, Modifier2 $modifier, int $$changed, int $$default, Composer $composer, int $force) {
      // Runs the card again with bit 0 set and the original default mask.
      IssuedInCard($country, $onChange, $modifier, $composer, UpdateFlags.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   private static final DocumentFlow LocalDocumentFlow$lambda$0() {
      // Every constructor parameter at its default
      return new DocumentFlow();
   }

   /**
    * Out-of-tries screen: fixed title and body, no buttons and no tries count. The problem's
    * actions appear instead as a choice group.
    */
   private static final void OutOfTriesView(DocumentProblem problem, DocumentFlow flow, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(912008897);
      int $dirty = $changed;
      if ((6 & $changed) == 0) {
         // Both parameters are compared by instance, so a new object with equal content still
         // counts as changed.
         $dirty = $changed | (composer.changedInstance(problem) ? 4 : 2);
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.changedInstance(flow) ? 32 : 16;
      }

      if ((19 & $dirty) != 18 || !composer.getSkipping()) {
         String title = Strings.stringResource(composer, R.string.doc_problem_out_of_tries_title);
         String body = Strings.stringResource(composer, R.string.doc_problem_out_of_tries_body);
         // Uses singleton lambdas 3 and 4, distinct from the 1 and 2 used by the regular problem
         // screen.
         ComposableSingletons$DocumentProblemViewKt singletons = ComposableSingletons$DocumentProblemViewKt.INSTANCE;
         BinaryFunction iconContent = singletons.getLambda_3$sdk_core_release();
         BinaryFunction showOtherOptions = singletons.getLambda_4$sdk_core_release();
         composer.startReplaceGroup(720431667);
         // An empty action list gives no choices content at all, so the screen shows only its text
         // and icon.
         ComposableSink choices = problem.getActions().isEmpty() ? null : ComposableLambdas.composableLambda(-667925699, new ThreeArgFunction() {
            public final void invoke(BankStepState scope, Composer innerComposer, int changed) {
               if ((changed & 0x11) == 16) {
                  ComposerImpl impl = (ComposerImpl) innerComposer;
                  if (impl.getSkipping()) {
                     impl.skipToGroupEnd();
                     return;
                  }
               }

               // The rows come from DocumentProblemViewKt$OutOfTriesView$1$1, built with the same
               // problem and flow captured here.
               ChooseIdScreenKt.ChoiceGroup(null,
                       ComposableLambdas.composableLambda(1534490895, new DocumentProblemViewKt$OutOfTriesView$1$1(problem, flow), innerComposer), innerComposer,
                       54);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }, composer);
         composer.endGroup(false);
         // EmptyLists.INSTANCE gives ProblemScreen no action buttons, and null leaves out the
         // tries count.
         ProblemScreenKt.ProblemScreen(title, body, EmptyLists.INSTANCE, iconContent, showOtherOptions, null, null, null, choices, composer, 28032, 224);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart keeps problem and flow under tag 8.
         scope.updateScope = new ProblemFlowRestart(problem, flow, $changed, (byte) 8);
      }

   }

   private static final Unit OutOfTriesView$lambda$15(DocumentProblem $problem, DocumentFlow $flow, int $$changed, Composer $composer, int $$default) {
      OutOfTriesView($problem, $flow, $composer, UpdateFlags.updateChangedFlags($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Each public static below forwards directly to one private body above, with the same
    * arguments.
    */
   public static Unit onUploadInstead(DocumentFlow flow) {
      return DocumentProblemView$lambda$13$lambda$8$lambda$7(flow);
   }

   public static Unit onChooseAnother(DocumentFlow flow) {
      return DocumentProblemView$lambda$13$lambda$10$lambda$9(flow);
   }

   public static Unit restartWithoutProblem(UploadStatusState state, ActionCallback onTryAction, int changed, Composer composer, int force) {
      return DocumentProblemView$lambda$1(state, onTryAction, changed, composer, force);
   }

   public static Unit restartExampleTile(Modifier2 modifier, boolean ok, String label, BinaryFunction canvasContent, int changed, Composer composer, int force) {
      return ExampleTile$lambda$26(modifier, ok, label, canvasContent, changed, composer, force);
   }

   public static Unit drawExampleEffect(DocumentExample example, DrawContentScope scope) {
      return ExampleCard$lambda$28$lambda$27(example, scope);
   }

   public static Unit onChangeCountry(DocumentFlow flow) {
      return DocumentProblemView$lambda$13$lambda$12$lambda$11(flow);
   }

   public static Unit restartDocumentExamples(DocumentExample example, boolean passport, int changed, Composer composer, int force) {
      return DocumentExamples$lambda$22(example, passport, changed, composer, force);
   }

   /**
    * Public accessor for the private LocalDocumentFlow field.
    */
   public static final CompositionLocalHolder getLocalDocumentFlow() {
      return LocalDocumentFlow;
   }

   public static Unit describeExamples(String likeLabel, String notLikeLabel, TextDelegate semantics) {
      return DocumentExamples$lambda$20$lambda$19(likeLabel, notLikeLabel, semantics);
   }

   public static Unit restartDocumentProblemView(UploadStatusState state, ActionCallback onTryAction, int changed, Composer composer, int force) {
      return DocumentProblemView$lambda$14(state, onTryAction, changed, composer, force);
   }

   public static Unit restartAfterOutOfTries(UploadStatusState state, ActionCallback onTryAction, int changed, Composer composer, int force) {
      return DocumentProblemView$lambda$2(state, onTryAction, changed, composer, force);
   }

   public static Unit restartOutOfTriesView(DocumentProblem problem, DocumentFlow flow, int changed, Composer composer, int force) {
      return OutOfTriesView$lambda$15(problem, flow, changed, composer, force);
   }

   /**
    * Returns a fresh DocumentFlow on each call.
    */
   public static DocumentFlow defaultDocumentFlow() {
      return LocalDocumentFlow$lambda$0();
   }

   public static Unit restartExampleCard(DocumentExample example, boolean passport, int changed, Composer composer, int force) {
      // The private body takes passport first, so the arguments are swapped when forwarded.
      return ExampleCard$lambda$37(passport, example, changed, composer, force);
   }

   public static Unit restartIssuedInCard(Country country, ActionCallback onChange, Modifier2 modifier, int changed, int defaults, Composer composer, int force) {
      return IssuedInCard$lambda$18(country, onChange, modifier, changed, defaults, composer, force);
   }

   /**
    * Maps each DocumentAction ordinal to a 1-based branch number. A constant missing at run time
    * leaves its slot at 0, because NoSuchFieldError is caught.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[DocumentAction.values().length];
         try {
            mapping[DocumentAction.TRY_AGAIN.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[DocumentAction.PHOTOGRAPH_BACK.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[DocumentAction.PHOTOGRAPH_FRONT.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[DocumentAction.UPLOAD_INSTEAD.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[DocumentAction.CHOOSE_ANOTHER.ordinal()] = 5;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[DocumentAction.CHANGE_COUNTRY.ordinal()] = 6;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
