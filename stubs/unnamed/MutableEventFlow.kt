// Stands for kotlinx.coroutines.flow.MutableSharedFlow.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

interface MutableEventFlow<T> : MutableSharedFlow<T>
