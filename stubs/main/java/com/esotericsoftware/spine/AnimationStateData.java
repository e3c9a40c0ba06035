/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import java.util.HashMap;
import java.util.Map;

public class AnimationStateData {
	private final SkeletonData skeletonData;
	final Map<String, Float> mixes = new HashMap<String, Float>();

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}

	public void setMix(String from, String to, float duration) {
		mixes.put(from + "->" + to, duration);
	}

	public SkeletonData getSkeletonData() {
		return skeletonData;
	}
}
