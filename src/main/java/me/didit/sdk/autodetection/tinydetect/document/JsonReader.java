/*
 * Parses a small JSON text by recursive descent, driven by one cursor into the string. readObject
 * is the entry point. Values come back as String, List for arrays, LinkedHashMap for objects (so
 * key order follows the text), Boolean, null, or Double for every number. peek skips whitespace
 * before looking at a character and expect consumes one required character. readItems runs the
 * shared comma-separated loop for both objects and arrays, calling back into readObjectEntry or
 * readArrayItem for each item. Malformed text either aborts with "invalid detector metadata" or
 * throws when the cursor runs past the end of the string.
 */
package me.didit.sdk.autodetection.tinydetect.document;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionCallback;
import unnamed.Chars;
import unnamed.LambdaDispatcher;
import unnamed.Preconditions;
import unnamed.RegionMatcher;
import unnamed.StringUtils;
import unnamed.Unit;

/** Minimal JSON reader for the detector metadata block. */
public final class JsonReader {
   private final String text;
   /**
    * The cursor only moves forward and all methods share it, so each reader parses one value. A
    * second readObject call continues from where the first one stopped.
    */
   private int index;
   public static final int $stable = 8;

   public JsonReader(String text) {
      this.text = text;
   }

   /**
    * Static entry points through which the item callbacks built in readObject and readArray reach
    * the private helpers.
    */
   public static Unit invokeReadArrayItem(ArrayList list, JsonReader reader) {
      return readArrayItem(list, reader);
   }

   public static Unit invokeReadObjectEntry(JsonReader reader, LinkedHashMap map) {
      return readObjectEntry(reader, map);
   }

   private final void expect(char expected) {
      if (this.peek() == expected) {
         ++this.index;
      } else {
         Preconditions.abortWith("invalid detector metadata");
      }

   }

   private final char peek() {
      // charAt throws once the cursor passes the end, so text that ends in whitespace or is cut
      // short ends in an exception rather than a clean abort.
      while(Chars.isWhitespace(this.text.charAt(this.index))) {
         ++this.index;
      }

      return this.text.charAt(this.index);
   }

   public final Map<String, Object> readObject() {
      LinkedHashMap<String, Object> map = new LinkedHashMap<>();
      this.readItems('{', '}', new LambdaDispatcher(this, map, (byte) 23));
      return map;
   }

   private static final Unit readObjectEntry(JsonReader reader, LinkedHashMap map) {
      String key = reader.readString();
      reader.expect(':');
      map.put(key, reader.readValue());
      return Unit.INSTANCE;
   }

   private final List<Object> readArray() {
      ArrayList<Object> list = new ArrayList<>();
      this.readItems('[', ']', new LambdaDispatcher(list, this, (byte) 24));
      return list;
   }

   private static final Unit readArrayItem(ArrayList list, JsonReader reader) {
      list.add(reader.readValue());
      return Unit.INSTANCE;
   }

   /**
    * Trace for "[1, 2]": expect consumes '[', then peek sees '1', which is not the close
    * character. The action reads 1, the comma is skipped, the action reads 2, and peek sees ']',
    * so the loop ends and expect consumes it. For an empty "{}" or "[]" only the close character
    * is consumed. In "[1,]" the second item reaches readNumber with nothing to parse, and
    * parseDouble throws.
    */
   private final void readItems(char open, char close, ActionCallback action) {
      this.expect(open);
      char next = this.peek();
      if (next == close) {
         ++this.index;
      } else {
         for(action.invoke(); this.peek() == ','; action.invoke()) {
            ++this.index;
         }

         this.expect(close);
      }

   }

   private final String readString() {
      StringBuilder builder = new StringBuilder();
      this.expect('"');

      while(true) {
         // The characters inside a string are taken raw, including whitespace, and no check is
         // made for the end of the text.
         char current = this.text.charAt(this.index++);
         if (current == '"') {
            return builder.toString();
         }

         if (current != '\\') {
            builder.append(current);
         } else {
            char escape = this.text.charAt(this.index++);
            switch (escape) {
               case 'b' -> builder.append('\b');
               case 'f' -> builder.append('\f');
               case 'n' -> builder.append('\n');
               case 'r' -> builder.append('\r');
               case 't' -> builder.append('\t');
               case 'u' -> {
                  String hex = this.text.substring(this.index, this.index + 4);
                  Chars.checkRadix(16);
                  builder.append((char) Integer.parseInt(hex, 16));
                  this.index += 4;
               }
               // Any other escaped character, such as a quote, backslash or slash, is appended as
               // itself.
               default -> builder.append(escape);
            }
         }
      }
   }

   private final double readNumber() {
      int start = this.index;

      // Collects the longest run of number characters and leaves validation to parseDouble. For
      // example "1e5" gives 100000.0 and "-0.5" gives -0.5. A run with no characters throws
      // NumberFormatException.
      while(this.index < this.text.length() && StringUtils.contains("+-.0123456789eE", this.text.charAt(this.index))) {
         ++this.index;
      }

      return Double.parseDouble(this.text.substring(start, this.index));
   }

   private final Object readValue() {
      char next = this.peek();
      if (next == '"') {
         return this.readString();
      } else if (next == '[') {
         return this.readArray();
      } else if (next == 'f') {
         return this.readLiteral("false", Boolean.FALSE);
      } else if (next == 'n') {
         return this.readLiteral("null", null);
      } else if (next == 't') {
         return this.readLiteral("true", Boolean.TRUE);
      } else {
         // Any character not matched above, including a stray ']' or '}', is handed to readNumber.
         return next == '{' ? this.readObject() : this.readNumber();
      }
   }

   private final Object readLiteral(String word, Object value) {
      // The literal must start exactly at the cursor. Whatever follows it is left for the caller's
      // next peek to deal with.
      if (RegionMatcher.regionMatches(this.text, word, this.index, false)) {
         this.index += word.length();
         return value;
      } else {
         Preconditions.abortWith("invalid detector metadata");
         return null;
      }
   }
}
