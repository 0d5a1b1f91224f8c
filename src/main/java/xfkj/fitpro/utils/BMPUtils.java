/*
 * Bitmap helpers for capture, conversion and BMP output. getViewBitmap copies a view's drawing
 * cache, convertToBlackWhite turns a bitmap to grey and crops it to a fixed thumbnail, and
 * mergeBitmap draws one bitmap over another. saveBmp writes an uncompressed 24-bit BMP file using
 * the little-endian writeWord and writeDword/writeLong helpers and returns its pixel bytes.
 * Bit24To8 averages three bytes per pixel and passes the result to Save8Bits, which writes an
 * 8-bit file with a 256-entry grey palette built from the nested header and palette classes.
 */
package xfkj.fitpro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class BMPUtils {

    /**
     * Temporarily enables the drawing cache with a transparent background, copies the cached
     * bitmap, then restores the view's earlier cache settings. Focus and pressed state are cleared
     * first so no highlight is captured. It returns null when the view yields no cache.
     */
    static Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-zero background colour must be dropped so the rebuild uses the
        // transparent one set above.
        if (color != 0) v.destroyDrawingCache();


        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();


        if (cacheBitmap == null) {
            Log.e("BtPrinter", "failed getViewBitmap(" + v + ")", new RuntimeException());
            return null;
        }

        // The copy is needed because the cache bitmap is destroyed right after.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);


        return bitmap;
    }


    /**
     * 灰度转换 数组进行处理
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // Weighted luma: for red 200, green 100, blue 50 it gives 60 + 59 + 5.5 = 124.5,
                // truncated to 124, then packed as 0xFF7C7C7C. Input alpha is ignored and every
                // output pixel is opaque.
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }

        Bitmap newBmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);

        // The grey image is scaled and centre-cropped to 380 by 460, whatever its original size.
        return ThumbnailUtils.extractThumbnail(newBmp, 380, 460);
    }


    public static byte[] saveBmp(Bitmap sourcebitmap) {
        if (sourcebitmap == null) {
            return null;
        }
        FileOutputStream outStream = null;
        int bitWidth = sourcebitmap.getWidth();
        int bitHeight = sourcebitmap.getHeight();
        // Row length is 3 bytes per pixel plus width % 4, which always totals a multiple of 4
        // (width 5 gives 15 + 1 = 16); the extra bytes stay zero as padding.
        byte[] rawData = new byte[((bitWidth * 3) + (bitWidth % 4)) * bitHeight];
        try {
            String sdCardDir = PathUtils.getOtherDir();
            SimpleDateFormat myFmt = new SimpleDateFormat("");
            String imgPath = sdCardDir + TimeUtils.getNowString(myFmt) + ".bmp";
            File file = new File(imgPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            outStream = new FileOutputStream(imgPath);
            // 19778 is 0x4D42, the same value Save8Bits stores in bfType.
            writeWord(outStream, 19778);
            // File size is pixel bytes plus the 54 header bytes: a 14-byte file header and a
            // 40-byte info header.
            writeDword(outStream, rawData.length + 54);
            writeWord(outStream, 0);
            writeWord(outStream, 0);
            writeDword(outStream, 54);
            writeDword(outStream, 40);
            writeLong(outStream, bitWidth);
            writeLong(outStream, bitHeight);
            writeWord(outStream, 1);
            writeWord(outStream, 24);
            writeDword(outStream, 0);
            writeDword(outStream, 0);
            writeLong(outStream, 0);
            writeLong(outStream, 0);
            writeDword(outStream, 0);
            writeDword(outStream, 0);
            int l = (bitWidth * 3) + (bitWidth % 4);
            // m starts at the last row, so source row 0 lands at offset m * l; for height 3 that
            // is row 2.
            int m = bitHeight - 1;
            // rows are stored bottom-up in BGR order
            for (int i = 0; i < bitHeight; i++) {
                int j = 0;
                int n = 0;
                while (j < bitWidth) {
                    int newColor = sourcebitmap.getPixel(j, i);
                    rawData[(m * l) + n] = (byte) Color.blue(newColor);
                    rawData[(m * l) + n + 1] = (byte) Color.green(newColor);
                    rawData[(m * l) + n + 2] = (byte) Color.red(newColor);
                    j++;
                    n += 3;
                }
                m--;
            }
            outStream.write(rawData);
            outStream.flush();
            outStream.close();
            // The returned array holds pixel data only, without the header. On an IOException it
            // returns null, and finally closes the stream if the exception came before close.
            return rawData;
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(outStream);
        }
        return null;
    }

    /**
     * Writes the low 16 bits low byte first, so 54 becomes 0x36 0x00.
     */
    public static void writeWord(FileOutputStream stream, int value) throws IOException {
        stream.write(new byte[]{(byte) value, (byte) (value >> 8)});
    }

    /**
     * writeDword and writeLong both write the low 32 bits little-endian; higher bits of the long
     * are dropped.
     */
    public static void writeDword(FileOutputStream stream, long value) throws IOException {
        stream.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});

    }

    public static void writeLong(FileOutputStream stream, long value) throws IOException {
        stream.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});

    }


    // Convert 24 bits format to 8 bits and save it
    public void Bit24To8(byte[] ptr24, int width, int height) {
        // Each output sample is the mean of three consecutive input bytes (30, 60, 90 gives 60).
        // ptr24 needs at least 3 * width * height bytes, otherwise indexing throws. The byte cast
        // makes values of 128 and up negative, but writing them later keeps only the low 8 bits,
        // so the stored byte is unchanged.
        int ptr8[] = new int[width * height];
        int index24 = 0;
        int index8 = 0;
        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                Log.e("TAG", "==============>>ptr8 length:" + ptr8.length +
                        ";index24:" + index24 + ";index8:" + index8 + ";ptr24 lenght:" + ptr24.length);
                ptr8[index8++] = (byte) (((ptr24[index24++] & 0xFF) + (ptr24[index24++] & 0xFF) + (ptr24[index24++] & 0xFF)) / 3);
            }
        Save8Bits(ptr8, width, height);
    }

    private void Save8Bits(int[] ptr8, int width, int height) {
        // Prepare the header field
        BitmapFileHeader bmfh = new BitmapFileHeader();
        BitmapInfoHeader bmih = new BitmapInfoHeader();
        // Pixel data starts after the 54 header bytes and the 256 four-byte palette entries, at
        // offset 1078.
        bmfh.bfOffBits = 54 + 256 * 4;
        bmfh.bfReserved1 = 0;
        bmfh.bfReserved2 = 0;
        bmfh.bfSize = 14;
        bmfh.bfType = 0x4d42;

        bmih.biBitCount = 8;
        bmih.biClrImportant = 0;
        bmih.biClrUsed = 0;
        bmih.biCompression = 0;
        bmih.biHeight = height;
        bmih.biPlanes = 1;
        bmih.biSize = 40;
        // Rows round up to whole 4-byte words: width 5 gives (40 + 31) / 32 * 4 = 8 bytes per row.
        bmih.biSizeImage = height * ((width * 8 + 31) / 32 * 4);
        bmih.biWidth = width;
        bmih.biXPelsPerMeter = 0;
        bmih.biYPelsPerMeter = 0;

        // Palette entry i is the grey (i, i, i), so each 8-bit sample displays as its own grey
        // level.
        RGBQUAD lpRGB[] = new RGBQUAD[256];
        for (int i = lpRGB.length - 1; i >= 0; i--) {
            lpRGB[i] = new RGBQUAD();
        }
        // 写调色板数据
        for (int i = 0; i < 256; i++) {
            lpRGB[i].rgbBlue = (byte) i;
            lpRGB[i].rgbGreen = (byte) i;
            lpRGB[i].rgbRed = (byte) i;
            lpRGB[i].rgbReserved = 0;
        }

        String filePath = PathUtils.getOtherDir();
        File saveFile = new File(filePath);
        FileOutputStream fs = null;
        try {
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            fs = new FileOutputStream(filePath);
            writeWord(fs, bmfh.bfType);
            writeDword(fs, bmfh.bfSize);
            writeWord(fs, bmfh.bfReserved1);
            writeWord(fs, bmfh.bfReserved2);
            writeDword(fs, bmfh.bfOffBits);
            // ////插入写文件结构
            writeDword(fs, bmih.biSize);
            writeLong(fs, bmih.biWidth);
            writeLong(fs, bmih.biHeight);
            writeWord(fs, bmih.biPlanes);
            writeWord(fs, bmih.biBitCount);
            writeDword(fs, bmih.biCompression);
            writeDword(fs, bmih.biSizeImage);
            writeLong(fs, bmih.biXPelsPerMeter);
            writeLong(fs, bmih.biYPelsPerMeter);
            writeDword(fs, bmih.biClrUsed);
            writeDword(fs, bmih.biClrImportant);
            // 写调色板数据
            for (int i = 0; i < 256; i++) {
                // Each byte field widens to int and write keeps its low 8 bits, giving B, G, R and
                // reserved order.
                fs.write(lpRGB[i].rgbBlue);
                fs.write(lpRGB[i].rgbGreen);
                fs.write(lpRGB[i].rgbRed);
                fs.write(lpRGB[i].rgbReserved);
            }
            for (int i : ptr8) {
                fs.write(i);
            }
            fs.flush();
            fs.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(fs);
        }
    }

    /**
     * One 4-byte palette entry; fields are written one by one in declaration order.
     */
    class RGBQUAD {// 调色板数据结构体

        public byte rgbBlue; // the color's Blue

        public byte rgbGreen;// the color's Green

        public byte rgbRed; // the color's Red

        public byte rgbReserved; // reserved

    }

    /**
     * 合并图片
     *
     * @param bitmap1 图1
     */
    public static Bitmap mergeBitmap(Bitmap bitmap1, Bitmap over) {
        //获取第一张bitmap 的规格
        int width1 = bitmap1.getWidth();
        int height1 = bitmap1.getHeight();

        //以第一张图的大小为底图
        Bitmap bitmap = Bitmap.createBitmap(width1, height1, bitmap1.getConfig());
        // The result has bitmap1's size and config; over is drawn second at the top-left, so it
        // covers bitmap1 and any part outside the canvas is clipped.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        canvas.drawBitmap(over, 0, 0, null);

        return bitmap;
    }

    /**
     * Mirrors the 40-byte info header. The width of each field in the file comes from the writer
     * used, not from its Java type, so biPlanes goes out as 2 bytes through writeWord.
     */
    class BitmapInfoHeader {

        public int biSize;

        public int biWidth;

        public int biHeight;

        public short biPlanes;

        public short biBitCount;

        public int biCompression;

        public int biSizeImage;

        public int biXPelsPerMeter;

        public int biYPelsPerMeter;

        public int biClrUsed;

        public int biClrImportant;

    }

    /**
     * Mirrors the 14-byte file header, written as 2 + 4 + 2 + 2 + 4 bytes.
     */
    class BitmapFileHeader {

        public short bfType;

        public int bfSize;

        public short bfReserved1;

        public short bfReserved2;

        public int bfOffBits;

    }


}
