/*
 * Checks the bitmap helpers against the bytes they actually write: a 24-bit BMP with its header
 * and padded rows, a grey copy, a merge of two bitmaps, and an 8-bit paletted file. Each test
 * builds solid-colour inputs with solid(), calls the helper, reads the written file back from
 * PathUtils.getOtherDir() (with a .bmp suffix for saveBmp, without one for Bit24To8) and inspects
 * it through a little-endian ByteBuffer, because BMP header fields are stored little-endian.
 */
package xfkj.fitpro;

import android.graphics.*;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.nio.*;
import java.nio.file.Files;
import xfkj.fitpro.utils.*;

import static org.junit.Assert.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMPUtilsTest extends TestBase {

    /**
     * Makes a width by height ARGB_8888 bitmap filled entirely with one colour, so any pixel read
     * back has a known value.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void savedBmpHasItsHeaderAndRows() throws Exception {
        byte[] pixels = BMPUtils.saveBmp(solid(5, 3, Color.rgb(10, 20, 30)));
        byte[] file = Files.readAllBytes(new File(PathUtils.getOtherDir() + ".bmp").toPath());
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        // The 'B','M' signature read as a little-endian short is 0x4D42; then come the file size
        // at 2, the pixel offset 54 (14-byte file header plus 40-byte info header) at 10, the info
        // size at 14, width and height at 18 and 22, and planes at 26.
        assertEquals(0x4D42, header.getShort(0));
        assertEquals(file.length, header.getInt(2));
        assertEquals(54, header.getInt(10));
        assertEquals(40, header.getInt(14));
        assertEquals(5, header.getInt(18));
        assertEquals(3, header.getInt(22));
        assertEquals(1, header.getShort(26));
        // a row: 5 pixels in BGR and 1 byte to make it a multiple of 4
        assertEquals(3 * 16, pixels.length);
        // Pixels are stored blue first, so the first byte is blue 30 and the third is red 10.
        assertEquals(30, pixels[0]);
        assertEquals(10, pixels[2]);
        // The array saveBmp returns is exactly the file body after the 54 header bytes.
        assertArrayEquals(pixels, java.util.Arrays.copyOfRange(file, 54, file.length));
        Bitmap decoded = BitmapFactory.decodeFile(PathUtils.getOtherDir() + ".bmp");
        assertEquals(5, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }

    @Test
    public void greyMergeAndEightBits() throws Exception {
        Bitmap grey = BMPUtils.convertToBlackWhite(solid(40, 40, Color.rgb(200, 100, 0)));
        int pixel = grey.getPixel(10, 10);
        // Grey means the red and blue channels agree, within 8.
        assertEquals(Color.red(pixel), Color.blue(pixel), 8);
        assertEquals(380, grey.getWidth());
        Bitmap merged = BMPUtils.mergeBitmap(solid(8, 8, Color.RED), solid(4, 4, Color.BLUE));
        // The small blue bitmap sits over the top-left corner of the red one: (1,1) lies inside
        // the 4x4 blue area, (6,6) outside it.
        assertEquals(Color.BLUE, merged.getPixel(1, 1));
        assertEquals(Color.RED, merged.getPixel(6, 6));
        // Six bytes are two 3-byte pixels, for a width of 2 and a height of 1.
        new BMPUtils().Bit24To8(new byte[]{30, 30, 30, (byte) 250, (byte) 130, 10}, 2, 1);
        byte[] file = Files.readAllBytes(new File(PathUtils.getOtherDir()).toPath());
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, header.getInt(18));
        assertEquals(1, header.getInt(22));
        assertEquals(8, header.getShort(28));
        // Index bytes begin after the 256-entry palette of 4 bytes each, at 54 + 1024; 130 is
        // masked with 0xFF since it is negative as a Java byte.
        assertEquals(30, file[54 + 256 * 4]);
        assertEquals(130, file[54 + 256 * 4 + 1] & 0xFF);
    }
}
