package TaltaTec;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It shows the loading screen first, then moves between the menu
 * and the game screen.
 */
public class ApplicationMidlet extends MIDlet {

    LoadingCanvas loadingCanvas;
    MenuCanvas menuCanvas;
    MyGameCanvas gameCanvas;

    public void startApp() {
        // startApp runs again after every pause; only the first call starts loading. Loading
        // starts once its screen is current, so the menu it opens is not covered by it.
        if (loadingCanvas == null) {
            loadingCanvas = new LoadingCanvas(this);
            Display.getDisplay(this).setCurrent(loadingCanvas);
            new Thread(loadingCanvas).start();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        if (menuCanvas == null) {
            menuCanvas = new MenuCanvas(this);
        }
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void StartGameScreen() {
        // The game screen is built once, after loading has set the shared images; every later
        // Play starts a fresh round on it.
        if (gameCanvas == null) {
            gameCanvas = new MyGameCanvas(this);
        } else {
            gameCanvas.setInitials();
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }
}
