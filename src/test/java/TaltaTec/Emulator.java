package TaltaTec;

import static org.junit.Assert.assertTrue;

import ChandkiHappyEidresources.Balloon;
import ChandkiHappyEidresources.Coins;
import ChandkiHappyEidresources.PowerBalloon;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless mode and reaches its screens the
 * way a player does. The emulator's own timers keep the round running while a test looks on.
 */
public class Emulator {

    static MIDlet midlet;
    /** Texts of the emulator's messages, among them each URL passed to platformRequest. */
    public static final List<String> messages = new Vector<String>();

    static synchronized void start() {
        if (midlet == null) {
            System.setProperty("java.awt.headless", "true");
            Message.addListener((level, title, text, throwable) -> messages.add(text));
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system",
                "--propertiesjad", "BalloonGame.jad", "TaltaTec.ApplicationMidlet"});
            midlet = MIDletBridge.getCurrentMIDlet();
            await(() -> current() instanceof MenuCanvas);
        }
    }

    public static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Back to the menu if a round is on screen, then the menu's Play: a fresh round. */
    public static MyGameCanvas play() {
        start();
        if (current() instanceof MyGameCanvas) {
            ((MyGameCanvas) current()).keyPressed(-7);
        }
        await(() -> current() instanceof MenuCanvas);
        ((MenuCanvas) current()).keyPressed(-5);
        await(() -> current() instanceof MyGameCanvas);
        return (MyGameCanvas) current();
    }

    /** A fresh round, started with 5. */
    public static MyGameCanvas begin() {
        MyGameCanvas game = play();
        game.keyPressed(MyGameCanvas.KEY_NUM5);
        assertTrue(MyGameCanvas.boolgamebegin);
        return game;
    }

    public static Balloon balloon(MyGameCanvas game) {
        return game.balloonobjct;
    }

    public static Coins[] coins(MyGameCanvas game) {
        return game.coins;
    }

    public static PowerBalloon[] powerBalloons(MyGameCanvas game) {
        return game.powbaloon;
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
