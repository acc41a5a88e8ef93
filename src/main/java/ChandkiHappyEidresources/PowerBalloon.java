/*
 * A power balloon that rises and scores when it touches the player's balloon. Its own Timer moves
 * it up 1 pixel every 30 ms while MyGameCanvas.boolgamebegin is set, which is half a coin's speed.
 * The timer restarts it at the bottom once it is wholly inside the top ad strip. drawPowerBalloon
 * paints it where the timer left it. On a pixel-level overlap with canvas.balloonsprite,
 * drawPowerBalloon adds 20 to the shared score and restarts it. All power balloons share the image
 * held in MyGameCanvas.imgpowerballoon.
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
 * One of the rising power balloons. It rises on its own timer while the game runs, starts again
 * at the bottom once it passes into the top ad strip, and is worth 20 when the balloon touches it.
 */
public class PowerBalloon {

    MyGameCanvas canvas;
    Sprite pballoonsprite;
    Timer timer;
    int pballoon_x, pballoon_y;

    public PowerBalloon(MyGameCanvas canvas) {
        this.canvas = canvas;
        if (MyGameCanvas.imgpowerballoon == null) {
            try {
                // Scaled to 20x30 on 240x320.
                MyGameCanvas.imgpowerballoon = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/powerballoon.png"), (int) (Constants.CANVAS_WIDTH * (20d / 240)), (int) (Constants.CANVAS_HEIGHT * (30d / 320)));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        pballoonsprite = new Sprite(MyGameCanvas.imgpowerballoon);
    }

    public void pballoonsetinitials() {
        pballoon_x = MyGameCanvas.random(0, Constants.CANVAS_WIDTH - pballoonsprite.getWidth());
        // The bottom edge sits on the top of the bottom ad strip: 320 - 50 + 15 - 30 = 255.
        pballoon_y = Constants.CANVAS_HEIGHT - 50 + MyGameCanvas.AdsHeightDisplacement - pballoonsprite.getHeight();
    }

    public void startTimer() {
        // Guarded so that repeated calls still leave one timer per power balloon.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    if (MyGameCanvas.boolgamebegin) {
                        pballoon_y -= 1;
                        // The test is on the bottom edge: with height 30 and a strip edge at 35,
                        // it restarts once y drops below 5. From 10 that takes six ticks.
                        if (pballoon_y + pballoonsprite.getHeight() < 50 - MyGameCanvas.AdsHeightDisplacement) {
                            pballoonsetinitials();
                        }
                    }
                }
            }, 100, 30);
        }
    }

    public void drawPowerBalloon(Graphics g) {
        pballoonsprite.setPosition(pballoon_x, pballoon_y);
        pballoonsprite.paint(g);
        // The balloon sprite is checked at frame 0, where drawballoons leaves it.
        if (pballoonsprite.collidesWith(canvas.balloonsprite, true)) {
            MyGameCanvas.score += 20;
            pballoonsetinitials();
        }
    }
}
