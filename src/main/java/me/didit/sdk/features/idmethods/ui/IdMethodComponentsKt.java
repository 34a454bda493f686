/*
 * Builds the Compose pieces shared by the ID-method screens: a wallet brand mark, an issued-in
 * country row and a screen scaffold. IdMethodScreenScaffold composes a top bar holding
 * FeatureStepsHeader, then a body with an optional title and lede column, MethodCountryRow and the
 * caller's content. It hands the footer lambda to FlowScaffold's footer slot. WalletMark_6PoWaU8
 * resolves a brand through WalletBrands and draws either its image or its initials. Each
 * composable builds a $dirty mask from $changed and $default, then either runs its body or calls
 * U(). When t() returns a scope, it assigns that scope's d field a lambda that re-invokes the same
 * function through one of the private helpers at the end.
 */
package me.didit.sdk.features.idmethods.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.d;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.features.idmethods.WalletBrand;
import me.didit.sdk.features.idmethods.WalletBrands;
import me.didit.sdk.models.Country;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ActionCallback;
import unnamed.Alignments;
import unnamed.BankStepState;
import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.BoxLayouts;
import unnamed.ClipModifiers;
import unnamed.ColorValues;
import unnamed.ColumnArrangement;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodes;
import unnamed.ComposerApi;
import unnamed.ComposerSetters;
import unnamed.ComposerState;
import unnamed.CompositionKeys;
import unnamed.CompositionPairs;
import unnamed.Defaults;
import unnamed.FontWeights;
import unnamed.ImageComposable;
import unnamed.LayoutLambda;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.Materializer;
import unnamed.NodeFactory;
import unnamed.NodeFunctions;
import unnamed.NodeUpdater;
import unnamed.ParamPair;
import unnamed.ResourcePainters;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.ShapeFactory;
import unnamed.TextAlignValue;
import unnamed.TextStyleRenderer;
import unnamed.TextStyleValue;
import unnamed.ThreeArgFunction;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.UpdateFlags;

/**
 * Shared building blocks for the ID-method screens — the per-method country row, the wallet-app
 * mark, and the shared screen scaffold every method plugs its own content into.
 */
public final class IdMethodComponentsKt {
  /**
   * Default edge length, 24, used by WalletMark_6PoWaU8 when bit 8 of $default marks size as
   * omitted; also exposed through getMETHOD_GLYPH_SIZE.
   */
  private static final float METHOD_GLYPH_SIZE = 24F;

