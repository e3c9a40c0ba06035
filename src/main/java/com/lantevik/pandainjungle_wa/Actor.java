package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/*
 *File for checking the player collision with the platform and the functionalities on player
 */

public class Actor {
	public float actor_Height = 100f;
	public float actor_width = 70f;
	public float actor_X = 90f;  
	public float actor_Y = 126f;
	public float jumpHeight = 256f;
	public float jumpSpeedUp = 6f;
	public float jumpSpeedDown = 6f;
	public float platformY;
	public float magnetActorWidth=10f;          
	public float magnetActorHeight=10f;
	/**
	 * Static, so every Actor shares it. While it is false, one double jump is still allowed.
	 */
	public static boolean doubleJump=true;
	
	
	public static boolean check=false;
	public static int typeOfJump=1;
	public boolean jumpActor = false;
	public boolean stopJump = false;

	public Vector2 velocity;
	public Rectangle actorRectObj = new Rectangle(actor_X, actor_Y, actor_width,
			actor_Height);
	public float GameSpeed;
	/**
	 * Moves the collision rectangle with the player; its size stays actor_width by actor_Height.
	 */
	public void update(float actorPlayer_X, float actorPlayer_Y) {
		// call to update player
		this.actor_X = actorPlayer_X;
		this.actor_Y = actorPlayer_Y;
		actorRectObj.set(actor_X, actor_Y, actor_width, actor_Height);

	}

	/**
	 * Moves the player up while jumping, handles the double jump and lets the
	 * player fall until it lands on the platform.
	 * 
	 * @param jump
	 *            whether the player is currently jumping upwards
	 * @param bambooarlst
	 *            the platforms used for the collision check
	 * @param index
	 *            index of the platform the player is over
	 * @param gameSpeed
	 *            the current game speed
	 * @see Bamboos
	 */
	public void jump(boolean jump,ArrayList<Bamboos> bambooarlst,int index,float gameSpeed ) {
		// index must be a valid position in bambooarlst, or get throws.
		jumpActor = jump;
		this.GameSpeed=gameSpeed;
		
	    
		if (jumpActor ) {

			// The player rises 6 units per call while jumping.
			actor_Y+=jumpSpeedUp;

			if (actor_Y < jumpHeight && doubleJump==false ) {
				
				// A tap counts as a double jump only above the platform's Y plus 200. It raises
				// the peak from 256 to 384.
				if(actor_Y>bambooarlst.get(index).BamboosY+200)
					{
					if(Gdx.input.justTouched())
				   	{
						doubleJump=true;
						jumpHeight=384;
						World.doubleJumpCounter++;
						
					}
					else
					{
						jumpHeight=256;
						doubleJump=false;
					}
				}
				
			}
		

		} else if (check) {

			// powerActor lands the player even without overlapping the platform.
			if (actorRectObj.overlaps(bambooarlst.get(index).bambooRect)||World.powerActor) {
				//for player sensiblty on ground platform
				if(actor_Y<=(bambooarlst.get(index).bambooHeight+128.0f))
				{
              
					// The player lands only at or below bambooHeight plus 128, which is 248 with
					// the default height of 120.
					World.jumpState=true;
                
					doubleJump=false;
				    check = false;
				}
			} 
			
			else {

				// Falling 6 per call. One tap during the fall still gives a double jump while
				// doubleJump is false.
				actor_Y-=jumpSpeedDown;
			if(Gdx.input.justTouched()&& doubleJump==false)
			{
					World.jumpState=true;
					if(World.jumpState==true)
                	{
						World.jump_actor=true;
						
						World.doubleJumpCounter++;
						check=false;
						doubleJump=true;
					jumpHeight=384;	
                	}
				
			
			}
			
			else
			{
				World.jumpState=false;
			}
			
				
			}
		}

		// Reaching the peak sets check, so the next calls take the landing or falling branch.
		if(actor_Y>=jumpHeight )
        {

                check = true;
                World.jump_actor=false;
            
                
        }
    
	}

}
