/*
 * Wraps an action so that two wrappers are equal when their delegates are equal, and takes its
 * hash code from the delegate.
 */
package unnamed;

public final class FunctionDelegateWrapper implements DelegatingFunction {

   public final ActionsHolder function;

   public FunctionDelegateWrapper(ActionsHolder function) {
      this.function = function;
   }

   @Override
   public CallableFunction getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof FunctionDelegateWrapper) {
         // Any FunctionDelegateWrapper is compared by its delegate; objects of other types are
         // never equal.
         CallableFunction delegate = ((DelegatingFunction)other).getFunctionDelegate();
         return Intrinsics.areEqual(this.function, delegate);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }
}
