/*
 * Shows a shop screen where the player spends coins on timed power-up upgrades and save-me gems,
 * or a prompt asking whether to turn sound back on after the app was paused. On each frame, render
 * picks one mode from the static musicStateMain flag, polls touches and the back key, then draws.
 * The seven-row list scrolls by pan gestures that change listY, and setBuyRectangle rebuilds the
 * buy hit areas from listY each shop frame so they line up with the drawn rows. Prices come from
 * PowerPurchase, while coins, gems, slider levels and the music setting are read and written
 * through MissionPrefrences.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Button touches are polled through Gdx.input in the update methods; of the gesture callbacks,
 * only pan changes any state.
 */
public class PowerUpBuyScreen implements Screen,GestureDetector.GestureListener {
    /**
     * Passed with defaultRequiredCoin to the PowerPurchase constructor when each screen is built,
     * so changing these affects only screens created afterwards.
     */
    public static int maxSliderCount=5;
    public static int defaultRequiredCoin=100;
    /**
     * Static, so the value outlives any one screen: pause sets it false, and every later instance
     * shows the sound prompt until a choice or the back key sets it true again.
     */
    public static boolean musicStateMain=true;
    /**
     * Fixed world size in which all positions on this screen are given; touches are unprojected
     * into these units.
     */
    float frustrumwidth =1024,frustrumheight=512;
    /**
     * listY is the scroll offset subtracted from every row's y, so a larger value moves the whole
     * list down. NumberOfData is the row count that drawListView loops over.
     */
    float listX,listY,NumberOfData=7;
    /**
     * One hit area per list row, numbered from 1, so powerBuyRectangle1 is row 0 and
     * powerBuyRectangle7 is the gem row 6.
     */
    Rectangle powerBuyRectangle1=new Rectangle();
    Rectangle powerBuyRectangle2=new Rectangle();
    Rectangle powerBuyRectangle3=new Rectangle();
    Rectangle powerBuyRectangle4=new Rectangle();
    Rectangle powerBuyRectangle5=new Rectangle();
    Rectangle powerBuyRectangle6=new Rectangle();
    Rectangle powerBuyRectangle7=new Rectangle();
    Rectangle backButtonRectangle=new Rectangle();
    Rectangle playButtonRectangle=new Rectangle();
    /**
     * Passed to powerBuy on every power-up purchase; it matches the "2 Seconds" text drawn under
     * each power-up price.
     */
    private int timeToIncrease=2;
    Rectangle soundOnBtnRect=new Rectangle();
    Rectangle soundOffBtnRect=new Rectangle();
    /**
     * Coins taken for one pack of 5 gems; the same field feeds the price text in the gem row.
     */
    private int saveMeGemCost=2500;
    /**
     * When true, a successful gem purchase returns straight to the running game screen instead of
     * leaving the player here.
     */
    boolean saveMeStatus;
    private Game gamePowerBuyObj;

    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Vector3 touchPoint;
    PowerPurchase powerPurchase;
    MissionPrefrences missionPref;
    /**
     * Registering the GestureDetector replaces whatever input processor was active, which is what
     * lets pan scroll this list.
     */
    public PowerUpBuyScreen(Game gameShopObj,boolean saveMeStatus) {
        this.saveMeStatus=saveMeStatus;
        this.gamePowerBuyObj=gameShopObj;
        camera=new OrthographicCamera(frustrumwidth,frustrumheight);
        // Centring the camera on half the world size puts world (0,0) at the bottom-left corner
        // and (1024,512) at the top-right.
        camera.position.set(frustrumwidth/2,frustrumheight/2,0);
        camera.update();
        batch=new SpriteBatch();
        touchPoint=new Vector3();
        powerPurchase=new PowerPurchase(maxSliderCount,defaultRequiredCoin);
        GestureDetector gestureDetector=new GestureDetector(this);
        Gdx.input.setInputProcessor(gestureDetector);
        missionPref=new MissionPrefrences();
        // Back and play hit areas repeat the draw positions in drawBuy, including the 1/1.5 scale
        // of the play button, so edit both together.
        backButtonRectangle.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());
        playButtonRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
        // Sound button hit areas repeat the draw positions in drawBuyFalse.
        soundOnBtnRect.set(frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2,frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2, RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
        soundOffBtnRect.set(frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(),frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2, RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());

        // listY must be set before the first setBuyRectangle call so the first frame's hit areas
        // match the first drawn list.
        listY=100;
        setBuyRectangle();
        missionPref.setResponseDialogBox(false);
    }