  /** Wallet-app brand mark for a bank id + platform key; shows the brand's initials when it has no image. */
  public static final void WalletMark_6PoWaU8(final String bankId, final String platformKey,
      UiModifier modifier, float size, float cornerRadius, ComposerApi $composer, final int $changed,
      final int $default) {
    // Both ids are required: getClass() on a null reference throws NullPointerException before
    // anything is composed.
    bankId.getClass();
    platformKey.getClass();
    ComposerState $composer2 = (ComposerState) $composer;
    $composer2.c0(1224414151);
    // $dirty starts from $changed and gains one three-bit group per parameter. A defaulted
    // parameter sets its group's two low bits, for example 6 for bankId. Otherwise, if the caller
    // left that group empty, the composer comparison adds 4 or 2, for example 32 or 16 for
    // platformKey.
    int $dirty = $changed;
    if (($default & 1) != 0) {
      $dirty |= 6;
    } else if (($changed & 6) == 0) {
      $dirty |= $composer2.f(bankId) ? 4 : 2;
    }
    if (($default & 2) != 0) {
      $dirty |= 48;
    } else if (($changed & 48) == 0) {
      $dirty |= $composer2.f(platformKey) ? 32 : 16;
    }
    if (($default & 4) != 0) {
      $dirty |= 384;
    } else if (($changed & 384) == 0) {
      $dirty |= $composer2.f(modifier) ? 256 : 128;
    }
    if (($default & 8) != 0) {
      $dirty |= 3072;
    } else if (($changed & 3072) == 0) {
      $dirty |= $composer2.c(size) ? 2048 : 1024;
    }
    if (($default & 16) != 0) {
      $dirty |= 24576;
    } else if (($changed & 24576) == 0) {
      $dirty |= $composer2.c(cornerRadius) ? 16384 : 8192;
    }
    // The body runs unless $dirty masked with 9363 equals 9362 and D() also returns true; in that
    // case U() is called instead. Defaults are filled in only inside this branch.
    if (($dirty & 9363) != 9362 || !$composer2.D()) {
      // Defaulted values are ComposeDefaults.a for the modifier, METHOD_GLYPH_SIZE for size and
      // the theme's small radius for the corner.
      if (($default & 4) != 0) modifier = ComposeDefaults.a;
      if (($default & 8) != 0) size = METHOD_GLYPH_SIZE;
      if (($default & 16) != 0) cornerRadius = DiditDimensions.INSTANCE.getRadiusSmall_D9Ej5fM();

      // The brand is looked up from both keys on every run of the body, and its image resource id
      // decides which of the two drawings follows.
      WalletBrand brand = WalletBrands.INSTANCE.brand(bankId, platformKey);
      // One rounded shape clips the image and is also handed to the initials box, so both variants
      // use the same cornerRadius.
      RoundedShape shape = ShapeFactory.b(cornerRadius);
      Integer resId = brand.getImageResId();
      $composer2.a0(867995666);
          // Image path: the painter from the resource id is drawn with the modifier, sized through
          // d.o and clipped with the shape. This path assigns its own restart lambda and returns,
          // so the restart code at the end of the method is not reached from here.
          if (resId != null) {
            ImageComposable.a(ResourcePainters.b(resId, $composer2, 0), null,
                ClipModifiers.a(d.o(modifier, size), shape), null, ColorValues.b, 0.0F, null,
                $composer2, 24624, 104);
            $composer2.p(false);
            RestartScope scopes = $composer2.t();
            if (scopes != null) {
              // Final copies are needed because a lambda may only capture effectively final
              // variables, and modifier, size and cornerRadius may have been reassigned above.
              final UiModifier scopeModifier = modifier;
              final float scopeSize = size;
              final float scopeCornerRadius = cornerRadius;
              scopes.d = (given0, given1) -> walletMarkContent(bankId, platformKey, scopeModifier,
                  scopeSize, scopeCornerRadius, $changed, $default, (ComposerApi) given0, (Integer) given1);
            }
            return;
          } else {
            // Initials fallback when the brand has no image.
            $composer2.p(false);
            // The box modifier combines the sized modifier with ThemeManager's surface1 color and
            // the same rounded shape; the box holds one text node.
            UiModifier boxModifier = androidx.compose.foundation.a.b(d.o(modifier, size),
                ThemeManager.INSTANCE.getSurface1_0d7_KjU(), shape);
            LayoutPolicy measure = BoxLayouts.d(Defaults.f, false);
            int local = CompositionKeys.c($composer2);
            LocalsMap compositionContext = $composer2.l();
            UiModifier materialized = Materializer.d($composer2, boxModifier);
            ComposeNodes.c0.getClass();
            NodeFactory factory = NodeFunctions.b;
            $composer2.e0();
            // When S is true, a node is created from the factory; otherwise n0() is called. The
            // setters that follow then apply the measure policy, the locals map and the
            // materialized modifier, in that order.
            if ($composer2.S) {
              $composer2.k(factory);
            } else {
              $composer2.n0();
            }
            ComposerSetters.b($composer2, NodeFunctions.f, measure);
            ComposerSetters.b($composer2, NodeFunctions.e, compositionContext);
            LayoutLambda setBlock = NodeFunctions.g;
            // The NodeFunctions.g block is applied through NodeUpdater.x only when S is true or
            // BitmapIdentityChecker.a returns false for the stored value and the key.
            if ($composer2.S || !BitmapIdentityChecker.a($composer2.O(),
                local)) {
              NodeUpdater.x(local, $composer2,
                  local, setBlock);
            }
            ComposerSetters.b($composer2, NodeFunctions.d, materialized);
            // The initials use the small type style with weight FontWeights.f, drawn in the
            // current FlowColors ground color.
            Object initialsStyle = TextStyleValue.a(FlowType.INSTANCE.getSmall(), 0L, 0L,
                FontWeights.f, null, null, 0L, 0L, null, 0, 16777211);
            TextStyleRenderer.b(brand.getInitials(), null, FlowColors.Companion.getCurrent().getGround_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 1, 0, initialsStyle, $composer2, 0, 3072, 57338);
            $composer2.p(true);
          }
    } else {
      // On the skip path the parameters keep their passed values, and the restart lambda below
      // captures those; the rerun receives $default too and applies the defaults again.
      $composer2.U();
    }

    // Only the initials path and the skip path reach this block; it registers walletMarkRestart
    // with the captured values.
    RestartScope scopes;
    { scopes = $composer2.t();
      if (scopes != null) {
        final UiModifier scopeModifier = modifier;
        final float scopeSize = size;
        final float scopeCornerRadius = cornerRadius;
        scopes.d = (given0, given1) -> walletMarkRestart(bankId, platformKey, scopeModifier, scopeSize,
            scopeCornerRadius, $changed, $default, (ComposerApi) given0, (Integer) given1);
      }
    }
  }

