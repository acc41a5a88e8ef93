/*
 * The first screen runs on its own thread: ApplicationMidlet starts it after making this canvas
 * current, and paint shows "Loading..." meanwhile. run loads the back image and both ad banners
 * into static fields that the other screens read. It scales the banners to the canvas width by 50
 * and reads the two ad URLs from the application properties. Only then does it open the menu, so
 * the menu's first paint finds the banners set. scaleImage is the shared resizing helper that the
 * game objects and FullScreenAd also call.
 */
package TaltaTec;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First screen. It shows "Loading..." while it loads the images and ad URLs that the other
 * screens share, then opens the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    ApplicationMidlet AppMidlet;
    public static Image back;

    LoadingCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    public void run() {
        try {
            // Kept at its own size, unlike the banners.
            back = Image.createImage("/res/item/decorator/back.png");
            MenuCanvas.topAdImg = scaleImage(Image.createImage("/res/item/ads/top.png"), Constants.CANVAS_WIDTH, 50);
            MenuCanvas.bottomAdImg = scaleImage(Image.createImage("/res/item/ads/bottom.png"), Constants.CANVAS_WIDTH, 50);
        } catch (IOException ex) {
            // An IOException skips the rest of the loads, leaving those images null, but the URLs
            // are still read and the menu still opens.
            ex.printStackTrace();
        }
        MenuCanvas.topAdURL = AppMidlet.getAppProperty("Ad-Top-URL");
        MenuCanvas.bottomAdURL = AppMidlet.getAppProperty("Ad-Bottom-URL");
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Returns an image of exactly w x h, scaled nearest-neighbour, with the source's alpha kept.
     */
    public static Image scaleImage(Image src, int w, int h) {
        // Each target pixel (x, y) copies source pixel (x*srcW/w, y*srcH/h), using integer
        // division. For example, a 40-wide source scaled to 20 maps x 19 to 38, and a 10-wide
        // source scaled to 20 maps x 19 to 9. Indices therefore stay inside the source.
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // The true flag keeps the alpha bytes that getRGB returned in each ARGB pixel.
        return Image.createRGBImage(rgb, w, h, true);
    }
}
