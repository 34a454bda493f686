/*
 * Parses the allowed image capture methods from strings that match their Gson names. fromList,
 * also exposed statically, maps each string through Companion.from and keeps only the constants
 * found. A configured list can therefore shrink but never gain unknown entries.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CollectionUtils;
import unnamed.EnumEntriesFactory;
import unnamed.TextUtils;
import unnamed.th1;

public enum ImageCaptureMethod {
   @SerializedName("CAMERA_SCAN")
   CAMERA_SCAN("CAMERA_SCAN"),
   @SerializedName("UPLOAD")
   UPLOAD("UPLOAD");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static List<ImageCaptureMethod> fromList(List<String> methods) { return Companion.fromList(methods); }
   private static final th1 $ENTRIES;

   private ImageCaptureMethod(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   static {
      $ENTRIES = EnumEntriesFactory.enumEntries(values());
   }

   public static th1 getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Compares each entry's value with TextUtils.equalsIgnoreCase in declaration order, and
       * returns null when nothing matches.
       */
      public final ImageCaptureMethod from(String value) {
         Iterator iterator = ImageCaptureMethod.getEntries().iterator();

         Object element;
         ImageCaptureMethod result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!TextUtils.equalsIgnoreCase(((ImageCaptureMethod)element).getValue(), value));

            result = (ImageCaptureMethod)element;
         }

         return result;
      }

      public final List<ImageCaptureMethod> fromList(List<String> methods) {
         // A null list yields just CAMERA_SCAN, while an empty list yields an empty list, so
         // callers see the two cases differently.
         if (methods != null) {
            // Unknown method names are skipped.
            ArrayList<ImageCaptureMethod> parsed = new ArrayList<>();
            Iterator<String> iterator = methods.iterator();

            while(iterator.hasNext()) {
               String name = iterator.next();
               ImageCaptureMethod method = ImageCaptureMethod.Companion.from(name);
               if (method != null) {
                  // Duplicates are kept and order follows the input: ["UPLOAD", "VIDEO", "UPLOAD"]
                  // gives [UPLOAD, UPLOAD].
                  parsed.add(method);
               }
            }

            return parsed;
         } else {
            return CollectionUtils.singletonList(ImageCaptureMethod.CAMERA_SCAN);
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
