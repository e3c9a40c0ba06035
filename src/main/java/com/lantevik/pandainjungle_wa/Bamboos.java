/*
 * Holds the position, tile type and collision rectangles of a platform segment, which callers move
 * through the update methods. Only type 4 tiles get a shield rectangle and only type 5 a pit-fall
 * rectangle.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.math.Rectangle;

public class Bamboos
{
	public float bambooWidth=64f;
	public float bambooHeight=120f;
	public float bambooWidthfirst=64f;
	public float sheildHeight=200;
	public float sheildWidth=200;
	public float tilestype;
	public float sheildPosX,sheildPosY;
	public float pitFallX,pitFallY;
    public float BambooPosX = 0f;    
    public float BamboosY = 0f;
    public float newBambooPosX=1024f;
    public float pitFallWidth=2f;
    public float pitfallHeight=800f;
    public Rectangle bambooRect=new Rectangle();
    public Rectangle sheildRect=new Rectangle();
    public Rectangle pitFallSaveRectangle=new Rectangle();	

	public Bamboos(float bamboo_x, float bamboos_y,float typeoftile)
	{
		this.BambooPosX=bamboo_x;
		this.BamboosY=bamboos_y;
		this.tilestype=typeoftile;
	}
	public void update(float tiles_x, float bambooY,int bamboosArrayListLength)
	{
      
		// Width scales with the count passed in; for 3 tiles the rectangle is 3*64 = 192 wide and
		// 120 tall.
		bambooRect.set(tiles_x, bambooY,bamboosArrayListLength*bambooWidth, bambooHeight);

	}
      /**
       * For any type other than 4, the call leaves sheildRect at its previous bounds, or at zero
       * if never set.
       */
      public void updateSheild(float sheild_x, float sheild_y)
{	if(tilestype==4)
      sheildRect.set(sheild_x,sheild_y, sheildWidth, sheildHeight);

}
      public void updatePitFallSaver(float pitFallSaver_x, float pitFallSaver_y)
      {
    	  // The rectangle is a 2-wide, 800-tall strip starting at the given point.
    	  if(tilestype==5)
    	  pitFallSaveRectangle.set(pitFallSaver_x,pitFallSaver_y,pitFallWidth,pitfallHeight);
      }
	
}
