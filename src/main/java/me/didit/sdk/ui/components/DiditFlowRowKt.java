/*
 * Arranges composable children left to right in rows, starting a new row when the next child would
 * pass the maximum width, with optional spacing and per-row centering. DiditFlowRow_o3XDK20
 * follows the composer's restart and skip protocol, applies defaults, and remembers a LayoutPolicy
 * that is rebuilt only when spacing or centering changes. It then emits one layout node carrying
 * that policy, the locals, the key hash and the modifier, and runs the content inside it. At
 * measure time the policy splits the measured children into rows, sizes the container from row
 * widths and heights, and hands placement to placeRows. When the scope is invalidated it calls
 * recomposeDiditFlowRow, which runs the function again with the same arguments.
 */
package me.didit.sdk.ui.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BinaryFunction;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.ComposeDefaults;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeys;
import unnamed.ConstraintsUtil;
import unnamed.IntClamper;
import unnamed.LayoutMeasureScope;
import unnamed.LayoutPolicy;
import unnamed.ListMath;
import unnamed.LocalValues;
import unnamed.MeasurableItem;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NoAlignmentLines;
import unnamed.NodeFactory;
import unnamed.PlaceableItem;
import unnamed.PlacingScope;
import unnamed.RecomposeScope;
import unnamed.Session;
import unnamed.SharedLambda;
import unnamed.ThrowHelper;
import unnamed.ToStringFormatter;
import unnamed.UiNode;
import unnamed.UiNodeSetters;
import unnamed.UnaryFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.Updater;

