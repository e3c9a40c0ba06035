/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.List;

/** Plays one animation a track; a track's time runs on until its animation is replaced. */
public class AnimationState {
	public interface AnimationStateListener {
		void start(int trackIndex);

		void event(int trackIndex, Event event);

		void end(int trackIndex);

		void complete(int trackIndex, int loopCount);
	}

	private final AnimationStateData data;
	private final List<AnimationStateListener> listeners = new ArrayList<AnimationStateListener>();
	private Animation animation;
	private boolean loop, ended;
	private float time;
	private int track;

	public AnimationState(AnimationStateData data) {
		this.data = data;
	}

	public void addListener(AnimationStateListener listener) {
		listeners.add(listener);
	}

	public AnimationStateData getData() {
		return data;
	}

	/**
	 * All track indices share one slot, and the replaced animation gets no end call; Spine keeps
	 * each track apart and ends the replaced entry.
	 */
	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		Animation next = data.getSkeletonData().findAnimation(animationName);
		if (next == null) throw new IllegalArgumentException("Animation not found: " + animationName);
		animation = next;
		this.loop = loop;
		track = trackIndex;
		time = 0;
		ended = false;
		for (AnimationStateListener listener : listeners) listener.start(trackIndex);
	}

	public void update(float delta) {
		if (animation == null || ended) return;
		float duration = animation.getDuration();
		int before = duration > 0 ? (int) (time / duration) : 0;
		time += delta;
		int after = duration > 0 ? (int) (time / duration) : 1;
		if (after > before) {
			for (AnimationStateListener listener : listeners) listener.complete(track, after);
			if (!loop) {
				ended = true;
				for (AnimationStateListener listener : listeners) listener.end(track);
			}
		}
	}

	public void apply(Skeleton skeleton) {
		if (animation != null) skeleton.region = animation.region;
	}
}
