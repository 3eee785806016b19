// Stand-in for the video player SDK, which no registry serves: told when the host resumes.
package com.jwplayer.lifecycle;

public interface OnResumeHandler {
    void onResume();
}
