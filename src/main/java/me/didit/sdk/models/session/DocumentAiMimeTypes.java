/*
 * Turns accepted document formats, given as MIME types or bare file extensions, into a
 * deduplicated MIME list, and builds a short upper-case label from such a list. normalize falls
 * back to the defaults list on empty input and uses the extensionToMime table for extensions.
 * displayLabel works on its output or on any MIME list. Both keep first-seen order through a
 * LinkedHashSet.
 */
package me.didit.sdk.models.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.ErrorCode;
import unnamed.ListUtils;
import unnamed.MapFactory;
import unnamed.StringUtils;
import unnamed.TextUtils;

public final class DocumentAiMimeTypes {
   public static final DocumentAiMimeTypes INSTANCE = new DocumentAiMimeTypes();
   /**
    * Includes both "image/jpeg" and "image/jpg"; both contain a slash, so normalize keeps each one
    * as given.
    */
   private static final List<String> defaults = CollectionUtils.listOf(new String[]{"application/pdf", "image/jpeg", "image/jpg", "image/png", "image/webp"});
   private static final Map<String, String> extensionToMime;
   public static final int $stable = 8;

   private DocumentAiMimeTypes() {
   }

   public final List<String> getDefaults() {
      return defaults;
   }

   /**
    * mimeTypesOrExtensions must be non-null, since isEmpty is called on it. Entries that already
    * contain a slash pass through unchanged, with their case kept.
    */
   public static final List<String> normalize(List<String> mimeTypesOrExtensions) {
      List<String> source;
      if (mimeTypesOrExtensions.isEmpty()) {
         source = defaults;
      } else {
         source = mimeTypesOrExtensions;
      }

      Set<String> seen = new LinkedHashSet<>();
      ArrayList<String> normalized = new ArrayList<>();
      Iterator<String> iterator = source.iterator();

      while(iterator.hasNext()) {
         String entry = iterator.next();
         // Bare extensions (with or without a leading dot) are mapped to a MIME type.
         if (!StringUtils.contains(entry, "/", false)) {
            if (TextUtils.startsWith(entry, ".", false)) {
               entry = StringUtils.drop(1, entry);
            }

            String key = entry.toLowerCase(Locale.ROOT);
            String mime = extensionToMime.get(key);
            if (mime == null) {
               // Unknown extensions still yield a MIME string: "docx" becomes "application/docx".
               mime = "application/".concat(key);
            }

            entry = mime;
         }

         // Duplicates are dropped after mapping, so [".PNG", "image/png", "jpg"] gives
         // ["image/png", "image/jpeg"].
         if (seen.add(entry)) {
            normalized.add(entry);
         }
      }

      return normalized;
   }

   public final String displayLabel(List<String> mimeTypes) {
      Set<String> seen = new LinkedHashSet<>();
      ArrayList<String> labels = new ArrayList<>();
      Iterator<String> iterator = mimeTypes.iterator();

      while(iterator.hasNext()) {
         String mimeType = iterator.next();
         // The part after the last slash is used as the label, falling back to the whole value.
         int slash;
         String subtype;
         if (StringUtils.contains(mimeType, "/", false) && (slash = StringUtils.lastIndexOf(6, mimeType, "/")) != -1) {
            subtype = mimeType.substring(slash + 1, mimeType.length());
         } else {
            subtype = mimeType;
         }

         String result;
         // An entry ending in a slash, such as "image/", has an empty subtype and is labelled with
         // the whole value, "IMAGE/".
         if (subtype.length() != 0) {
            result = subtype;
         } else {
            result = mimeType;
         }

         String label = result.toUpperCase(Locale.ROOT);
         // Deduplication runs on the upper-case label, so "image/png" twice gives one "PNG", while
         // "image/jpeg" and "image/jpg" stay separate as "JPEG" and "JPG".
         if (seen.add(label)) {
            labels.add(label);
         }
      }

      // Labels are joined with ", ", for example "PDF, PNG".
      return ListUtils.joinToString(labels, ", ", null, null, null, 62);
   }

   static {
      extensionToMime = MapFactory.mapOf(new ErrorCode("pdf", "application/pdf"), new ErrorCode("jpg", "image/jpeg"), new ErrorCode("jpeg", "image/jpeg"), new ErrorCode("png", "image/png"), new ErrorCode("webp", "image/webp"), new ErrorCode("tiff", "image/tiff"), new ErrorCode("tif", "image/tiff"), new ErrorCode("zip", "application/zip"));
   }
}