    @Override
    public void render(float delta) {
        // Update runs before draw, so a touch that changes musicStateMain shows the other mode
        // from the next frame on.
        if(musicStateMain) {
            updateBuy();
            drawBuy();
        }
        else{
            // While the prompt is up, music is paused and the off setting is saved again on every
            // frame.
            RunnerAssets.music.pause();
            missionPref.setMusic(false);
            updateBuyFalse();
            drawBuyFalse();
        }
    }
    private void drawBuyFalse() {
        // Clears to black before drawing the backdrop, a transparent overlay and the dialog base
        // under the question and the two buttons.
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
         batch.draw(RunnerAssets.surprizePowerBG,0,0);
         batch.draw(RunnerAssets.transParentBase,0,0);
         batch.draw(RunnerAssets.saveMeBase,frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2,frustrumheight/2 - RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
        // The text is centred by subtracting half of its measured width from the screen centre.
        RunnerAssets.commonFont.draw(batch,"Do You want to enable sound ?", frustrumwidth / 2 - RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width / 2, frustrumheight / 2 );
        batch.draw(RunnerAssets.soundOnButton,frustrumwidth/2-RunnerAssets.soundOnButton.getRegionWidth()*2,frustrumheight/2-RunnerAssets.soundOnButton.getRegionHeight()*2);
        batch.draw(RunnerAssets.soundOffButton,frustrumwidth/2+RunnerAssets.soundOffButton.getRegionWidth(),frustrumheight/2-RunnerAssets.soundOffButton.getRegionHeight()*2);
        batch.end();
    }

    private void updateBuyFalse() {
        // MainMenuScreen.time is a shared deadline: the key counts only once the time has passed,
        // and then it moves the deadline 400 ms ahead. A held back key is therefore not read again
        // by updateBuy in the next frame, so it does not also leave for ShopScreen.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
            MainMenuScreen.time = System.currentTimeMillis() + 400;
            musicStateMain=true;
            missionPref.setMusic(true);
            RunnerAssets.music.play();
        }
        if(Gdx.input.justTouched()){
            camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
            if(soundOnBtnRect.contains(touchPoint.x,touchPoint.y)){
                missionPref.setMusic(true);
                RunnerAssets.music.play();
                musicStateMain=true;
            }
            else if(soundOffBtnRect.contains(touchPoint.x,touchPoint.y)){
                missionPref.setMusic(false);
                RunnerAssets.music.pause();
                musicStateMain=true;
            }
        }
    }

