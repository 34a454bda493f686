// Stands for kotlinx.coroutines.flow.MutableStateFlow (GeolocationManager named it
// MutableStateHolder, a name the Compose code uses for MutableState).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface MutableStateFlowHolder<T> : MutableStateFlow<T>