public final class DiditFlowRowKt {
	/**
	 * Each parameter owns a 3-bit slot in the changed mask, starting at bits 1-2 and moving 3 bits
	 * per parameter. A slot is taken from i when it is nonzero, or else compared against the
	 * composer's stored value (4 means changed, 2 means same). A set bit in i2 forces the slot to
	 * 6 so that the default is used instead.
	 */
	public static final void DiditFlowRow_o3XDK20(final Modifier modifier_0, float horizontalSpacing, float verticalSpacing, boolean centerRows, final BinaryFunction content, final Composer jo, final int i, final int i2) {
		int i_0 = i;
		content.getClass();
		ComposerImpl jorg = (ComposerImpl)jo;
		jorg.startRestartGroup(1641957668);
		final int defaultModifier = i2 & 1;
		Modifier modifier_1 = modifier_0;
		if (defaultModifier != 0) {
			i_0 = i | 6;
		}
		else if ((i & 6) == 0) {
			i_0 = (jorg.changed(modifier_0) ? 4 : 2) | i;
		}
		final int defaultHorizontal = i2 & 2;
		if (defaultHorizontal != 0) {
			i_0 |= 0x30;
		}
		else if ((i & 0x30) == 0) {
			i_0 |= jorg.changedFloat(horizontalSpacing) ? 32 : 16;
		}
		final int defaultVertical = i2 & 4;
		if (defaultVertical != 0) {
			i_0 |= 0x180;
		}
		else if ((i & 0x180) == 0) {
			i_0 |= jorg.changedFloat(verticalSpacing) ? 256 : 128;
		}
		final int defaultCenter = i2 & 8;
		if (defaultCenter != 0) {
			i_0 |= 0xc00;
		}
		else if ((i & 0xc00) == 0) {
			i_0 |= jorg.changedBoolean(centerRows) ? 2048 : 1024;
		}
		if ((i2 & 0x10) != 0) {
			i_0 |= 0x6000;
		}
		else if ((i & 0x6000) == 0) {
			i_0 |= jorg.changedInstance(content) ? 16384 : 8192;
		}
		// The function skips only when every slot reads "same" and bit 0 is clear. For example,
		// 2|16|128|1024|8192 gives 9362.
		if ((i_0 & 0x2493) == 9362 && jorg.isSkipping()) {
			jorg.skipToGroupEnd();
		}
		else {
			if (defaultModifier != 0) {
				modifier_1 = ComposeDefaults.INSTANCE;
			}
			if (defaultHorizontal != 0) {
				horizontalSpacing = 0.0f;
			}
			if (defaultVertical != 0) {
				verticalSpacing = 0.0f;
			}
			if (defaultCenter != 0) {
				centerRows = false;
			}
			jorg.startReplaceGroup(1965013724);
			// The policy is rebuilt only when spacing or centering changed
			final int changedFlags = ((i_0 & 0x70) == 32 ? 1 : 0) | ((i_0 & 0x380) == 256 ? 1 : 0) | ((i_0 & 0x1c00) == 2048 ? 1 : 0);
			// On first composition this holds EMPTY, which also forces the policy to be built.
			Object remembered = jorg.rememberedValue();
			if (changedFlags != 0 || remembered == ComposerEmpty.EMPTY) {
				// These final copies let the anonymous policy capture the values after defaults
				// have been applied.
				final float $horizontalSpacing = horizontalSpacing;
				final float $verticalSpacing = verticalSpacing;
				final boolean $centerRows = centerRows;
				remembered = new LayoutPolicy() {
					public static Unit placeRows(final ArrayList linesWithWidths, final boolean $centerRows, final int $maxWidthConstraint, final ArrayList $lineWidths, final int $horizontalSpacingPx, final ArrayList $lineHeights, final int $verticalSpacingPx, final PlacingScope layout) {
						return measure_3p2s80s$lambda$5(linesWithWidths, $centerRows, $maxWidthConstraint, $lineWidths, $horizontalSpacingPx, $lineHeights, $verticalSpacingPx, layout);
					}

					// Rows are placed top to bottom. x advances by each child's width plus
					// spacing, and y advances by the row height plus vertical spacing. For
					// example, with children 40 and 30 wide, spacing 8 and width 100 centered, the
					// row is 78 wide and starts at x=11, so the children land at 11 and 59.
					private static final Unit measure_3p2s80s$lambda$5(final List $linesWithWidths, final boolean $centerRows, final int $maxWidthConstraint, final List $lineWidths, final int $horizontalSpacingPx, final List $lineHeights, final int $verticalSpacingPx, final PlacingScope layout) {
						layout.getClass();
						Iterator iterator_0 = $linesWithWidths.iterator();
						int index = 0;
						int y = 0;
						while (iterator_0.hasNext()) {
							final Object line = iterator_0.next();
							final int nextIndex = index + 1;
							// The index can only be negative after int overflow, and in that case
							// this throws.
							if (index < 0) {
								CollectionUtils.throwIndexOverflow();
								throw null;
							}
							final List placeables = (List)line;
							int lineWidth;
							// Centered rows start at half the free space, never left of zero
							if (!$centerRows || (lineWidth = ($maxWidthConstraint - ((Number)$lineWidths.get(index)).intValue()) / 2) < 0) {
								lineWidth = 0;
							}
							for (PlaceableItem placeable : (List<PlaceableItem>)placeables) {
								PlacingScope.place(layout, placeable, lineWidth, y);
								lineWidth += placeable.width + $horizontalSpacingPx;
							}
							// A row's height is its tallest child, so shorter children are placed
							// flush with the row's top.
							y += ((Number)$lineHeights.get(index)).intValue() + $verticalSpacingPx;
							index = nextIndex;
						}
						return Unit.INSTANCE;
					}

					@Override
					public final Session measure_3p2s80s(final LayoutMeasureScope scope, final List<? extends MeasurableItem> measurables, final long constraints) {
						scope.getClass();
						measurables.getClass();
						final int horizontalSpacingPx = scope.roundToPx($horizontalSpacing);
						final int verticalSpacingPx = scope.roundToPx($verticalSpacing);
						long childConstraints = ConstraintsUtil.copy(constraints, 0, 0, 0, 0, 10);
						final ArrayList linesWithWidths = new ArrayList();
						ArrayList currentLine = new ArrayList();
						int currentWidth = 0;
						for (MeasurableItem measurable_0 : measurables) {
							// Each child is measured exactly once, in input order, against the
							// same derived constraints.
							final PlaceableItem placeable = measurable_0.measure(childConstraints);
							int itemWidth = placeable.width;
							if (!currentLine.isEmpty()) {
								// This is the row's width if the child joins it. The first child
								// in a row gets no leading spacing.
								itemWidth += currentWidth + horizontalSpacingPx;
							}
							// Wrap to a new row when the item would overflow the max width
							if ((!currentLine.isEmpty()) && itemWidth > ConstraintsUtil.getMaxWidth(constraints)) {
								// The full row is stored and the new row begins at this child's
								// width. A child that starts a row is never wrapped, even when it
								// is wider than the maximum.
								linesWithWidths.add(currentLine);
								currentLine = new ArrayList();
								currentWidth = placeable.width;
							}
							else {
								currentWidth = itemWidth;
							}
							currentLine.add(placeable);
						}
						// The last row is added here. With no children, no rows exist.
						if (!currentLine.isEmpty()) {
							linesWithWidths.add(currentLine);
						}
						// A row's width is the sum of its child widths plus spacing between
						// neighbours. For example, 40, 30 and 20 with spacing 8 gives 90+16=106.
						final ArrayList lineWidths = new ArrayList(CollectionUtils.sizeOrDefault(linesWithWidths));
						for (final Object element : linesWithWidths) {
							int sum = 0;
							for (PlaceableItem item : (List<PlaceableItem>)element) {
								sum += item.width;
							}
							lineWidths.add(sum + (((List)element).size() - 1) * horizontalSpacingPx);
						}
						final ArrayList lineHeights = new ArrayList(CollectionUtils.sizeOrDefault(linesWithWidths));
						for (final Object element_0 : linesWithWidths) {
							final Iterator iterator = ((List)element_0).iterator();
							if (!iterator.hasNext()) {
								ThrowHelper.throwNoSuchElement();
								return null;
							}
							// Every stored row holds at least one child, so its height is the
							// maximum of its child heights.
							int maxOfInt = ((PlaceableItem)iterator.next()).height;
							while (iterator.hasNext()) {
								final int next = ((PlaceableItem)iterator.next()).height;
								if (maxOfInt < next) maxOfInt = next;
							}
							lineHeights.add(maxOfInt);
						}
						// The widest row is found here. It is null when there are no rows, and is
						// then treated as 0.
						Iterator iterator_0 = lineWidths.iterator();
						Integer maxWidth;
						if (!iterator_0.hasNext()) {
							maxWidth = null;
						}
						else {
							Comparable maxOrNull = (Comparable)iterator_0.next();
							while (iterator_0.hasNext()) {
								final Comparable next_0 = (Comparable)iterator_0.next();
								if (maxOrNull.compareTo(next_0) < 0) maxOrNull = next_0;
							}
							maxWidth = (Integer)maxOrNull;
						}
						// The clamp keeps the width inside the constraints. For example, a single
						// 250-wide child under a max of 200 yields a 200-wide container.
						final int containerWidth = IntClamper.clamp(maxWidth != null ? maxWidth : 0, ConstraintsUtil.getMinWidth(constraints), ConstraintsUtil.getMaxWidth(constraints));
						int totalHeight = ListMath.sum(lineHeights);
						int elementsBeforeLast = linesWithWidths.size() - 1;
						if (elementsBeforeLast < 0) elementsBeforeLast = 0;
						// Spacing is counted only between rows. For example, rows of 20 and 30
						// with spacing 8 give 58. With no rows the count clamps to 0, so the
						// height is the minimum height.
						final int containerHeight = IntClamper.clamp(elementsBeforeLast * verticalSpacingPx + totalHeight, ConstraintsUtil.getMinHeight(constraints), ConstraintsUtil.getMaxHeight(constraints));
						// Centering uses the clamped container width, not the raw maximum.
						final UnaryFunction lambda = given0 -> placeRows(linesWithWidths, $centerRows, containerWidth, lineWidths, horizontalSpacingPx, lineHeights, verticalSpacingPx, (PlacingScope)given0);
						return scope.layout(containerWidth, containerHeight, NoAlignmentLines.INSTANCE, lambda);
					}
				};
				// Stored so that later compositions reuse the same policy until a spacing or
				// centering slot changes.
				jorg.updateRememberedValue(remembered);
			}
			final LayoutPolicy measurePolicy = (LayoutPolicy)remembered;
			// Closes the replace group opened before the remembered lookup.
			jorg.end(false);
			final int compoundKeyHash = CompositeKeys.currentHash(jorg);
			final LocalValues locals = jorg.currentCompositionLocalMap();
			Modifier modifier_3 = ModifierMaterializer.materialize(jorg, modifier_1);
			UiNode.COMPANION.getClass();
			NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
			// After the shift and mask on the content call, this reduces to the content slot of
			// i_0 moved down 12 bits. For example, static content 0x6000 becomes 6.
			final int contentFlags = (i_0 >> 12 & 0xe | i_0 << 3 & 0x70) << 6 & 0x380 | 6;
			jorg.startReusableNode();
			// A new node is created while inserting; otherwise the existing node is reused.
			if (jorg.inserting) {
				jorg.createNode(factory);
			}
			else {
				jorg.useNode();
			}
			Updater.set(jorg, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
			Updater.set(jorg, UiNodeSetters.SET_LOCALS, locals);
			final SharedLambda g = UiNodeSetters.SET_KEY_HASH;
			// The key hash is written on insertion or when it differs from the remembered value.
			if (jorg.inserting || !BitmapIdentityChecker.areEqual(jorg.rememberedValue(), compoundKeyHash)) {
				ComposeSupport.updateKeyHash(compoundKeyHash, jorg, compoundKeyHash, g);
			}
			Updater.set(jorg, UiNodeSetters.SET_MODIFIER, modifier_3);
			ToStringFormatter.invokeContent(contentFlags >> 6 & 0xe, content, jorg, true);
		}
		// The restart lambda captures the values resolved by defaults together with the original i
		// and i2.
		final float f3 = horizontalSpacing;
		final float f4 = verticalSpacing;
		final boolean z1 = centerRows;
		final RecomposeScope scope = jorg.endRestartGroup();
		if (scope != null) {
			final Modifier modifier_4 = modifier_1;
			scope.block = (given0, given1) -> recomposeDiditFlowRow(modifier_4, f3, f4, z1, content, i, i2, (Composer)given0, (Integer)given1);
		}
	}

	private static final Unit DiditFlowRow_o3XDK20$lambda$1(final Modifier modifier, final float horizontalSpacing, final float verticalSpacing, final boolean centerRows, final BinaryFunction content, final int i, final int i2, final Composer jo, final int changed) {
		// Setting bit 0 keeps the skip test at the top from passing, so the restart always
		// re-executes.
		DiditFlowRow_o3XDK20(modifier, horizontalSpacing, verticalSpacing, centerRows, content, jo, UpdateFlags.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	public static Unit recomposeDiditFlowRow(final Modifier modifier, final float horizontalSpacing, final float verticalSpacing, final boolean centerRows, final BinaryFunction content, final int i, final int i2, final Composer jo, final int changed) {
		return DiditFlowRow_o3XDK20$lambda$1(modifier, horizontalSpacing, verticalSpacing, centerRows, content, i, i2, jo, changed);
	}
}
