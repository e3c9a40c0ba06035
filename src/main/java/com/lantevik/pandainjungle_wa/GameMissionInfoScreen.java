/*
 * Runs a libGDX screen for viewing missions: a start view with two buttons, a list of the three
 * current missions, and a completed-mission list that pans up and down. Each frame, render reads
 * the static musicStateMain flag. When the flag is false it runs the sound prompt
 * (updateMissionFalse then drawMissionFalse); otherwise it runs updateMission then drawMission.
 * The two booleans currentMissionBool and completedMissionBool choose which view is drawn, and
 * both are false in the start view. Taps are read by polling justTouched. The gesture listener
 * handles only pan, which moves listY, the scroll offset of the completed list.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

/**
 * Each gesture callback except pan returns false and does nothing, so taps reach the screen only
 * through the polling in the update methods.
 */
public class GameMissionInfoScreen implements Screen, GestureDetector.GestureListener
{
	private Game gameMissionObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	MissionPrefrences missionPref;
	MissionManagement missionMgmt;
	/**
	 * Virtual world size used for every layout figure; the camera maps it to the window whatever
	 * the device resolution.
	 */
	int frustrumwidth = 1024;
	int frustrumheight = 512;
	/**
	 * Set in drawButtons, so until the first start-view frame is drawn this holds the default
	 * empty rectangle.
	 */
	Rectangle currentMissionBtn =new Rectangle();
	Rectangle completedMissionBtn =new Rectangle();
	/**
	 * Matches the drawn back button just left of detailBase; playRectangle matches the play button
	 * to its right, drawn at two thirds of its region size.
	 */
	Rectangle  backRectangle=new Rectangle();
	Rectangle  playRectangle=new Rectangle();
	Rectangle  soundOnBtnRect = new Rectangle();
    Rectangle soundOffBtnRect=new Rectangle();
	String subMissionName1, subMissionName2, subMissionName3;
	private float levelFillBarWidth;
	Vector3 touchPoint;
	/**
	 * Vertical scroll offset subtracted from each completed row's y, so a larger value moves the
	 * list down; only drawCompletedMissionInfo reads it.
	 */
	float listY;
	float listX;
	/**
	 * Both false means the start view; updateMission sets at most one of them true.
	 */
	boolean currentMissionBool,completedMissionBool;
	ArrayList<String> MissionListCompleted=new ArrayList<String>();
	/**
	 * Static, so its value outlives this screen, and a new instance shows the sound prompt if a
	 * pause left it false.
	 */
	public static boolean musicStateMain=true;



	public GameMissionInfoScreen(Game menuGameObj)
	{

		gameMissionObj = menuGameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centering the camera on (512, 256) puts world (0, 0) at the bottom-left, so draw calls
		// and unprojected touches share one coordinate space.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		missionPref = new MissionPrefrences();
		missionMgmt=new MissionManagement();
		subMissionName1 = missionPref.getCurrentMissionName(0);
		subMissionName2 = missionPref.getCurrentMissionName(1);
		subMissionName3 = missionPref.getCurrentMissionName(2);
		touchPoint=new Vector3();
		// Seeds the fill width with the raw mission number; drawLevelCompleleteBar replaces it
		// with a pixel width after its first draw.
		levelFillBarWidth = missionPref.getCurrentMissionNo();
		GestureDetector gestureDetector = new GestureDetector(this);
		// Replaces whatever input processor was set before, so this screen's gesture detector
		// receives the pans from now on.
		Gdx.input.setInputProcessor(gestureDetector);
		backRectangle.set(frustrumwidth/2-RunnerAssets.detailBase.getRegionWidth()/2-RunnerAssets.backButton.getRegionWidth(),frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.backButton.getRegionWidth(),RunnerAssets.backButton.getRegionHeight());
		playRectangle.set(frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);
		// The completed list starts 70 units higher than its zero offset.
		listY=-70;
		// Both sound rectangles use the same formulas as the buttons drawn in drawMissionFalse: On
		// sits two widths left of centre, Off one width right of it, and both sit two heights
		// below centre.
		soundOnBtnRect.set(frustrumwidth/2 - RunnerAssets.soundOnButton.getRegionWidth()*2,frustrumheight/2 - RunnerAssets.soundOnButton.getRegionHeight()*2,RunnerAssets.soundOnButton.getRegionWidth(),RunnerAssets.soundOnButton.getRegionHeight());
		soundOffBtnRect.set(frustrumwidth/2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2 - RunnerAssets.soundOffButton.getRegionHeight()*2,RunnerAssets.soundOffButton.getRegionWidth(),RunnerAssets.soundOffButton.getRegionHeight());



	}

