package TaltaTec;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen ad that MyGameCanvas shows once, when level 1 ends. Select or 5 opens its URL, a
 * tap on Skip closes it, and a tap elsewhere opens the URL. Any key or tap then closes it and
 * hands back to the game.
 */
public class FullScreenAd {

    ApplicationMidlet AppMidlet;
    /** Null when the image could not be loaded, or once the ad has been shown. */
    public static Image adImg;
    String adURL;
    int ScreenH = Constants.CANVAS_HEIGHT;
    int ScreenW = Constants.CANVAS_WIDTH;
    // Skip sits just above the bottom ad strip, clear of both strips and the back-button corner.
    int skipW = 60, skipH = 30;
    int skipX = (ScreenW - skipW) / 2;
    int skipY = ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - skipH - 10;

    FullScreenAd(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        adURL = AppMidlet.getAppProperty("Ad-FullScreen-URL");
    }

    public void LoadImages(int w, int h) {
        try {
            adImg = LoadingCanvas.scaleImage(Image.createImage("/res/item/ads/fullscreen.png"), w, h);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(adImg, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(25, 25, 25);
        g.fillRect(skipX, skipY, skipW, skipH);
        g.setColor(255, 255, 255);
        g.drawString("Skip", ScreenW / 2, skipY + skipH / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
            openURL();
        }
        closeAd();
    }

    public void pointerReleased(int x, int y) {
        if (!(x >= skipX && x < skipX + skipW && y >= skipY && y < skipY + skipH)) {
            openURL();
        }
        closeAd();
    }

    void openURL() {
        try {
            AppMidlet.platformRequest(adURL);
        } catch (Exception ee) {
        }
    }

    void closeAd() {
        // The ad is let go, so levelSwitching does not hand the game back to it.
        adImg = null;
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.boolgamebegin = true;
    }
}
