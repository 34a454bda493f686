/*
 * Implements a one-argument callback with two behaviours, chosen by kind, which each constructor
 * sets. Kind 0 takes one paragraph entry and clips the packed selection range to that paragraph's
 * index span. It writes left, top, right and bottom per character into a shared float array,
 * starting at the cursor, then shifts those tops and bottoms by the running vertical offset. It
 * then advances the cursor and adds the paragraph height to the offset. Kind 1 passes its
 * painters, range and icon variant, with a DrawScope, to ResultIconKt.b. Kind 0 calls carry cursor
 * and offset state between them, so paragraphs must be fed in order.
 */
package unnamed;

import android.text.Layout;

import java.io.Serializable;

import me.didit.sdk.ui.components.ResultIconKt;
import me.didit.sdk.ui.components.ResultIconVariant;

public final class TextRangeRectsFunction implements ActionsHolder {
    /**
     * 0 selects the character-box path and 1 the icon-drawing path; arg1 to arg3 hold different
     * types in each.
     */
    public final byte kind;
    /**
     * Packed pair of offsets, read back with TextRangeUtils.start and end.
     */
    public final long range;
    public final Object arg1;
    public final Serializable arg2;
    public final Object arg3;

    /**
     * cursorState holds the next write index in array and offsetState the vertical offset; each
     * invoke updates both.
     */
    public TextRangeRectsFunction(long range, float[] array, CursorState cursorState, OffsetState offsetState) {
        this.kind = 0;
        this.range = range;
        this.arg1 = array;
        this.arg2 = cursorState;
        this.arg3 = offsetState;
    }



    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float[] array = (float[]) this.arg1;
                CursorState cursorState = (CursorState) this.arg2;
                OffsetState offsetState = (OffsetState) this.arg3;
                LineMetrics lineMetrics = (LineMetrics) obj;
                TextLayoutResultHolder textLayoutResultHolder = lineMetrics.paragraph;
                int startIndex = lineMetrics.startIndex;
                int endIndex = lineMetrics.endIndex;
                long selection = this.range;
                // Clamps the selection to this paragraph: for selection 5..20 over a paragraph
                // spanning 10..30, start becomes 10 and end becomes 20.
                int start = startIndex > TextRangeUtils.start(selection) ? lineMetrics.startIndex : TextRangeUtils.start(selection);
                int end = endIndex >= TextRangeUtils.end(selection) ? TextRangeUtils.end(selection) : endIndex;
                // Both clamped ends go through toLocalIndex and are repacked, giving the offsets
                // used against this paragraph's Layout.
                long localRange = TextRangeFactory.pack(lineMetrics.toLocalIndex(start), lineMetrics.toLocalIndex(end));
                int arrayIndex = cursorState.value;
                TextLayoutWrapper textLayoutWrapper = textLayoutResultHolder.layoutWrapper;
                int startOffset = TextRangeUtils.start(localRange);
                int endOffset = TextRangeUtils.end(localRange);
                Layout layout = textLayoutWrapper.layout;
                int length = layout.getText().length();
                // The checks require 0 <= startOffset < endOffset <= text length, plus room for
                // four floats per character from the cursor.
                if (startOffset < 0) {
                    Preconditions.check("startOffset must be > 0");
                }
                if (startOffset >= length) {
                    Preconditions.check("startOffset must be less than text length");
                }
                if (endOffset <= startOffset) {
                    Preconditions.check("endOffset must be greater than startOffset");
                }
                if (endOffset > length) {
                    Preconditions.check("endOffset must be smaller or equal to text length");
                }
                // For example, 3 characters need at least 12 free slots after arrayIndex.
                if (array.length - arrayIndex < (endOffset - startOffset) * 4) {
                    Preconditions.check("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                // endOffset is exclusive, so the last character's line is looked up at endOffset -
                // 1.
                int lineForOffset = layout.getLineForOffset(startOffset);
                int lineForOffset2 = layout.getLineForOffset(endOffset - 1);
                RectsCalculator rectsCalculator = new RectsCalculator(textLayoutWrapper);
                if (lineForOffset <= lineForOffset2) {
                    while (true) {
                        int lineStart = layout.getLineStart(lineForOffset);
                        int lineEnd = textLayoutWrapper.getLineEnd(lineForOffset);
                        // Intersecting the range with this line's span writes each character
                        // exactly once across the lines.
                        int max = Math.max(startOffset, lineStart);
                        int min = Math.min(endOffset, lineEnd);
                        float top = textLayoutWrapper.getLineTop(lineForOffset);
                        float bottom = textLayoutWrapper.getLineBottom(lineForOffset);
                        // A paragraph direction of 1 is Layout.DIR_LEFT_TO_RIGHT.
                        boolean ltr = layout.getParagraphDirection(lineForOffset) == 1;
                        // Writes left, top, right, bottom of each character's box
                        while (max < min) {
                            boolean isRtlCharAt = layout.isRtlCharAt(max);
                            float left;
                            float right;
                            // For an RTL character, the position at its own offset is its right
                            // edge and the position after it is its left edge; for other
                            // characters it is the reverse. The third flag is true when character
                            // and paragraph directions agree.
                            if (ltr && !isRtlCharAt) {
                                left = rectsCalculator.getHorizontalPosition(false, false, true, max);
                                right = rectsCalculator.getHorizontalPosition(true, true, true, max + 1);
                            } else if (ltr && isRtlCharAt) {
                                right = rectsCalculator.getHorizontalPosition(false, false, false, max);
                                left = rectsCalculator.getHorizontalPosition(true, true, false, max + 1);
                            } else if (!ltr && isRtlCharAt) {
                                right = rectsCalculator.getHorizontalPosition(false, false, true, max);
                                left = rectsCalculator.getHorizontalPosition(true, true, true, max + 1);
                            } else {
                                left = rectsCalculator.getHorizontalPosition(false, false, false, max);
                                right = rectsCalculator.getHorizontalPosition(true, true, false, max + 1);
                            }
                            array[arrayIndex] = left;
                            array[arrayIndex + 1] = top;
                            array[arrayIndex + 2] = right;
                            array[arrayIndex + 3] = bottom;
                            arrayIndex += 4;
                            max++;
                        }
                        // Stops after the line holding the last character; every line in between
                        // is visited.
                        if (lineForOffset == lineForOffset2) {
                            break;
                        }
                        lineForOffset++;
                    }
                }
                int arrayStart = cursorState.value;
                // Only the floats written in this call are shifted: the local range length times
                // four, counted from the cursor.
                int arrayEnd = (TextRangeUtils.length(localRange) * 4) + arrayStart;
                int index = cursorState.value;
                if (index < arrayEnd) {
                    do {
                        // Adds the accumulated offset to each top and bottom, placing this
                        // paragraph's boxes after the heights of earlier paragraphs; lefts and
                        // rights stay unchanged.
                        float value = array[index + 1];
                        float offset = offsetState.value;
                        array[index + 1] = value + offset;
                        array[index + 3] = array[index + 3] + offset;
                        index += 4;
                    } while (index < arrayEnd);
                }
                // Moves the cursor past this paragraph's boxes and grows the offset by its height,
                // ready for the next paragraph.
                cursorState.value = arrayEnd;
                offsetState.value += textLayoutResultHolder.getHeight();
                return UnitValue.INSTANCE;
            default:
                // Kind 1 reads the same fields as two painters and an icon variant, and draws into
                // the DrawScope argument.
                Painter painter = (Painter) this.arg1;
                ResultIconVariant resultIconVariant = (ResultIconVariant) this.arg2;
                Painter painter2 = (Painter) this.arg3;
                DrawScope drawScope = (DrawScope) obj;
                return ResultIconKt.b(painter, this.range, resultIconVariant, painter2, drawScope);
        }
    }

    /**
     * Sets kind to 1; every field is final, so the chosen path cannot change after construction.
     */
    public TextRangeRectsFunction(Painter painter, long range, ResultIconVariant resultIconVariant, Painter painter2) {
        this.kind = 1;
        this.arg1 = painter;
        this.range = range;
        this.arg2 = resultIconVariant;
        this.arg3 = painter2;
    }
}
