/*
 * Builds the Compose card for one pending key person or corporate shareholder from a
 * KeyPeoplePending. PendingPartyRow lays out four parts: a header with the name and a StatusBadge,
 * an optional detail line (position, role or corporate label, ownership percent, nationality flag
 * and country name), and an optional copy-link pill that invokes onCopyLink. StatusBadge turns a
 * status string into a label and three colors. LinkIcon draws the pill's icon through
 * drawLinkIconContent. Each of the three composables decides whether to run or skip its body, then
 * gives the composerImpl.t() result an object built from its original arguments. The restart*
 * methods take those same arguments and call back in with changed | 1 passed through w96.c.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.d;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.R;
import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.models.kyb.KeyPeoplePending;
import me.didit.sdk.ui.components.RemoteFlagViewKt;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.am4;
import unnamed.ax;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.c15;
import unnamed.ce6;
import unnamed.df6;
import unnamed.do0;
import unnamed.dr5;
import unnamed.e62;
import unnamed.eo0;
import unnamed.fa1;
import unnamed.ff6;
import unnamed.FontWeight;
import unnamed.fz;
import unnamed.hg6;
import unnamed.ii6;
import unnamed.im4;
import unnamed.io0;
import unnamed.ix2;
import unnamed.jk0;
import unnamed.jo0;
import unnamed.jz0;
import unnamed.ke6;
import unnamed.l04;
import unnamed.lk0;
import unnamed.lm;
import unnamed.lv4;
import unnamed.nb6;
import unnamed.nj0;
import unnamed.nn5;
import unnamed.oc1;
import unnamed.oj0;
import unnamed.or2;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pl;
import unnamed.q04;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.ri0;
import unnamed.s91;
import unnamed.se3;
import unnamed.st0;
import unnamed.su3;
import unnamed.sw1;
import unnamed.ue;
import unnamed.ue6;
import unnamed.uj0;
import unnamed.w13;
import unnamed.w96;
import unnamed.xr4;
import unnamed.y63;
import unnamed.z13;
import unnamed.zy;

public final class PendingPartyRowKt {
    /**
     * Derives every displayed string and flag before emitting any node, so the layout code below
     * only reads locals. Node emission is nested: a column holds the header row, the optional
     * details row and the optional link box, and each node is opened and closed on the same path.
     */
    public static final void PendingPartyRow(KeyPeoplePending keyPeoplePending, Function0 onCopyLink, z13 modifier, jo0 composer, int changed, int defaultFlags) {
        int dirty;
        // Both required arguments are dereferenced here, so a null keyPeoplePending or onCopyLink
        // throws NullPointerException before anything is emitted.
        keyPeoplePending.getClass();
        onCopyLink.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-486094841);
        ue spacingAlignment = ue.l;
        // Each parameter owns a bit slot in dirty: 6 for keyPeoplePending, 48 for onCopyLink and
        // 384 for modifier. A defaulted parameter fills its whole slot. If the caller left the
        // slot at zero, the answer from composerImpl.f (or h) picks the upper value (4, 32, 256)
        // or the lower value (2, 16, 128). Otherwise the caller's bits are kept.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(keyPeoplePending) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.h(onCopyLink) ? 32 : 16;
        }
        // Kept as a local because the defaulted-modifier bit is tested twice, once for dirty and
        // once to substitute the modifier.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // Mask 147 is 1+2+16+128 and 146 is 2+16+128, so the body is skipped only when bit 0 is
        // clear, each slot has its low bit set, and composerImpl.D() returns true. A defaulted
        // slot (6, 48, 384) also has its low bit set, so defaults alone never force the body.
        if ((dirty & 147) != 146 || !composerImpl.D()) {
            w13 emptyModifier = w13.a;
            if (modifierDefault != 0) {
                // This substituted value is also the modifier captured for the next pass, together
                // with the unchanged defaultFlags.
                modifier = emptyModifier;
            }
            // A company changes two outputs: the displayed name goes through zy.j with a building
            // emoji string, and the detail list gets a fixed corporate label in place of the role.
            boolean isCompany = bg2.a(keyPeoplePending.getEntityType(), "company");
            String name = keyPeoplePending.getName();
            if (isCompany) {
                name = zy.j("🏢 ", name);
            }
            or2 details = oj0.f();
            String position = keyPeoplePending.getPosition();
            // The position is added only when it is non-null and am4.G returns false for it. It
            // always comes first in the detail list.
            if (position != null && !am4.G(position)) {
                details.add(position);
            }
            // For companies the role field is never read, even when it is present.
            if (isCompany) {
                details.add("Corporate shareholder");
            } else {
                String role = keyPeoplePending.getRole();
                if (role != null && !am4.G(role)) {
                    // Only the first character is uppercased with Locale.ROOT, and the rest is
                    // kept. For example, "ultimate_beneficial_owner" becomes
                    // "Ultimate_beneficial_owner", then "Ultimate beneficial owner" after the
                    // underscore replacement.
                    if (role.length() > 0) {
                        String firstLetter = String.valueOf(role.charAt(0));
                        firstLetter.getClass();
                        String upperFirst = firstLetter.toUpperCase(Locale.ROOT);
                        upperFirst.getClass();
                        role = upperFirst + role.substring(1);
                    }
                    String readableRole = role.replace('_', ' ');
                    readableRole.getClass();
                    details.add(readableRole);
                }
            }
            Number ownershipPercent = keyPeoplePending.getOwnershipPercent();
            if (ownershipPercent != null) {
                double percent = ownershipPercent.doubleValue();
                // Zero, negative and NaN percentages never reach formatOwnership, because NaN >
                // 0.0 is false. A value of 25.0 yields "25%" and 12.5 yields "12.5%".
                if (percent > 0.0d) {
                    details.add(formatOwnership(percent) + "%");
                }
            }
            or2 detailItems = oj0.d(details);
            String nationality = keyPeoplePending.getNationality();
            // Null nationality and a value rejected by am4.G both end up as a null countryCode,
            // and a null countryCode means no flag and no country text.
            String countryCode = nationality != null ? am4.b0(nationality).toString() : null;
            if (countryCode == null) {
                countryCode = "";
            }
            if (am4.G(countryCode)) {
                countryCode = null;
            }
            // Pair of (flag code, country name) for the nationality
            se3 flagAndCountry;
            if (countryCode != null) {
                String upperCode = countryCode.toUpperCase(Locale.ROOT);
                upperCode.getClass();
                // Alpha-3 codes are mapped to alpha-2; otherwise the first two letters are used
                String flagCode;
                // A three-letter code uses CountryUtils.alpha3ToAlpha2 when that returns non-null.
                // A code of any other length, or a three-letter code with no mapping, falls
                // through to am4.Y with 2.
                if (upperCode.length() != 3 || (flagCode = CountryUtils.INSTANCE.alpha3ToAlpha2(upperCode)) == null) {
                    flagCode = am4.Y(2, upperCode);
                }
                // The country name is looked up with the uppercased input, not with flagCode. A
                // three-letter nationality is therefore looked up in its three-letter form.
                String countryName = CountryUtils.INSTANCE.getCountryName(upperCode);
                flagAndCountry = new se3(flagCode, countryName);
            } else {
                flagAndCountry = null;
            }
            String verificationLink;
            // The link pill needs status "pending" as given; unlike StatusBadge, the status is not
            // lowercased here. The verification link is read only when the status matches, and it
            // must be non-null and not rejected by am4.G.
            boolean showCopyLink = bg2.a(keyPeoplePending.getStatus(), "pending") && (verificationLink = keyPeoplePending.getVerificationLink()) != null && !am4.G(verificationLink);
            z13 fullWidthModifier = d.e(modifier, 1.0f);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // The card takes the button radius and the surface2 color from ThemeManager, then
            // spacingLG and spacingMD from DiditDimensions, wrapped in that order around the
            // caller's modifier.
            z13 clippedModifier = ue6.a(fullWidthModifier, l04.b(themeManager.getRadiusButton_D9Ej5fM()));
            long surface2_0d7_KjU = themeManager.getSurface2_0d7_KjU();
            ri0 rectangleShape = nn5.a;
            z13 backgroundModifier = androidx.compose.foundation.a.b(clippedModifier, surface2_0d7_KjU, rectangleShape);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            z13 paddedModifier = androidx.compose.foundation.layout.a.j(backgroundModifier, dimensions.getSpacingLG_D9Ej5fM(), dimensions.getSpacingMD_D9Ej5fM());
            lk0 columnPolicy = jk0.a(jz0.c, e62.p, composerImpl, 0);
            int columnHash = df6.c(composerImpl);
            ph3 columnLocals = composerImpl.l();
            z13 columnModifier = bm4.d(composerImpl, paddedModifier);
            eo0.c0.getClass();
            Function0 nodeFactory = do0.b;
            // Every node below repeats this exact sequence: e0, then k(nodeFactory) when
            // composerImpl.S is set and n0() otherwise, then ii6.b with the policy, the locals,
            // the hash step and the modifier, in that order. A new node should copy the whole
            // sequence and close it with p(true).
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ue applyPolicy = do0.f;
            ii6.b(composerImpl, applyPolicy, columnPolicy);
            ue applyLocals = do0.e;
            ii6.b(composerImpl, applyLocals, columnLocals);
            ue applyHash = do0.g;
            // The hash step runs when composerImpl.S is set or when bg2.a rejects the stored O()
            // value against columnHash.
            if (composerImpl.S || !bg2.a(composerImpl.O(), columnHash)) {
                st0.x(columnHash, composerImpl, columnHash, applyHash);
            }
            ue applyModifier = do0.d;
            ii6.b(composerImpl, applyModifier, columnModifier);
            z13 headerModifier = d.e(emptyModifier, 1.0f);
            ax centerVertically = e62.m;
            // The header row spans the full width, and its children are aligned with
            // centerVertically.
            q04 headerPolicy = p04.a(jz0.g, centerVertically, composerImpl, 54);
            int headerHash = df6.c(composerImpl);
            ph3 headerLocals = composerImpl.l();
            z13 headerNodeModifier = bm4.d(composerImpl, headerModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, applyPolicy, headerPolicy);
            ii6.b(composerImpl, applyLocals, headerLocals);
            if (composerImpl.S || !bg2.a(composerImpl.O(), headerHash)) {
                st0.x(headerHash, composerImpl, headerHash, applyHash);
            }
            ii6.b(composerImpl, applyModifier, headerNodeModifier);
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            lv4 smallCaption = diditTypography.getSmallCaption();
            long nameFontSize = hg6.c(14);
            FontWeight fontWeight = sw1.f;
            lv4 nameStyle = lv4.a(smallCaption, 0L, nameFontSize, fontWeight, null, null, 0L, 0L, null, 0, 16777209);
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            // The name gets weight 1 with fill true, so it takes the width left over after the
            // status badge that follows it in the same row.
            qu4.b(name, new LayoutWeightElement(1.0f, true), pillText_0d7_KjU, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composerImpl, 0, 0, 65528);
            // The badge gets the raw status and subFlow, and it does its own normalisation.
            StatusBadge(keyPeoplePending.getStatus(), keyPeoplePending.getSubFlow(), composerImpl, 0, 0);
            // Closes the header node opened by the e0 call above.
            composerImpl.p(true);
            // Each a0 call in this method is matched by a p(false) on every path, including when
            // the guarded block is skipped, as here with the one closed after the details block.
            // Changing a branch must keep that pairing.
            composerImpl.a0(-858279729);
            // The details row exists when at least one detail item or a nationality is present.
            // Its children use spacingXS through the pl arrangement.
            if (!detailItems.isEmpty() || flagAndCountry != null) {
                z13 detailsModifier = androidx.compose.foundation.layout.a.m(d.e(emptyModifier, 1.0f), 0.0f, dimensions.getSpacingXS_D9Ej5fM(), 0.0f, 0.0f, 13);
                float spacingXS_D9Ej5fM = dimensions.getSpacingXS_D9Ej5fM();
                q04 detailsPolicy = p04.a(new pl(spacingXS_D9Ej5fM, true, spacingAlignment), centerVertically, composerImpl, 54);
                int detailsHash = df6.c(composerImpl);
                ph3 detailsLocals = composerImpl.l();
                z13 detailsNodeModifier = bm4.d(composerImpl, detailsModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.n0();
                }
                ii6.b(composerImpl, applyPolicy, detailsPolicy);
                ii6.b(composerImpl, applyLocals, detailsLocals);
                if (composerImpl.S || !bg2.a(composerImpl.O(), detailsHash)) {
                    st0.x(detailsHash, composerImpl, detailsHash, applyHash);
                }
                ii6.b(composerImpl, applyModifier, detailsNodeModifier);
                composerImpl.a0(391922794);
                if (!detailItems.isEmpty()) {
                    // All detail items become a single text, built by nj0.G with the string " · ".
                    // Each of the three texts in this row uses size 12 and pillText with 0.6f
                    // applied through uj0.b.
                    String detailText = nj0.G(detailItems, " · ", null, null, null, 62);
                    lv4 detailStyle = lv4.a(diditTypography.getSmallCaption(), 0L, hg6.c(12), null, null, null, 0L, 0L, null, 0, 16777213);
                    qu4.b(detailText, null, uj0.b(0.6f, themeManager.getPillText_0d7_KjU()), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle, composerImpl, 0, 0, 65530);
                }
                composerImpl.p(false);
                composerImpl.a0(391933451);
                // The standalone dot appears only between the two groups. With only details, or
                // only a flag, it is not emitted.
                if (!detailItems.isEmpty() && flagAndCountry != null) {
                    lv4 separatorStyle = lv4.a(diditTypography.getSmallCaption(), 0L, hg6.c(12), null, null, null, 0L, 0L, null, 0, 16777213);
                    qu4.b("·", null, uj0.b(0.6f, themeManager.getPillText_0d7_KjU()), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, separatorStyle, composerImpl, 6, 0, 65530);
                }
                composerImpl.p(false);
                composerImpl.a0(391944740);
                if (flagAndCountry != null) {
                    // The slots are read in the order they were given to se3 at construction: the
                    // flag code first, the country name second.
                    String flagCode = (String) flagAndCountry.a;
                    String countryName = (String) flagAndCountry.b;
                    // The flag view receives the code in lowercase, so "DE" becomes "de", at 14f.
                    String flagName = flagCode.toLowerCase(Locale.ROOT);
                    flagName.getClass();
                    RemoteFlagViewKt.RemoteFlagView_DzVHIIc(flagName, 14.0f, false, null, composerImpl, 48, 12);
                    lv4 countryStyle = lv4.a(diditTypography.getSmallCaption(), 0L, hg6.c(12), null, null, null, 0L, 0L, null, 0, 16777213);
                    qu4.b(countryName, null, uj0.b(0.6f, themeManager.getPillText_0d7_KjU()), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, countryStyle, composerImpl, 0, 0, 65530);
                }
                composerImpl.p(false);
                // Closes the details row node, and only inside the branch that opened it.
                composerImpl.p(true);
            }
            composerImpl.p(false);
            composerImpl.a0(-858231461);
            if (showCopyLink) {
                // The pill sits 10f below the content above it, spans the full width and uses the
                // full radius from DiditDimensions.
                z13 linkClipModifier = ue6.a(d.e(androidx.compose.foundation.layout.a.m(emptyModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), 1.0f), l04.b(dimensions.getRadiusFull_D9Ej5fM()));
                long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
                // This is the only place onCopyLink is wired in. The pill color is button1 passed
                // through uj0.b with 0.1f.
                z13 linkClickModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(linkClipModifier, uj0.b(0.1f, button1_0d7_KjU), rectangleShape), false, null, null, onCopyLink, 7);
                z13 linkModifier = androidx.compose.foundation.layout.a.j(linkClickModifier, dimensions.getSpacingMD_D9Ej5fM(), dimensions.getSpacingSM_D9Ej5fM());
                ix2 boxPolicy = fz.d(e62.f, false);
                int boxHash = df6.c(composerImpl);
                ph3 boxLocals = composerImpl.l();
                z13 boxNodeModifier = bm4.d(composerImpl, linkModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.n0();
                }
                ii6.b(composerImpl, applyPolicy, boxPolicy);
                ii6.b(composerImpl, applyLocals, boxLocals);
                if (composerImpl.S || !bg2.a(composerImpl.O(), boxHash)) {
                    st0.x(boxHash, composerImpl, boxHash, applyHash);
                }
                ii6.b(composerImpl, applyModifier, boxNodeModifier);
                float spacingSM_D9Ej5fM = dimensions.getSpacingSM_D9Ej5fM();
                // Inside the box, the icon and the text sit in a row spaced by spacingSM.
                q04 linkRowPolicy = p04.a(new pl(spacingSM_D9Ej5fM, true, spacingAlignment), centerVertically, composerImpl, 54);
                int linkRowHash = df6.c(composerImpl);
                ph3 linkRowLocals = composerImpl.l();
                z13 linkRowNodeModifier = bm4.d(composerImpl, emptyModifier);
                composerImpl.e0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.n0();
                }
                ii6.b(composerImpl, applyPolicy, linkRowPolicy);
                ii6.b(composerImpl, applyLocals, linkRowLocals);
                if (composerImpl.S || !bg2.a(composerImpl.O(), linkRowHash)) {
                    st0.x(linkRowHash, composerImpl, linkRowHash, applyHash);
                }
                ii6.b(composerImpl, applyModifier, linkRowNodeModifier);
                LinkIcon(composerImpl, 0);
                String copyLinkText = ff6.c(composerImpl, R.string.kyb_parties_copy_link);
                lv4 copyLinkStyle = lv4.a(diditTypography.getSmallCaption(), 0L, hg6.c(12), fontWeight, null, null, 0L, 0L, null, 0, 16777209);
                // The label comes from R.string.kyb_parties_copy_link, drawn in the accent color
                // with the same weight as the name.
                qu4.b(copyLinkText, null, themeManager.getAccentText_0d7_KjU(), 0L, null, 0L, null, new xr4(3), 0L, 0, false, 0, 0, copyLinkStyle, composerImpl, 0, 0, 65018);
                composerImpl.p(true);
                // The first p(true) closes the inner row and the second closes the box, in reverse
                // order of opening.
                composerImpl.p(true);
            }
            composerImpl.p(false);
            // Closes the outer column opened before the header.
            composerImpl.p(true);
        } else {
            // Skip path: no values are derived and no nodes are emitted.
            composerImpl.U();
        }
        su3 scope = composerImpl.t();
        if (scope != null) {
            // The captured changed is the caller's original value, not dirty. The modifier is the
            // possibly substituted one, and defaultFlags still marks the default.
            scope.d = new fa1(keyPeoplePending, onCopyLink, modifier, changed, defaultFlags, (byte) 3);
        }
    }

    /**
     * Picks one (label, text, background, border) tuple by status, then draws the label inside a
     * rounded, bordered box whose colors come from that tuple.
     */
    public static final void StatusBadge(String status, String subFlow, jo0 composer, int changed, int defaultFlags) {
        Quad quad;
        // A null status throws NullPointerException here, while subFlow may be null.
        status.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1471265557);
        int dirty;
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(status) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerImpl.f(subFlow) ? 32 : 16;
        }
        // Same scheme as the row, with two slots. Mask 19 is 1+2+16, and the body is skipped only
        // when the masked value is 18 and composerImpl.D() returns true.
        if ((dirty & 19) != 18 || !composerImpl.D()) {
            if ((defaultFlags & 2) != 0) {
                // A defaulted subFlow becomes null, which always selects the plain pending label.
                subFlow = null;
            }
            // Matching ignores case, so "Approved" and "VERIFIED" both take the verified branch.
            String normalizedStatus = status.toLowerCase(Locale.ROOT);
            normalizedStatus.getClass();
            // Each badge is (label, text color, background color, border color)
            switch (normalizedStatus) {
            case "approved":
            case "verified":
                composerImpl.a0(-1601500799);
                String verifiedLabel = ff6.c(composerImpl, R.string.kyb_parties_status_verified);
                // Only the verified text color depends on the theme: the dark theme uses the
                // CompanyCardKt constant, and the light theme uses success with 0.64f. In every
                // branch the background uses 0.1f and the border 0.2f of the base color.
                long verifiedText = ThemeManager.INSTANCE.isDark() ? CompanyCardKt.getKYB_ACTIVE_TEXT_DARK() : uj0.b(0.64f, DiditColors.INSTANCE.getSuccess_0d7_KjU());
                quad = new Quad(verifiedLabel, new uj0(verifiedText), new uj0(uj0.b(0.1f, DiditColors.INSTANCE.getSuccess_0d7_KjU())), new uj0(uj0.b(0.2f, DiditColors.INSTANCE.getSuccess_0d7_KjU())));
                composerImpl.p(false);
                break;
            case "declined":
                composerImpl.a0(-1601024112);
                String declinedLabel = ff6.c(composerImpl, R.string.kyb_parties_status_declined);
                long error_0d7_KjU = DiditColors.INSTANCE.getError_0d7_KjU();
                quad = new Quad(declinedLabel, new uj0(error_0d7_KjU), new uj0(uj0.b(0.1f, DiditColors.INSTANCE.getError_0d7_KjU())), new uj0(uj0.b(0.2f, DiditColors.INSTANCE.getError_0d7_KjU())));
                composerImpl.p(false);
                break;
            // Both the spaced and the underscored spellings map to the same label.
            case "in review":
            case "in_review":
                composerImpl.a0(-1600701402);
                String inReviewLabel = ff6.c(composerImpl, R.string.kyb_parties_status_in_review);
                long button1_0d7_KjU = ThemeManager.INSTANCE.getButton1_0d7_KjU();
                quad = new Quad(inReviewLabel, new uj0(button1_0d7_KjU), new uj0(uj0.b(0.1f, ThemeManager.INSTANCE.getButton1_0d7_KjU())), new uj0(uj0.b(0.2f, ThemeManager.INSTANCE.getButton1_0d7_KjU())));
                composerImpl.p(false);
                break;
            // Everything else lands here, including "pending", an empty string and any unknown
            // status. Both sub-branches share button1 colors and differ only in label.
            default:
                composerImpl.a0(-1600376212);
                // subFlow is compared without lowercasing, unlike status.
                if (bg2.a(subFlow, "KYB")) {
                    composerImpl.a0(-1600348312);
                    String kybPendingLabel = ff6.c(composerImpl, R.string.kyb_parties_status_kyb_pending);
                    long kybPendingColor = ThemeManager.INSTANCE.getButton1_0d7_KjU();
                    quad = new Quad(kybPendingLabel, new uj0(kybPendingColor), new uj0(uj0.b(0.1f, ThemeManager.INSTANCE.getButton1_0d7_KjU())), new uj0(uj0.b(0.2f, ThemeManager.INSTANCE.getButton1_0d7_KjU())));
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-1600021076);
                    String pendingLabel = ff6.c(composerImpl, R.string.kyb_parties_status_pending);
                    long pendingColor = ThemeManager.INSTANCE.getButton1_0d7_KjU();
                    quad = new Quad(pendingLabel, new uj0(pendingColor), new uj0(uj0.b(0.1f, ThemeManager.INSTANCE.getButton1_0d7_KjU())), new uj0(uj0.b(0.2f, ThemeManager.INSTANCE.getButton1_0d7_KjU())));
                    composerImpl.p(false);
                }
                composerImpl.p(false);
                break;
            }
            // The tuple is unpacked right after the switch, so every branch must assign quad.
            String label = (String) quad.component1();
            long textColor = ((uj0) quad.component2()).a;
            long backgroundColor = ((uj0) quad.component3()).a;
            long borderColor = ((uj0) quad.component4()).a;
            // The background and border colors feed separate wrappers, and each wrapper is given
            // the same full radius. A border width of 1.0f and the amounts 10f and 4f are fixed.
            z13 badgeModifier = androidx.compose.foundation.layout.a.j(nb6.a(androidx.compose.foundation.a.b(ue6.a(w13.a, l04.b(DiditDimensions.INSTANCE.getRadiusFull_D9Ej5fM())), backgroundColor, nn5.a), 1.0f, borderColor, l04.b(DiditDimensions.INSTANCE.getRadiusFull_D9Ej5fM())), 10.0f, 4.0f);
            ix2 boxPolicy = fz.d(e62.b, false);
            int badgeHash = df6.c(composerImpl);
            ph3 badgeLocals = composerImpl.l();
            z13 badgeNodeModifier = bm4.d(composerImpl, badgeModifier);
            eo0.c0.getClass();
            Function0 nodeFactory = do0.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, boxPolicy);
            ii6.b(composerImpl, do0.e, badgeLocals);
            ue applyHash = do0.g;
            if (composerImpl.S || !bg2.a(composerImpl.O(), badgeHash)) {
                st0.x(badgeHash, composerImpl, badgeHash, applyHash);
            }
            ii6.b(composerImpl, do0.d, badgeNodeModifier);
            lv4 labelStyle = lv4.a(DiditTypography.INSTANCE.getSmallCaption(), 0L, hg6.c(10), sw1.f, null, null, 0L, hg6.c(10), null, 0, 16646137);
            qu4.b(label, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 65530);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        su3 scope = composerImpl.t();
        if (scope != null) {
            // s91 with tag 2 captures the original changed, defaultFlags, status and subFlow.
            scope.d = new s91((byte) 2, changed, defaultFlags, status, subFlow);
        }
    }

    private static final void LinkIcon(jo0 composer, int changed) {
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-867434517);
        // There are no parameter slots, so the raw changed value decides. Any nonzero value, or a
        // false composerImpl.D(), runs the body.
        if (changed != 0 || !composerImpl.D()) {
            z13 iconModifier = d.o(w13.a, 14.0f);
            // The draw block is remembered across recompositions
            composerImpl.a0(-1117194004);
            Object drawBlock = composerImpl.O();
            // The y63 object with tag 5 is built only when O() returns io0.a, and k0 stores it.
            // Later passes reuse the stored object.
            if (drawBlock == io0.a) {
                drawBlock = new y63((byte) 5);
                composerImpl.k0(drawBlock);
            }
            Function1 onDraw = (Function1) drawBlock;
            composerImpl.p(false);
            // The 14f-sized modifier and the stored draw block are passed to ce6.a with 54.
            ce6.a(iconModifier, onDraw, composerImpl, 54);
        } else {
            composerImpl.U();
        }
        su3 scope = composerImpl.t();
        if (scope != null) {
            // lm with tag 8 captures only changed.
            scope.d = new lm(changed, (byte) 8);
        }
    }

    /**
     * Every coordinate and the stroke width go through drawScope.e0, so the icon scales the same
     * way as its 1.5f stroke.
     */
    private static final c15 drawLinkIconContent(oc1 drawScope) {
        drawScope.getClass();
        float strokeWidth = drawScope.e0(1.5f);
        im4 stroke = new im4(strokeWidth, 0.0f, 1, 0, null, 26);
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // A single r0 call in button1 between the points (5.7, 8.3) and (8.3, 5.7), using
        // strokeWidth.
        oc1.r0(drawScope, themeManager.getButton1_0d7_KjU(), dr5.a(drawScope.e0(5.7f), drawScope.e0(8.3f)), dr5.a(drawScope.e0(8.3f), drawScope.e0(5.7f)), strokeWidth, null, 480);
        // The two E0 calls share color, second angle value 210, size 5.8 and the stroke. They
        // differ only in the first angle value (215 and 35, which are 180 apart) and in their
        // point.
        drawScope.E0(themeManager.getButton1_0d7_KjU(), 215.0f, 210.0f, dr5.a(drawScope.e0(1.8f), drawScope.e0(6.8f)), ke6.a(drawScope.e0(5.8f), drawScope.e0(5.8f)), stroke);
        drawScope.E0(themeManager.getButton1_0d7_KjU(), 35.0f, 210.0f, dr5.a(drawScope.e0(6.4f), drawScope.e0(1.4f)), ke6.a(drawScope.e0(5.8f), drawScope.e0(5.8f)), stroke);
        return c15.a;
    }

    // Whole numbers are shown without a decimal part
    private static final String formatOwnership(double value) {
        // For example, 50.0 % 1 is 0, giving "50", while 33.3 leaves a remainder and prints as
        // "33.3".
        if (value % 1.0d == 0.0d) {
            return String.valueOf((int) value);
        }
        return String.valueOf(value);
    }

    public static c15 restartPendingPartyRow(KeyPeoplePending keyPeoplePending, Function0 onCopyLink, z13 modifier, int changed, int defaultFlags, jo0 composer, int ignored) {
        // Sets bit 0 of changed before w96.c and calls the row again with the captured arguments.
        // The trailing int is not used.
        PendingPartyRow(keyPeoplePending, onCopyLink, modifier, composer, w96.c(changed | 1), defaultFlags);
        return c15.a;
    }

    public static c15 drawLinkIcon(oc1 drawScope) {
        // Forwards directly, so both entry points draw the same three strokes.
        return drawLinkIconContent(drawScope);
    }

    public static c15 restartStatusBadge(String status, String subFlow, int changed, int defaultFlags, jo0 composer, int ignored) {
        // Same pattern as the row: changed | 1 goes through w96.c, and the last int is ignored.
        StatusBadge(status, subFlow, composer, w96.c(changed | 1), defaultFlags);
        return c15.a;
    }

    public static c15 restartLinkIcon(int changed, jo0 composer, int ignored) {
        // Passes changed | 1 through w96.c and calls LinkIcon, so the changed value is nonzero
        // before w96.c.
        LinkIcon(composer, w96.c(changed | 1));
        return c15.a;
    }
}
