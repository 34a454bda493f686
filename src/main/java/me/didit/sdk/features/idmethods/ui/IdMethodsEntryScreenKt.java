/*
 * Builds the ID-method picker screen from a list of method groups. It takes the option list that
 * IdMethodsModel derives from the groups, splits it into wallets and documents, and records
 * whether any ID-lookup option exists. It passes display models and selection callbacks to
 * ChooseIdScreen, with a steps header on top. The main function keeps per-parameter change bits
 * and skips its body when nothing changed; otherwise it rebuilds the derived lists on each run.
 * The selection callbacks are stored in composer slots, and the static helpers at the end map a
 * picked DocumentType or ChooseWallet back to its original option.
 */
package me.didit.sdk.features.idmethods.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.features.document.components.ChooseIdScreenKt;
import me.didit.sdk.features.document.components.ChooseWallet;
import me.didit.sdk.features.idmethods.IdMethodsModel;
import me.didit.sdk.features.idmethods.MethodGroup;
import me.didit.sdk.features.idmethods.MethodOption;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionHelpers;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.IdMethodsEntryScreenRestart;
import unnamed.ListSelectionHandler;
import unnamed.Modifier2;
import unnamed.RestartScope;
import unnamed.StringResources;
import unnamed.TaggedAction;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class IdMethodsEntryScreenKt {
    /**
     * changed holds three bits per parameter in declaration order, starting at bit 1, and a set
     * bit 0 rules out skipping. defaults holds one bit per parameter, and a set bit makes that
     * parameter count as defaulted: its slot is marked 6, and the modifier is replaced by
     * ComposeDefaults.INSTANCE.
     */
    public static final void IdMethodsEntryScreen(List<MethodGroup> groups, String countryCode, boolean showWalletTitle, int currentFeatureIndex, int totalFeatures, ActionCallback onClose, ActionCallback onSecondaryAction, ActionsHolder onSelectionChanged, Modifier2 modifier, Composer composer, int changed, int defaults) {
        Modifier2 modifierOrDefault;
        int changedFlags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1613147411);
        // Change-tracking bits for each parameter
        if ((defaults & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 6) == 0) {
            // Within a slot, 4 means changed since the last run and 2 means the same; a non-zero
            // slot from the caller is kept as is instead of being asked of the composer.
            changedFlags = changed | (composerImpl.changedInstance(groups) ? 4 : 2);
        } else {
            changedFlags = changed;
        }
        if ((defaults & 2) != 0) {
            changedFlags |= 48;
        } else if ((changed & 48) == 0) {
            changedFlags |= composerImpl.changed(countryCode) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            changedFlags |= 384;
        } else if ((changed & 384) == 0) {
            changedFlags |= composerImpl.changedBoolean(showWalletTitle) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            changedFlags |= 3072;
        } else if ((changed & 3072) == 0) {
            changedFlags |= composerImpl.changedInt(currentFeatureIndex) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            changedFlags |= 24576;
        } else if ((changed & 24576) == 0) {
            changedFlags |= composerImpl.changedInt(totalFeatures) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            changedFlags |= 196608;
        } else if ((changed & 196608) == 0) {
            changedFlags |= composerImpl.changedInstance(onClose) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            changedFlags |= 1572864;
        } else if ((changed & 1572864) == 0) {
            changedFlags |= composerImpl.changedInstance(onSecondaryAction) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            changedFlags |= 12582912;
        } else if ((changed & 12582912) == 0) {
            changedFlags |= composerImpl.changedInstance(onSelectionChanged) ? 8388608 : 4194304;
        }
        // 4793490 is the value 2 in all eight tracked slots
        // (2+16+128+1024+8192+65536+524288+4194304), and the extra 1 in the mask also requires bit
        // 0 to be clear. The body is therefore skipped only when every tracked parameter is
        // unchanged, no run was forced and the composer allows skipping. The modifier has no slot
        // and plays no part in this check.
        if ((changedFlags & 4793491) == 4793490 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierOrDefault = modifier;
        } else {
            // Bit 8 of defaults (256) means the caller omitted the modifier.
            modifierOrDefault = (defaults & 256) != 0 ? ComposeDefaults.INSTANCE : modifier;
            // Both filters below keep the option order and drop any option that is neither a
            // wallet nor a document, such as an ID lookup.
            List<MethodOption> allOptions = IdMethodsModel.INSTANCE.allOptions(groups);
            final ArrayList<MethodOption.Wallet> wallets = new ArrayList<>();
            for (MethodOption option : allOptions) {
                if (option instanceof MethodOption.Wallet) {
                    wallets.add((MethodOption.Wallet) option);
                }
            }
            final ArrayList<MethodOption.Document> documents = new ArrayList<>();
            for (MethodOption option : allOptions) {
                if (option instanceof MethodOption.Document) {
                    documents.add((MethodOption.Document) option);
                }
            }
            // The header content is remembered under a fixed key and captures currentFeatureIndex,
            // totalFeatures and onClose.
            ComposableSink composableLambda = ComposableLambdas.rememberLambda(7458466, new BinaryFunction() {
                @Override // unnamed.BinaryFunction
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // When the lambda's low two flag bits equal 2, its inputs are unchanged, so it
                    // skips if the composer allows.
                    if ((flags & 3) == 2) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        if (composerImpl2.isSkipping()) {
                            composerImpl2.skipToGroupEnd();
                            return;
                        }
                    }
                    // The index is shifted by one, so index 0 is passed as step 1 of
                    // totalFeatures. The final 20 sets defaults bits 2 and 4, which match the two
                    // null arguments.
                    FeatureStepsHeaderKt.FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, null, onClose, null, (unnamed.UiComposer) composer2, 0, 20);
                }
            }, composerImpl);
            Country countryFrom = Country.Companion.from(countryCode);
            // documentTypes stays index-aligned with documents, duplicates included, so
            // selectDocument can map a picked type back to its option.
            ArrayList<DocumentType> documentTypes = new ArrayList<>(CollectionHelpers.collectionSize(documents));
            for (MethodOption.Document document : documents) {
                documentTypes.add(document.getDocumentType());
            }
            ArrayList<ChooseWallet> chooseWallets = new ArrayList<>(CollectionHelpers.collectionSize(wallets));
            for (MethodOption.Wallet wallet : wallets) {
                // Each wallet becomes a display model holding its provider id, name and
                // coming-soon flag; selectWallet later matches on that id.
                chooseWallets.add(new ChooseWallet(wallet.getProvider().getId(), wallet.getProvider().getName(), wallet.getProvider().isComingSoon()));
            }
            // The loop stops at the first IdLookup option. An empty option list leaves the flag
            // false.
            boolean hasIdLookup = false;
            if (!allOptions.isEmpty()) {
                Iterator<MethodOption> it = allOptions.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next() instanceof MethodOption.IdLookup) {
                            hasIdLookup = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            composerImpl.startReplaceGroup(-1173877645);
            // 29360128 masks the onSelectionChanged slot (bits 22 to 24), and 8388608 is that
            // slot's changed value. The handler is therefore rebuilt when the document list or the
            // callback differs, or when the remembered slot is still empty.
            boolean documentsChanged = composerImpl.changedInstance(documents) | ((changedFlags & 29360128) == 8388608);
            Object rememberedDocumentHandler = composerImpl.rememberedValue();
            if (documentsChanged || rememberedDocumentHandler == ComposerEmpty.EMPTY) {
                rememberedDocumentHandler = new ListSelectionHandler(documents, onSelectionChanged, (byte) 0);
                composerImpl.updateRememberedValue(rememberedDocumentHandler);
            }
            ActionsHolder onDocumentSelected = (ActionsHolder) rememberedDocumentHandler;
            // Each handler has its own replace group, so its remembered slot stays separate from
            // the wallet and lookup handlers.
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(-1173874537);
            boolean walletsChanged = composerImpl.changedInstance(wallets) | ((changedFlags & 29360128) == 8388608);
            Object rememberedWalletHandler = composerImpl.rememberedValue();
            if (walletsChanged || rememberedWalletHandler == ComposerEmpty.EMPTY) {
                // Tag 1 separates the wallet handler from the document handler (tag 0); both wrap
                // onSelectionChanged.
                rememberedWalletHandler = new ListSelectionHandler(wallets, onSelectionChanged, (byte) 1);
                composerImpl.updateRememberedValue(rememberedWalletHandler);
            }
            ActionsHolder onWalletSelected = (ActionsHolder) rememberedWalletHandler;
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(-1173871350);
            // The lookup action depends on no list, so only the callback's changed bit and the
            // empty slot decide a rebuild.
            boolean callbackChanged = (changedFlags & 29360128) == 8388608;
            Object rememberedIdLookupAction = composerImpl.rememberedValue();
            if (callbackChanged || rememberedIdLookupAction == ComposerEmpty.EMPTY) {
                rememberedIdLookupAction = new TaggedAction(onSelectionChanged, (byte) 2);
                composerImpl.updateRememberedValue(rememberedIdLookupAction);
            }
            ActionCallback onIdLookupSelected = (ActionCallback) rememberedIdLookupAction;
            composerImpl.endGroup(false);
            ThreeArgFunction lambda_1$sdk_core_release = ComposableSingletons$IdMethodsEntryScreenKt.INSTANCE.getLambda_1$sdk_core_release();
            composerImpl.startReplaceGroup(-1173865604);
            // The string resource is read only when showWalletTitle is true; otherwise
            // ChooseIdScreen receives null.
            String walletTitle = showWalletTitle ? StringResources.getString(composerImpl, R.string.id_methods_wallet_picker_title) : null;
            composerImpl.endGroup(false);
            // The shift moves the onSecondaryAction slot (bits 19 to 21) down 12 bits into
            // ChooseIdScreen's third slot (bits 7 to 9, mask 896), which matches its third
            // argument. 805306374 writes 6 into the first and tenth slots, used by the header
            // lambda and the shared singleton lambda.
            ChooseIdScreenKt.ChooseIdScreen(composableLambda, countryFrom, onSecondaryAction, documentTypes, chooseWallets, hasIdLookup, onDocumentSelected, onWalletSelected, onIdLookupSelected, lambda_1$sdk_core_release, walletTitle, composerImpl, ((changedFlags >> 12) & 896) | 805306374, 0, 0);
        }
        // If a restart scope is returned, it re-invokes the screen with the same arguments, the
        // resolved modifier and the original changed and defaults values.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IdMethodsEntryScreenRestart(groups, countryCode, showWalletTitle, currentFeatureIndex, totalFeatures, onClose, onSecondaryAction, onSelectionChanged, modifierOrDefault, changed, defaults);
        }
    }

    /**
     * Passes the first document whose type is the same instance as documentType (compared with ==)
     * to the callback. If the list is empty or nothing matches, the callback is not called.
     */
    private static final void IdMethodsEntryScreen$selectDocument(List<MethodOption.Document> list, ActionsHolder actionsHolder, DocumentType documentType) {
        Object obj;
        Iterator<MethodOption.Document> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MethodOption.Document) obj).getDocumentType() == documentType) {
                break;
            }
        }
        MethodOption.Document document = (MethodOption.Document) obj;
        if (document != null) {
            actionsHolder.invoke(document);
        }
    }

    /**
     * Same search as selectDocument, but it matches the provider id against the picked display
     * model's id using BitmapIdentityChecker.areEqual. Only the first wallet with that id is
     * reported, and no match means no call.
     */
    private static final void IdMethodsEntryScreen$selectWallet(List<MethodOption.Wallet> list, ActionsHolder actionsHolder, ChooseWallet chooseWallet) {
        Object obj;
        Iterator<MethodOption.Wallet> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (BitmapIdentityChecker.areEqual(((MethodOption.Wallet) obj).getProvider().getId(), chooseWallet.getId())) {
                break;
            }
        }
        MethodOption.Wallet wallet = (MethodOption.Wallet) obj;
        if (wallet != null) {
            actionsHolder.invoke(wallet);
        }
    }

    /**
     * Reports the singleton IdLookup option directly, since there is no list to search.
     */
    public static Unit selectIdLookup(ActionsHolder actionsHolder) {
        actionsHolder.invoke(MethodOption.IdLookup.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Adapters that run the private searches and return Unit, so they can serve as value-returning
     * callbacks.
     */
    public static Unit selectWallet(ArrayList list, ActionsHolder actionsHolder, ChooseWallet chooseWallet) {
        IdMethodsEntryScreen$selectWallet(list, actionsHolder, chooseWallet);
        return Unit.INSTANCE;
    }

    public static Unit selectDocument(ArrayList list, ActionsHolder actionsHolder, DocumentType documentType) {
        IdMethodsEntryScreen$selectDocument(list, actionsHolder, documentType);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. Bit 0 is set on the stored changed value before updateChangedFlags
     * processes it; in the skip check, a set bit 0 rules out skipping.
     */
    public static Unit restartIdMethodsEntryScreen(List list, String str, boolean z, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionsHolder actionsHolder, Modifier2 modifier2, int i3, int i4, Composer composer, int i5) {
        IdMethodsEntryScreen(list, str, z, i, i2, actionCallback, actionCallback2, actionsHolder, modifier2, composer, UpdateFlags.updateChangedFlags(i3 | 1), i4);
        return Unit.INSTANCE;
    }
}
