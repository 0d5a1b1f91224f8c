package xfkj.fitpro.bluetooth;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Packets of the app's watch protocol. Every command, both ways, is one frame:
 * <pre>
 *   0xCD | cmd | key | length of value (4 bytes, big-endian) | value
 * </pre>
 * A frame longer than the link carries goes in pieces and is put together again by readFrames.
 */
public class SendData {
    public static final byte HEAD = (byte) 0xCD;
    public static final int HEADER_LENGTH = 7;

    /** Settings written to the watch. */
    public static final byte CMD_SET = 0x12;
    /** Hour, minute and second packed in 4 bytes, see WatchTimeCheckActivity. */
    public static final byte KEY_TIME = 0x01;
    /** 4 bytes, the third of them the weather type. */
    public static final byte KEY_WEATHER = 0x02;
    /** The switches take 1 byte, 1 on and 0 off. */
    public static final byte KEY_HAND_LIGHT = 0x03;
    public static final byte KEY_DISTURB = 0x04;
    public static final byte KEY_LONG_SIT = 0x05;
    public static final byte KEY_MSG_PUSH = 0x06;
    /** Hour, minute. */
    public static final byte KEY_ALARM = 0x07;
    /** Sex (1 male), age, height in cm, weight in kg. */
    public static final byte KEY_USER = 0x08;
    /** Target steps, 4 bytes. */
    public static final byte KEY_TARGET_STEPS = 0x09;
    /** One contact: "name\nnumber" in UTF-8; an empty value clears the watch's list. */
    public static final byte KEY_CONTACT = 0x0A;

    /** Actions of the watch, no value. */
    public static final byte CMD_CTRL = 0x13;
    public static final byte KEY_FIND = 0x01;
    public static final byte KEY_CAMERA = 0x02;
    public static final byte KEY_RESET = 0x03;

    /** A clock dial's file. */
    public static final byte CMD_DIAL = 0x14;
    public static final byte KEY_DIAL = 0x01;

    /** Today's data: the app asks with KEY_REQUEST, the watch answers a frame per kind. */
    public static final byte CMD_DATA = 0x15;
    public static final byte KEY_REQUEST = 0x00;
    /** Steps, distance in m, calories: 4 bytes each. */
    public static final byte KEY_STEPS = 0x01;
    /** Per reading: minute of the day (2 bytes), beats per minute (1 byte). */
    public static final byte KEY_HEART = 0x02;
    /** Per reading: minute of the day (2 bytes), tenths of °C (2 bytes). */
    public static final byte KEY_TEMP = 0x03;
    /** Deep, light and awake minutes, 2 bytes each. */
    public static final byte KEY_SLEEP = 0x04;

    /** The watch's version: the app asks with no value, the watch answers its version in ASCII. */
    public static final byte CMD_INFO = 0x16;
    public static final byte KEY_VERSION = 0x01;

    public static byte[] getProtocol(byte cmd, byte key, byte[] value) {
        byte[] frame = new byte[HEADER_LENGTH + value.length];
        frame[0] = HEAD;
        frame[1] = cmd;
        frame[2] = key;
        frame[3] = (byte) (value.length >> 24);
        frame[4] = (byte) (value.length >> 16);
        frame[5] = (byte) (value.length >> 8);
        frame[6] = (byte) value.length;
        System.arraycopy(value, 0, frame, HEADER_LENGTH, value.length);
        return frame;
    }

    public static byte[] getWeatherInfoValue(byte[] value) {
        return getProtocol(CMD_SET, KEY_WEATHER, value);
    }

    public static byte[] getValue(byte[] frame) {
        return Arrays.copyOfRange(frame, HEADER_LENGTH, frame.length);
    }

    /**
     * Adds the bytes that came in to what is buffered and returns the frames now complete; an
     * incomplete one stays buffered, bytes that start no frame are dropped.
     */
    public static List<byte[]> readFrames(ByteArrayOutputStream buffer, byte[] data) {
        buffer.write(data, 0, data.length);
        byte[] buf = buffer.toByteArray();
        List<byte[]> frames = new ArrayList<>();
        int start = 0;
        while (start < buf.length) {
            if (buf[start] != HEAD) {
                start = buf.length;
                break;
            }
            if (buf.length - start < HEADER_LENGTH) {
                break;
            }
            int end = start + HEADER_LENGTH + getInt(buf, start + 3, 4);
            if (end > buf.length) {
                break;
            }
            frames.add(Arrays.copyOfRange(buf, start, end));
            start = end;
        }
        buffer.reset();
        buffer.write(buf, start, buf.length - start);
        return frames;
    }

    /** The big-endian unsigned number in bytes [offset, offset + length). */
    public static int getInt(byte[] bytes, int offset, int length) {
        int value = 0;
        for (int i = offset; i < offset + length; i++) {
            value = value << 8 | bytes[i] & 0xFF;
        }
        return value;
    }

    /** value as length big-endian bytes. */
    public static byte[] toBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> 8 * (length - 1 - i));
        }
        return bytes;
    }
}
