/*
 * One class performs one of two DataStore operations, chosen by a kind byte that the public
 * constructors fix. Kind 0 reads the stored value into a SourceHolder and records the current
 * version in a TargetHolder. Kind 1 runs a transform over a snapshot in an ExecutionContext and
 * writes the result back when it differs.
 */
package unnamed

class DataStoreWriter private constructor(
    private val kind: Byte,
    private val repository: DataStoreHolder,
    private val source: Any,
    private val target: Any
) {
    constructor(source: SourceHolder, repository: DataStoreHolder, target: TargetHolder) :
        this(0, repository, source, target)

    constructor(repository: DataStoreHolder, context: ExecutionContext, transform: BinaryFunction) :
        this(1, repository, context, transform)

    /**
     * Kind 0 goes to writeSource, which returns Unit; any other kind goes to writeTarget.
     */
    suspend fun run(): Any? = if (kind == 0.toByte()) writeSource() else writeTarget()

    private suspend fun writeSource() {
        val sourceHolder = source as SourceHolder
        val targetHolder = target as TargetHolder
        try {
            sourceHolder.value = repository.connection.value.readScope(ReadAction(3, null))
            // The version is recorded only after the read succeeds; a DataCorruptionException
            // skips it.
            targetHolder.value = repository.coordinator().currentVersion() as Int
        } catch (e: DataCorruptionException) {
            // Corrupted data: write the held value back and keep the version it yields
            targetHolder.value = repository.writeData(sourceHolder.value, true) as Int
        }
    }

    private suspend fun writeTarget(): Any? {
        val snapshot = repository.readState(true) as DataStoreSnapshot
        val context = source as ExecutionContext
        val update =
            SnapshotUpdate(target as BinaryFunction, snapshot, null, 20)
        val result = ContextSwitcher.runIn(context, update)
        val data = snapshot.data
        // Comparing hashes detects in-place mutation of the snapshot's data during the transform;
        // null data counts as hash 0.
        if ((data?.hashCode() ?: 0) != snapshot.dataHash) {
            error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // An equal result skips the write.
        if (snapshot.data == result) {
            return result
        }
        repository.writeData(result, true)
        return result
    }
}
