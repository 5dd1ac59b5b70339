/*
 * Stand-in for the game's screenshot writer: saves a blank PNG and answers the game's text.
 */
package net.minecraft.client.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.imageio.ImageIO;
import net.minecraft.unmapped.C_69136080;
import net.minecraft.unmapped.C_95231345;

public class ScreenshotUtils {
    public static File getTimestampedFile(File gameDir) {
        File dir = new File(gameDir, "screenshots");
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File(dir, name + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ".png");
        }
        return file;
    }

    /**
     * Failures throw IOException here, whereas the game's method catches them and answers a
     * failure text.
     */
    public static C_95231345 saveScreenshot(File file) throws IOException {
        ImageIO.write(new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB), "png", file);
        return new C_69136080("Saved screenshot as " + file.getName());
    }
}
