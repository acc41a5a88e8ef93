package TaltaTec;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menu screen: the two ad banners, placed as on the game screen, and the single entry Play.
 */
public class MenuCanvas extends Canvas {

    ApplicationMidlet AppMidlet;
    /** The ad banners, CANVAS_WIDTH x 50, set by LoadingCanvas. */
    public static Image topAdImg;
    public static Image bottomAdImg;
    /** The ads' URLs, from the application descriptor. */
    public static String topAdURL;
    public static String bottomAdURL;
    public static int AdsHeightDisplacement = Constants.CANVAS_HEIGHT <= 320 ? 15 : 0;
    int ScreenH = Constants.CANVAS_HEIGHT;
    int ScreenW = Constants.CANVAS_WIDTH;

    MenuCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.drawImage(topAdImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(bottomAdImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 255, 0);
        g.drawString("Play", ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {
            AppMidlet.StartGameScreen();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (y > 50 - AdsHeightDisplacement && y < ScreenH - 50 + AdsHeightDisplacement) {
            AppMidlet.StartGameScreen();
        }
    }
}
