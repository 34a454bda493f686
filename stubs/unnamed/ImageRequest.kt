// Stands for coil.request.ImageRequest, holding the library's request.
package unnamed

class ImageRequest(@JvmField val real: coil.request.ImageRequest)