  /** Issued-in country card for a method; renders nothing when there is no row or the country is unknown. */
  public static final void MethodCountryRow(final IdMethodCountryRow methodCountry,
      ComposerApi $composer, final int $changed) {
    ComposerState $composer2 = (ComposerState) $composer;
    $composer2.c0(166753277);
    int $dirty = $changed;
    // With a single parameter there is a single bit group: the comparison adds 4 or 2 unless the
    // caller already set bits within 6.
    if (($changed & 6) == 0) {
      $dirty |= $composer2.f(methodCountry) ? 4 : 2;
    }
    // The body runs unless ($dirty & 3) is 2 and D() returns true.
    if (($dirty & 3) != 2 || !$composer2.D()) {
      if (methodCountry != null) {
        // A null row, or a code that Country.Companion.from maps to null, emits nothing and raises
        // no error.
        Country country = Country.Companion.from(methodCountry.getCountryCode());
        $composer2.a0(-1064511187);
        if (country != null) {
          // onChangeCountry is passed straight to IssuedInCard, so a row built with a null
          // callback still reaches the card.
          DocumentProblemViewKt.IssuedInCard(country, methodCountry.getOnChangeCountry(), null,
              $composer2, 0, 4);
        }
        $composer2.p(false);
      }
    } else {
      $composer2.U();
    }

    // Re-invokes through methodCountryRowContent with the same row and the original $changed.
    RestartScope scopes;
    { scopes = $composer2.t(); if (scopes != null) { scopes.d = (given0, given1) -> methodCountryRowContent(methodCountry, $changed, (ComposerApi) given0, (Integer) given1); } }
  }

