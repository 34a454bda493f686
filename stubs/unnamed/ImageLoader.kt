// Stands for coil.ImageLoader, holding the library's loader.
package unnamed

class ImageLoader(@JvmField val real: coil.ImageLoader)
