package TaltaTec;

import java.util.TimerTask;

/**
 * The game's clock, run every 20 ms by MyGameCanvas.startTimer. The round itself advances on
 * paint, so each run asks for one.
 */
public class GameAnimation extends TimerTask {

    MyGameCanvas canvas;

    GameAnimation(MyGameCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        canvas.showReady();
        if (MyGameCanvas.boolgamebegin) {
            canvas.mansprite.nextFrame();
            canvas.manlevel2.nextFrame();
            canvas.manlevel3.nextFrame();
        }
        canvas.repaint();
    }
}
