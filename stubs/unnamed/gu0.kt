// Stands for kotlinx.coroutines.CoroutineScope.
package unnamed

import kotlinx.coroutines.CoroutineScope

interface gu0 : CoroutineScope
