// Stand-in for coil-gif's ImageDecoderDecoder (not on the class path) as app/valvotec/loader's
// DecoderSizeListener, its header listener, reads it: only the request options it decodes with.
package app.valvotec.loader

import coil.request.Options

class ImageFetcher(val options: Options)
