/*
 * Runs the balloon game screen on a MIDP Canvas. The constructor loads and scales the images,
 * builds the balloon, coin and power-balloon objects, resets state and schedules a GameAnimation
 * task on a Timer every 20 ms. Each paint both draws and advances the game: when boolgamebegin is
 * set, gameDrawSection calls the movement, scoring, collision and death steps right after drawing.
 * Key and pointer handlers only flip shared flags and selectedMenu, and the next paint acts on
 * them; selectedMenu also moves focus between the game and the top and bottom ad strips. Score
 * thresholds move play through three levels, each of which can go through a full-screen ad screen,
 * and a round ends through boolexit.
 */
package TaltaTec;

import ChandkiHappyEidresources.Balloon;
import ChandkiHappyEidresources.Coins;
import ChandkiHappyEidresources.PowerBalloon;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Keeps all game state in fields shared by the paint path and the key and pointer callbacks; the
 * static ones keep their values across instances.
 */
public class MyGameCanvas extends Canvas

{

    ApplicationMidlet AppMidlet;
    /**
     * Last pointer position inside the balloon's hit area. calculateSelectionitem sets it and
     * pointerDragged advances it, so each drag step moves the balloon by the pointer's change
     * since the previous event.
     */
    int lastX = 0;
    int lastY = 0;
    PowerBalloon powbaloon[];
    Coins coins[];
    FullScreenAd fsa;
    /**
     * man_x and man_y are the top-left of the man sprite; water_x and water_y place the water
     * image drawn by drawwater.
     */
    public int  man_x, man_y, water_x, water_y;
    /**
     * Inclusive bounds for selectedMenu, written by selectedMenuMinMaxValue from isAdsOn; HandleUp
     * and HandleDown wrap around between them.
     */
    int selectedMenuMaxValue, selectedMenuMinValue;
    /**
     * Menu index of the game itself. Index 0 is the top ad and MaxMenuItem + 1 is the bottom ad,
     * as HandleOKKey and drawAds read them.
     */
    int MaxMenuItem = 1;
    Balloon balloonobjct ;
    Timer timer1;
    public static int score ;      //score of present game
    public int ground_y;
    public int framenum = 0;
    public  int s = 0;
    public  int st = 0;
    int ScreenH = Constants.CANVAS_HEIGHT;
    int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Vertical shift applied to both ad strips and to the drag limits; the constructor sets it to
     * 15 on screens 320 or less tall and to 0 otherwise.
     */
    public static int AdsHeightDisplacement = 0;
    
    public static int k = 0;
    public static Image msg;
    public static Image imgbg;
    public static Image imgpowerballoon;
    public static Image imgballoon;
    public static Image imgman;
    public static Image imgcoin;
    public static Image imgwater;
    public static Image imggate;
    public  Sprite balloonsprite;
    public  Sprite mansprite;
    public  Sprite imgcoinsprite;
    public  Image imgmanlevel2;
    public  Image imgmanLevel3;
    public Image imggift;
    public Image exitBackground;
    public  Sprite  manlevel2;
    public  Sprite manlevel3;
    /**
     * Starts on MaxMenuItem, so focus is on the game rather than an ad slot.
     */
    int selectedMenu = 1;
    /**
     * Shorter and longer screen side, worked out in the constructor and passed to fsa.LoadImages.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    /**
     * Number of paints the water has shown in manDied; the round ends once it reaches 30.
     */
    int waterCount = 0;
    int maxbg = 2;
    int maxcoin = 3;
    int maxballoon = 4;
    public boolean boolbackslow = true, boolbackfast = false, bool1 = false, boolmanleftmove = true;
    public boolean boolcollide = false;
    public boolean collision = true;
    /**
     * Index 0 enables the top ad slot and index 1 the bottom slot in the selectedMenu range.
     */
    public static boolean isAdsOn[] = new boolean[]
    {
     true,true
    };

