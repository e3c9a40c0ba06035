/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SkeletonRenderer {
	/** Draws the skeleton's region centred on its place, scaled and turned as its root bone. */
	public void draw(SpriteBatch batch, Skeleton skeleton) {
		if (skeleton.region == null) return;
		float w = skeleton.region.getRegionWidth(), h = skeleton.region.getRegionHeight();
		// The height is never scaled, and only this one region is drawn.
		batch.draw(skeleton.region, skeleton.x - w / 2, skeleton.y - h / 2, w / 2, h / 2, w, h,
				skeleton.worldScaleX, 1, skeleton.worldRotation);
	}
}
