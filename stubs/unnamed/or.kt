// Stands for androidx.camera.core.ResolutionInfo.ResolutionInfoInternal (the values a bound use case's ResolutionInfo holds).
package unnamed

typealias or = androidx.camera.core.ResolutionInfo.ResolutionInfoInternal
