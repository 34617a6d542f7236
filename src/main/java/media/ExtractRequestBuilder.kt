package media

/**
 * Builds the ffmpeg argument list that extracts the audio track of [input] into [output].
 */
class ExtractRequestBuilder private constructor() {

    companion object {

        /**
         * [format]: mp3, aac, m4a, wav or flac (anything else lets ffmpeg pick by [output]'s
         * extension); [bitRate] in kbit/s and [sampleRate] in Hz, "0" keeps the source's.
         */
        fun build(
            input: String,
            format: String,
            bitRate: String,
            sampleRate: String,
            output: String
        ): Array<String> {
            val args = arrayListOf("ffmpeg", "-y", "-i", input, "-vn")
            val codec = when (format.lowercase()) {
                "mp3" -> "libmp3lame"
                "aac", "m4a" -> "aac"
                "wav" -> "pcm_s16le"
                "flac" -> "flac"
                else -> null
            }
            if (codec != null) args.addAll(listOf("-acodec", codec))
            if (bitRate != "0") args.addAll(listOf("-b:a", bitRate + "k"))
            if (sampleRate != "0") args.addAll(listOf("-ar", sampleRate))
            args.add(output)
            return args.toTypedArray()
        }
    }
}
