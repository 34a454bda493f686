/*
 * Holds one shared instance created in the static initializer, which also builds four encoder
 * descriptions of EncodedModel with handlers numbered 1 to 4, all in DEFAULT mode.
 */
package unnamed;

public final class EncoderRegistry implements ClassEncoder {
   public static final EncoderRegistry instance;

   @Override
   public final void encode(Object obj, Object encoderContext) {
      if (obj == null) {
         EncoderContext context = (EncoderContext) encoderContext;
         throw null;
      }

      throw new ClassCastException();
   }

   static {
      EncoderRegistry registry = new EncoderRegistry();
      instance = registry;
      // Each call pairs EncodedModel with a handler carrying a distinct number, and the built
      // results are not kept here.
      Encoders.build(Encoders.describe(EncodedModel.class, new EncodingHandler(1, EncodingMode.DEFAULT)));
      Encoders.build(Encoders.describe(EncodedModel.class, new EncodingHandler(2, EncodingMode.DEFAULT)));
      Encoders.build(Encoders.describe(EncodedModel.class, new EncodingHandler(3, EncodingMode.DEFAULT)));
      Encoders.build(Encoders.describe(EncodedModel.class, new EncodingHandler(4, EncodingMode.DEFAULT)));
   }
}
