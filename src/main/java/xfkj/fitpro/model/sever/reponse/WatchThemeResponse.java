package xfkj.fitpro.model.sever.reponse;

import java.io.Serializable;

/**
 * A clock dial: its name, preview image and dial file (paths on the server), and whether it takes
 * a background picture of the user's own.
 */
public class WatchThemeResponse implements Serializable {
    private int id;
    private String name;
    private String preview;
    private String file;
    private boolean customBg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getFile() {
        return file;
    }

    public boolean isCustomBg() {
        return customBg;
    }
}
