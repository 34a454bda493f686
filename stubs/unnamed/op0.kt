// Stands for androidx.camera.core.impl.Config.OptionPriority (the priority of a face stream option).
package unnamed

typealias op0 = androidx.camera.core.impl.Config.OptionPriority
