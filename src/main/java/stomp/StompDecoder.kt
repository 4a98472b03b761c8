package stomp

import com.go.tou.data.network.websocket.models.StompCommand
import com.go.tou.data.network.websocket.models.StompHeaders
import com.go.tou.data.network.websocket.models.StompMessage
import kotlin.text.Charsets.UTF_8

/**
 * Reads one STOMP frame as StompEncoder writes it: the command line, header lines, an empty line,
 * then the body up to content-length or the closing zero byte. A bare end-of-line is a heartbeat.
 * Frames with a command the client doesn't handle give null.
 */
class StompDecoder {
    fun decode(bytes: ByteArray): StompMessage? {
        val text = String(bytes, UTF_8)
        if (text.isBlank() || text.trim('\n', '\r', '\u0000').isEmpty()) {
            return StompMessage.Builder().build(StompCommand.HEARTBEAT)
        }
        val frame = text.trimStart('\n', '\r')
        val headBreak = Regex("\r?\n\r?\n").find(frame) ?: return null
        val headEnd = headBreak.range.first
        val lines = frame.substring(0, headEnd).split('\n').map { it.trimEnd('\r') }
        val command = StompCommand.values().firstOrNull { it.name == lines.first() } ?: return null
        // CONNECT and CONNECTED frames carry their header values unescaped.
        val escaped = command != StompCommand.CONNECT && command != StompCommand.CONNECTED
        val headers = LinkedHashMap<String, String>()
        for (line in lines.drop(1)) {
            val colon = line.indexOf(':').takeIf { it > 0 } ?: continue
            val key = line.substring(0, colon).let { if (escaped) unescape(it) else it }
            // The first occurrence of a repeated header wins.
            headers.putIfAbsent(key, line.substring(colon + 1).let { if (escaped) unescape(it) else it })
        }
        val bodyBytes = frame.substring(headBreak.range.last + 1).toByteArray(UTF_8)
        val length = headers["content-length"]?.toIntOrNull()
        val body = if (length != null && length <= bodyBytes.size) bodyBytes.copyOf(length)
        else bodyBytes.copyOf(bodyBytes.indexOf(0).takeIf { it >= 0 } ?: bodyBytes.size)
        val builder = StompMessage.Builder().addHeader(StompHeaders(headers))
        if (command.isBodyAllowed) builder.setPayloadBytes(body)
        return builder.build(command)
    }

    private fun unescape(value: String): String {
        val out = StringBuilder(value.length)
        var i = 0
        while (i < value.length) {
            val c = value[i]
            if (c == '\\' && i + 1 < value.length) {
                when (value[i + 1]) {
                    'c' -> out.append(':')
                    'n' -> out.append('\n')
                    'r' -> out.append('\r')
                    '\\' -> out.append('\\')
                    else -> out.append(c).append(value[i + 1])
                }
                i += 2
            } else {
                out.append(c)
                i++
            }
        }
        return out.toString()
    }
}
