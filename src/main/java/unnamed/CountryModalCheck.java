/*
 * Reports whether the last item of a lazy list is visible for one of three selection modals,
 * chosen by kind: 0 for the country modal, 1 for the questionnaire country select, and any other
 * value for the US state modal.
 */
package unnamed;

import me.didit.sdk.features.document.components.CountrySelectionModalKt;
import me.didit.sdk.features.kyb.components.UsStateSelectionModalKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class CountryModalCheck implements NoArgFunction {
   public final byte kind;
   public final LazyListState state;

   public CountryModalCheck(LazyListState state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public Object invoke() {

      switch (this.kind){
         case 0:
            return CountrySelectionModalKt.isLastItemVisible(this.state);

         case 1:
            return QuestionnaireCountrySelectKt.isLastItemVisible(this.state);

         default:
            return UsStateSelectionModalKt.isLastItemVisible(this.state);

      }

   }
}