  /**
   * Shared screen scaffold for the ID-method flows: a step-header top bar, then an optional title
   * and lede, the optional country row and the method's body, with the footer in the scaffold's
   * footer slot.
   */
  public static final void IdMethodScreenScaffold(final int currentFeatureIndex, final int totalFeatures, final String titleText, final String ledeText, final ActionCallback onClose, UiModifier containerColor, boolean centerTitle, IdMethodCountryRow methodCountry, BinaryFunction footer, final BinaryFunction bodyContent, ComposerApi $composer, final int $changed, final int $default) { bodyContent.getClass();
    ComposerState $composer2 = (ComposerState) $composer;
    $composer2.c0(-1960154683);
    // Ten parameters give ten three-bit groups, at 6, 48, 384 and so on up to 805306368 for
    // bodyContent. The int parameters are compared with d, the boolean with g, the callbacks with
    // h and the rest with f.
    int $dirty = $changed;
    if (($default & 1) != 0) {
      $dirty |= 6;
    } else if (($changed & 6) == 0) {
      $dirty |= $composer2.d(currentFeatureIndex) ? 4 : 2;
    }
    if (($default & 2) != 0) {
      $dirty |= 48;
    } else if (($changed & 48) == 0) {
      $dirty |= $composer2.d(totalFeatures) ? 32 : 16;
    }
    if (($default & 4) != 0) {
      $dirty |= 384;
    } else if (($changed & 384) == 0) {
      $dirty |= $composer2.f(titleText) ? 256 : 128;
    }
    if (($default & 8) != 0) {
      $dirty |= 3072;
    } else if (($changed & 3072) == 0) {
      $dirty |= $composer2.f(ledeText) ? 2048 : 1024;
    }
    if (($default & 16) != 0) {
      $dirty |= 24576;
    } else if (($changed & 24576) == 0) {
      $dirty |= $composer2.h(onClose) ? 16384 : 8192;
    }
    if (($default & 32) != 0) {
      $dirty |= 196608;
    } else if (($changed & 196608) == 0) {
      $dirty |= $composer2.f(containerColor) ? 131072 : 65536;
    }
    if (($default & 64) != 0) {
      $dirty |= 1572864;
    } else if (($changed & 1572864) == 0) {
      $dirty |= $composer2.g(centerTitle) ? 1048576 : 524288;
    }
    if (($default & 128) != 0) {
      $dirty |= 12582912;
    } else if (($changed & 12582912) == 0) {
      $dirty |= $composer2.f(methodCountry) ? 8388608 : 4194304;
    }
    if (($default & 256) != 0) {
      $dirty |= 100663296;
    } else if (($changed & 100663296) == 0) {
      $dirty |= $composer2.h(footer) ? 67108864 : 33554432;
    }
    if (($default & 512) != 0) {
      $dirty |= 805306368;
    } else if (($changed & 805306368) == 0) {
      $dirty |= $composer2.h(bodyContent) ? 536870912 : 268435456;
    }
    // Skipped only when $dirty masked with 306783379 equals 306783378 and D() returns true.
    if (($dirty & 306783379) != 306783378 || !$composer2.D()) {
      // Only containerColor, centerTitle, methodCountry and footer get defaults here; titleText,
      // ledeText and onClose keep their passed values even when their $default bits are set.
      containerColor = ($default & 32) != 0 ? ComposeDefaults.a : containerColor;
      if (($default & 64) != 0) centerTitle = false;
      methodCountry = ($default & 128) != 0 ? null : methodCountry;
      // A missing footer becomes the shared lambda from ComposableSingletons$IdMethodComponentsKt,
      // which is then what the footer slot forwards to.
      footer = ($default & 256) != 0 ? ComposableSingletons$IdMethodComponentsKt.INSTANCE.getLambda_1$sdk_core_release() : footer;

      // centerTitle picks two things: the horizontal alignment used for the title column and
      // passed to FlowScaffold, and the text-align value, 3 or 5, used for both title and lede.
      androidx.compose.ui.Alignment.Horizontal column = centerTitle ? Defaults.q : Defaults.p;
      int titleAlign = centerTitle ? 3 : 5;

      // The top bar slot is StepTopBar wrapping FeatureStepsHeader. Both are lambdas that call U()
      // and return when ($changed & 3) is 2 and D() returns true.
      ComposableSink topBar = ComposableLambdas.c(-200349481,
          new BinaryFunction() {
            public final void invoke(ComposerApi $composer, int $changed) {
              if (($changed & 3) == 2) {
                ComposerState $composer2 = (ComposerState) $composer;
                if ($composer2.D()) {
                  $composer2.U();
                  return;
                }
              }
              ProblemScreenKt.StepTopBar(ComposableLambdas.c(-517336754,
                  new BinaryFunction() {
                    public final void invoke(ComposerApi $composer, int $changed) {
                      if (($changed & 3) == 2) {
                        ComposerState $composer2 = (ComposerState) $composer;
                        if ($composer2.D()) {
                          $composer2.U();
                          return;
                        }
                      }
                      // The header receives currentFeatureIndex + 1, so index 0 with totalFeatures
                      // 3 reaches it as 1 and 3; onClose is passed through unchanged.
                      FeatureStepsHeaderKt.FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, null, onClose, null, $composer, 0, 20);
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                      invoke((ComposerApi)composerArg, ((Number)changedArg).intValue());
                      return UnitValue.a;
                    }
                  }, $composer), $composer, 6);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
              invoke((ComposerApi)composerArg, ((Number)changedArg).intValue());
              return UnitValue.a;
            }
          }, $composer2);
      // A final copy is needed for capture by the anonymous class, since methodCountry may have
      // been reassigned when its default was applied.
      final IdMethodCountryRow countryRowValue = methodCountry;
      ComposableSink body = ComposableLambdas.c(-1106747283,
          new ThreeArgFunction() {
            public final void invoke(BankStepState columnScope, ComposerApi $composer, int $changed) {
              UiModifier textModifier;
              if (($changed & 17) == 16) {
                ComposerState $composer2 = (ComposerState) $composer;
                if ($composer2.D()) {
                  $composer2.U();
                  return;
                }
              }
              ComposerState $composer2 = (ComposerState) $composer;
              $composer2.a0(-506814588);
              // The title column is built only when titleText or ledeText is non-null; when both
              // are null, the body starts directly at the country row.
              if (titleText != null || ledeText != null) {
                // Title and lede are stacked with a spacing of 8.0 and aligned with the horizontal
                // alignment chosen from centerTitle.
                ColumnArrangement vertical = new ColumnArrangement(8.0F, true, LayoutLambda.l);
                ParamPair columnPolicy = CompositionPairs.a(vertical, column, $composer2, 6);
                int fillSlot = CompositionKeys.c($composer2);
                LocalsMap compositionContext = $composer2.l();
                textModifier = ComposeDefaults.a;
                UiModifier materialized = Materializer.d($composer2, textModifier);
                ComposeNodes.c0.getClass();
                NodeFactory factory = NodeFunctions.b;
                $composer2.e0();
                if ($composer2.S) {
                  $composer2.k(factory);
                } else {
                  $composer2.n0();
                }
                ComposerSetters.b($composer2, NodeFunctions.f, columnPolicy);
                ComposerSetters.b($composer2, NodeFunctions.e, compositionContext);
                LayoutLambda block = NodeFunctions.g;
                if ($composer2.S || !BitmapIdentityChecker.a($composer2.O(),
                    fillSlot)) {
                  NodeUpdater.x(fillSlot, $composer2,
                      fillSlot, block);
                }
                ComposerSetters.b($composer2, NodeFunctions.d, materialized);
                $composer2.a0(80139327);
                // Title and lede are each optional on their own. The title uses the heading color
                // and title style, the lede uses the subtle text color and lede style, and both
                // use titleAlign.
                if (titleText != null) {
                  Object titleStyle = FlowType.INSTANCE.getTitle();
                  TextStyleRenderer.b(titleText, null, FlowColors.Companion.getCurrent().getHeading_0d7_KjU(), 0L, null, 0L, null, new TextAlignValue(titleAlign), 0L, 0, false, 0, 0, titleStyle, $composer2, 0, 0, 65018);
                }

                $composer2.p(false);
                $composer2.a0(80143585);
                if (ledeText != null) {
                  Object ledeStyle = FlowType.INSTANCE.getLede();
                  TextStyleRenderer.b(ledeText, null, FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, new TextAlignValue(titleAlign), 0L, 0, false, 0, 0, ledeStyle, $composer2, 0, 0, 65018);
                }

                $composer2.p(false);
                $composer2.p(true);
              }

              $composer2.p(false);

              // The country row comes before the method's own content. Passing 0 as $changed makes
              // MethodCountryRow compare methodCountry itself rather than trust the caller's bits.
              MethodCountryRow(countryRowValue, (ComposerApi) $composer2, 0);
              // The caller's body is composed last, below the optional header column and country
              // row.
              bodyContent.invoke($composer2, 0);
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
              invoke((BankStepState)scopeArg, (ComposerApi)composerArg, ((Number)changedArg).intValue());
              return UnitValue.a;
            }
          }, $composer2);

      // A final copy of the resolved footer, which the footer lambda invokes with $changed 0.
      final BinaryFunction forwarded = footer;
      // The flags move containerColor's group down 15 bits into the first slot (mask 14) and
      // centerTitle's group down 12 bits into the third slot (mask 896). For example,
      // centerTitle's 1048576 becomes 256. The body goes in the slot before the footer lambda.
      FlowShellKt.FlowScaffold(containerColor, topBar, centerTitle, column, false, null, null, body,
          ComposableLambdas.c(708740206,
              new ThreeArgFunction() {
                public final void invoke(BankStepState columnScope, ComposerApi $composer, int $changed) {
                  if (($changed & 17) == 16) {
                    ComposerState $composer2 = (ComposerState) $composer;
                    if ($composer2.D()) {
                      $composer2.U();
                      return;
                    }
                  }
                  forwarded.invoke($composer, 0);
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                  invoke((BankStepState)scopeArg, (ComposerApi)composerArg, ((Number)changedArg).intValue());
                  return UnitValue.a;
                }
              }, $composer2), $composer2, $dirty >> 15 & 14 | 113246256 | $dirty >> 12 & 896, 112);
    } else {
      $composer2.U();
    }

