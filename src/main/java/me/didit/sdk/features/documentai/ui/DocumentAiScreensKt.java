/*
 * Renders the document-upload feature as one composable that picks a screen from the kind of view
 * state it receives: a document list, an upload prompt, a chosen file, sending, not received,
 * rejected or no tries left. Every branch shares one remembered header lambda and feeds its own
 * buttons and body into VfScreen. Every button, picker and row acts through callbacks on the
 * actions object, so the screen keeps no flow state beyond remembered lambdas. extractLine builds
 * the "we extract …" sentence from a document's field names and is used by both the list rows and
 * the upload heading. Before drawing, the composable folds parameter changes into a bitmask so
 * that recomposition can skip it or restart it through its scope.
 */
package me.didit.sdk.features.documentai.ui;

import androidx.compose.foundation.layout.d;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.features.documentai.DocumentAiFailure;
import me.didit.sdk.features.documentai.DocumentAiRejectionKind;
import me.didit.sdk.models.session.DocumentAiDocument;
import me.didit.sdk.models.session.DocumentAiField;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.FlowButtonKind;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.VfAction;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.components.VfFilePickerKt;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.components.VfUploadKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.ArrayLists;
import unnamed.BankStepState;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionJoiner;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeDefaults;
import unnamed.ComposeErrors;
import unnamed.ComposeLambdas;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptyLists;
import unnamed.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ListFactory;
import unnamed.Modifier2;
import unnamed.RecomposeScope;
import unnamed.RejectionCopy;
import unnamed.RowScope;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TextAlignment;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.ToStringFormatter;
import unnamed.UiComposer;
import unnamed.Unit;
import unnamed.UpdateFlags;

/**
 * Holds the document screen composable and its helpers as static members; it has no instance
 * state.
 */
public final class DocumentAiScreensKt {

