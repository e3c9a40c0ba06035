/*
 * Stand-in for the Spine runtime (com.esotericsoftware.spine): the served releases need libGDX 1.x.
 * Its skeleton files are plain text of its own, one animation a line: name, duration in seconds
 * and the atlas region to show. A skeleton is one bone that shows that region.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SkeletonBinary {
	private final TextureAtlas atlas;

	public SkeletonBinary(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public SkeletonData readSkeletonData(FileHandle file) {
		SkeletonData data = new SkeletonData();
		// Reads text lines, not Spine's binary format; lines of fewer than three words are
		// skipped.
		for (String line : file.readString().split("\\r?\\n")) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length < 3) continue;
			TextureRegion region = atlas.findRegion(parts[2]);
			if (region == null) throw new IllegalArgumentException("Region not found in atlas: " + parts[2]);
			data.animations.put(parts[0], new Animation(parts[0], Float.parseFloat(parts[1]), region));
		}
		return data;
	}
}
