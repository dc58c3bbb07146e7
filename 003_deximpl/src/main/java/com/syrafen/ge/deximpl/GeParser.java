/*
 * Splits a byte stream into frames and turns each valid JSON body into a SerialData through
 * CommonData. parse takes a buffer the caller fills in write mode and flips it. It drops bytes
 * until a header matches, stops when a frame is incomplete, and checks the length, checksum and
 * trailer. On exit it compacts again, so unread bytes stay at the front for the next call.
 */
package com.syrafen.ge.deximpl;

import android.util.Log;

import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class GeParser implements IParser {
    private Gson gson = new Gson();

    public GeParser() {
        Log.d("yyyy","in ge creator");
    }

    /**
     * XORs bytes from begin up to but not including end; an empty range gives 0.
     */
    public static byte xor(byte[] bytes, int begin, int end) {
        byte result = 0;
        for (int i = begin; i < end; i++) {
            result = (byte) (bytes[i] ^ result);
        }
        return result;
    }

    @Override
    public List<SerialData> parse(ByteBuffer byteBuffer) {
        List<SerialData> result = null;
        // Every path in the loop ends with compact then flip, so the position is 0 at each pass
        // and absolute get(i) reads from the start of the unread data.
        byteBuffer.flip();
        while (byteBuffer.hasRemaining()) {
            if (byteBuffer.remaining() < 5) {//头为5字节,不多于5字节无需进行判断头尾
                break;
            }
            if (byteBuffer.get(0) != '<' || byteBuffer.get(1) != 'S' || byteBuffer.get(2) != 'T'
                    || byteBuffer.get(3) != 'X' || byteBuffer.get(4) != ';') {//判断前5个字节头是否正确
                byteBuffer.get();//头字节不正确，舍弃第0个字节(head[0])
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            if (byteBuffer.remaining() < 10) {//防止取第九个字节时越界
                break;
            }
            byte nextByte = byteBuffer.get(9);
            if (nextByte != ';') {//判断第9个字节
                byteBuffer.get();//头字节不正确，舍弃第0个字节(head[0])
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            if (byteBuffer.remaining() < 9) {//本条件成立前提是整包不发生拆包,只为保证不发生越界
                break;
            }
            // A non-hex digit gives -1, which the check below also rejects.
            int byteLength = readHexLength(byteBuffer, 5);
            if (byteLength < 20) {//长度字段不合法，舍弃第0个字节(head[0])
                byteBuffer.get();
                byteBuffer.compact();
                byteBuffer.flip();
                continue;
            }
            if (byteBuffer.remaining() < byteLength) {//长度不对，半包，退出
                break;
            }
            // The checksum sums the bytes from the first length digit through the ';' after the
            // body.
            int sum = 0;
            // For a 50-byte frame k runs from 5 to 40, because the checksum, its ';' and ";ETX>"
            // take the last 9 bytes.
            for (int k = 5; k < byteLength - 9; k++) {
                sum += byteBuffer.get(k) & 0xFF;
            }
            sum &= 0xFFFF;
            // skip the 10-byte header
            byteBuffer.getLong();
            byteBuffer.getShort();
            byte[] datas = new byte[byteLength - 20];
            byteBuffer.get(datas);
            byteBuffer.get();
            byteBuffer.compact();
            byteBuffer.flip();
            //checksum, compared with sum below
            int checksum = (Character.digit((char) byteBuffer.get(), 16)) * 16 * 16 * 16 +
                    (Character.digit((char) byteBuffer.get(), 16)) * 16 * 16 +
                    (Character.digit((char) byteBuffer.get(), 16)) * 16 +
                    (Character.digit((char) byteBuffer.get(), 16));
            // Skips the ';' after the checksum without checking it.
            byteBuffer.get();
            //ETX>; a frame with a wrong trailer or checksum is consumed but adds no result
            if (byteBuffer.get() == 'E' && byteBuffer.get() == 'T' &&
                    byteBuffer.get() == 'X' && byteBuffer.get() == '>' && checksum == sum) {
                if (result == null)
                    result = new ArrayList<>();
                result.add(parseBuzData(datas));
            }
            // The next frame moves to index 0, where the header tests look.
            byteBuffer.compact();
            byteBuffer.flip();
        }
        // Returns the buffer to write mode with leftover bytes at the start; the result is null,
        // not empty, when no frame passed.
        byteBuffer.compact();
        return result;
    }

    private static int readHexLength(ByteBuffer byteBuffer, int offset) {
        int value = 0;
        for (int k = offset; k < offset + 4; k++) {
            int digit = Character.digit((char) byteBuffer.get(k), 16);
            if (digit < 0) {
                return -1;
            }
            value = value * 16 + digit;
        }
        return value;
    }

    /**
     * If the body is not valid JSON for CommonData, the raw bytes are still returned in a plain
     * SerialData, so each frame that passed the checks yields an entry.
     */
    private SerialData parseBuzData(byte[] rawDatas) {
        Logger.d(new String(rawDatas));
        try {
            return CommonData.getInstance(gson, rawDatas);
        }catch (Exception e){
            e.printStackTrace();
            return new SerialData(rawDatas);
        }
    }
}
