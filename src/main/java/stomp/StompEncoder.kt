/*
 * Serializes a StompMessage into the bytes of one STOMP frame. encode writes a bare line feed for
 * heartbeats and otherwise calls writeFrame. writeFrame writes the command line, the headers from
 * writeHeaders, a blank line, the payload and a trailing NUL byte. writeHeaders escapes keys and
 * values through encodeHeaderBytes, except on CONNECT and CONNECTED frames. For commands that
 * allow a body, it replaces any supplied content-length with the payload's real size.
 */
package stomp

import com.go.tou.data.network.websocket.models.StompCommand
import com.go.tou.data.network.websocket.models.StompCommand.CONNECT
import com.go.tou.data.network.websocket.models.StompCommand.CONNECTED
import com.go.tou.data.network.websocket.models.StompCommand.HEARTBEAT
import com.go.tou.data.network.websocket.models.StompMessage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlin.text.Charsets.UTF_8

class StompEncoder {
    fun encode(message: StompMessage): ByteArray {
        val bytes = ByteArrayOutputStream(64 + message.payload.size)
        DataOutputStream(bytes).use { out ->
            when (val command = message.command) {
                HEARTBEAT -> out.write(LF.toByteArray(UTF_8))
                else -> writeFrame(out, command, message)
            }
        }
        return bytes.toByteArray()
    }

    private fun writeFrame(out: DataOutputStream, stompCommand: StompCommand, message: StompMessage) {
        out.write(stompCommand.toString().toByteArray(UTF_8))
        out.write('\n'.code)
        writeHeaders(message, out)
        out.write('\n'.code)
        out.write(message.payload)
        // NUL terminates the frame, as STOMP requires.
        out.writeByte(0)
    }

    private fun writeHeaders(message: StompMessage, out: DataOutputStream) {
        // With no headers, no content-length line is written either, even for commands that allow
        // a body.
        if (message.headers.isEmpty()) return
        val command = message.command
        // CONNECT and CONNECTED frames are written without header escaping.
        val shouldEscape = command != CONNECT && command != CONNECTED
        message.headers.forEach { (key, value) ->
            if (!command.isBodyAllowed || key != HEADER_CONTENT_LENGTH) {
                out.write(encodeHeaderBytes(key, shouldEscape))
                out.write(':'.code)
                out.write(encodeHeaderBytes(value, shouldEscape))
                out.write('\n'.code)
            }
        }
        if (command.isBodyAllowed) {
            out.write(HEADER_CONTENT_LENGTH.toByteArray(UTF_8))
            out.write(':'.code)
            // Length is the payload's byte count, so a 5-byte payload gives content-length:5.
            out.write(message.payload.size.toString().toByteArray(UTF_8))
            out.write('\n'.code)
        }
    }

    private fun encodeHeaderBytes(input: String, shouldEscape: Boolean): ByteArray {
        val str = if (shouldEscape) {
            escapeHeaderValue(input)
        } else {
            input
        }
        return str.toByteArray(UTF_8)
    }

    /**
     * For example, the value a:b becomes a\cb, and each backslash becomes two backslashes.
     */
    private fun escapeHeaderValue(input: String): String {
        val builder = StringBuilder(input.length)
        input.forEachIndexed { _, char ->
            when (char) {
                '\\' -> builder.append("\\\\")
                ':' -> builder.append("\\c")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                else -> builder.append(char)
            }
        }
        return builder.toString()
    }

    companion object {
        private const val LF = "\n"
        private const val HEADER_CONTENT_LENGTH = "content-length"
    }
}
