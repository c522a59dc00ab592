package unnamed;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Stand-in for the pattern lock library's listener of PatternLockView. */
public interface PatternLockListener {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
