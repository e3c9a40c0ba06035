/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Skeleton {
	private final Bone root = new Bone();
	float x, y, worldScaleX = 1, worldRotation;
	TextureRegion region;

	public Skeleton(SkeletonData data) {
		// Starts on the first animation's region, not a setup pose.
		if (!data.animations.isEmpty()) region = data.animations.values().iterator().next().region;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public Bone getRootBone() {
		return root;
	}

	public void updateWorldTransform() {
		worldScaleX = root.scaleX;
		worldRotation = root.rotation;
	}
}
