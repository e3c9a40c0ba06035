/*
 * Loads a Spine skeleton and its texture atlas from the internal data folder and drives it frame
 * by frame. The constructor reads the atlas (.atlas or .txt), then the binary .skel, builds an
 * AnimationState with the initial animation on track 0 and places the skeleton. Each frame the
 * caller runs update with position and rotation, then draw with a batch between begin and end.
 * mixAnimation sets crossfade times for later changes made through getAnimationState. stateTime,
 * reset by the state listener, is what isAnimationFinished compares against.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class SpineAnimation {
	
	private Skeleton skeleton;
    private Animation animation;
    private AnimationState state;
    
    private SkeletonRenderer renderer = new SkeletonRenderer();
    private SkeletonRendererDebug debugRenderer = new SkeletonRendererDebug();
    private float stateTime = 0f;
    private TextureAtlas atlas;
    private SkeletonBinary binary;
    
    public SpineAnimation(String AtlasName,float x,float y,boolean isAtlas,String SkelName,String InitialAnimation, boolean animationLoopBool)
    {
    	if(isAtlas)
    	{
    		atlas = new TextureAtlas(Gdx.files.internal("data/"+AtlasName+".atlas"));
    	}else
    	{
    		atlas = new TextureAtlas(Gdx.files.internal("data/"+AtlasName+".txt"));
    	}
    	// The atlas must exist first: SkeletonBinary resolves the skeleton's attachments against
    	// its regions.
    	binary = new SkeletonBinary(atlas);
        SkeletonData skeletonData = binary.readSkeletonData(Gdx.files.internal("data/"+SkelName+".skel"));
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        
        state.addListener(new AnimationState.AnimationStateListener() {
			
			@Override
			public void start(int trackIndex) {
				// Each animation set is timed from its own start.
				stateTime = 0f;
			}
			
			@Override
			public void event(int trackIndex, Event event) {
			}
			
			@Override
			public void end(int trackIndex) {
				
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				
			}
		});
       
        // Only queues the animation; the skeleton is first posed when update calls apply.
        state.setAnimation(0, InitialAnimation, animationLoopBool);
       
        skeleton = new Skeleton(skeletonData);
        skeleton.setX(x);
        skeleton.setY(y);
        // Computes world transforms so bone positions are valid before the first update.
        skeleton.updateWorldTransform();
    }
    /**
     * Durations are in seconds and take effect when the state later switches from one named
     * animation to the other.
     */
    public void mixAnimation(String from, String to, float duration)
    {
    	state.getData().setMix(from, to, duration);
    }
  
    
    public void update(float delta,float x, float y, float rotation) {
    	
    	skeleton.setX(x);
        skeleton.setY(y);
        // The root bone's scale is reset and its rotation set on every frame, so the caller's
        // rotation replaces the previous one instead of adding to it.
        skeleton.getRootBone().setScaleX(1);
        skeleton.getRootBone().setScaleX(1);
        skeleton.getRootBone().setRotation(rotation);
        
        // Order matters: update advances time, apply poses the bones, and updateWorldTransform
        // then turns that pose into what draw renders; skipping the last step draws the previous
        // frame's pose.
        state.update(delta);
        state.apply(skeleton);
        stateTime += delta;
   
        skeleton.updateWorldTransform();
    }
    
    public void draw(SpriteBatch batch) {
        renderer.draw(batch, skeleton);
    }

    /**
     * Only the atlas holds GPU textures here; the skeleton data and renderers need no disposal.
     */
    public void dispose() {
        atlas.dispose();
    }
    
    public Skeleton getSkeleton()
    {
		return skeleton;
    	
    }
    public Animation getAnimation()
    {
    	return animation;
    }
    
    public AnimationState getAnimationState()
    {
    	return state;
    }
  
    /**
     * stateTime counts from when the current animation started. findAnimation returns null for
     * an unknown name.
     */
    public boolean isAnimationFinished(String animationName)
    {
    	// Strict comparison: a 1.2 s animation at 1/60 s steps is finished only after the 73rd
    	// frame, since after 72 frames stateTime equals 1.2.
    	return state.getData().getSkeletonData().findAnimation(animationName).getDuration()<stateTime;
    }
    
}