    private void drawBuy() {

        // Draw order matters: the top bar is drawn after the list, so rows scrolled upward pass
        // under it. Title, coin balance and buttons go on top.
        camera.update();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(RunnerAssets.shopBG,0,0);
        drawListView();
        // The top bar is stretched to the full width and a height of 150 units, whatever the
        // region's own size.
        batch.draw(RunnerAssets.shopBGTopBar,0,frustrumheight-RunnerAssets.shopBGTopBar.getRegionHeight(),frustrumwidth,150);
        batch.draw(RunnerAssets.nameBar,frustrumwidth/2-RunnerAssets.nameBar.getRegionWidth()/2,frustrumheight-RunnerAssets.nameBar.getRegionHeight()*1.5f);
        RunnerAssets.titleFont.draw(batch,"Power Ups",frustrumwidth/2-RunnerAssets.titleFont.getBounds("Power Ups").width/2,frustrumheight-50);
        batch.draw(RunnerAssets.displayAvailableCoinBar,frustrumwidth-RunnerAssets.displayAvailableCoinBar.getRegionWidth(),frustrumheight-RunnerAssets.displayAvailableCoinBar.getRegionHeight()*2);
        // The vertical position uses the measured height of a fixed sample string, so it does not
        // shift with the number of digits in the balance.
        RunnerAssets.scoreFont.draw(batch, "" + missionPref.getTotalCoin(), frustrumwidth - RunnerAssets.displayAvailableCoinBar.getRegionWidth()+60, frustrumheight - RunnerAssets.scoreFont.getBounds("10000000").height * 3.3f);
        batch.draw(RunnerAssets.backButton,frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
        batch.draw(RunnerAssets.playButton,frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20, RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
        batch.end();

    }

    private void drawListView() {

        // Row i's base sits at y = 256 - h/2 - listY - h*i, where h is the BuyCoinbase height, so
        // rows stack downward. With h = 80 and listY = 100, row 0 is at 116 and row 1 at 36.
        for (int i=0;i<NumberOfData;i++){
            batch.draw(RunnerAssets.BuyCoinbase,frustrumwidth/2 -  RunnerAssets.BuyCoinbase.getRegionWidth() / 2 ,
                    frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2 -listY
                            - (RunnerAssets.BuyCoinbase.getRegionHeight() * i)  );
            // The buy button base is right-aligned 5 units inside the row and raised 10 units.
            batch.draw(RunnerAssets.buyButtonBase,frustrumwidth/2 + RunnerAssets.BuyCoinbase.getRegionWidth() / 2- RunnerAssets.buyButtonBase.getRegionWidth()-5,
                    frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2 -listY
                            - (RunnerAssets.BuyCoinbase.getRegionHeight() * i)+10);
            // Row 6 is the gem row, which has no level slider track.
            if(i!=6) {
                batch.draw(RunnerAssets.powerSetterBlank, (frustrumwidth / 2 - RunnerAssets.powerSetterBlank.getRegionWidth() / 1.5f),
                        (frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 - listY)
                                - (RunnerAssets.BuyCoinbase.getRegionHeight() * i)+20);
            }
            drawPowerSlider(i);
        }

    }

    /**
     * Indexes outside 0 to 6 draw nothing, so adding a row means raising NumberOfData and adding a
     * case here.
     */
    private void drawPowerSlider(int j) {
            // The name strings are keys for PowerPurchase and getPowerSlider, and the Utils costs
            // are base prices. updateBuy repeats both for the same rows, so change them together.
            switch (j) {
                case 0:
                    drawPowerUpIcon(RunnerAssets.flyPowerBuyIcon, j,"Fly Power",Utils.FLYPOWERCOST);
                    break;
                case 1:
                    drawPowerUpIcon(RunnerAssets.magnetBuyIcon, j,"Magnet Power",Utils.MAGNETCOST);
                    break;
                case 2:
                    drawPowerUpIcon(RunnerAssets.shieldBuyIcon, j,"Shield Power",Utils.SHIELDCOST);
                    break;
                case 3:
                    drawPowerUpIcon(RunnerAssets.tornadoBuyIcon, j,"Tornado Power",Utils.TORNADOCOST);
                    break;
                case 4:
                    drawPowerUpIcon(RunnerAssets.coin2xBuyIcon, j,"Coin2X Power",Utils.COINDOUBLERCOST);
                    break;
                case 5:
                    drawPowerUpIcon(RunnerAssets.coin3xBuyIcon, j,"Coin3X Power",Utils.COINTRIPLERCOST);
                    break;
                case 6:
                    drawSaveMeIcon(RunnerAssets.saveMeBuyIcon, j,"SaveMe Power",saveMeGemCost);
                    break;
            }

    }

    private void drawSaveMeIcon(TextureRegion saveMeBuyIcon, int j, String saveme, int saveMeGemCost) {
        // The text is offset by the full powerSetterBlank height, where the power-up rows use half
        // of it.
        RunnerAssets.scoreFont.draw(batch, "Buy 5 Gem @ " + saveMeGemCost + " Coins", frustrumwidth / 2 - RunnerAssets.powerSetterBlank.getRegionWidth()/1.5f,
                (frustrumheight / 2 - RunnerAssets.powerSetterBlank.getRegionHeight() - listY) - (RunnerAssets.BuyCoinbase.getRegionHeight() * j)+55);
        // Because j is multiplied before 12 is subtracted, the icon sits 12 units above the row's
        // base line.
        batch.draw(saveMeBuyIcon,10+(frustrumwidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * j-12 ), saveMeBuyIcon.getRegionWidth(),saveMeBuyIcon.getRegionHeight());
    }

    private void drawPowerUpIcon(TextureRegion currentPowerUpIcon, int j,String PowerName,int powerCost) {
        // The shown price comes from the same requiredCoin call that updateBuy checks, so the
        // player sees the amount the purchase test uses.
        RunnerAssets.scoreFont.draw(batch, "Need " + powerPurchase.requiredCoin(PowerName,powerCost) + "Coins", frustrumwidth / 2 - RunnerAssets.powerSetterBlank.getRegionWidth()/1.5f,
                (frustrumheight / 2 - RunnerAssets.powerSetterBlank.getRegionHeight()/2 - listY) - (RunnerAssets.BuyCoinbase.getRegionHeight() * j)+55);
        RunnerAssets.statsFont.draw(batch, "To increase time for 2 Seconds", frustrumwidth / 2 - RunnerAssets.powerSetterBlank.getRegionWidth()/1.5f,
                (frustrumheight / 2 - RunnerAssets.powerSetterBlank.getRegionHeight()/2 - listY) - (RunnerAssets.BuyCoinbase.getRegionHeight() * j)+25);
        batch.draw(currentPowerUpIcon,10+(frustrumwidth / 2 - RunnerAssets.BuyCoinbase.getRegionWidth() / 2),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * j-12 ), currentPowerUpIcon.getRegionWidth(), currentPowerUpIcon.getRegionHeight());

        // one marker per purchased level of this power up
        for (int i=0;i<missionPref.getPowerSlider(PowerName);i++) {
            // Each marker is stepped right by its width plus 4, starting 3 units in; with a
            // 20-unit marker, the third one (i = 2) starts 24*2+3 = 51 units right of the track's
            // left edge.
            batch.draw(RunnerAssets.NumberOfPowerBuyReg, (frustrumwidth / 2 - RunnerAssets.powerSetterBlank.getRegionWidth() / 1.5f)+((RunnerAssets.NumberOfPowerBuyReg.getRegionWidth()+4) * i+3),
                    (frustrumheight / 2 - RunnerAssets.powerSetterBlank.getRegionHeight() / 2 - listY)- (RunnerAssets.BuyCoinbase.getRegionHeight() * j)-18 );
        }
    }

    private void updateBuy() {
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
            MainMenuScreen.time = System.currentTimeMillis() + 400;
            gamePowerBuyObj.setScreen(new ShopScreen(gamePowerBuyObj));
        }
        // Rebuilt every frame because pan may have changed listY since the last one.
        setBuyRectangle();
            if (Gdx.input.justTouched()) {
                // Unprojecting turns window pixels, with y pointing down, into world units with y
                // pointing up.
                camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

                // The first rectangle that holds the touch wins. Rows are tested before back and
                // play, so a row rectangle that overlaps either button takes the touch.
                if (powerBuyRectangle1.contains(touchPoint.x, touchPoint.y)) {
                    // A balance exactly equal to the price is enough, as for the gem purchase below.
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Fly Power",Utils.FLYPOWERCOST)) {
                        // If the balance is short, the tap does nothing and gives no feedback.
                        buyPower("Fly Power",powerPurchase.requiredCoin("Fly Power",Utils.FLYPOWERCOST));
                    }
                }
                else if (powerBuyRectangle2.contains(touchPoint.x, touchPoint.y)) {
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Magnet Power",Utils.MAGNETCOST)) {
                        buyPower("Magnet Power",powerPurchase.requiredCoin("Magnet Power",Utils.MAGNETCOST));
                    }
                }
                else if (powerBuyRectangle3.contains(touchPoint.x, touchPoint.y)) {
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Shield Power",Utils.SHIELDCOST)) {
                        buyPower("Shield Power",powerPurchase.requiredCoin("Shield Power",Utils.SHIELDCOST));
                    }
                }
                else if (powerBuyRectangle4.contains(touchPoint.x, touchPoint.y)) {
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Tornado Power",Utils.TORNADOCOST)) {
                        buyPower("Tornado Power",powerPurchase.requiredCoin("Tornado Power",Utils.TORNADOCOST));
                    }
                }
                else if (powerBuyRectangle5.contains(touchPoint.x, touchPoint.y)) {
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Coin2X Power",Utils.COINDOUBLERCOST)) {
                        buyPower("Coin2X Power",powerPurchase.requiredCoin("Coin2X Power",Utils.COINDOUBLERCOST));
                    }
                }
                else if (powerBuyRectangle6.contains(touchPoint.x, touchPoint.y)) {
                    if(missionPref.getTotalCoin()>=powerPurchase.requiredCoin("Coin3X Power",Utils.COINTRIPLERCOST)) {
                        buyPower("Coin3X Power",powerPurchase.requiredCoin("Coin3X Power",Utils.COINTRIPLERCOST));
                    }
                }
           else if (powerBuyRectangle7.contains(touchPoint.x, touchPoint.y)) {
                // The click sound plays only while music is enabled in the saved settings.
                if(missionPref.getMusic()) {
                    RunnerAssets.playSound(
                            RunnerAssets.clicksound);
                }
                // An analytics event is sent only when a platform action resolver has been
                // registered.
                if(Resolver.myActionResolver!=null){
                    Resolver.myActionResolver.flurry("Buy Gem Button Clicked");
                }

                if(missionPref.getTotalCoin()>=saveMeGemCost) {
                    // Coins are deducted and then 5 gems are added; with 3000 coins, the player is
                    // left with 500, and a balance of exactly 2500 ends at 0.
                    missionPref.setTotalCoins(missionPref.getTotalCoin()- saveMeGemCost);
                    missionPref.setSaveMeGem(missionPref.getSaveMeGem()+5);
                    if(saveMeStatus){
                        // Returns to the game screen held in a static field of RunnerThemeScreen
                        // rather than building a new one.
                        gamePowerBuyObj.setScreen(RunnerThemeScreen.runnerPlayingScreen);
                    }
                }
            }
                else if(backButtonRectangle.contains(touchPoint.x,touchPoint.y)){
                    if(Resolver.myActionResolver!=null){
                        Resolver.myActionResolver.flurry("GoogleServiceScreen Back Btn Clicked");
                    }
                    // A new ShopScreen is created on each visit, as the back key also does above.
                    gamePowerBuyObj.setScreen(new ShopScreen(gamePowerBuyObj));
                }
                else if(playButtonRectangle.contains(touchPoint.x,touchPoint.y)){
                    if(Resolver.myActionResolver!=null){
                        Resolver.myActionResolver.flurry("GoogleServiceScreen play Btn Clicked");
                    }
                    gamePowerBuyObj.setScreen(new RunnerThemeScreen(gamePowerBuyObj,0));
                }
            }
    }

    private void buyPower(String powerName, int requiredCoin) {
        // PowerPurchase applies the purchase with the price already computed by the caller and the
        // fixed two-second step.
        powerPurchase.powerBuy(powerName,requiredCoin,timeToIncrease);
    }

    private void setBuyRectangle() {
        // Each hit area is the buy button's size, right-aligned to the row, with its bottom on row
        // k's base line from the drawListView formula. With h = 80 and listY = 100, rectangle 3
        // (row 2) has its bottom at 256 - 40 - 100 - 160 = -44.
        powerBuyRectangle1.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 0),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle2.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 1),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle3.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 2),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle4.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 3),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle5.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 4),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle6.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 5),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
        powerBuyRectangle7.set(frustrumwidth/2 +RunnerAssets.BuyCoinbase.getRegionWidth() / 2 - RunnerAssets.buyButtonBase.getRegionWidth(),
                frustrumheight / 2 - RunnerAssets.BuyCoinbase.getRegionHeight() / 2 -listY
                        - (RunnerAssets.BuyCoinbase.getRegionHeight() * 6),
                RunnerAssets.buyButtonBase.getRegionWidth(),RunnerAssets.buyButtonBase.getRegionHeight());
    }

    /**
     * Nothing is done here; the camera keeps its fixed 1024 by 512 world, which is stretched to
     * fill any window size.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // Each visit builds a new screen, so this one is released once its last frame is drawn.
        Gdx.app.postRunnable(this::dispose);
    }

    @Override
    public void pause() {
        // Clearing the static flag and saving music as off makes render show the sound prompt when
        // the screen is drawn again.
        musicStateMain=false;
        missionPref.setMusic(false);
        RunnerAssets.music.pause();


    }

    @Override
    public void resume() {
        // Draws the prompt at once so it is visible before the next render; render keeps showing
        // it while musicStateMain is false.
        if (! missionPref.getMusic()) {
            RunnerAssets.music.pause();
            drawBuyFalse();
        }else{
            musicStateMain=true;
        }

    }

    @Override
    public void dispose() {
        // Only the batch belongs to this screen; the textures, fonts and music are static
        // RunnerAssets fields and are not released here.
        batch.dispose();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Returning false leaves each gesture unconsumed; button touches are handled by polling in
        // the update methods.
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // A positive deltaY is a downward drag and moves the list down. Scrolling down is allowed
        // while listY is below 0.4*512 = 204.8, and scrolling up while it is above -512. The test
        // comes before the add, so the last step can overshoot: listY 200 with deltaY 30 ends at
        // 230.
        if(frustrumheight*.4f>listY&& (deltaY )>0)
            listY+=deltaY;
        else  if(-frustrumheight<listY && deltaY<0)
            listY+=deltaY;

        // Returning false lets the gesture detector go on reporting later pans and pan stops.
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
            return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

}
