/*
 * Tests the game end to end through the emulator. Each test starts with Emulator.begin or play,
 * which resets the shared static state of MyGameCanvas on the one canvas. The test then drives
 * keys, taps or the static fields directly, and waits for the timers to reach the expected state.
 * URLs opened through platformRequest are detected in the emulator's message list.
 */
package TaltaTec;

import static TaltaTec.Emulator.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ChandkiHappyEidresources.Balloon;

import org.junit.Test;

public class GameTest {

    /**
     * The list is copied to an array first, since the emulator adds messages from other threads.
     */
    static boolean opened(String property) {
        String url = Emulator.midlet.getAppProperty(property);
        for (String message : Emulator.messages.toArray(new String[0])) {
            if (message.endsWith(url)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void menuPlayOpensTheRoundAndBackThenPlayStartsAFreshOne() {
        // Tapping (235, 315), the bottom-right corner, goes back to the menu. Play then returns
        // the same canvas with score 0, and the round waits for 5 before it begins.
        MyGameCanvas game = Emulator.begin();
        assertTrue(MyGameCanvas.boolReady);
        // The back tap waits until boolReady has cleared.
        await(() -> !MyGameCanvas.boolReady);
        MyGameCanvas.score = 40;
        game.pointerPressed(235, 315);
        await(() -> Emulator.current() instanceof MenuCanvas);
        assertSame(game, Emulator.play());
        assertEquals(0, MyGameCanvas.score);
        assertTrue(MyGameCanvas.boolstart);
        assertFalse(MyGameCanvas.boolgamebegin);
    }

    @Test
    public void keysAndDragSteerTheBalloon() throws Exception {
        MyGameCanvas game = Emulator.begin();
        Balloon balloon = game.balloonobjct;
        int x = balloon.balloon_x;
        // Holding 6 keeps stepping 5 pixels, so 20 pixels means at least four steps. After the
        // release, 50 ms lets a pending step finish before the position is checked as frozen.
        game.keyPressed(MyGameCanvas.KEY_NUM6);
        await(() -> balloon.balloon_x >= x + 20);
        game.keyReleased(MyGameCanvas.KEY_NUM6);
        Thread.sleep(50);
        int stopped = balloon.balloon_x;
        Thread.sleep(200);
        assertEquals(stopped, balloon.balloon_x);

        int y = balloon.balloon_y;
        game.pointerPressed(stopped + 5, y + 5);
        // The drag moves the balloon by the pointer's travel, 30 and 20 here, not to the pointer
        // itself.
        game.pointerDragged(stopped + 35, y + 25);
        assertEquals(stopped + 30, balloon.balloon_x);
        assertEquals(y + 20, balloon.balloon_y);
    }

    @Test
    public void firstLevelEndShowsTheFullScreenAdOnceThenLevelTwo() {
        MyGameCanvas game = Emulator.begin();
        // The image is loaded again because an earlier test may have closed the ad, which sets it
        // to null.
        game.fsa.LoadImages(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        Emulator.messages.clear();
        // A score of 101 ends level 1.
        MyGameCanvas.score = 101;
        await(() -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
        assertTrue(game.level2);
        game.keyPressed(-5);
        await(() -> opened("Ad-FullScreen-URL"));
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        // The man rising 20 above the ground shows level 2 running, and the ad is not shown a
        // second time.
        await(() -> game.man_y < game.ground_y - 20);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
    }

    @Test
    public void tapOnSkipClosesTheAdAndATapElsewhereOpensItsUrl() {
        // With the skip rectangle at y 245 to 275 on 240x320, y skipY + 1 falls inside it and
        // skipY - 20 falls above it.
        MyGameCanvas game = Emulator.play();
        FullScreenAd ad = game.fsa;
        Emulator.messages.clear();
        ad.LoadImages(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        MyGameCanvas.CurrentScreen = MyGameCanvas.FSAScreen;
        game.pointerReleased(ad.skipX + 1, ad.skipY + 1);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertTrue(MyGameCanvas.boolgamebegin);
        assertEquals(null, FullScreenAd.adImg);

        ad.LoadImages(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        MyGameCanvas.CurrentScreen = MyGameCanvas.FSAScreen;
        game.pointerReleased(ad.skipX + 1, ad.skipY - 20);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        await(() -> opened("Ad-FullScreen-URL"));
        // One message means the Skip tap opened nothing.
        assertEquals(1, Emulator.messages.size());
    }

    @Test
    public void manWhoFallsToTheGroundLosesUnlessBumpedFromBelow() {
        MyGameCanvas game = Emulator.begin();
        // With no ad image, the level change goes straight to level 2.
        FullScreenAd.adImg = null;
        MyGameCanvas.score = 101;
        await(() -> game.level2 && !game.boolmanmoveup);
        Balloon balloon = game.balloonobjct;
        // Placed just under the falling man to bump him up. The balloon is then moved away so that
        // he falls to the ground and the round ends lost with the water above the bottom edge.
        balloon.balloon_x = game.man_x + 10;
        balloon.balloon_y = game.man_y + 30;
        await(() -> game.boolmanmoveup);
        balloon.balloon_x = 10;
        balloon.balloon_y = 160;
        await(() -> MyGameCanvas.boolexit);
        assertFalse(game.boolwin);
        assertTrue(game.water_y < Constants.CANVAS_HEIGHT);
    }

    @Test
    public void bumpAboveTheMansMiddleSweepsHimLeftThenRight() {
        MyGameCanvas game = Emulator.begin();
        // Thirty right of the man and 10 above his top, which is above his middle.
        game.balloonobjct.balloon_x = game.man_x + 30;
        game.balloonobjct.balloon_y = game.man_y - 10;
        await(() -> game.boolcollide);
        await(() -> !game.boolmanleftmove);
        await(() -> !MyGameCanvas.boolmanmoveright);
    }

    @Test
    public void winThenPlayAgainGivesARoundThatPausesResumesAndCanBeLost() {
        MyGameCanvas game = Emulator.begin();
        // A score of 501 wins the round.
        MyGameCanvas.score = 501;
        await(() -> MyGameCanvas.boolexit);
        assertTrue(game.boolwin);

        game = Emulator.begin();
        // Star pauses the round, and a tap in the middle of the screen resumes it.
        game.keyPressed(MyGameCanvas.KEY_STAR);
        assertFalse(MyGameCanvas.boolgamebegin);
        game.pointerReleased(120, 160);
        assertTrue(MyGameCanvas.boolgamebegin);
        // Setting this flag stands in for the man dying, so the round ends lost.
        game.boolmandied = true;
        await(() -> MyGameCanvas.boolexit);
        assertFalse(game.boolwin);
    }

    @Test
    public void upDownSelectAndStripTapsOpenEachAdsOwnUrl() {
        MyGameCanvas game = Emulator.begin();
        Emulator.messages.clear();
        // Up pauses with the top ad chosen, Select opens it, and Down resumes. A second Down
        // pauses with the bottom ad chosen, so Select opens only the bottom URL.
        game.keyPressed(-1);
        assertTrue(MyGameCanvas.boolPause);
        game.keyPressed(-5);
        await(() -> opened("Ad-Top-URL"));
        game.keyPressed(-2);
        assertTrue(MyGameCanvas.boolgamebegin);
        game.keyPressed(-2);
        assertTrue(MyGameCanvas.boolPause);
        Emulator.messages.clear();
        game.keyPressed(-5);
        await(() -> opened("Ad-Bottom-URL"));
        assertFalse(opened("Ad-Top-URL"));

        game.keyPressed(-2);
        game.keyPressed(MyGameCanvas.KEY_POUND);
        Emulator.messages.clear();
        // y 10 lies in the top strip (above 35) and y 310 in the bottom one (below 285).
        game.pointerPressed(120, 10);
        assertTrue(MyGameCanvas.boolPause);
        await(() -> opened("Ad-Top-URL"));
        game.pointerPressed(120, 310);
        await(() -> opened("Ad-Bottom-URL"));
    }

    @Test
    public void otherScreenSizeStopsPlayUntilItMatchesAgain() {
        MyGameCanvas game = Emulator.begin();
        // Swapped width and height count as another size, so play stops and 5 is ignored until the
        // size matches again.
        game.sizeChanged(Constants.CANVAS_HEIGHT, Constants.CANVAS_WIDTH);
        await(() -> !MyGameCanvas.boolgamebegin);
        game.keyPressed(MyGameCanvas.KEY_NUM5);
        assertFalse(MyGameCanvas.boolgamebegin);
        game.sizeChanged(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        game.keyPressed(MyGameCanvas.KEY_NUM5);
        assertTrue(MyGameCanvas.boolgamebegin);
    }

    @Test
    public void heldKeysStopTheBalloonAtThePlayAreaEdges() {
        MyGameCanvas game = Emulator.begin();
        Balloon balloon = game.balloonobjct;
        game.keyPressed(MyGameCanvas.KEY_NUM4);
        game.keyPressed(MyGameCanvas.KEY_NUM2);
        // Left and up stop at 0 and 50 - 15 + 4 = 39. For a 30x30 balloon, right and down stop at
        // 240 - 30 - 4 = 206 and 285 - 30 - 2 = 253.
        await(() -> balloon.balloon_x == 0 && balloon.balloon_y == 39);
        game.keyReleased(MyGameCanvas.KEY_NUM4);
        game.keyReleased(MyGameCanvas.KEY_NUM2);
        game.keyPressed(MyGameCanvas.KEY_NUM6);
        game.keyPressed(MyGameCanvas.KEY_NUM8);
        await(() -> balloon.balloon_x == 206 && balloon.balloon_y == 253);
    }
}
