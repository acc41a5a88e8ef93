package ChandkiHappyEidresources;

import TaltaTec.Constants;
import TaltaTec.MyGameCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * The player's balloon. Its position lives here; it is drawn through the canvas's balloonsprite,
 * which collision and the touch code read.
 */
public class Balloon {

    MyGameCanvas canvas;
    public int balloon_x, balloon_y;
    int step = 5;

    public Balloon(MyGameCanvas canvas) {
        this.canvas = canvas;
    }

    public void setInitialsballoon() {
        // Near the left edge, halfway down: clear of the man, who starts at the middle.
        balloon_x = 10;
        balloon_y = Constants.CANVAS_HEIGHT / 2;
    }

    public void drawballoons(Graphics g, int frame) {
        canvas.balloonsprite.setFrame(frame);
        canvas.balloonsprite.setPosition(balloon_x, balloon_y);
        canvas.balloonsprite.paint(g);
        // The emulator's pixel-level collidesWith reads any frame past the first outside the
        // image and throws, so the collision checks that follow see frame 0.
        canvas.balloonsprite.setFrame(0);
    }

    // The moves stop at the bounds pointerDragged clamps to: between the two ad strips and
    // inside the screen's width.
    public void moveLeft() {
        balloon_x = Math.max(balloon_x - step, 0);
    }

    public void moveRight() {
        balloon_x = Math.min(balloon_x + step, Constants.CANVAS_WIDTH - canvas.balloonsprite.getWidth() - 4);
    }

    public void moveUp() {
        balloon_y = Math.max(balloon_y - step, 50 - MyGameCanvas.AdsHeightDisplacement + 4);
    }

    public void moveDown() {
        balloon_y = Math.min(balloon_y + step, Constants.CANVAS_HEIGHT - 50 + MyGameCanvas.AdsHeightDisplacement - canvas.balloonsprite.getHeight() - 2);
    }
}
