// Stands for androidx.compose.runtime.SnapshotMutableIntStateImpl (mutableIntStateOf), handing on to the runtime's.
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class MutableIntState private constructor(private val real: androidx.compose.runtime.MutableIntState) :
    RetryCounter, androidx.compose.runtime.MutableIntState by real {
    constructor(value: Int) : this(mutableIntStateOf(value))
}