    /**
     * True only while the canvas keeps the size in Constants; paint and the key and pointer
     * handlers check it.
     */
    boolean screen_size = true;
    int n = 0, MaxCol_man1 = 2, MaxRow_man1 = 1, random_x = 0, tempX = 0, tempY = 0, x = 0, background_y;
    int y = 0, y1 = 0, Tempx, Tempy;
    public int f, d, c, power = 0, counter, readyCount;
    public boolean booldrawballon = true, boolforCounter = true, boolmanmovement = false, boolballoonrandom = false, boolforframe = false,
            boolleftmove = false, boolrightmove = false, booldownmove = false, boolupmove = false, boolmandied = false,
            boolmanmovedown = true, bool = false, boolmanmoveup = true, boolwin = false;
    public static boolean boolmanmoveright = true, boolexit = false, boolPause = false, boolReady = false, boolstart = true, boolgamebegin = false;
    private boolean boolwater = false;
    /**
     * The two halves of the scrolling background; loadImage sets both to imgbg.
     */
    Image[] imageEx = new Image[2];
    public boolean boolman1 = true, boolman2 = false, level = false, boolframe = false, boollevelimg3 = true, boollevelimg2 = true;
    private boolean boolrandom = false;
    public boolean level1 = true, level2 = false, level3 = false;
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    /**
     * Chooses what paint draws and whether key and pointer events go to this screen or to fsa.
     */
    public static int CurrentScreen = GScreen;
    /**
     * Order matters here. loadImage must run before setInitials, which reads imgman's height for
     * ground_y, and the balloon, coin and power-balloon objects must exist before setInitials
     * calls their reset and timer methods. selectedMenuMinMaxValue runs last and replaces the 0
     * minimum that setInitials writes with the bound the ad flags allow.
     */
    MyGameCanvas(ApplicationMidlet appMidlet)
    {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;

        // For a 240 by 320 screen this gives 15, which drawAds uses to pull the top ad up by 15
        // and the bottom ad down by 15.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Orders the sides so the full-screen ad always gets portrait dimensions, whatever the
        // canvas orientation.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        fsa = new FullScreenAd(AppMidlet);
        loadImage();
        balloonobjct= new Balloon(this);
        
        coins = new Coins[maxcoin];
        for (int i = 0; i < maxcoin; i++) {
            coins[i] = new Coins(this);
        }

        powbaloon = new PowerBalloon[maxballoon];
        for (int i = 0; i < maxballoon; i++) {
            powbaloon[i] = new PowerBalloon(this);
        }
        setInitials();
        startTimer();
        selectedMenuMinMaxValue();
       
      
    }
    /**
     * With both ads on, as isAdsOn starts, the range is 0 to 2. With the top ad off it starts at
     * 1, and with the bottom ad off it ends at MaxMenuItem.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }


    }

    /**
     * Resets a whole new game: score to zero, level1 on, all counters, then each coin and power
     * balloon is reset and has its timer started. boolmanmovement is left false, so in level 1
     * manmovement does nothing and the man moves only through manrightleftmovement after a
     * collision.
     */
    public void setInitials() {
        f = 0;
        d = 0;
        c = 0;
        selectedMenu = 1;
        level2ResetCount = 0;
        level3ResetCount = 0;
        score = 0;
        level2BannerCount = 0;
     
         level1 = true;
        level2 = false;
        level3 = false;
        counter = 1500;
        readyCount = 0;
        waterCount = 0;
        level2BannerCount = 0;
        selectedMenuMinValue = 0;
        boolstart = true;
        level3BannerCount = 0;
       
        man_x = ScreenW / 2;
        // ground_y is the man's resting y: the bottom of his image sits on the bottom ad strip,
        // raised by AdsHeightDisplacement. For example, ScreenH 320, an ad 50 tall, displacement 15
        // and a man 50 tall give 320 - 35 - 50 = 235. manDied and drawwater use it as the ground
        // line.
        ground_y =ScreenH-(MenuCanvas.bottomAdImg.getHeight() - AdsHeightDisplacement )- imgman.getHeight();
        man_y = ground_y;
        water_x = 0;
        water_y = ScreenH;
        maxbg = 2;
        maxcoin = 3;
        balloonobjct.setInitialsballoon();
        // The loop bounds must not exceed the array sizes built in the constructor, 3 coins and 4
        // power balloons.
        for (s = 0; s < maxcoin; s++) {
            coins[s].startTimer();
            coins[s].coinsetinitials();
        }
        lastX = 0;
        lastY = 0;

        for (st = 0; st < maxballoon; st++) {

            powbaloon[st].pballoonsetinitials();
            powbaloon[st].startTimer();
        }
        booldrawballon = true;
        boolforCounter = true;
        boolmanmovement = false;
        boolballoonrandom = false;
        boolleftmove = false;
        boolrightmove = false;
        booldownmove = false;
        boolupmove = false;
        boolmandied = false;
     
        framenum = 0;
       
        maxballoon = 4;
        boolmanmovedown = true;
        bool = false;
        collision = true;
        boolmanmoveup = true;

        boolbackslow = true;
        boolbackfast = false;
        bool1 = false;
        boolmanleftmove = true;

        boolcollide = false;

        level = true;

        boolcollide1 = false;

        boolmanmoveright = true;

        boolexit = false;
        boolPause = false;
        boolReady = false;
        boolstart = true;
        boolgamebegin = false;
        boolwin = false;
        boolwater = false;
        boolman1 = false;
        boolman2 = true;
        
        boollevelup=false;
         boolforframe=false;
    }

    /**
     * Per-level reset that levelSwitching calls. It keeps score, coins and power balloons, puts
     * the man back at the centre on ground_y and resets the balloon. It sets boolmanmovement so
     * that manmovement starts lifting the man in levels 2 and 3. Clearing level1 leaves level2 or
     * level3 as score() set it.
     */
    public void setinitialforlevel() {
        level1 = false;
      
        boolbackslow = true;
        boolbackfast = false;
        bool1 = false;
        boolmanleftmove = true;
        boolmanmoveright = true;
        man_x = ScreenW / 2;
        man_y = ground_y;
        balloonobjct.setInitialsballoon();
        boolcollide = false;
        boolman2 = true;
        boolman1 = false;
        framenum = 0;
        waterCount = 0;
        boolcollide1 = false;
        boolmanmovement = true;
        boolmanmoveup = true;
        boolmandied = false;
        boolupmove = false;
        boolforframe=false;
    }

