/*
 * Runs a live round in the emulator and places a coin or power balloon by hand. It then waits for
 * the timers and repaints to move it. Scores are checked as lower bounds, since other pickups may
 * land meanwhile.
 */
package ChandkiHappyEidresources;

import static TaltaTec.Emulator.await;
import static org.junit.Assert.assertTrue;

import TaltaTec.Emulator;
import TaltaTec.MyGameCanvas;

import org.junit.Test;

public class ObjectsTest {

    @Test
    public void coinScoresTenAndPowerBalloonTwentyThenEachStartsAgain() {
        MyGameCanvas game = Emulator.begin();
        Balloon balloon = Emulator.balloon(game);
        game.framenum = 9; // the balloon's last frame, shown from a bump on
        Coins coin = Emulator.coins(game)[0];
        int before = MyGameCanvas.score;
        coin.coin_x = balloon.balloon_x;
        coin.coin_y = balloon.balloon_y;
        // A falling coin can only be 60 above the balloon by starting again at the top (35 against
        // the balloon's 160). Placed on the balloon, it starts again through the pickup.
        await(() -> coin.coin_y < balloon.balloon_y - 60);
        assertTrue(MyGameCanvas.score >= before + 10);

        PowerBalloon power = Emulator.powerBalloons(game)[0];
        int afterCoin = MyGameCanvas.score;
        power.pballoon_x = balloon.balloon_x;
        power.pballoon_y = balloon.balloon_y;
        // A rising power balloon only gets 60 below by starting again at the bottom (y 255).
        await(() -> power.pballoon_y > balloon.balloon_y + 60);
        assertTrue(MyGameCanvas.score >= afterCoin + 20);
    }

    @Test
    public void coinsAndPowerBalloonsStartAgainOncePastTheAdStrips() {
        MyGameCanvas game = Emulator.begin();
        Coins coin = Emulator.coins(game)[1];
        PowerBalloon power = Emulator.powerBalloons(game)[1];
        // 284 is one 2-pixel step short of the coin's limit, and 10 is six 1-pixel steps from the
        // power balloon's.
        coin.coin_y = 284;
        power.pballoon_y = 10;
        await(() -> coin.coin_y < 100 && power.pballoon_y > 200);
    }
}
