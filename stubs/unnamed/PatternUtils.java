package unnamed;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/** Stand-in for the pattern lock library's helper: a pattern as the ids of its dots, e.g. "0478". */
public class PatternUtils {
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) sb.append(dot.id);
        return sb.toString();
    }
}
