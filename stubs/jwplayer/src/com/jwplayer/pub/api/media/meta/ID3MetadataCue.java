// Stand-in for the video player SDK, which no registry serves: ID3 frames as a metadata cue.
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.List;

public class ID3MetadataCue extends MetadataCue {
    private final List<Id3Frame> frames;

    public ID3MetadataCue(List<Id3Frame> frames) {
        super(0, 0);
        this.frames = frames;
    }

    public List<Id3Frame> getFrames() {
        return frames;
    }
}