	@Override
	public void render(float delta)
	{
		// While the prompt shows, the else branch pauses the music and stores the preference as
		// off on every frame, until a tap or BACK sets the flag true again.
		if(musicStateMain)
		{
			updateMission();
			drawMission();
		}
		else
		{
			RunnerAssets.music.pause();
			missionPref.setMusic(false);
			updateMissionFalse();
			drawMissionFalse();
		}
	}

	/**
	 * Clears to black and draws the yes/no sound prompt; it also runs once from resume outside the
	 * normal render path.
	 */
	private void drawMissionFalse()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.surprizePowerBG, 0, 0);
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.saveMeBase,frustrumwidth/2 - RunnerAssets.saveMeBase.getRegionWidth()/2,frustrumheight/2 - RunnerAssets.saveMeBase.getRegionHeight()/1.3f);
		// The message is centred by subtracting half its measured width from the screen centre.
		RunnerAssets.commonFont.draw(batch,"Do You want to enable sound ?",frustrumwidth/2 - RunnerAssets.commonFont.getBounds("Do You want to enable sound ?").width/2,frustrumheight/2);
		batch.draw(RunnerAssets.soundOnButton,frustrumwidth/2 - RunnerAssets.soundOnButton.getRegionWidth()*2,frustrumheight/2 - RunnerAssets.soundOnButton.getRegionHeight()*2);
		batch.draw(RunnerAssets.soundOffButton,frustrumwidth/2 + RunnerAssets.soundOffButton.getRegionWidth(), frustrumheight/2 - RunnerAssets.soundOffButton.getRegionHeight()*2);

		batch.end();
	}
	private void updateMissionFalse()
	{
		// isKeyPressed stays true on every frame while BACK is held. Pushing the shared timestamp
		// 400 ms ahead makes one press act once. The timer is the one the mission views read, so
		// the press that closes the prompt does not also leave them.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)  && GameMenuScreen.time < System.currentTimeMillis())
		{
			GameMenuScreen.time = System.currentTimeMillis() +400;
			musicStateMain=true;

			missionPref.setMusic(true);
			RunnerAssets.music.play();



		}
		// Either button closes the prompt by setting musicStateMain true; they differ only in the
		// stored preference and whether the music plays.
		if(Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			if(soundOnBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				missionPref.setMusic(true);
				RunnerAssets.music.play();
				musicStateMain=true;
			}
			else if(soundOffBtnRect.contains(touchPoint.x, touchPoint.y))
			{
				missionPref.setMusic(false);
				RunnerAssets.music.pause();
				musicStateMain=true;
			}
		}
	}

	/**
	 * Draws the shared background and title, then the view chosen by the two booleans, then the
	 * coin bar, back and play buttons, which therefore sit on top in every view.
	 */
	private void drawMission()
	{
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		batch.draw(RunnerAssets.MainMenuScreenTextureObj, 0, 0);
		batch.draw(RunnerAssets.transParentBase,0,0);
		batch.draw(RunnerAssets.titleBase, frustrumwidth / 2 - RunnerAssets.titleBase.getRegionWidth() / 2, frustrumheight-RunnerAssets.titleBase.getRegionHeight());
		batch.draw(RunnerAssets.detailBase, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2, frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);

		RunnerAssets.titleFont.draw(batch, "Objective Screen", (frustrumwidth/2) -
				RunnerAssets.titleFont.getBounds("Objective Screen").width/2,frustrumheight-20);



		if(currentMissionBool==false&& completedMissionBool==false)
			drawButtons();
		else if(currentMissionBool==true)
		{
			batch.draw(RunnerAssets.shopBG,0,0);
			batch.draw(RunnerAssets.shopBGTopBar,0,frustrumheight-RunnerAssets.shopBGTopBar.getRegionHeight());
			batch.draw(RunnerAssets.nameBar, frustrumwidth/2 - RunnerAssets.nameBar.getRegionWidth()/2, frustrumheight -RunnerAssets.nameBar.getRegionHeight()*1.5f);
			RunnerAssets.titleFont.draw(batch, missionMgmt.currentMissionPackName, (frustrumwidth/2) - RunnerAssets.titleFont.getBounds(missionMgmt.currentMissionPackName).width/2, frustrumheight-50);

			drawCurrentMissionInfo();
		}
		else if(completedMissionBool==true)
		{
			// The completed rows are drawn before the top bar and name bar, so rows scrolled
			// upward pass underneath them and the heading stays readable.
			batch.draw(RunnerAssets.shopBG,0,0);
			drawCompletedMissionInfo();
			batch.draw(RunnerAssets.shopBGTopBar,0,frustrumheight-RunnerAssets.shopBGTopBar.getRegionHeight());
			batch.draw(RunnerAssets.nameBar, frustrumwidth/2 - RunnerAssets.nameBar.getRegionWidth()/2, frustrumheight -RunnerAssets.nameBar.getRegionHeight()*1.5f);
			RunnerAssets.titleFont.draw(batch, "Completed Missions", (frustrumwidth/2) - RunnerAssets.titleFont.getBounds("Completed Missions").width/2, frustrumheight-50);

		}

		batch.draw(RunnerAssets.displayAvailableCoinBar, frustrumwidth-RunnerAssets.displayAvailableCoinBar.getRegionWidth(), frustrumheight-(RunnerAssets.displayAvailableCoinBar.getRegionHeight()*2));
		// The y uses the height of the fixed string "10000000", so the coin text stays at the same
		// height whatever the total's digits.
		RunnerAssets.scoreFont.draw(batch, ""+missionPref.getTotalCoin(), frustrumwidth-RunnerAssets.displayAvailableCoinBar.getRegionWidth()+60,frustrumheight-RunnerAssets.scoreFont.getBounds("10000000").height*3.3f);

		batch.draw(RunnerAssets.backButton, frustrumwidth/2 - RunnerAssets.detailBase.getRegionWidth()/2 - RunnerAssets.backButton.getRegionWidth(), frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20);
		batch.draw(RunnerAssets.playButton,frustrumwidth/2+RunnerAssets.detailBase.getRegionWidth()/2,frustrumheight-RunnerAssets.titleBase.getRegionHeight()-RunnerAssets.detailBase.getRegionHeight()-20,RunnerAssets.playButton.getRegionWidth()/1.5f,RunnerAssets.playButton.getRegionHeight()/1.5f);

		batch.end();
	}

	private void drawButtons()
	{
		// The rectangles are recomputed every start-view frame from the same values used to draw
		// the buttons, so hit areas always match the drawn images.
		currentMissionBtn.set(frustrumwidth/2 -RunnerAssets.currentMissionButton.getRegionWidth()/2,frustrumheight/2-RunnerAssets.currentMissionButton.getRegionHeight()/2, RunnerAssets.currentMissionButton.getRegionWidth(), RunnerAssets.currentMissionButton.getRegionHeight());
		completedMissionBtn.set(frustrumwidth/2 -RunnerAssets.completedMissionButton.getRegionWidth()/2,frustrumheight/2-RunnerAssets.completedMissionButton.getRegionHeight()*2, RunnerAssets.completedMissionButton.getRegionWidth(), RunnerAssets.completedMissionButton.getRegionHeight());
		batch.draw(RunnerAssets.currentMissionButton,currentMissionBtn.x,currentMissionBtn.y);
		batch.draw(RunnerAssets.completedMissionButton,completedMissionBtn.x,completedMissionBtn.y);
	}

	/**
	 * Scales the fill to the mission number out of ten, for example mission 4 with a 300 wide fill
	 * region gives 300 * 0.4 = 120. The fill is drawn with the width stored before this call, and
	 * the new width applies from the next call. Above mission 10 nothing is drawn and the width
	 * becomes 0.
	 */
	private void drawLevelCompleleteBar()
	{
		if(missionPref.getCurrentMissionNo() <=10)
		{
			batch.draw(RunnerAssets.levelFillBar,frustrumwidth/2-RunnerAssets.levelFillBar.getRegionWidth()/2,frustrumheight-RunnerAssets.levelFillBar.getRegionHeight(),levelFillBarWidth,RunnerAssets.fillBarReg.getRegionHeight());
			batch.draw(RunnerAssets.levelBlankBar,frustrumwidth/2-RunnerAssets.levelBlankBar.getRegionWidth()/2,frustrumheight-RunnerAssets.levelBlankBar.getRegionHeight());
			levelFillBarWidth = (RunnerAssets.levelFillBar.getRegionWidth() * ((missionPref.getCurrentMissionNo())/10.0f));
		}
		else
			levelFillBarWidth = 0;
	}

	/**
	 * Draws one row per completed mission, each one row height below the last and shifted by
	 * listY. Every row gets both the empty box and the tick, and the text comes from
	 * getCompletedMissionValues.
	 */
	private void drawCompletedMissionInfo()
	{

		for(int i=0; i < missionPref.getCompleteMissionArraySize(); i++)
		{
			batch.draw( RunnerAssets.BuyCoinbase,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2,	(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) - listY - (RunnerAssets.BuyCoinbase.getRegionHeight()*i));
			batch.draw(RunnerAssets.checkBoxRegion,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2+10,	(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) -listY - (RunnerAssets.BuyCoinbase.getRegionHeight()*i)+20);
			batch.draw(RunnerAssets.checkBoxRightRegion,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2+10,	(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) -listY - (RunnerAssets.BuyCoinbase.getRegionHeight()*i)+20);
			RunnerAssets.scoreFont.draw(batch, ""+missionPref.getCompletedMissionValues(i),frustrumwidth/2 - RunnerAssets.commonFont.getBounds(""+missionPref.getCompletedMissionValues(i)).width/2 + 70,	(frustrumheight/2) - RunnerAssets.powerSetterBlank.getRegionHeight()/2 -listY - (RunnerAssets.BuyCoinbase.getRegionHeight()*i) + 30);
		}

	}

	/**
	 * Always draws exactly three fixed rows, one per current mission slot, with no scroll offset.
	 */
	private void drawCurrentMissionInfo()
	{

		for(int i=0; i<3; i++)
		{
			batch.draw( RunnerAssets.BuyCoinbase,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2,(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) - (RunnerAssets.BuyCoinbase.getRegionHeight()*i));
			batch.draw(RunnerAssets.checkBoxRegion,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2+10,	(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) - (RunnerAssets.BuyCoinbase.getRegionHeight()*i)+20);
			try
			{
				// The tick is drawn only when the lookup for this row's mission name returns the
				// row index i. Any exception skips the tick, but the row's box and name are still
				// drawn.
				if(missionPref.getCompletedMission(missionPref.getCurrentMissionName(i)) == i)
					batch.draw(RunnerAssets.checkBoxRightRegion,frustrumwidth/2 - RunnerAssets.BuyCoinbase.getRegionWidth()/2+10,	(frustrumheight/2 - RunnerAssets.BuyCoinbase.getRegionHeight()/2) - (RunnerAssets.BuyCoinbase.getRegionHeight()*i)+20);

			} catch (Exception e) {}

			RunnerAssets.commonFont.draw(batch, missionPref.getCurrentMissionName(i),
					frustrumwidth/2 - 100,
					frustrumheight/2+RunnerAssets.BuyCoinbase.getRegionHeight()/5 - (RunnerAssets.BuyCoinbase.getRegionHeight()*i)+10);
		}

	}

	/**
	 * BACK and the back button act the same way: from the start view they open a new
	 * GameMenuScreen, and from a list view they return to the start view.
	 */
	private void updateMission()
	{
		// This uses GameMenuScreen's timer, as the sound prompt does.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)  && GameMenuScreen.time < System.currentTimeMillis())
		{
			GameMenuScreen.time = System.currentTimeMillis() +400;
			if(currentMissionBool==false&& completedMissionBool==false)
				gameMissionObj.setScreen(new GameMenuScreen(gameMissionObj));
			else
			{
				currentMissionBool=false;
				completedMissionBool=false;
			}


		}
		if(Gdx.input.justTouched())
		{
			camera.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			// The two view buttons react only in the start view, because their rectangles stay set
			// after it is left; play and back are checked in every view.
			if(currentMissionBtn.contains(touchPoint.x, touchPoint.y)&& currentMissionBool==false&& completedMissionBool==false)
			{
				currentMissionBool=true;
				completedMissionBool=false;
				// The analytics event is sent only when a resolver has been installed; otherwise
				// the tap still acts.
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MissionScreen CurrentMission Btn Clicked");
			}

			else if(completedMissionBtn.contains(touchPoint.x, touchPoint.y) && currentMissionBool==false&& completedMissionBool==false )
			{
				currentMissionBool=false;
				completedMissionBool=true;
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MissionScreen Completed Btn Clicked");
			}
			else if(playRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MissionScreen play Btn Clicked");
				// Leaves for a new RunnerThemeScreen with argument 0 from any view.
				gameMissionObj.setScreen(new RunnerThemeScreen(gameMissionObj,0));
			}
			else if(backRectangle.contains(touchPoint.x, touchPoint.y))
			{
				if(Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MissionScreen back Btn Clicked");

				if(currentMissionBool==false&& completedMissionBool==false)
					gameMissionObj.setScreen(new GameMenuScreen(gameMissionObj));
				else
				{
					currentMissionBool=false;
					completedMissionBool=false;
				}


			}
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

	/**
	 * Clearing the static flag makes the next render show the sound prompt, and the stored
	 * preference is set to off.
	 */
	@Override
	public void pause()
	{
		musicStateMain=false;

		missionPref.setMusic(false);
		RunnerAssets.music.pause();
	}

	@Override
	public void resume() {
		// With the preference off, the music stays paused and the prompt is drawn at once, and
		// musicStateMain keeps the false left by pause. Otherwise the flag goes back to true and
		// the mission views return.
		if(missionPref.getMusic()==false)
		{
			RunnerAssets.music.pause();
			drawMissionFalse();

		}
		else
		{
			musicStateMain = true;
		}
	}

	/**
	 * Only the SpriteBatch created here is released; the textures and fonts come from the static
	 * RunnerAssets and are left alone.
	 */
	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button)
	{
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button)
	{
		return false;
	}

	/**
	 * deltaY is used in screen units as given, with no unprojection. A positive delta (finger
	 * moving down the screen) raises listY and so moves the rows down.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY)
	{

		// The bounds are checked before adding the delta, so listY can overshoot by one step. For
		// example, at 200 (below 512 * 0.4 = 204.8) a delta of 10 gives 210, and the lower limit
		// of -512 can be passed the same way.
		if(frustrumheight*0.4f > listY && deltaY >0)
		{
			listY += deltaY;
		}
		else if(-frustrumheight < listY && deltaY <0)
		{
			listY += deltaY;

		}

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
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2)
	{
		return false;
	}

}
