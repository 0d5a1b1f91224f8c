package xfkj.fitpro.utils;

import com.blankj.utilcode.util.Utils;

public class PathUtils {

    /**
     * Where BMPUtils writes its pictures: saveBmp adds a name and ".bmp" to this path, Save8Bits
     * writes to it as it is.
     */
    public static String getOtherDir() {
        return Utils.getApp().getFilesDir() + "/other";
    }
}