    RestartScope scopes;
    { scopes = $composer2.t();
      // Without a scope there is nothing to register, so the method ends here.
      if (scopes == null) {
        return;
      }

      // Captures the resolved values of the four defaultable parameters; recomposeScaffold passes
      // them back together with the original $changed and $default.
      final UiModifier scopeModifier = containerColor;
      final boolean scopeCenterTitle = centerTitle;
      final IdMethodCountryRow scopeCountryRow = methodCountry;
      final BinaryFunction scopeFooter = footer;
      scopes.d = (given0, given1) -> recomposeScaffold(currentFeatureIndex, totalFeatures, titleText, ledeText, onClose, scopeModifier, scopeCenterTitle, scopeCountryRow, scopeFooter, bodyContent, $changed, $default, (ComposerApi)given0, (Integer)given1);
    }

  }

  /**
   * Public getter for the default mark size of 24.
   */
  public static final float getMETHOD_GLYPH_SIZE() { return METHOD_GLYPH_SIZE; }

  /**
   * Restart target registered on the image path: it calls WalletMark_6PoWaU8 again with changed |
   * 1 passed through UpdateFlags.c and the original $default.
   */
  private static final UnitValue walletMarkContent(String bankId, String platformKey, UiModifier modifier, float size, float cornerRadius, int changed, int defaults, ComposerApi composer, int force) {
    WalletMark_6PoWaU8(bankId, platformKey, modifier, size, cornerRadius, composer, UpdateFlags.c(changed | 1), defaults);
    return UnitValue.a;
  }

  /**
   * Restart target for MethodCountryRow: it calls MethodCountryRow again with changed | 1 passed
   * through UpdateFlags.c.
   */
  private static final UnitValue methodCountryRowContent(IdMethodCountryRow methodCountry, int changed, ComposerApi composer, int force) {
    MethodCountryRow(methodCountry, composer, UpdateFlags.c(changed | 1));
    return UnitValue.a;
  }

  /**
   * Restart target for IdMethodScreenScaffold: it calls the scaffold with all ten captured
   * arguments, changed | 1 passed through UpdateFlags.c and the original defaults.
   */
  private static final UnitValue recomposeScaffold(int currentFeatureIndex, int totalFeatures, String titleText, String ledeText, ActionCallback onClose, UiModifier containerColor, boolean centerTitle, IdMethodCountryRow methodCountry, BinaryFunction footer, BinaryFunction bodyContent, int changed, int defaults, ComposerApi composer, int force) {
    IdMethodScreenScaffold(currentFeatureIndex, totalFeatures, titleText, ledeText, onClose, containerColor, centerTitle, methodCountry, footer, bodyContent, composer, UpdateFlags.c(changed | 1), defaults);
    return UnitValue.a;
  }

  /**
   * Restart target registered on the initials and skip paths: it makes the same call as
   * walletMarkContent.
   */
  private static final UnitValue walletMarkRestart(String bankId, String platformKey, UiModifier modifier, float size, float cornerRadius, int changed, int defaults, ComposerApi composer, int force) {
    WalletMark_6PoWaU8(bankId, platformKey, modifier, size, cornerRadius, composer, UpdateFlags.c(changed | 1), defaults);
    return UnitValue.a;
  }
}