  /**
   * Draws the screen for the given view. currentStep and totalSteps feed only the header; onClose
   * is passed to the header unchanged. sample is optional extra content drawn under the upload
   * drop zone. changed carries the caller's known change state for each parameter, and flags marks
   * parameters the caller left at their default.
   */
  public static final void DocumentAiScreenContent(DocumentAiView view, int currentStep, int totalSteps, ActionCallback onClose,
      DocumentAiActions actions,
      Function2 sample,
      Composer composer, int changed,
      int flags) {
    // Both calls throw NullPointerException for a null view or actions, before any group is
    // opened.
    view.getClass();
    actions.getClass();
    ComposerImpl impl = (ComposerImpl) composer;
    // Must be matched by endRestartGroup below on every path, the skip path included, or the
    // composer's group nesting breaks.
    impl.startRestartGroup(2005791003);
    int dirty;
    // A set bit in flags fills the parameter's two-bit slot in dirty with both bits, so that
    // parameter is treated as settled and never compared.
    if ((flags & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      // If the caller gave no state for view, it is compared now; bit 8 in changed chooses an
      // instance comparison instead of an equality check. A result of 4 means changed and 2 means
      // unchanged, so a new view object adds 4 to dirty.
      dirty = changed | ((changed & 8) == 0 ? (impl.changed(view) ? 4 : 2)
          : (impl.changedInstance(view) ? 4 : 2));
    } else {
      dirty = changed;
    }
    if ((flags & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 48) == 0) {
      // The same pattern for currentStep, shifted three bits: 32 means it changed, 16 means it is
      // the same. The following blocks repeat this for totalSteps, onClose, actions and sample,
      // each in a higher slot.
      dirty |= impl.changedInt(currentStep) ? 32 : 16;
    }
    if ((flags & 4) != 0) {
      dirty |= 384;
    } else if ((changed & 384) == 0) {
      dirty |= impl.changedInt(totalSteps) ? 256 : 128;
    }
    if ((flags & 8) != 0) {
      dirty |= 3072;
    } else if ((changed & 3072) == 0) {
      dirty |= impl.changedInstance(onClose) ? 2048 : 1024;
    }
    if ((flags & 16) != 0) {
      dirty |= 24576;
    } else if ((changed & 24576) == 0) {
      dirty |= impl.changed(actions) ? 16384 : 8192;
    }
    Function2 sampleContent = sample;
    if ((flags & 32) != 0) {
      dirty |= 196608;
    } else if ((changed & 196608) == 0) {
      dirty |= impl.changedInstance(sample) ? 131072 : 65536;
    }
    // The whole body, including the header and branch content, is skipped only when every compared
    // slot reports unchanged and the composer allows skipping. Otherwise everything below runs
    // again.
    if ((dirty & 74899) == 74898 && impl.getSkipping()) {
      impl.skipToGroupEnd();
    } else {
      // Flag bit 32 means the caller omitted sample, so it defaults to null and the upload screen
      // adds nothing under the drop zone. The restart block captures this defaulted value.
      if ((flags & 32) != 0) {
        sampleContent = null;
      }
      // Back navigation is offered only while picking or confirming a file. Every other screen
      // hands the header a null back callback.
      boolean canGoBack = view instanceof DocumentAiView.Upload || view instanceof DocumentAiView.Chosen;
      // The header is remembered under a fixed key, and each branch passes it to VfScreen as the
      // first argument. It reads canGoBack, actions, the step counts and onClose from this call.
      ComposableLambdaImpl content = ComposeLambdas.rememberLambda(1582267810, new Function2() {

        public final void invoke(Composer composer, int i) {
          // When the caller reports no changed input in its low bits and skipping is allowed, the
          // header keeps its last output.
          if ((i & 3) == 2) {
            ComposerImpl impl2 = (ComposerImpl) composer;
            if (impl2.getSkipping()) {
              impl2.skipToGroupEnd();
              return;
            }
          }
          ActionCallback back = canGoBack ? actions.getBack() : null;
          FeatureStepsHeaderKt.FeatureStepsHeader(currentStep, totalSteps, back, onClose, null, (UiComposer) composer, 0, 16);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          invoke((Composer) obj, ((Number) obj2).intValue());
          return Unit.INSTANCE;
        }
      }, impl);
      // Read once per composition and captured by the Chosen and Sending bodies to format file
      // sizes.
      final Locale locale = DiditSdk.INSTANCE.getSdkLocale$sdk_core_release();
      // Each branch opens a replace group with its own key, so a change of view kind replaces the
      // previous screen's slots instead of reusing them.
      if (view instanceof DocumentAiView.Documents) {
        impl.startReplaceGroup(126108670);
        DocumentAiView.Documents docs = (DocumentAiView.Documents) view;
        final DocumentAiDocument active = docs.getActive();
        impl.startReplaceGroup(-1658497192);
        // The add button exists only while some document is active. Its label names the active
        // document and it calls actions.getOpen(). When active is null, listOfNotNull below drops
        // it and the list screen has no buttons.
        final VfAction addAction = active == null ? null : new VfAction(StringResources.formatString(R.string.document_ai_add_doc, new Object[]{active.getTitle()}, impl), null, false, false, null, actions.getOpen(), 30, null);
        impl.end(false);
        VfBlocksKt.VfScreen(content, ListFactory.listOfNotNull(addAction), null, false, null, null, ComposeLambdas.rememberLambda(-809743566, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 17) == 16) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            // n is the number of listed documents. It selects the plural form of the description
            // and is the "of" total in the progress label.
            int n = ((DocumentAiView.Documents) view).getDocuments().size();
            String title = StringResources.string(composer, R.string.document_ai_title);
            int descRes = R.plurals.document_ai_desc;
            Object[] objArr = new Object[2];
            objArr[0] = VfBlocksKt.vfCompany(false, composer, 0, 1);
            objArr[1] = Integer.valueOf(n);
            // The plural is chosen by n, with the company text from vfCompany and n as its two
            // format arguments.
            VfBlocksKt.VfHead(title, StringResources.pluralString(descRes, n, objArr, composer), false, null, false, composer, 0, 28);
            int addedOfRes = R.string.document_ai_added_of;
            List<DocumentAiDocument> documents = ((DocumentAiView.Documents) view).getDocuments();
            // Counts documents whose key is in the completed set. For documents A, B and C with
            // completed = {A, C}, completedCount is 2 and the label gets 2 and 3. Completed keys
            // that match no listed document are not counted, and an empty list gives 0.
            int completedCount = 0;
            if (documents == null || !documents.isEmpty()) {
              for (DocumentAiDocument elem : documents) {
                // The pre-increment below zero check catches int overflow of the counter and
                // throws instead of wrapping.
                if (((DocumentAiView.Documents) view).getCompleted().contains(elem.getDocumentKey()) && ++completedCount < 0) {
                  ListFactory.throwCountOverflow();
                  throw null;
                }
              }
            }
            VfBlocksKt.VfLabel(StringResources.formatString(addedOfRes, new Object[]{Integer.valueOf(completedCount), Integer.valueOf(n)}, composer), null, composer, 0, 2);
            ComposerImpl impl3 = (ComposerImpl) composer;
            impl3.startReplaceGroup(1710457867);
            // The row builder is rebuilt only when the view or the active document changes by
            // instance. Otherwise the remembered builder is reused, together with the view and
            // active document it captured.
            boolean changedInstance = impl3.changedInstance(view) | impl3.changedInstance(active);
            Object obj2 = impl3.rememberedValue();
            if (changedInstance || obj2 == ComposerEmpty.EMPTY) {
              obj2 = (ActionsHolder) new ActionsHolder() {

                @Override
                public Object invoke(Object obj) {
                  return invoke((VfListScope) obj);
                }

                public final Unit invoke(VfListScope scope) {
                  scope.getClass();
                  // One row per document, in list order. Each row's content is its own composable
                  // lambda.
                  for (final DocumentAiDocument doc : ((DocumentAiView.Documents) view).getDocuments()) {
                    scope.row(new ComposableLambdaImpl(42349717, true, new Function2() {

                      public final void invoke(Composer composer, int i) {
                        if ((i & 3) == 2) {
                          ComposerImpl impl = (ComposerImpl) composer;
                          if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return;
                          }
                        }
                        String title = doc.getTitle();
                        // The subtitle prefers the extracted-fields sentence and falls back to the
                        // description. A blank description gives a null subtitle, so a document
                        // with no fields and a description of "  " shows only its title.
                        String subtitle = DocumentAiScreensKt.extractLine(doc, composer, 0);
                        if (subtitle == null) {
                          subtitle = doc.getDescription();
                          if (StringUtils.isBlank(subtitle)) {
                            subtitle = null;
                          }
                        }
                        VfBlocksKt.VfRow_owtK_Bk(title, subtitle, null, null, ComposableSingletons$DocumentAiScreensKt.INSTANCE.getLambda_1$sdk_core_release(), ComposeLambdas.rememberLambda(-803687001, new Function3() {

                          public final void invoke(RowScope rowScope, Composer composer, int i) {
                            rowScope.getClass();
                            if ((i & 17) == 16) {
                              ComposerImpl impl2 = (ComposerImpl) composer;
                              if (impl2.getSkipping()) {
                                impl2.skipToGroupEnd();
                                return;
                              }
                            }
                            // The trailing marker checks the cases in order: a completed key shows
                            // the uploaded chip with a check icon, and this takes priority even
                            // for the active document. A document equal to active shows the "now"
                            // chip. Any other document shows small "next" text.
                            if (((DocumentAiView.Documents) view).getCompleted().contains(doc.getDocumentKey())) {
                              ComposerImpl impl2 = (ComposerImpl) composer;
                              impl2.startReplaceGroup(734268105);
                              VfBlocksKt.VfChip_jgcpOPg(StringResources.string(impl2, R.string.document_ai_uploaded), null, R.drawable.ic_flow_check, null, 0, 26.0f, impl2, 196608, 26);
                              impl2.end(false);
                            } else if (BitmapIdentityChecker.areEqual(doc, active)) {
                              ComposerImpl impl2 = (ComposerImpl) composer;
                              impl2.startReplaceGroup(734278837);
                              VfBlocksKt.VfChip_jgcpOPg(StringResources.string(impl2, R.string.document_ai_now), null, null, null, 0, 26.0f, impl2, 196608, 30);
                              impl2.end(false);
                            } else {
                              ComposerImpl impl2 = (ComposerImpl) composer;
                              impl2.startReplaceGroup(734282532);
                              VfBlocksKt.VfSmall_FNF3uiM(StringResources.string(impl2, R.string.document_ai_next), null, 0, impl2, 0, 6);
                              impl2.end(false);
                            }
                          }

                          @Override
                          public Object invoke(Object obj, Object obj2, Object obj3) {
                            invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                            return Unit.INSTANCE;
                          }
                        }, composer), false, false, 0, 0, null, null, composer, 221184, 0, 4044);
                      }

                      @Override
                      public Object invoke(Object value1, Object value2) {
                        invoke((Composer) value1, ((Number) value2).intValue());
                        return Unit.INSTANCE;
                      }
                    }));
                  }
                  return Unit.INSTANCE;
                }
              };
              impl3.updateRememberedValue(obj2);
            }
            ActionsHolder rows = (ActionsHolder) obj2;
            impl3.end(false);
            // The remembered builder is handed to VfList, which runs it to lay out the rows.
            VfBlocksKt.VfList(null, false, rows, impl3, 0, 3);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl), impl, 1572870, 60);
        impl.end(false);
      } else if (view instanceof DocumentAiView.Upload) {
        impl.startReplaceGroup(-1658437654);
        // The photo action is always built, but it is offered only when the Upload view allows
        // taking a photo. Otherwise listOfNotNull leaves the screen with no buttons.
        VfAction pick = new VfAction(StringResources.string(impl, R.string.vf_take_photo), null, false, false, Integer.valueOf(R.drawable.ic_vf_scan), actions.getTakePhoto(), 14, null);
        VfAction pickAction = ((DocumentAiView.Upload) view).getCanTakePhoto() ? pick : null;
        // Copied to a local so that the body lambda captures the value after the default was
        // applied.
        Function2 sampleUpload = sampleContent;
        VfBlocksKt.VfScreen(content, ListFactory.listOfNotNull(pickAction), null, false, null, null, ComposeLambdas.rememberLambda(-679387173, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 17) == 16) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            DocumentAiDocument doc = ((DocumentAiView.Upload) view).getDocument();
            String head = StringResources.formatString(R.string.document_ai_add_doc, new Object[]{doc.getTitle()}, composer);
            String description = doc.getDescription();
            // Joins the description, if not blank, and the extract sentence, if any, with a single
            // space. A description of "Recent statement" with no fields gives "Recent statement".
            // When both are missing, the join yields an empty string and the heading gets a null
            // description.
            String desc = CollectionJoiner.joinToString(ArrayLists.listOfNotNull(new String[]{StringUtils.isBlank(description) ? null : description, DocumentAiScreensKt.extractLine(doc, composer, 0)}), " ", null, null, null, 62);
            VfBlocksKt.VfHead(head, desc.length() == 0 ? null : desc, false, null, false, composer, 0, 28);
            // The drop zone is labelled with the document title and opens the file chooser through
            // actions.getChooseFile().
            VfUploadKt.VfFileDrop(doc.getTitle(), VfUploadKt.vfFormatsHint(composer, 0), actions.getChooseFile(), false, composer, 0, 8);
            Function2 sampleUpload2 = sampleUpload;
            // The optional sample content is drawn after the drop zone, only when the caller
            // supplied it.
            if (sampleUpload2 != null) {
              sampleUpload2.invoke(composer, 0);
            }
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl), impl, 1572870, 60);
        impl.end(false);
      } else if (view instanceof DocumentAiView.Chosen) {
        impl.startReplaceGroup(-1658411149);
        // The confirm screen has exactly one button, which calls actions.getSend().
        final List list = ListFactory.listOf(new VfAction(StringResources.string(impl, R.string.vf_send), null, false, false, null, actions.getSend(), 30, null));
        String error = ((DocumentAiView.Chosen) view).getError();
        // Wraps the conditional remember in its own group so that adding or removing the error
        // lambda does not shift the remembered values after it.
        impl.startReplaceGroup(-1658406187);
        String error2 = error;
        // The error slot is filled only when the Chosen view carries an error. VfScreen receives
        // it as its fifth argument, and null there means no error block is shown.
        ComposableLambdaImpl error3 = error2 == null ? null : ComposeLambdas.rememberLambda(-330738484, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 17) == 16) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            TextStyle small = FlowType.INSTANCE.getSmall();
            long dangerText_0d7_KjU = FlowColors.Companion.getCurrent().getDangerText_0d7_KjU();
            Modifier2 align = d.e(ComposeDefaults.MODIFIER, 1.0f);
            // The error text is drawn across the full width in the small style and the theme's
            // danger text colour.
            TextStyleRenderer.text(error, align, dangerText_0d7_KjU, 0, null, 0, null, new TextAlignment(3), 0, 0, false, 0, 0, small, composer, 48, 0, 65016);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl);
        impl.end(false);
        VfBlocksKt.VfScreen(content, list, null, false, error3, null, ComposeLambdas.rememberLambda(-376499782, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 17) == 16) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            VfBlocksKt.VfHead(StringResources.formatString(R.string.document_ai_upload_your_doc, new Object[]{((DocumentAiView.Chosen) view).getDocument().getTitle()}, composer), StringResources.string(composer, R.string.vf_check_file), false, null, false, composer, 0, 28);
            // The file row shows the name and a meta line built from the locale-formatted size,
            // the file kind and the page count. Its control calls actions.getChooseAnother() to
            // return to picking.
            VfUploadKt.VfFileRow(((DocumentAiView.Chosen) view).getFile().getName(), VfUploadKt.vfFileMeta(VfFilePickerKt.formatFileSize(((DocumentAiView.Chosen) view).getFile().getSizeBytes(), locale), ((DocumentAiView.Chosen) view).getFile().getKind(), ((DocumentAiView.Chosen) view).getFile().getPages(), composer, 0), ((DocumentAiView.Chosen) view).getFile().getKind(), actions.getChooseAnother(), composer, 0);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl), impl, 1572870, 44);
        impl.end(false);
      } else if (view instanceof DocumentAiView.Sending) {
        impl.startReplaceGroup(-1658385903);
        // The sending body shows a spinner, an "uploading" heading with the document title and a
        // keep-open note. Below them a small line reads name · size, for example "scan.pdf · "
        // followed by the formatted size.
        ComposableLambdaImpl content2 = ComposeLambdas.rememberLambda(-73612391, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 17) == 16) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            FlowShellKt.FlowSpinner_JH7Rf_E(56, 3, 0, 0, composer, 54, 12);
            String c22 = StringResources.formatString(R.string.document_ai_uploading, new Object[]{((DocumentAiView.Sending) view).getDocument().getTitle()}, composer);
            String step = StringResources.string(composer, R.string.vf_keep_open);
            VfBlocksKt.VfHead(c22, step, false, null, false, composer, 0, 28);
            String row = VfFilePickerKt.formatFileSize(((DocumentAiView.Sending) view).getFile().getSizeBytes(), locale);
            VfBlocksKt.VfSmall_FNF3uiM(ToStringFormatter.concat(((DocumentAiView.Sending) view).getFile().getName(), " · ", row), null, 0, composer, 0, 6);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl);
        // While sending there are no buttons, so the empty list is passed and the user cannot act
        // until the view changes.
        VfBlocksKt.VfScreen(content, EmptyLists.INSTANCE, null, true, null, null, content2, impl, 1575990, 52);
        impl.end(false);
      } else if (view instanceof DocumentAiView.NotReceived) {
        impl.startReplaceGroup(-1658370765);
        // The first action retries through actions.getResend(). The second, drawn as a quiet
        // button, goes back to file choice through actions.getChooseAnother().
        final List vDocument = ListFactory.listOfArray(new VfAction[]{new VfAction(StringResources.string(impl, R.string.location_try_again), null, false, false, null, actions.getResend(), 30, null), new VfAction(StringResources.string(impl, R.string.vf_choose_another_file), FlowButtonKind.QUIET, false, false, null, actions.getChooseAnother(), 28, null)});
        ComposableLambdaImpl body = ComposeLambdas.rememberLambda(229275000, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            // Unlike the earlier bodies, these alert bodies compare bank because they pass it on
            // to VfAlertBody. The result sits in the low bits that are forwarded below as i & 14.
            if ((i & 6) == 0) {
              i |= ((ComposerImpl) composer).changed(bank) ? 4 : 2;
            }
            if ((i & 19) == 18) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            int i4 = R.drawable.ic_flow_rotate_cw;
            String vfFileMeta = StringResources.string(composer, R.string.vf_upload_not_finished_title);
            String loaders = StringResources.formatString(R.string.vf_upload_not_finished_desc, new Object[]{((DocumentAiView.NotReceived) view).getFile().getName()}, composer);
            // The alert uses the rotate icon and a neutral tone, and its description names the
            // file that did not arrive.
            VfUploadKt.VfAlertBody(bank, i4, FlowMarkTone.NEUTRAL, vfFileMeta, loaders, null, false, null, composer, i & 14 | 384, 112);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl);
        VfBlocksKt.VfScreen(content, vDocument, null, true, null, null, body, impl, 1575942, 52);
        impl.end(false);
      } else if (view instanceof DocumentAiView.Rejected) {
        impl.startReplaceGroup(-1658344438);
        final List listOf = ListFactory.listOf(new VfAction(StringResources.string(impl, R.string.document_ai_upload_another), null, false, false, null, actions.getChooseAnother(), 30, null));
        ComposableLambdaImpl body2 = ComposeLambdas.rememberLambda(532162391, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 6) == 0) {
              i |= ((ComposerImpl) composer).changed(bank) ? 4 : 2;
            }
            if ((i & 19) == 18) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            // The rejection kind picks an icon, a title and a description, gathered into a
            // RejectionCopy. Each case has its own replace group so that switching kinds does not
            // reuse another case's remembered strings.
            final DocumentAiFailure.Rejected rejection = ((DocumentAiView.Rejected) view).getRejection();
            List<String> fields = rejection.getMissingFields();
            DocumentAiRejectionKind kind = rejection.getKind();
            RejectionCopy copy;
            switch (kind) {
              case MISSING_FIELDS: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710606174);
                Integer icon = R.drawable.ic_flow_file_search;
                String title = StringResources.string(impl2, R.string.document_ai_rej_fields_title);
                String desc;
                // An empty missing-field list gives the generic text. Otherwise the plural follows
                // the field count and receives the joined names, so ["IBAN", "Address"] selects
                // the count-2 form with "IBAN, Address".
                if (fields.isEmpty()) {
                  impl2.startReplaceGroup(1489349539);
                  desc = StringResources.string(impl2, R.string.document_ai_rej_fields_desc_any);
                  impl2.end(false);
                } else {
                  impl2.startReplaceGroup(1489460054);
                  desc = StringResources.pluralString(R.plurals.document_ai_rej_fields_desc, fields.size(), new Object[]{CollectionJoiner.joinToString(fields, ", ", null, null, null, 62)}, impl2);
                  impl2.end(false);
                }
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              case UNREADABLE: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710622263);
                Integer icon = R.drawable.ic_vf_scan;
                String title = StringResources.string(impl2, R.string.document_ai_rej_unreadable_title);
                String desc = StringResources.string(impl2, R.string.document_ai_rej_unreadable_desc);
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              case NAME: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710630987);
                Integer icon = R.drawable.ic_vf_user;
                String title = StringResources.string(impl2, R.string.document_ai_rej_name_title);
                String desc = StringResources.string(impl2, R.string.document_ai_rej_name_desc);
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              case EDITED: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710639413);
                Integer icon = R.drawable.ic_vf_file_check;
                String title = StringResources.string(impl2, R.string.document_ai_rej_edited_title);
                String desc = StringResources.string(impl2, R.string.document_ai_rej_edited_desc);
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              case FILE_TYPE: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710648242);
                Integer icon = R.drawable.ic_flow_file_text;
                String title = StringResources.string(impl2, R.string.document_ai_rej_type_title);
                String desc = StringResources.string(impl2, R.string.document_ai_rej_type_desc);
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              case OTHER: {
                ComposerImpl impl2 = (ComposerImpl) composer;
                impl2.startReplaceGroup(1710656875);
                Integer icon = R.drawable.ic_flow_file_search;
                String title = StringResources.string(impl2, R.string.document_ai_rej_other_title);
                String message = rejection.getMessage();
                // OTHER shows the rejection's own message when present and uses the stock
                // description only when the message is null.
                String desc = message == null ? StringResources.string(impl2, R.string.document_ai_rej_other_desc) : message;
                copy = new RejectionCopy(icon, title, desc);
                impl2.end(false);
                break;
              }
              default:
                // A kind outside the six listed cases throws instead of drawing a screen with no
                // copy.
                throw ComposeErrors.noBranchMatched(1710605026, (ComposerImpl) composer, false);
            }
            // Only this alert passes triesLeft and uses the review tone. The not-received and
            // no-tries alerts pass null and a neutral tone.
            VfUploadKt.VfAlertBody(bank, ((Number) copy.first).intValue(), FlowMarkTone.REVIEW, (String) copy.second, (String) copy.third, rejection.getTriesLeft(), false, null, composer, i & 14 | 384, 96);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl);
        VfBlocksKt.VfScreen(content, listOf, null, true, null, null, body2, impl, 1575942, 52);
        impl.end(false);
      } else {
        // A view of any kind not handled above throws, so a new view kind must get its own branch
        // here.
        if (!(view instanceof DocumentAiView.NoTriesLeft)) {
          throw ComposeErrors.noBranchMatched(-1658495718, impl, false);
        }
        impl.startReplaceGroup(-1658268618);
        // The only button calls actions.getContinueOn(); no retry is offered once the tries run
        // out.
        final List listOf2 = ListFactory.listOf(new VfAction(StringResources.string(impl, R.string.common_continue), null, false, false, null, actions.getContinueOn(), 30, null));
        ComposableLambdaImpl body3 = ComposeLambdas.rememberLambda(835049782, new Function3() {

          public final void invoke(BankStepState bank, Composer composer, int i) {
            bank.getClass();
            if ((i & 6) == 0) {
              i |= ((ComposerImpl) composer).changed(bank) ? 4 : 2;
            }
            if ((i & 19) == 18) {
              ComposerImpl impl2 = (ComposerImpl) composer;
              if (impl2.getSkipping()) {
                impl2.skipToGroupEnd();
                return;
              }
            }
            // The title names the document that ran out of tries, followed by a fixed description.
            String docTitle = StringResources.formatString(R.string.document_ai_no_tries_title, new Object[]{((DocumentAiView.NoTriesLeft) view).getDocument().getTitle()}, composer);
            VfUploadKt.VfAlertBody(bank, R.drawable.ic_flow_file_text, FlowMarkTone.NEUTRAL, docTitle, StringResources.string(composer, R.string.document_ai_no_tries_desc), null, false, null, composer, i & 14 | 384, 112);
          }

          @Override
          public Object invoke(Object obj3, Object obj4, Object obj5) {
            invoke((BankStepState) obj3, (Composer) obj4, ((Number) obj5).intValue());
            return Unit.INSTANCE;
          }
        }, impl);
        VfBlocksKt.VfScreen(content, listOf2, null, true, null, null, body3, impl, 1575942, 52);
        impl.end(false);
      }
    }
    // The scope is null when nothing read in this group can trigger a restart. Otherwise the block
    // re-invokes this function with the same arguments and the defaulted sample, marks changed
    // through UpdateFlags.update(changed | 1), and keeps flags as they were.
    RecomposeScope scope = impl.endRestartGroup();
    if (scope != null) {
      final Function2 restartSample = sampleContent;
      scope.updateBlock = (Function2) (restartComposer, restartChanged) -> {
        DocumentAiScreenContent(view, currentStep, totalSteps, onClose, actions, restartSample, (Composer) restartComposer, UpdateFlags.update(changed | 1), flags);
        return Unit.INSTANCE;
      };
    }
  }

  /**
   * Returns null when the document has no fields. Otherwise it returns the "we extract" string,
   * whose one argument is the field names joined by ", ": fields named IBAN and Holder give "IBAN,
   * Holder". The outer replace group is opened and closed on both paths, so callers' groups stay
   * balanced either way.
   */
  static final String extractLine(DocumentAiDocument doc, Composer composer, int i) {
    ComposerImpl impl = (ComposerImpl) composer;
    impl.startReplaceGroup(-944172964);
    List<DocumentAiField> fields = doc.getFields();
    String str = null;
    List<DocumentAiField> fields2 = fields.isEmpty() ? null : fields;
    if (fields2 != null) {
      int extractRes = R.string.document_ai_we_extract;
      impl.startReplaceGroup(-1635887763);
      // The name mapper captures nothing, so it is created on first composition and reused on
      // every later pass.
      Object transform = impl.rememberedValue();
      if (transform == ComposerEmpty.EMPTY) {
        transform = (ActionsHolder) field -> fieldName((DocumentAiField) field);
        impl.updateRememberedValue(transform);
      }
      ActionsHolder fieldNames = (ActionsHolder) transform;
      impl.end(false);
      // Formatting happens inside the outer group, through the composer, so locale-dependent
      // string resources resolve in this composition.
      str = StringResources.formatString(extractRes, new Object[]{CollectionJoiner.joinToString(fields2, ", ", null, null, fieldNames, 30)}, impl);
    }
    impl.end(false);
    return str;
  }

  /**
   * Mapper used by extractLine: it returns the field's name as the joined text. getClass throws
   * NullPointerException for a null field.
   */
  private static final CharSequence fieldName(DocumentAiField field) {
    field.getClass();
    return field.getName();
  }
}
