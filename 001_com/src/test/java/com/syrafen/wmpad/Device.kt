/*
 * Gives tests a device on the far side of the pad's serial ports. SerialPorts starts one socat
 * process per port, waits for both of its links and points okserial.dev.dir at their folder;
 * device(n) opens the device end and keeps it for close. Device writes framed JSON to the pad and
 * parses what the pad wrote back, using the same frame() both ways.
 */
package com.syrafen.wmpad

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * The device end of the pad's serial ports /dev/ttyS1..4: socat pseudo-terminal pairs, whose app
 * side the serial stand-in opens through okserial.dev.dir.
 */
class SerialPorts : Closeable {
    val dir: File = Files.createTempDirectory("wmpad-tty").toFile()
    private val socats = (1..4).map {
        ProcessBuilder("socat", "pty,raw,echo=0,link=$dir/ttyS$it", "pty,raw,echo=0,link=$dir/dev$it")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
    }
    private val devices = mutableListOf<Device>()

    init {
        // Polls every 20 ms for up to 10 s, because socat creates its links after start returns;
        // the property is set only once all eight exist.
        val end = System.currentTimeMillis() + 10_000
        while ((1..4).any { !File(dir, "ttyS$it").exists() || !File(dir, "dev$it").exists() }) {
            check(System.currentTimeMillis() < end) { "socat gave no pseudo-terminals" }
            Thread.sleep(20)
        }
        System.setProperty("okserial.dev.dir", dir.path)
    }

    /** The device on /dev/ttyS[n]. */
    fun device(n: Int) = Device(File(dir, "dev$n")).also { devices.add(it) }

    override fun close() {
        // Devices close before the socat processes behind them are destroyed, and the folder of
        // links is removed last.
        System.clearProperty("okserial.dev.dir")
        devices.forEach { it.close() }
        socats.forEach { it.destroy() }
        dir.deleteRecursively()
    }
}

/** Plays a device: writes frames as the device sends them and reads back what the pad wrote. */
class Device(file: File) : Closeable {
    private val input = FileInputStream(file)
    private val output = FileOutputStream(file)
    private var buffer = ByteArray(0)
    private val frames = mutableListOf<String>()

    fun send(json: String) = sendBytes(frame(json))

    fun sendBytes(bytes: ByteArray) {
        output.write(bytes)
        output.flush()
    }

    /** The JSON bodies of every whole frame the pad wrote so far; a frame with a wrong length or checksum fails. */
    fun received(): List<String> {
        // Reads only bytes already waiting, so the call does not block on an idle port; copyOf
        // keeps just the count read actually returned.
        val n = input.available()
        if (n > 0) {
            val bytes = ByteArray(n)
            buffer += bytes.copyOf(input.read(bytes))
        }
        while (true) {
            val text = String(buffer, Charsets.ISO_8859_1) // a char a byte
            val start = text.indexOf("<STX;")
            val end = text.indexOf(";ETX>", start + 1)
            if (start < 0 || end < 0) break
            val whole = buffer.copyOfRange(start, end + 5)
            // The body lies between the first 10 bytes ("<STX;" and the length field) and the last
            // 10 (";", checksum, ";ETX>"): in "<STX;0016;{};0235;ETX>" it is {}.
            val body = String(whole, 10, whole.size - 20, Charsets.UTF_8)
            // Rebuilding the frame from its body and comparing bytes checks the length and the
            // checksum at once.
            check(whole.contentEquals(frame(body))) { "a frame with a wrong length or checksum: ${String(whole)}" }
            frames.add(body)
            // Bytes before the start marker are dropped with the frame, and a half-received frame
            // stays in buffer for a later call.
            buffer = buffer.copyOfRange(end + 5, buffer.size)
        }
        // Returns every frame received so far, not just new ones, so callers keep their own read
        // position.
        return frames
    }

    override fun close() {
        input.close()
        output.close()
    }

    companion object {
        /** "<STX;" length ";" json ";" checksum ";ETX>": the whole length and the sum of the bytes from the length to the ';' after json, in hex. */
        fun frame(json: String): ByteArray {
            val body = json.toByteArray()
            // The 20 is the fixed part: 5 for "<STX;", 5 for the length field, 1 for the ';' after
            // the JSON and 9 for the checksum and ";ETX>". For "{}", length 22 gives "0016;", the
            // bytes 0016;{}; sum to 0x235 and the frame is "<STX;0016;{};0235;ETX>".
            val head = "%04X;".format(body.size + 20).toByteArray() + body + ";".toByteArray()
            // Each byte is masked to 0..255 before summing, and the sum is cut to 16 bits to fit
            // four hex digits.
            val sum = head.sumOf { it.toInt() and 0xFF } and 0xFFFF
            return "<STX;".toByteArray() + head + "%04X;ETX>".format(sum).toByteArray()
        }
    }
}
