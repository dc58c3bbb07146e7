/*
 * Checks PassiveParser, without Robolectric, against frames from CommonData and hand-made strings:
 * multi-byte text, a frame split over two reads, two frames in one read, and damaged frames ahead
 * of a good one. Within a test every read lands in the same buffer, so each case also shows what
 * the parser leaves behind. JUnit makes a new instance per test, so each test gets a fresh parser
 * and buffer.
 */
package com.syrafen.intelligenttoollib.deximpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * PassiveParser fed the way the serial port feeds it: one buffer, in write mode, that keeps what
 * was not consumed between reads.
 */
public class PassiveParserTest {
    // {"cmd":"query","msgId":3} framed: 0x2D = 45 bytes, checksum = sum of "002D;{...};" = 0x0941
    private static final String FRAME = "<STX;002D;{\"cmd\":\"query\",\"msgId\":3};0941;ETX>";

    private final PassiveParser parser = new PassiveParser();
    private final ByteBuffer buffer = ByteBuffer.allocate(4096);

    private List<SerialData> read(byte[] bytes) {
        buffer.put(bytes);
        return parser.parse(buffer);
    }

    private static CommonData<?> only(List<SerialData> frames) {
        assertEquals(1, frames.size());
        return (CommonData<?>) frames.get(0);
    }

    @Test
    public void nonAsciiFrameRoundTripsBecauseTheLengthCountsBytes() {
        // Both sides encode with the platform charset, which is UTF-8 on Android.
        assumeTrue(Charset.defaultCharset().equals(StandardCharsets.UTF_8));
        HashMap<String, String> params = new HashMap<>();
        params.put("Name", "温度");
        byte[] bytes = new CommonData<>("query", 1, params).combineToBytes(new Gson());
        // 52 bytes of JSON (48 chars, two of them 3 bytes long) + 20 = 0x48
        assertEquals("<STX;0048;", new String(bytes, 0, 10, StandardCharsets.UTF_8));

        CommonData<?> data = only(read(bytes));
        assertEquals("query", data.getCmd());
        assertEquals(1, data.getMsgId());
        assertEquals(params, data.getParams());
    }

    @Test
    public void frameSplitAcrossTwoReadsIsParsedOnceWhole() {
        // The cut falls 10 chars into the JSON; null, not an empty list, means no frame is
        // complete yet.
        assertNull(read(FRAME.substring(0, 20).getBytes()));
        assertEquals(3, only(read(FRAME.substring(20).getBytes())).getMsgId());
    }

    @Test
    public void twoFramesInOneReadAreBothParsed() {
        assertEquals(2, read((FRAME + FRAME).getBytes()).size());
    }

    @Test
    public void badFramesAreDroppedAndTheNextGoodFrameIsFound() {
        String badTrailer = "<STX;002E;{\"cmd\":\"report\",\"msgId\":5};09AA;ETY>";
        String badLength = "<STX;00G1;";
        // Only the checksum value is off, by one from the true sum.
        String badSum = FRAME.replace("0941", "0942");
        // G is not a hex digit, so this checksum cannot be read at all, which is a different case
        // from a wrong value.
        String badSumDigit = FRAME.replace("0941", "09G1");
        assertEquals("query", only(read(("\r\n" + badTrailer + badLength + badSum + badSumDigit + FRAME)
                .getBytes())).getCmd());
        // nothing of the bad frames is left over to spoil the next read
        assertEquals("query", only(read(FRAME.getBytes())).getCmd());
    }
}
