// Stands for androidx.compose.runtime.MutableState, under the name ActiveLivenessWebView's lambdas use.
package unnamed;

public interface StateValue extends MutableStateHolder {
}
