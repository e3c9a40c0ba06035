/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds one region where Spine's animation holds timelines.
 */
public class Animation {
	final String name;
	final float duration;
	final TextureRegion region;

	Animation(String name, float duration, TextureRegion region) {
		this.name = name;
		this.duration = duration;
		this.region = region;
	}

	public float getDuration() {
		return duration;
	}
}
