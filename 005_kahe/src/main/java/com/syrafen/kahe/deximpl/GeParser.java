/*
 * Splits a stream of received bytes into frames of the form built by CommonData.combineToBytes,
 * and turns each verified payload into a SerialData, which is decoded as a CommonData where
 * possible. parse expects the buffer in write mode and flips it. After each step it compacts and
 * flips again, so the candidate frame starts at index 0, where the absolute header tests look. The
 * final compact leaves any partial frame at the start of the buffer, in write mode, for the next
 * call.
 */
package com.syrafen.kahe.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class GeParser implements IParser {

    private Gson gson = new Gson();
    //校验正确的头为<STX;

    public GeParser() {
        Log.d("yyyy","in ge creator");
    }
    @Override
    public List<SerialData> parse(ByteBuffer byteBuffer) {
        // Stays null when no frame passes every check, so the caller gets null rather than an
        // empty list.
        List<SerialData> result = null;

        ((Buffer) byteBuffer).flip();
        while (byteBuffer.hasRemaining() && byteBuffer.remaining() >= 5) {
            //如果前5位不是包头数据，则剔除头部一个字节数据
            if (byteBuffer.get(0) != '<'
                    || byteBuffer.get(1) != 'S'
                    || byteBuffer.get(2) != 'T'
                    || byteBuffer.get(3) != 'X'
                    || byteBuffer.get(4) != ';') {
                // Dropping one byte and retesting finds a header that starts at any offset, even
                // one overlapping the discarded bytes.
                byteBuffer.get();
                byteBuffer.compact();
                ((Buffer) byteBuffer).flip();
                continue;
            }
            //包头(5字节) + 长度字段(4字节) + 长度字段符号(1字节)
            if (byteBuffer.remaining() < 10) {
                // There are too few bytes to read the length, so the loop stops and the bytes are
                // kept for the next call.
                break;
            }
            //数据部分拿到长度
            if (byteBuffer.get(9) != ';') {
                byteBuffer.get();
                byteBuffer.compact();
                ((Buffer) byteBuffer).flip();
                continue;
            }
            if (byteBuffer.remaining() < 9) {
                break;
            }
            // Character.digit returns -1 for a non-hex character, which the next test rejects; a
            // length under 20 cannot hold the fixed frame parts.
            int d0 = Character.digit((char) byteBuffer.get(5), 16);
            int d1 = Character.digit((char) byteBuffer.get(6), 16);
            int d2 = Character.digit((char) byteBuffer.get(7), 16);
            int d3 = Character.digit((char) byteBuffer.get(8), 16);
            //长度字段必须为十六进制字符，且不小于固定部分的20字节
            if (d0 < 0 || d1 < 0 || d2 < 0 || d3 < 0
                    || d0 * 16 * 16 * 16 + d1 * 16 * 16 + d2 * 16 + d3 < 20) {
                byteBuffer.get();
                byteBuffer.compact();
                ((Buffer) byteBuffer).flip();
                continue;
            }
            int byteLength = d0 * 16 * 16 * 16 + d1 * 16 * 16 + d2 * 16 + d3;

            // Waits for the whole frame before consuming anything; for example, a length field of
            // "0032" needs 50 bytes to be present.
            if (byteBuffer.remaining() < byteLength) {
                break;
            }

            // The checksum sums the bytes from the first length digit through the ';' after the
            // data.
            int sum = 0;
            // The last 9 bytes of a frame are the checksum and ";ETX>", so the loop stops at
            // byteLength - 9. For a length of 50 it sums indexes 5 to 40: the 36 bytes made up of
            // the length digits, ';', 30 data bytes and ';'.
            for (int k = 5; k < byteLength - 9; k++) {
                sum += byteBuffer.get(k) & 0xff;
            }
            sum &= 0xffff;

            //跳过包头、长度字段和分隔符共10字节
            byteBuffer.getLong();
            byteBuffer.getShort();

            //除数据外的固定部分共20字节
            int dataLength = byteLength - 20;
            byte[] datas = new byte[dataLength];
            byteBuffer.get(datas);

            //把';'忽略
            byteBuffer.get();

            byteBuffer.compact();
            ((Buffer) byteBuffer).flip();

            //取校验码
            int checksum = Character.digit((char) byteBuffer.get(), 16) * 16 * 16 * 16
                    + Character.digit((char) byteBuffer.get(), 16) * 16 * 16
                    + Character.digit((char) byteBuffer.get(), 16) * 16
                    + Character.digit((char) byteBuffer.get(), 16);

            // Skips the ';' that separates the four checksum characters from "ETX>".
            byteBuffer.get();

            // A frame whose trailer or checksum does not match is dropped, because its bytes are
            // already consumed.
            if (byteBuffer.get() == 'E'
                    && byteBuffer.get() == 'T'
                    && byteBuffer.get() == 'X'
                    && byteBuffer.get() == '>'
                    && checksum == sum) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(parseBuzData(datas));
            }
            // The next frame moves to index 0, where the header tests look.
            byteBuffer.compact();
            ((Buffer) byteBuffer).flip();
        }
        byteBuffer.compact();
        return result;
    }

    /**
     * Logs the payload text. If JSON decoding throws, the payload is still delivered as a plain
     * SerialData holding the raw bytes, so one undecodable message does not stop the parse loop.
     */
    private SerialData parseBuzData(byte[] rawDatas) {
        Logger.d(new String(rawDatas));
        try {
            return CommonData.getInstance(gson, rawDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SerialData(rawDatas);
    }

    /**
     * 取出十六进制字节数据的异或值
     * @param bytes 十六进制数据
     * @param begin 起始(包含)
     * @param end 结束(不包含)
     * @return 这部分数据的异或校验值
     */
    public static byte xor(byte[] bytes, int begin, int end) {
        // XOR of bytes[begin] through bytes[end-1]; an empty range gives 0.
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        return result;
    }


}