    /**
     * Any size other than the fixed Constants size switches the game to the orientation message
     * until the size returns.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Draws a fixed four-line notice; text positions are absolute pixels from y 55 to 115.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Clears and clips to the fixed ScreenW by ScreenH that every image was scaled to. Only
     * GScreen and FSAScreen draw content; any other CurrentScreen value leaves the cleared
     * background.
     */
    protected void paint(Graphics g) {
        if (!screen_size) {
            // Stops game updates, which run inside paint, while the size is wrong.
            boolgamebegin = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }
    
    public void backgroundmove() {
        // background_y runs from 0 to just past ScreenH and then wraps. drawBackground draws a
        // second copy ScreenH above the first, so the pair fills the screen as it scrolls down.
        if (background_y > ScreenH) {
            background_y = 0;
        } else {
            background_y++;
        }
    }

    public void backgroundmovefast() {
        // Steps of 5 let background_y pass ScreenH by up to 5 before it wraps.
        if (background_y > ScreenH) {
            background_y = 0;
        } else {
            background_y += 5;
        }
    }

    /**
     * The second copy sits exactly one screen height above the first, so together they cover the
     * screen for any background_y from 0 to ScreenH.
     */
    void drawBackground(Graphics g) {
        g.drawImage(imageEx[0], 0, background_y, Graphics.LEFT|Graphics.TOP);
        g.drawImage(imageEx[1], 0, background_y - ScreenH, Graphics.LEFT|Graphics.TOP);
    }

    public void gameDrawSection(Graphics g) {
       
        // Static backdrop drawn as two halves; the scrolling pair covers it once play begins.
        g.drawImage(imgbg, 0, ScreenH / 2, Graphics.LEFT | Graphics.TOP);
        g.drawImage(imgbg, 0, 0, Graphics.LEFT | Graphics.TOP);
          if (boolstart) {
            g.drawImage(msg, 0, MenuCanvas.bottomAdImg.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
        // Drawing comes first and the updates after, so each update shows on the next paint.
        // manrightleftmovement runs before collision, so a boolrandom set by a collision is used
        // one paint later.
        if (boolgamebegin) {
          // Cleared here so the start message does not reappear after a pause.
          boolstart = false;
            drawBackground(g);
            moveBackground();     
            drawman(g);
            drawScore(g);
            if (boolReady) {
                drawReady(g);
            }
            for(s = 0;s<maxcoin;s++)
            {
                coins[s].drawCoin(g);
            }
           
            for (st = 0; st < maxballoon; st++) {
                powbaloon[st].drawPowerBalloon(g);
            }
            balloonobjct.drawballoons(g, framenum);
           manmovement();
           manrightleftmovement(x);
            balloonSpriteMovement();
            drawwater(g);
          score();
           drawlevelfinish(g);
            collision();
            frameincrease();
            framecheck();
            manDied();
        }
        // Runs outside the boolgamebegin check because it is what restarts play, or hands over to
        // the ad screen, after a level change.
        levelSwitching(g);
        if (boolPause) {
            g.drawImage(imgbg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            drawPause(g);
        }
        if (boolexit) {
            exit(g);
        }

        // Ads and the back button are drawn last so they stay on top of the game and overlays.
        drawAds(g);
        drawBack(g);
    }

    /**
     * The flags are checked separately, so if both are set the background moves 6 pixels in one
     * paint.
     */
    public void moveBackground() {
        if (boolbackslow) {
            backgroundmove();
        }
        if (boolbackfast) {
            backgroundmovefast();
        }
    }

    /**
     * Sizes every image as a fraction of the screen. For a 240 by 320 screen: level banners 200 by
     * 100, ready and pause 200 by 80, water 253 by 99, gate 71 by 80.
     */
    public void loadImage() {
        try {
            
            imgbg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), ScreenW, ScreenH);
             imageEx[0]=imgbg;
            imageEx[1]=imgbg;
            msg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/msg1.png"), ScreenW,3*ScreenH/4);
            imglevel2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level2.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (15d / 48)));
            imglevel3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level3.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (15d / 48)));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (12d / 48)));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (12d / 48)));
            imgovr = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (15d / 48)));
            imgwater = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/water.png"), (int) (ScreenW * (253d / 240)), (int) (ScreenH * (99d / 320)));
            imglevelup = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/levelfinish.png"), (int) (ScreenW * (50d / 60)), (int) (ScreenH * (15d / 48)));
            imggate = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/gate.png"), (int) (ScreenW * (71d / 240)), (int) (ScreenH * (1d / 4)));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        createSprite();
         // The full-screen ad is loaded with the portrait dimensions from the constructor.
         fsa.LoadImages(tempScreenW, tempScreenH);
    }

    /**
     * Scales each sprite strip to a whole number of equal frames. For 240 by 320: man frames 50
     * wide in a 250 strip, 50 tall; balloon frames 30 wide in a 300 strip, 30 tall.
     */
    public void createSprite() {
        int manStripWidth, manHeight, balloonStripWidth, balloonHeight;
        try {

            manStripWidth = (int) (ScreenW * (50d / 240));
            manStripWidth = manStripWidth * 5;
            manHeight = (int) (ScreenH * (15d / 96));
           
            balloonStripWidth = (int) (ScreenW * (15d / 120));
            balloonStripWidth = balloonStripWidth * 10;
            balloonHeight = (int) (ScreenH * (3d / 32));
            imgballoon = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/balloon.png"), balloonStripWidth, balloonHeight);
         
            imgman = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/man.png"), manStripWidth, manHeight);
            imgmanlevel2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/man2.png"), manStripWidth, manHeight);
            imgmanLevel3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/man3.png"), manStripWidth, manHeight);
        } catch (IOException ex) {
             System.out.println("Value of");
            ex.printStackTrace();
        }
      
        // These frame counts (10 for the balloon, 5 for each man) must match the multipliers
        // applied to the widths above. The five-entry frameSequence indexes frames 0 to 4.
        balloonsprite = new Sprite(imgballoon, imgballoon.getWidth() / 10, imgballoon.getHeight());
        mansprite = new Sprite(imgman, imgman.getWidth() / 5, imgman.getHeight());
        mansprite.setFrameSequence(frameSequence);
        manlevel2 = new Sprite(imgmanlevel2, imgmanlevel2.getWidth() / 5, imgmanlevel2.getHeight());
        manlevel2.setFrameSequence(frameSequence);
        manlevel3 = new Sprite(imgmanLevel3, imgmanLevel3.getWidth() / 5, imgmanLevel3.getHeight());
        manlevel3.setFrameSequence(frameSequence);
       
    }

    /**
     * Maps keys to flags only; the next paint does the work.
     */
    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_NUM5:

                // NUM5 starts play only from the start state, not from a pause, a loss or a win.
                if ((!boolgamebegin) && (!boolPause) && (!boolexit) && (!boolwin)) {
                    boolstart = false;
                    boolReady = true;
                    boolgamebegin = true;
                }

                break;
            case Canvas.KEY_NUM2:
                // Direction flags stay set until keyReleasedMenu clears them, and
                // balloonSpriteMovement applies them on each paint while they are set.
                boolupmove = true;
                break;
            case Canvas.KEY_NUM8:
                booldownmove = true;
                break;
            case Canvas.KEY_NUM4:
                boolleftmove=true;
                break;
            case Canvas.KEY_NUM6:
                boolrightmove=true;
                break;
            // STAR and POUND pause and resume directly, without the loss or win check used by the
            // menu keys.
            case KEY_STAR:
                boolPause = true;
                boolgamebegin = false;
                break;
            case KEY_POUND:
                boolPause = false;
                boolgamebegin = true;
                break;
            // Raw key codes -5, -1 and -2 drive the ad and game selection; -7 returns to the menu.
            case -5:
                HandleOKKey();
                break;
            case -1:
                HandleUp();
                break;
            case -2:
                HandleDown();
                break;
            case -7:
                AppMidlet.StartMenuScreen();
                break;
            default:
                break;
        }


    }

    private void HandleOKKey() {
        // Each ad slot pauses the game and opens its own ad's URL. The game slot resumes unless
        // the round is already lost or won.
        if (selectedMenu == 0) {
            boolgamebegin = false;
            boolPause = true;
            openTopURL();
        } else if (selectedMenu == (MaxMenuItem + 1)) {
            boolgamebegin = false;
            boolPause = true;
            openBottomURL();
        } else {

            if ((!boolexit) && (!boolwin)) {
                boolgamebegin = true;
            } else {
                boolgamebegin = false;
            }
            boolPause = false;


        }
    }

    /**
     * The pause decision uses the value before wrapping. From 0 with both ads on, selectedMenu
     * becomes -1, which is not MaxMenuItem, so the game pauses; it then wraps to 2, the bottom ad
     * slot. From 2 it becomes 1, and play resumes unless the round is lost or won.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
            boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            if ((!boolexit) && (!boolwin)) {
                boolgamebegin = true;
            } else {
                boolgamebegin = false;
            }
            boolPause = false;
        }

        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;

        }
    }

    /**
     * From 2 it becomes 3, pauses, and wraps to selectedMenuMinValue, which is 0 with the top ad
     * on. From 0 it becomes 1 and resumes unless the round is lost or won.
     */
    private void HandleDown() {

        selectedMenu++;

        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
            boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            if ((!boolexit) && (!boolwin)) {
                boolgamebegin = true;
            } else {
                boolgamebegin = false;
            }
            boolPause = false;
        }

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;

        }
    }

    /**
     * Ignored while the screen size is wrong. repaint follows each key so the changed flags show
     * at once.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * Clears the direction flags set in keyPressedMenu.
     */
    public void keyReleasedMenu(int key) {
        switch (key) {

            case KEY_NUM2:
                boolupmove = false;
                break;
            case KEY_NUM4:
                boolleftmove=false;
                break;
            case KEY_NUM6:
                boolrightmove=false;
                break;
            case KEY_NUM8:
                booldownmove = false;
                break;
            // -7 also returns to the menu on release, after stopping play.
            case -7:
                boolgamebegin = false;

                AppMidlet.StartMenuScreen();
                break;
        }
    }

    protected void keyReleased(int keyCode) {

        if (screen_size) {
            // Releases reach keyReleasedMenu in a pause too, so a direction key released there
            // does not keep the balloon moving once play resumes.
            keyReleasedMenu(keyCode);
        }
    }

    /**
     * Checked on each paint; it only sets flags, and levelSwitching acts on them. A score of 150
     * gives level 2 and 250 gives level 3. From 300 to 500 the flags stay as they were, and 501
     * ends the round as a win.
     */
    public void score() {
        if (score > 100 &&score<=200) {
            level1=false;
            level2 = true;
            boolwater = false;
           

        } else if (score > 200 &&score<300) {
            boolwater = false;
           level1=false;
            level2 = false;
            level3 = true;


        } else if(score>500){
            boolgamebegin = false;
            level = false;
            level3 = false;
            boolwin = true;
            boolexit = true;
            boolstart=false;
           
           
        }
    }
    public boolean boolmanup=false;
    /**
     * boollevelup is set by levelSwitching for the first 25 calls in level 2 or the first 30 in
     * level 3.
     */
    public void drawlevelfinish(Graphics g) {
        if (boollevelup) {
            g.drawImage(imglevelup, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Indents by one font height and puts the text at 50 - AdsHeightDisplacement, the lower edge
     * of the top ad strip.
     */
    public void drawScore(Graphics g) {
        int gap = ResultFont.getHeight();
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);
        g.drawString("SCORE :" + score + "", gap, 50-AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
    }

    public Image imgPause;
    public Image imgovr;
    private Image imglevelup;

    public void drawLevelimg2(Graphics g) {
         
        g.drawImage(imglevel2, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    public void drawLevelimg3(Graphics g) {
        g.drawImage(imglevel3, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
       

    }

    /**
     * Pins the back image to the bottom-right corner; pointerPressed tests the same box.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - (LoadingCanvas.back.getWidth()), ScreenH - (LoadingCanvas.back.getHeight()), Graphics.LEFT | Graphics.TOP);
    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
       
    }
    /**
     * Shared by the score line and the end-of-round text.
     */
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    /**
     * Drawn on each paint while boolexit is set. Setting selectedMenu to 0 moves the highlight to
     * the top ad slot, and boolwin picks the win picture or the game-over image.
     */
    public void exit(Graphics g) {
        selectedMenu = 0;
        g.setFont(ResultFont);
        g.setColor(255, 255, 255);   
        g.drawString("Your Current Score is :" + score, ScreenW / 2, ScreenH / 2 + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        if (boolwin==true) {        
            g.setColor(255, 255, 255);
            g.drawString("You Won !!!!!!", ScreenW / 2, (ScreenH / 2) + (2 * ResultFont.getHeight()), Graphics.HCENTER | Graphics.TOP);
           manlevel3.setFrame(0);
            // Positions the man from imgman's height, so he appears above the gate drawn after
            // him.
            manlevel3.setPosition(ScreenW / 2 - (imgman.getHeight() / 3), ScreenH / 3 - (imgman.getHeight() / 2));
            manlevel3.paint(g);
             g.drawImage(imggate, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
              boolcollide = false;
            

        } else {
           
            drawGameover(g);
        
         
        }
      // This line uses MenuCanvas.AdsHeightDisplacement, not this class's own field.
      g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH -50- ResultFont.getHeight()+MenuCanvas.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
       
    }

    /**
     * Hidden once the round is lost or won, so the end screen shows without the pause image.
     */
    public void drawPause(Graphics g) {
        if ((!boolexit) && (!boolwin)) {
            g.drawImage(imgPause, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Each held direction applies once per paint, so holding two keys moves the balloon
     * diagonally.
     */
    public void balloonSpriteMovement()
    {
        if(boolleftmove){
             balloonobjct.moveLeft();
           
        }
        if(boolrightmove){
            balloonobjct.moveRight();
           
        }
        if(booldownmove){
            balloonobjct.moveDown();
        }
       if(boolupmove)
       {
           balloonobjct.moveUp();
       }
    }

    /**
     * For a 240 by 320 screen with displacement 15, the top ad's bottom edge is at y 35 and the
     * bottom ad starts at y 285. The highlight is a 2 pixel bar at y 35 for the top slot, or a
     * block starting 2 pixels above the bottom ad for the bottom slot. Any exception, such as a
     * null ad image, is dropped so the paint goes on.
     */
    private void drawAds( Graphics g) {

        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.bottomAdImg.getWidth(), 2);
            }
            if (selectedMenu == (MaxMenuItem + 1)) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.topAdImg.getWidth(), MenuCanvas.topAdImg.getHeight());
            }
            g.drawImage(MenuCanvas.topAdImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.bottomAdImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);

        }
        catch(Exception e)
        {
                    
                       }

    }
    /**
     * Counters and flags used by the level change, the man's animation and sprite frames.
     */
    public int t = 0;
    public int count6 = 0;

    /**
     * level2 stays true while the score is 101 to 200, so the counters stop the repeat, not the
     * flag. Calls 1 to 25 show the level-up banner. Calls 26 to 65 reset the man and either hand
     * over to the full-screen ad screen, when FullScreenAd.adImg is loaded, or resume play; later
     * calls do nothing. Level 3 works the same with 30 banner calls. The counts reset only in
     * setInitials.
     */
    public void levelSwitching(Graphics g) {
      
        
        if (level2) {
            if (level2BannerCount < 25) {
             boollevelup=true;
                level2BannerCount++;
            } else {
               boollevelup=false;
                if (level2ResetCount < 40) {
                   level2ResetCount++;
                    setinitialforlevel();
                    if(FullScreenAd.adImg!=null){
                     boolgamebegin = false;
                        CurrentScreen = FSAScreen;
                    }
                    else
                    {
                        boolgamebegin = true;
                    }
                    drawLevelimg2(g);
                    
                    
                }
            }
        }
        if (level3) {
            if (level3BannerCount < 30) {
                level3BannerCount++;
                boollevelup=true;
            } else {
                  boollevelup=false;
                if (level3ResetCount < 40) {
                    level3ResetCount++;
                    setinitialforlevel();
                    
                     if(FullScreenAd.adImg!=null){
                     boolgamebegin = false;
                        CurrentScreen = FSAScreen;
                    }
                    else
                    {
                        boolgamebegin = true;
                    }
                     drawLevelimg3(g);
                }
            }
        }
    }
    private int count1;
    /**
     * Five frames, matching the five-frame man strips built in createSprite.
     */
    int frameSequence[] = new int[]{
                0, 1, 2, 3, 4
            };

    /**
     * Picks the sprite by level flag and draws it at man_x, man_y. In level 2, boolman1 forces
     * frame 0; otherwise the frame is left as set elsewhere.
     */
    public void drawman(Graphics g) {
        if (level1) {

            if (boolman1) {
               mansprite.setPosition(man_x, man_y);
                mansprite.paint(g);
            }
            if (boolman2) {
               mansprite.setPosition(man_x, man_y);
                mansprite.paint(g);
            }
        }
        if (level2) {

            if (boolman1) {
                manlevel2.setFrame(0);
                manlevel2.setPosition(man_x , man_y );
                manlevel2.paint(g);
            }
            if (boolman2) {

                manlevel2.setPosition(man_x, man_y);
                manlevel2.paint(g);
            }
        }
        if (level3) {

            if (boolman1) {
               manlevel3.setPosition(man_x, man_y);
                manlevel3.paint(g);
            }
            if (boolman2) {
                manlevel3.setPosition(man_x, man_y);
                manlevel3.paint(g);
            }
        }

    }

    /**
     * Only after setinitialforlevel sets boolmanmovement, the man climbs 2 pixels per paint while
     * his y is below the top ad height and boolmanmoveup is set. Then he sinks 1 pixel per paint
     * and boolmanmoveup is cleared. For ground_y 235 and an ad 50 tall, that is 93 paints up and
     * 186 back down, unless a collision sets boolmanmoveup again. Both branches set boolmandied so
     * manDied can end the round.
     */
    public void manmovement() {
        if (boolmanmovement) {

           if (man_y > MenuCanvas.bottomAdImg.getHeight() && boolmanmoveup == true) {
                //Moving man up


                man_y = man_y - 2;

               
                boolman2 = true;
                boolman1 = false;
                boolmandied = true;
              

            } else //moving man down
            if (boolmanmovedown) {
                boolman1 = true;
                  boolman2 = false;
                boolmandied = true;
                
                manmovementdown();
                boolmanmoveup = false;

            }
        }
    }

    public void manmovementdown() {
        man_y++;

    }

    /**
     * Set by framecheck once framenum reaches 9; manMoveAfterCollision reads it.
     */
    public boolean boolcollide1 = false;

    /**
     * Tests pixel-level overlap only against the sprite for the current level. manDied clears
     * collision once the man lands, which stops further checks.
     */
    public void collision() {
        if (collision) {

            if (level1 && balloonsprite.collidesWith(mansprite, true)) {

                collideboolsSet();
            }
            if ((level2 && balloonsprite.collidesWith(manlevel2, true))) {
                collideboolsSet();
            }
            if (level3 && balloonsprite.collidesWith(manlevel3, true)) {
                collideboolsSet();

            }
        }
    }

    /**
     * Splits at the man's vertical midpoint, using imgman's full height. For man_y 200 and height
     * 50 the line is 225. A balloon above that line and right of man_x starts the sideways move in
     * manrightleftmovement and the frame count. A balloon below it sets boolmanmoveup so
     * manmovement lifts the man again. A balloon above and to the left, or exactly on the line,
     * changes nothing.
     */
    public void collideboolsSet() {
        if (balloonobjct.balloon_y < (man_y + (imgman.getHeight() / 2)) && (balloonobjct.balloon_x > man_x)) {
         
           boolmandied = true;
            boolcollide = true;
            bool1 = true;
            boolforframe = true;

            boolrandom = true;


        } else if (balloonobjct.balloon_y > man_y + (imgman.getHeight() / 2)) {
            
            boolmandied = true;
            boolforframe = true;
            bool1 = true;
            boolman2 = true;
            
            boolmanmoveup = true;

          
        }
    }

    /**
     * Reached after nine paints of frameincrease following a collision.
     */
    public void framecheck() {
        if (framenum == 9) {
          
            boolmandied = true;
            boolcollide1 = true;

        }
    }

    /**
     * Counts only after collideboolsSet sets boolforframe and stops at 9, which framecheck
     * watches.
     */
    public void frameincrease() {
        if (boolforframe) {
            if (framenum < 9) {
                framenum++;

            }
        }
    }

    public void manDied() {
        if (boolmandied) {

            // ground_y is the standing line from setInitials. Once the man is back at or below it,
            // collisions stop, the water shows for 30 paints, and then the round ends with
            // boolexit.
            if (man_y >= ground_y) {
                collision = false;
               
                if (waterCount < 30) {

                    boolwater = true;

                    waterCount++;
                } else {

                    boolwater = false;
                    boolgamebegin = false;
                    boolexit = true;
                    
                }

            }


        }
    }
    private Image imglevel2;
    private Image imglevel3;
    public Image imgReady;


    public void drawwater(Graphics g) {
        if (boolwater) {
            g.drawImage(imgwater, water_x, water_y, Graphics.LEFT | Graphics.TOP);
            // Water rises 10 px per paint from the bottom edge up to ground_y. With ScreenH 320 and
            // ground_y 235 that takes 9 paints.
            if (water_y > ground_y) {
                water_y -= 10;
            }
        }
    }

    /**
     * Moves the balloon 5 and the man 6 pixels down per call while they are above the bottom edge.
     */
    public void manMoveAfterCollision() {
        if (boolcollide1) {
            if (balloonobjct.balloon_y < ScreenH) {
                balloonobjct.balloon_y = balloonobjct.balloon_y+5;
            }
             if (man_y < ScreenH) {
                man_y += 6;
            }
        }
    }

    /**
     * The null check keeps repeat calls from adding a second timer. The task first runs after 100
     * ms and then every 20 ms.
     */
    public void startTimer() {
        if (timer1 == null) {
            timer1 = new Timer();
            timer1.schedule(new GameAnimation(this), 100, 20);
        }
    }

    /**
     * Only while boolcollide is set, the man rises 5 pixels per paint until he reaches the top ad
     * height, and moves sideways in three phases. For a 240 screen and a 50 pixel frame, from
     * man_x 120 he steps left 10 per paint to 10, then right until 190, then jumps to random_x on
     * every later paint. gameDrawSection passes the field x as rx.
     */
    public void manrightleftmovement(int rx) {
        if (boolcollide) {

            if (man_y > MenuCanvas.bottomAdImg.getHeight()) {
                //Moving man up


                man_y = man_y - 5;

               
                boolman2 = true;
                boolman1 = false;
               



            }
            if (boolrandom == true) {
                random_x = rx;
            }




            if (man_x > 10 && boolmanleftmove) {
                man_x -= 10;
            } else if (man_x < ScreenW - imgman.getWidth() / 5 && boolmanmoveright) {
                man_x += 10;
                boolmanleftmove = false;
            } else {
                boolmanmoveright = false;
                man_x = random_x;



            }


        }
        // Cleared on each call, so rx is taken only on the paint right after collideboolsSet sets
        // boolrandom.
        boolrandom = false;
    }
    public void manrightleftrandom() {
        // The upper bound keeps the random x under ScreenW minus one frame of imgman.
        int randomnumber_x = (random(0, ScreenW - imgman.getWidth() / 5));
        manrightleftmovement(randomnumber_x);

    }

    /**
     * After 15 calls with boolReady set, the ready image is hidden and the count restarts.
     */
    public void showReady() {
        if (boolReady) {
              
            readyCount++;
        }
        if (readyCount == 15) {
            boolReady = false;
            readyCount = 0;
        }
    }
    /**
     * Banner and reset counters for levelSwitching, zeroed only in setInitials.
     */
    private int level2BannerCount = 0, level2ResetCount = 0, level3ResetCount = 0;
    private boolean boollevelup = false;
    private int level3BannerCount = 0;
    private boolean movement;

    /**
     * Regions are tested in order, so the back button wins over the bottom ad area it overlaps.
     * The start tap works only while boolstart is set. Other taps during play pick the balloon for
     * dragging.
     */
    protected void pointerPressed(int x, int y) {

        if (x > ScreenW - (LoadingCanvas.back.getWidth()) && y > ScreenH - (LoadingCanvas.back.getHeight())) {
            AppMidlet.StartMenuScreen();

        } else if (y < MenuCanvas.bottomAdImg.getHeight()) {
            System.out.println("Top ADS");
            openTopURL();

        } else if (y >= ScreenH - MenuCanvas.bottomAdImg.getHeight()) { //click on bottum ads
            System.out.println("Bottum ADS");
            openBottomURL();

        } else if ((x < ScreenW && x > 0) && (y > (MenuCanvas.bottomAdImg.getHeight() - MenuCanvas.AdsHeightDisplacement) && y < ScreenH - (MenuCanvas.bottomAdImg.getHeight()) + MenuCanvas.AdsHeightDisplacement) && boolstart) // click for start
        {
            boolstart = false;
            boolReady = true;
            boolgamebegin = true;
        } else if (boolgamebegin) {
            calculateSelectionitem(x, y);
        }
    }

    /**
     * Records the touch only if it lies within one sprite width and height of balloon_x and
     * balloon_y; otherwise lastX and lastY keep their earlier values.
     */
    void calculateSelectionitem(int x, int y) {
        if (x > balloonobjct.balloon_x  - balloonsprite.getWidth() && x < (balloonobjct.balloon_x) + balloonsprite.getWidth() && y < (balloonobjct.balloon_y) +balloonsprite. getHeight() && y > (balloonobjct.balloon_y) - balloonsprite.getHeight()) {
            lastX = x;
            lastY = y;

        }

    }

    /**
     * A tap in the band between the ad strips ends a pause; play resumes only if the round is
     * neither lost nor won.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                if (x > 0 && x < ScreenW && y > 50 && y < ScreenH - 50) // To play after pause with click on screen
                {
                    if (boolPause) {
                        boolPause = false;
                        if ((!boolexit) && (!boolwin)) {
                            boolgamebegin = true;
                        } else {
                            boolgamebegin = false;
                        }

                    }

                }

            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    /**
     * Moves the balloon by the change since the last pointer event. For example, lastX 100 and a
     * drag to 112 give Delta -12, so balloon_x grows by 12. For 240 by 320 with displacement 15
     * and a 30 pixel sprite, the limits then reset y at or above 35 to 39, y at or below 255 to
     * 253, x at or past 210 to 206, and x below 0 to 10.
     */
    protected void pointerDragged(int x, int y) {
        if ((x > (balloonobjct.balloon_x) - (balloonsprite.getWidth()) && (x < (2 * balloonobjct.balloon_x) + (2 * balloonsprite.getWidth())) && (y < (2 * balloonobjct.balloon_y + (balloonsprite.getHeight())) && y > (balloonobjct.balloon_y - (balloonsprite.getHeight()))))) {
            int Delta = lastX - x;
            balloonobjct.balloon_x = balloonobjct.balloon_x - Delta;
            lastX = x;

            int deltaV = lastY - y;
            balloonobjct.balloon_y = (balloonobjct.balloon_y) - (deltaV);
          
            lastY = y;
            if ((balloonobjct.balloon_y <= 50-AdsHeightDisplacement)) {
              balloonobjct.balloon_y = 50-AdsHeightDisplacement+4;

            }
             if ((balloonobjct.balloon_y >= ScreenH - 50+AdsHeightDisplacement-balloonsprite.getHeight())) {
              balloonobjct.balloon_y = ( ScreenH - 50+AdsHeightDisplacement-balloonsprite.getHeight()-2);

            }
              if ((balloonobjct.balloon_x >= ScreenW -(balloonsprite.getWidth() ))) {
              balloonobjct.balloon_x = (ScreenW -(balloonsprite.getWidth())-4);

            }
               if ((balloonobjct.balloon_x < 0)) {
              balloonobjct.balloon_x = (10);

            }
        }

    }

    /**
     * Pauses first so the game stays stopped while the platform handles the request. Any exception
     * from platformRequest is ignored.
     */
    void openBottomURL() {
        boolPause = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.bottomAdURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Same as openBottomURL, using the top ad's URL.
     */
    void openTopURL() {
        boolPause = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.topAdURL);
        } catch (Exception ee) {
        }

    }

    /**
     * Requires end greater than st; when they are equal the modulo divides by zero. A new Random
     * is made on each call.
     */
    public static int random(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        // Result lies in [st, end): the absolute random int modulo the range width, shifted by st.
        // For random(0, 200), a draw of 1234 gives 0 + 1234 % 200 = 34.
        return st + no % (end - st);
    }
}
