/*
 * Shows a libGDX screen for browsing four pandas, buying locked ones with coins, and moving on to
 * a run or back to the game menu. Each render either handles input and draws the selector, or,
 * after pause has cleared the static musicStateMain flag, shows a prompt asking whether to enable
 * sound until the player answers. The browsed index lives in the static selection field, which the
 * constructor restores from MissionPrefrences. Arrow taps and purchases go through
 * saveSelectedPanda, which writes the index back only for the default panda or an unlocked one.
 * Touch rectangles are built once in the constructor from the same asset sizes the draw code uses.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PandaCharSelectionScreen implements Screen {
    private OrthographicCamera camera;
    /**
     * Size of the world the camera shows, in world units; every position on this screen is
     * computed from these two values and the atlas region sizes.
     */
    float frustrumwidth=1024;
    float frustrumheight=512;
    private SpriteBatch batch;

    private float stateTime;
    TextureRegion currentPandaRegion;
    TextureRegion currentPandaNameRegion;



    Rectangle rightSelectionArrowRectangle=new Rectangle();
    Rectangle leftSelectionArrowRectangle=new Rectangle();
    Rectangle playRectangle=new Rectangle();
    Rectangle backRectangle=new Rectangle();
    Rectangle bobbaRectangle=new Rectangle();
    Rectangle guppyRectangle=new Rectangle();
    Rectangle pampooRectangle=new Rectangle();
    public int pandaUnlockCounter=0;
    /**
     * Ownership flags for the three buyable pandas, re-read from preferences every frame before
     * touches are handled, so during a tap they still hold the values from before that tap.
     */
    public boolean bobbaBuyBool;
    public boolean guppyBuyBool;
    public boolean pampooBuyBool;

    public static final int DefaultPanda = 0;
    public static final int Bobba = 1;
    public static final int Guppy = 2;
    public static final int Pampoo = 3;
    /**
     * Static, so the browsed panda is shared by every instance; it can point at a locked panda
     * while the stored selection keeps an earlier, owned one.
     */
    public static  int selection = 0;

    public static int currentPanda = DefaultPanda;
    private Vector3 touchPoint;
    Rectangle soundOnBtnRect=new Rectangle();
    Rectangle soundOffBtnRect=new Rectangle();
    /**
     * Chooses which view render shows, not whether music plays: true means the selector, false
     * means the sound prompt.
     */
    public static boolean musicStateMain=true;
    MissionPrefrences missionPref=new MissionPrefrences();

    BitmapFont aboutCurrentPanda;
    Game pandaSelecGameObj;

    public PandaCharSelectionScreen(Game menuGameObj){
        pandaSelecGameObj=menuGameObj;
        camera = new OrthographicCamera(frustrumwidth,frustrumheight);
        // Centring the camera on half the frustum puts world (0,0) at the bottom-left, which is
        // what the bottom-left draw and rectangle coordinates below assume.
        camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
        batch = new SpriteBatch();
        touchPoint = new Vector3();
        // Restores the last saved panda on every construction, so leaving and returning drops any
        // browsing onto a locked panda.
        selection=missionPref.getCurrentSelectedPanda();
        // saveSelectedPanda checks this list for the unlock mission, so it is filled with the
        // three stored mission names (indices 0 to 2) when it is empty.
        if (MissionManagement.currentMissionNames.isEmpty())
            for (int i=0;i<3;i++) MissionManagement.currentMissionNames.add(missionPref.getCurrentMissionName(i));
        // Each rectangle repeats the coordinates of its matching draw call in drawPandaSelection
        // or drawPandaSelectionFalse; if a draw position changes, the rectangle must change with
        // it or taps land in the wrong place. The arrows are drawn and hit-tested at two thirds of
        // the back button's size.
        leftSelectionArrowRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(), frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5, RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);
        rightSelectionArrowRectangle.set(frustrumwidth/2+(4.2f*RunnerAssets.characterBase.getRegionWidth()/2)-(RunnerAssets.backButton.getRegionWidth()*1.5f), frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5, RunnerAssets.backButton.getRegionWidth()/1.5f, RunnerAssets.backButton.getRegionHeight()/1.5f);

        playRectangle.set(frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth(), frustrumheight/2 - RunnerAssets.CommondialogBox.getRegionHeight()/2 ,RunnerAssets.playButton.getRegionWidth()/1.5f, RunnerAssets.playButton.getRegionHeight()/1.5f);
        backRectangle.set(frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.backButton.getRegionWidth()/2, frustrumheight/2 - RunnerAssets.CommondialogBox.getRegionHeight()/2 ,RunnerAssets.backButton.getRegionWidth(), RunnerAssets.backButton.getRegionHeight());

        soundOnBtnRect.set(frustrumwidth /2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2 - RunnerAssets.soundOnButton.getRegionHeight()*2 ,RunnerAssets.soundOnButton.getRegionWidth(), RunnerAssets.soundOnButton.getRegionHeight());
        soundOffBtnRect.set(frustrumwidth /2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2 - RunnerAssets.soundOffButton.getRegionHeight()*2 ,RunnerAssets.soundOffButton.getRegionWidth(), RunnerAssets.soundOffButton.getRegionHeight());

       setPandaSelectionRectangle();
        prevSelectedPanda();
    }

    /**
     * All three rectangles cover the same spot over the character base, a square as wide as the
     * base; udpatePandaSelection tells them apart by also checking selection.
     */
    private void setPandaSelectionRectangle() {
        bobbaRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
        guppyRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
        pampooRectangle.set(frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20, frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2, RunnerAssets.characterBase.getRegionWidth(), RunnerAssets.characterBase.getRegionWidth());
    }

    /**
     * Fills currentPandaRegion and currentPandaNameRegion before the first frame, because
     * drawPanda draws these fields before its switch updates them, and they would otherwise be
     * null.
     */
    private void prevSelectedPanda(){
        switch (selection){
            case DefaultPanda:
                currentPandaRegion = RunnerAssets.victoPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.victoNameRegion;
                break;
           case Bobba:
               currentPandaRegion = RunnerAssets.bobbaPandaAnimation.getKeyFrame(stateTime, true);
               currentPandaNameRegion=RunnerAssets.bobbaNameRegion;

               break;
            case Guppy:
                currentPandaRegion = RunnerAssets.guppyPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.guppyNameRegion;

                break;
           case Pampoo:
               currentPandaRegion = RunnerAssets.pampooPandaAnimation.getKeyFrame(stateTime, true);
               currentPandaNameRegion=RunnerAssets.pampooNameRegion;

               break;
       }

    }
    @Override
    public void render(float delta) {

        // Accumulated time picks the frame of each looping panda animation.
        stateTime+=Gdx.graphics.getDeltaTime();
        if(musicStateMain){
            udpatePandaSelection();
            drawPandaSelection();
        }

        else {
            // Runs every frame while the prompt is up, so music stays paused and stored as off
            // until one of the prompt's buttons or the back key sets musicStateMain again.
            RunnerAssets.music.pause();
            missionPref.setMusic(false);
            udpatePandaSelectionFalse();
            drawPandaSelectionFalse();
        }

    }

    private void drawPandaSelectionFalse() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
        //draw transparent base
        batch.draw(RunnerAssets.transParentBase,0,0);
        //common bar
        batch.draw(RunnerAssets.saveMeBase,frustrumwidth/2-RunnerAssets.saveMeBase.getRegionWidth()/2,frustrumheight/2-RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
        // Centred by subtracting half the string's measured width from the screen's horizontal
        // middle.
        RunnerAssets.commonFont.draw(batch,"Do You want to enable sound ?"  ,frustrumwidth /2-RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2, frustrumheight/2);

        batch.draw(RunnerAssets.soundOnButton,frustrumwidth /2-RunnerAssets.soundOnButton.getRegionWidth()*2, frustrumheight/2 - RunnerAssets.soundOnButton.getRegionHeight()*2);
        batch.draw(RunnerAssets.soundOffButton,frustrumwidth /2+RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2 - RunnerAssets.soundOffButton.getRegionHeight()*2);
        batch.end();

    }

    private void udpatePandaSelectionFalse() {
        // isKeyPressed stays true for as long as the key is held, so the shared
        // MainMenuScreen.time gate lets one press act only once per 400 ms instead of on every
        // frame.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
            MainMenuScreen.time = System.currentTimeMillis() + 400;
            // Backing out of the prompt counts as choosing sound on.
            musicStateMain=true;
            missionPref.setMusic(true);
            RunnerAssets.music.play();

        }
        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (soundOnBtnRect.contains(touchPoint.x,touchPoint.y)){
                missionPref.setMusic(true);
                RunnerAssets.music.play();
                musicStateMain=true;

            }
            else if (soundOffBtnRect.contains(touchPoint.x,touchPoint.y)){
                // Both buttons return to the selector; only the stored setting and the music state
                // differ.
                missionPref.setMusic(false);
                RunnerAssets.music.pause();
                musicStateMain=true;

            }
        }
    }

    private void drawPandaSelection() {
        camera.update();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        batch.draw(RunnerAssets.MainMenuScreenTextureObj,0,0);

        // draw transparent base
        batch.draw(RunnerAssets.transParentBase,0,0);

        //draw commondialogBox
        batch.draw(RunnerAssets.CommondialogBox,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2,frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2);
        batch.draw(RunnerAssets.characterBase,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-20,frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2);
        // The left arrow is hidden on the first panda and the right arrow on the last, matching
        // the bounds that udpatePandaSelection checks before accepting an arrow tap.
        if (selection>DefaultPanda)
        batch.draw(RunnerAssets.backButton,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5,RunnerAssets.backButton.getRegionWidth()/1.5f,RunnerAssets.backButton.getRegionHeight()/1.5f);
        // A negative width mirrors the back-button image horizontally, so the same region serves
        // as the right-pointing arrow.
        if (selection<Pampoo)
        batch.draw(RunnerAssets.backButton,frustrumwidth/2+(4.2f*RunnerAssets.characterBase.getRegionWidth()/2)-RunnerAssets.backButton.getRegionWidth(),frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5,-RunnerAssets.backButton.getRegionWidth()/1.5f,RunnerAssets.backButton.getRegionHeight()/1.5f);

        drawPanda();
        /////////DRAWS COINS///////////////////
        batch.draw(RunnerAssets.displayAvailableCoinBar,frustrumwidth-2.2f*RunnerAssets.displayAvailableCoinBar.getRegionWidth(),frustrumheight-RunnerAssets.displayAvailableCoinBar.getRegionHeight());
        // The vertical position uses the height of a fixed eight-digit string rather than the
        // actual total, so the coin text keeps the same baseline whatever the balance.
        RunnerAssets.scoreFont.draw(batch,missionPref.getTotalCoin()+"",   frustrumwidth- 2.7f*RunnerAssets.displayAvailableCoinBar.getRegionWidth()/1.5f,frustrumheight- RunnerAssets.scoreFont.getBounds("10000000").height+9 );

        batch.draw(RunnerAssets.backButton,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.backButton.getRegionWidth()/2,frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2);
        batch.draw(RunnerAssets.playButton,frustrumwidth/2-RunnerAssets.CommondialogBox.getRegionWidth()/2+RunnerAssets.playButton.getRegionWidth(),frustrumheight/2-RunnerAssets.CommondialogBox.getRegionHeight()/2,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);

        batch.end();

    }


    /**
     * Draws the regions chosen on the previous frame, then updates them for the current selection
     * and animation time, so after an arrow tap the old panda shows for one more frame. Locked
     * pandas get a lock overlay and an unlock line drawn on top.
     */
    private void drawPanda() {

        //drawing panda to show which its gonna play with
        batch.draw(currentPandaRegion,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2+(10),frustrumheight/2-RunnerAssets.bobbaPandaAnimation.getKeyFrame(0, false).getRegionHeight()/2);
        //drawing panda nmes
        batch.draw(currentPandaNameRegion,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2+(10),frustrumheight/2-RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.commonBlankButton.getRegionHeight()-5);


        switch (selection){
            // The default panda has no lock check and is always shown as available.
            case DefaultPanda:
                currentPandaRegion = RunnerAssets.victoPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.victoNameRegion;
                RunnerAssets.commonFont.drawMultiLine(batch,"Lovely and Brave\nPanda",frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
                break;
            case Bobba:
                // The lock and its price line appear only while the stored ownership flag is
                // false; buying sets that flag, so the overlay disappears on the next frame.
                if (!missionPref.getPandaSelectionBool("Bobba")){
                    batch.draw(RunnerAssets.lockRegion,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2+(25),frustrumheight/2 +RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight()/1.5f,RunnerAssets.lockRegion.getRegionWidth()/1.5f,RunnerAssets.lockRegion.getRegionHeight()/1.5f);
                    RunnerAssets.statsFont.drawMultiLine(batch,"Unlock Bobba @ 2000"+"Coins",frustrumwidth/2+40,frustrumheight-90);
                }
                currentPandaRegion = RunnerAssets.bobbaPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.bobbaNameRegion;
                RunnerAssets.commonFont.drawMultiLine(batch,"The True \nDrifter",frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
                break;

            case Guppy:

                if (!missionPref.getPandaSelectionBool("Guppy")){
                    batch.draw(RunnerAssets.lockRegion,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2+(25),frustrumheight/2 +RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight()/1.5f,RunnerAssets.lockRegion.getRegionWidth()/1.5f,RunnerAssets.lockRegion.getRegionHeight()/1.5f);
                    RunnerAssets.statsFont.drawMultiLine(batch,"Unlock Guppy @ 5000"+"Coins",frustrumwidth/2+40,frustrumheight-90);
                }
                currentPandaRegion = RunnerAssets.guppyPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.guppyNameRegion;
                RunnerAssets.commonFont.drawMultiLine(batch,"Mafia Panda,\nFurious Runner\nof The Game",frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
                break;
            case Pampoo:

                if (!missionPref.getPandaSelectionBool("Pampoo")){
                    batch.draw(RunnerAssets.lockRegion,frustrumwidth/2+RunnerAssets.characterBase.getRegionWidth()/2+(25),frustrumheight/2 +RunnerAssets.characterBase.getRegionHeight()/2-RunnerAssets.lockRegion.getRegionHeight()/1.5f,RunnerAssets.lockRegion.getRegionWidth()/1.5f,RunnerAssets.lockRegion.getRegionHeight()/1.5f);
                    RunnerAssets.statsFont.drawMultiLine(batch,"Unlock Pampoo @ 10000"+"Coins",frustrumwidth/2+40,frustrumheight-90);
                }
                currentPandaRegion = RunnerAssets.pampooPandaAnimation.getKeyFrame(stateTime, true);
                currentPandaNameRegion=RunnerAssets.pampooNameRegion;
                RunnerAssets.commonFont.drawMultiLine(batch,"Victory is in his\nBlood",frustrumwidth /2-RunnerAssets.CommondialogBox.getRegionWidth()/2+50, frustrumheight/3+RunnerAssets.CommondialogBox.getRegionHeight()/2);
                break;

        }


    }

    private void udpatePandaSelection() {
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && MainMenuScreen.time < System.currentTimeMillis()) {
            MainMenuScreen.time = System.currentTimeMillis() + 400;
            if (Resolver.myActionResolver!=null)
                Resolver.myActionResolver.flurry("PandaSelectionScreen Back Clicked");
            // hide is called when the screen is swapped, and it schedules this screen's disposal.
            pandaSelecGameObj.setScreen(new GameMenuScreen(pandaSelecGameObj));
        }
        // Read before the touch is handled, so an unlock tap is accepted only for a panda not yet
        // bought, and saveSelectedPanda later sees the value from before the purchase.
        bobbaBuyBool=missionPref.getPandaSelectionBool("Bobba");
        guppyBuyBool=missionPref.getPandaSelectionBool("Guppy");
        pampooBuyBool=missionPref.getPandaSelectionBool("Pampoo");
        if (Gdx.input.justTouched()) {
            // Converts the touch from screen pixels, with y pointing down, into the camera's world
            // coordinates, where the rectangles are defined.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The branches form one chain, so each tap triggers at most one action, and the first
            // rectangle that matches wins. For example, with selection at 1, a left-arrow tap
            // moves to 0 and saves it, because the default panda needs no unlock.
            if (leftSelectionArrowRectangle.contains(touchPoint.x,touchPoint.y)&&selection>DefaultPanda){
                if (Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("PandaSelectionScreen LeftArrow Clicked");
             if (selection>DefaultPanda)
                 selection=selection-1;
                 else selection=DefaultPanda;
                saveSelectedPanda(selection);
            }
             else if (rightSelectionArrowRectangle.contains(touchPoint.x,touchPoint.y)&&selection<Pampoo){
                 if (Resolver.myActionResolver!=null)
                     Resolver.myActionResolver.flurry("PandaSelectionScreen RightArrow Clicked");
                 if (selection<Pampoo)
                     selection=selection+1;
                 else selection=Pampoo;
                 saveSelectedPanda(selection);
             }

           else if (backRectangle.contains(touchPoint.x,touchPoint.y) ){
                if (Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("PandaSelectionScreen Back Clicked");

                pandaSelecGameObj.setScreen(new GameMenuScreen(pandaSelecGameObj));
            }
            else if (playRectangle.contains(touchPoint.x,touchPoint.y)) {
                if (Resolver.myActionResolver!=null)
                    Resolver.myActionResolver.flurry("PandaSelectionScreen Play Clicked");

                pandaSelecGameObj.setScreen(new RunnerThemeScreen(pandaSelecGameObj,0));
            }

           else if (bobbaRectangle.contains(touchPoint.x,touchPoint.y)&&selection==Bobba&&!bobbaBuyBool) {
               if (Resolver.myActionResolver!=null)
                   Resolver.myActionResolver.flurry("PandaSelectionScreen Bobba Clicked");
                unlockPanda(Utils.BobbaCost, bobbaBuyBool, "Bobba", Bobba);
            }
            else if (guppyRectangle.contains(touchPoint.x,touchPoint.y)&&selection==Guppy&&!guppyBuyBool) {
               if (Resolver.myActionResolver!=null)
                   Resolver.myActionResolver.flurry("PandaSelectionScreen guppy Clicked");
                unlockPanda(Utils.guppyCost, guppyBuyBool, "Guppy", Guppy);

            }
              else if (pampooRectangle.contains(touchPoint.x,touchPoint.y)&&selection==Pampoo&&!pampooBuyBool) {
               if (Resolver.myActionResolver!=null)
                   Resolver.myActionResolver.flurry("PandaSelectionScreen Pampoo Clicked");
                unlockPanda(Utils.PampooCost, pampooBuyBool, "Pampoo", Pampoo);
            }
        }
    }
    /**
     * Charges only when the balance covers the cost. For example, with 2500 coins and a cost of
     * 2000, the balance becomes 500, the panda is flagged as owned, and it is saved as selected.
     * With 1500 coins nothing is deducted and the shop screen opens instead.
     */
    private void unlockPanda(int pandaCost, boolean pandaBuyBool,String pandaName,int pandaId){
        if (pandaCost<=missionPref.getTotalCoin()){
            missionPref.setTotalCoins(missionPref.getTotalCoin()-pandaCost);
            // The ownership flag must be set before saveSelectedPanda runs, because that method
            // stores the selection only for owned pandas.
            missionPref.setPandaSelectionBool(pandaName, true);
            saveSelectedPanda(pandaId);
        }else pandaSelecGameObj.setScreen(new ShopScreen(pandaSelecGameObj));
    }
    /**
     * Stores the index as the current panda only if it is the default panda or its ownership flag
     * is set, so a locked panda is never saved. It also increments the stored panda unlock counter
     * when a purchase happens while the unlock mission is listed.
     */
    private void saveSelectedPanda(int pandaIndex) {
        switch (pandaIndex){
            case DefaultPanda:
                missionPref.setCurrentSelectedPanda(pandaIndex);
                break;
            case Bobba:
                if (missionPref.getPandaSelectionBool("Bobba")) {
                    missionPref.setCurrentSelectedPanda(pandaIndex);
                    // While the unlock mission is active, only a purchase counts: the bought flag
                    // still holds its value from before this tap, so an arrow tap onto a panda
                    // already unlocked does not.
                    if (!bobbaBuyBool && MissionManagement.currentMissionNames.contains("Panda Unlock Mission")) {
                        missionPref.setPandaUnlockCounter(missionPref.getPandaUnlockCounter() + 1);
                        missionPref.setPandaUnlockMissionBool(false);
                    }
                }
                    break;
            case Guppy:
                if (missionPref.getPandaSelectionBool("Guppy")) {
                    missionPref.setCurrentSelectedPanda(pandaIndex);
                    // Follows the same rule as the Bobba case, using Guppy's flag from before the
                    // tap.
                    if (!guppyBuyBool && MissionManagement.currentMissionNames.contains("Panda Unlock Mission")) {
                        missionPref.setPandaUnlockCounter(missionPref.getPandaUnlockCounter() + 1);
                        missionPref.setPandaUnlockMissionBool(false);
                    }
                }
                    break;
            case Pampoo:
                if (missionPref.getPandaSelectionBool("Pampoo")){
                    missionPref.setCurrentSelectedPanda(pandaIndex);
                    // Follows the same rule as the Bobba case, using Pampoo's flag from before the
                    // tap.
                    if (!pampooBuyBool && MissionManagement.currentMissionNames.contains("Panda Unlock Mission")) {
                        missionPref.setPandaUnlockCounter(missionPref.getPandaUnlockCounter() + 1);
                        missionPref.setPandaUnlockMissionBool(false);
                    }
                }
                    break;

        }
    }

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

        // Clearing the static flag makes the next render show the sound prompt instead of the
        // selector.
        musicStateMain=false;
        missionPref.setMusic(false);
        RunnerAssets.music.pause();
    }

    @Override
    public void resume() {
        // If the stored setting says music is off, the prompt view is kept; otherwise the flag is
        // set back so rendering returns to the selector.
        if (!missionPref.getMusic()){
            RunnerAssets.music.pause();
            drawPandaSelectionFalse();
        }else
            musicStateMain=true;
    }

    @Override
    public void dispose() {
        // Only the batch is created by this screen; the textures, fonts and music come from the
        // static RunnerAssets and are not released here.
        batch.dispose();
    }
}
