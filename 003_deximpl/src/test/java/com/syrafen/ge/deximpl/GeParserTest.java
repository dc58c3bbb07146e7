/*
 * Checks GeParser against frames from CommonData and hand-made strings. A whole frame becomes a
 * CommonData, a frame cut in two gives null until its rest arrives, two frames in one read give
 * two results, and damaged frames are skipped. JUnit makes a new instance per test, so each test
 * starts with a fresh parser and an empty buffer.
 */
package com.syrafen.ge.deximpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * GeParser fed the way the serial port feeds it: one buffer, in write mode, that keeps what was
 * not consumed between reads. (GeParser logs through android.util.Log, hence Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class GeParserTest {
    // {"cmd":"query","msgId":3} framed: 0x2D = 45 bytes, checksum = sum of "002D;{...};" = 0x0941
    private static final String FRAME = "<STX;002D;{\"cmd\":\"query\",\"msgId\":3};0941;ETX>";

    private final GeParser parser = new GeParser();
    private final ByteBuffer buffer = ByteBuffer.allocate(4096);

    private List<SerialData> read(byte[] bytes) {
        // put appends after whatever the previous parse left in the buffer.
        buffer.put(bytes);
        return parser.parse(buffer);
    }

    private static CommonData<?> only(List<SerialData> frames) {
        assertEquals(1, frames.size());
        return (CommonData<?>) frames.get(0);
    }

    @Test
    public void combineToBytesFramesWhatTheParserReadsBack() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Mcu_Ver", "1.0");
        byte[] bytes = new CommonData<>("query", 2, params).combineToBytes(new Gson());
        // The JSON is 52 bytes; adding 20 bytes of framing gives 72, sent as 0048.
        assertEquals("<STX;0048;{\"cmd\":\"query\",\"msgId\":2,\"params\":{\"Mcu_Ver\":\"1.0\"}};115E;ETX>",
                new String(bytes));

        CommonData<?> data = only(read(bytes));
        assertEquals("query", data.getCmd());
        assertEquals(2, data.getMsgId());
        // Map equality ignores the map class, so this passes for any map with the same entries.
        assertEquals(params, data.getParams());
    }

    @Test
    public void frameSplitAcrossTwoReadsIsParsedOnceWhole() {
        assertNull(read(FRAME.substring(0, 20).getBytes()));
        assertEquals(3, only(read(FRAME.substring(20).getBytes())).getMsgId());
    }

    @Test
    public void twoWholeFramesInOneReadGiveTwoResults() {
        assertEquals(2, read((FRAME + FRAME).getBytes()).size());
    }

    @Test
    public void badFramesAreDroppedAndTheNextGoodFrameIsFound() {
        // Its length field is right (26 JSON bytes + 20 = 46 = 0x2E), so the frame is complete by
        // length.
        String badTrailer = "<STX;002E;{\"cmd\":\"report\",\"msgId\":5};09AA;ETY>";
        String badLength = "<STX;00G1;";
        // Changing 3 to 4 keeps the length at 45 but raises the byte sum by one, so the old 0941
        // no longer matches.
        String badChecksum = FRAME.replace("\"msgId\":3", "\"msgId\":4");
        assertEquals("query", only(read(("\r\n" + badTrailer + badLength + badChecksum + FRAME).getBytes())).getCmd());
        // nothing of the bad frames is left over to spoil the next read
        assertEquals("query", only(read(FRAME.getBytes())).getCmd());
    }
}
