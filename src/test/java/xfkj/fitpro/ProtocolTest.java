/*
 * Checks two pure helpers: the watch protocol's framing and the unit conversions. The framing test
 * builds two frames with SendData.getProtocol, cuts them into three chunks across frame edges and
 * feeds them to readFrames with one buffer, which holds partial bytes between calls. The unit test
 * reads metric output first, then sets the four imperial flags in MySPUtils and reads again.
 */
package xfkj.fitpro;

import org.junit.Test;
import java.io.ByteArrayOutputStream;
import java.util.*;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.*;

import static org.junit.Assert.*;

public class ProtocolTest extends TestBase {

    @Test
    public void framesGoTogetherAgainFromPieces() {
        byte[] big = new byte[50];
        Arrays.fill(big, (byte) 7);
        byte[] frame = SendData.getProtocol(SendData.CMD_DIAL, SendData.KEY_DIAL, big);
        // The header the test pins ends with the payload length, 50, before the 50 payload bytes.
        assertArrayEquals(new byte[]{(byte) 0xCD, 0x14, 0x01, 0, 0, 0, 50}, Arrays.copyOf(frame, 7));
        byte[] both = new byte[frame.length + 8];
        System.arraycopy(frame, 0, both, 0, frame.length);
        // An 8-byte alarm frame with a one-byte payload is appended after the large frame.
        System.arraycopy(SendData.getProtocol(SendData.CMD_SET, SendData.KEY_ALARM, new byte[]{6}), 0, both, frame.length, 8);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Twenty bytes are not a complete frame, so nothing comes out and they wait in the buffer.
        assertEquals(0, SendData.readFrames(buffer, Arrays.copyOf(both, 20)).size());
        // This chunk completes the large frame but stops 3 bytes short of the alarm frame, so
        // exactly one frame returns.
        List<byte[]> frames = SendData.readFrames(buffer, Arrays.copyOfRange(both, 20, both.length - 3));
        assertArrayEquals(frame, frames.get(0));
        assertEquals(1, frames.size());
        // The last 3 bytes finish the alarm frame; getValue returns its payload, 6.
        assertArrayEquals(new byte[]{6}, SendData.getValue(SendData.readFrames(buffer, Arrays.copyOfRange(both, both.length - 3, both.length)).get(0)));
        assertEquals(0, SendData.readFrames(buffer, new byte[]{1, 2}).size());
        // The stray bytes 1 and 2 form no frame and are dropped, leaving the buffer empty.
        assertEquals(0, buffer.size());
    }

    @Test
    public void unitsConvert() {
        assertEquals("170cm", UnitConvertUtils.getConvertHeight(170));
        assertEquals("70kg", UnitConvertUtils.getConvertWeight(70));
        assertEquals("5.00", UnitConvertUtils.getDistance(5));
        assertEquals("36.5°C", UnitConvertUtils.getTemp(36.5));
        for (String unit : new String[]{MySPUtils.UNIT_FT, MySPUtils.UNIT_LB, MySPUtils.UNIT_MILE, MySPUtils.UNIT_FAHRENHEIT}) {
            // Turning on all four flags switches height, weight, distance and temperature to
            // imperial together.
            MySPUtils.setOn(unit, true);
        }
        assertEquals("5'7\"", UnitConvertUtils.getConvertHeight(170));
        assertEquals("6'0\"", UnitConvertUtils.getConvertHeight(182));
        assertEquals("154lb", UnitConvertUtils.getConvertWeight(70));
        assertEquals("3.11", UnitConvertUtils.getDistance(5));
        assertEquals("mi", UnitConvertUtils.getDistanceUnit());
        // 36.5°C x 9/5 + 32 is 97.7°F.
        assertEquals("97.7°F", UnitConvertUtils.getTemp(36.5));
    }
}
