// Stands for androidx.camera.core.resolutionselector.ResolutionSelector (the face stream's and still's size selectors).
package unnamed

typealias hx3 = androidx.camera.core.resolutionselector.ResolutionSelector
