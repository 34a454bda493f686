// Stands for coil-svg's SvgDecoder.Factory (SVG logos), a library not served here: it decodes nothing, so coil's own
// bitmap decoders handle every logo.
package unnamed

import coil.ImageLoader
import coil.decode.Decoder as CoilDecoder
import coil.fetch.SourceResult
import coil.request.Options

class Decoder : CoilDecoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): CoilDecoder? = null
}
