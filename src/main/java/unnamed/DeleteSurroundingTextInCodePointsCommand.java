/*
 * Deletes a given number of code points before and after the cursor in an editing buffer, counting
 * a high surrogate followed by a low surrogate as one. The constructor rejects negative counts
 * through Preconditions.check. apply turns each count into a length in chars, clamped at the ends
 * of the text, then removes both spans. Equality, hashing and the text form depend only on the two
 * counts.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand implements TextEditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            Preconditions.check("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override // unnamed.TextEditCommand
    public final void apply(EditingBuffer editingBuffer) {
        // beforeIndex and afterIndex count code points consumed. beforeLength and afterLength
        // count chars, and run ahead of the index whenever a pair is taken.
        int afterIndex = 0;
        int beforeLength = 0;
        int beforeIndex = 0;
        while (true) {
            int limit = this.lengthBeforeCursor;
            if (beforeIndex >= limit) {
                break;
            }
            int next = beforeLength + 1;
            // Clamps at the start of the text: when no more than next chars lie before
            // selectionEnd, the whole prefix is taken. Example: selectionEnd 1 with one code point
            // requested gives next 1, so beforeLength becomes 1.
            if (editingBuffer.selectionEnd <= next) {
                beforeLength = editingBuffer.selectionEnd;
                break;
            }
            // Checks the two chars ending at selectionEnd - next. Example: in "a😀" with
            // selectionEnd 3 and a count of 1, next is 1, the chars at 1 and 2 form a pair, and
            // beforeLength becomes 2.
            char previousChar = editingBuffer.charAt((editingBuffer.selectionEnd - next) - 1);
            char currentChar = editingBuffer.charAt(editingBuffer.selectionEnd - next);
            // A surrogate pair counts as one code point.
            if (Character.isHighSurrogate(previousChar) && Character.isLowSurrogate(currentChar)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
            beforeIndex++;
        }
        int afterLength = 0;
        while (true) {
            int limit = this.lengthAfterCursor;
            if (afterIndex >= limit) {
                break;
            }
            int next = afterLength + 1;
            // Clamps at the end of the text, taking everything after selectionStart. Example: "ab"
            // with selectionStart 1 and a count of 1 gives 1 + 1 >= 2, so afterLength is 1.
            if (editingBuffer.selectionStart + next >= editingBuffer.text.length()) {
                afterLength = editingBuffer.text.length() - editingBuffer.selectionStart;
                break;
            }
            // Example: "😀b" with selectionStart 0 and a count of 1 gives next 1, which passes the
            // end check, and the chars at 0 and 1 pair up, so afterLength is 2.
            char previousChar = editingBuffer.charAt((editingBuffer.selectionStart + next) - 1);
            char currentChar = editingBuffer.charAt(editingBuffer.selectionStart + next);
            if (Character.isHighSurrogate(previousChar) && Character.isLowSurrogate(currentChar)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
            afterIndex++;
        }
        // Both lengths are measured before either delete, so neither loop sees text changed here.
        // The text after the cursor goes first, which leaves the boundary the second delete reads.
        editingBuffer.delete(editingBuffer.selectionStart, afterLength + editingBuffer.selectionStart);
        editingBuffer.delete(editingBuffer.selectionEnd - beforeLength, editingBuffer.selectionEnd);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand deleteSurroundingTextInCodePointsCommand = (DeleteSurroundingTextInCodePointsCommand) obj;
        if (this.lengthBeforeCursor != deleteSurroundingTextInCodePointsCommand.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == deleteSurroundingTextInCodePointsCommand.lengthAfterCursor;
    }

    public final int hashCode() {
        // Computed as before * 31 + after, so (1, 0) and (0, 31) both hash to 31. Equal commands
        // always hash alike.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return ToStringFormatter.appendFieldAndClose(sb, this.lengthAfterCursor, ')');
    }
}
