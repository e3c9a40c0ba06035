/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

public class AnimationStateData {
	private final SkeletonData skeletonData;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}

	/** The stand-in switches animations at once, with no blend, so a mix time is not kept. */
	public void setMix(String from, String to, float duration) {
	}

	public SkeletonData getSkeletonData() {
		return skeletonData;
	}
}
