/*
 * A coin that falls and scores when it touches the player's balloon. startTimer gives each coin
 * its own Timer, which moves the coin down 2 pixels every 30 ms while MyGameCanvas.boolgamebegin
 * is set. The timer restarts the coin at the top once it passes into the bottom ad strip. drawCoin
 * paints the coin where the timer left it. On a pixel-level overlap with canvas.balloonsprite,
 * drawCoin adds 10 to the shared score and restarts the coin.
 */
package ChandkiHappyEidresources;

import TaltaTec.Constants;
import TaltaTec.LoadingCanvas;
import TaltaTec.MyGameCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One of the falling coins. It falls on its own timer while the game runs, starts again at the
 * top once it passes into the bottom ad strip, and is worth 10 when the balloon touches it.
 */
public class Coins {

    MyGameCanvas canvas;
    Sprite coinsprite;
    Timer timer;
    int coin_x, coin_y;

    public Coins(MyGameCanvas canvas) {
        this.canvas = canvas;
        // Only the first coin loads and scales the image; later coins reuse it. On 240x320 it
        // comes out 20x20.
        if (MyGameCanvas.imgcoin == null) {
            try {
                MyGameCanvas.imgcoin = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/coin.png"), (int) (Constants.CANVAS_WIDTH * (20d / 240)), (int) (Constants.CANVAS_HEIGHT * (20d / 320)));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        coinsprite = new Sprite(MyGameCanvas.imgcoin);
    }

    public void coinsetinitials() {
        coin_x = MyGameCanvas.random(0, Constants.CANVAS_WIDTH - coinsprite.getWidth());
        // With a displacement of 15 this is y 35, the lower edge of the top ad strip.
        coin_y = 50 - MyGameCanvas.AdsHeightDisplacement;
    }

    public void startTimer() {
        // The null check keeps repeated calls to one timer per coin.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    if (MyGameCanvas.boolgamebegin) {
                        coin_y += 2;
                        // With a displacement of 15 the limit is 285, so a coin at 284 steps to
                        // 286 and starts again.
                        if (coin_y > Constants.CANVAS_HEIGHT - 50 + MyGameCanvas.AdsHeightDisplacement) {
                            coinsetinitials();
                        }
                    }
                }
            }, 100, 30);
        }
    }

    public void drawCoin(Graphics g) {
        coinsprite.setPosition(coin_x, coin_y);
        coinsprite.paint(g);
        if (coinsprite.collidesWith(canvas.balloonsprite, true)) {
            MyGameCanvas.score += 10;
            coinsetinitials();
        }
    }
}
