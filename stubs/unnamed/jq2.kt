// Stands for androidx.lifecycle.LifecycleEventObserver (an observer the screens add to a lifecycle and remove on dispose).
package unnamed

typealias jq2 = androidx.lifecycle.LifecycleEventObserver
