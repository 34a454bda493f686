// Stands for coil.ComponentRegistry (interceptors, mappers, keyers, fetchers and decoders); the SDK registers decoders only.
package unnamed

import coil.ComponentRegistry

class ImageLoaderComponents(
    interceptors: List<*>,
    mappers: List<*>,
    keyers: List<*>,
    fetchers: List<*>,
    decoders: List<*>,
) {
    @JvmField val real: ComponentRegistry = ComponentRegistry.Builder().apply {
        decoders.forEach { add(it as coil.decode.Decoder.Factory) }
    }.build()
}
