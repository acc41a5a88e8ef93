package TaltaTec;

/**
 * The fixed full-screen canvas size that the screens are laid out for. MyGameCanvas.sizeChanged
 * treats any other size as an orientation change.
 */
public class Constants {

    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
