/*
 * Fires actions when a MotionLayout child's animation progress crosses a frame position, or when
 * the child's bounds start or stop overlapping another view. load reads the settings from XML
 * attributes. positionalTrigger is then called with the current progress and the view, decides
 * which of three events fire (negative, positive, cross), notifies the layout's transition
 * listeners, calls named methods through fireTrigger and starts view transitions on the receiver
 * view. After firing, each event stays off and re-arms only when progress moves past the slack,
 * or, for collisions, when the overlap state flips. mLastTrigger carries the progress from one
 * call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class KeyTrigger extends MotionKey {
    public int mFitMode = -1;
    public String mCross = null;
    /**
     * Resource id of the view, looked up in the parent MotionLayout, that receives method calls
     * and view transitions; -1 means the view passed to positionalTrigger receives them.
     */
    public int mTriggerReceiver = -1;
    public String mNegativeCross = null;
    public String mPositiveCross = null;
    /**
     * Id reported to every TransitionListener.onTrigger call.
     */
    public int mTriggerID = -1;
    /**
     * When not -1, positionalTrigger detects overlap with this view instead of threshold
     * crossings; mTriggerCollisionView caches the looked-up view.
     */
    public int mTriggerCollisionId = -1;
    public View mTriggerCollisionView = null;
    /**
     * How far progress must move from mFireThreshold before a fired event re-arms; with threshold
     * 0.505 and slack 0.1, progress must rise above 0.605 or fall below 0.405.
     */
    public float mTriggerSlack = 0.1f;
    /**
     * Each Reset flag is true while its event is armed, and firing clears it.
     */
    public boolean mFireCrossReset = true;
    public boolean mFireNegativeReset = true;
    public boolean mFirePositiveReset = true;
    /**
     * Stays NaN until load reads a frame position; while NaN, threshold mode never fires or
     * re-arms, because every comparison with NaN is false.
     */
    public float mFireThreshold = Float.NaN;
    /**
     * If true, both collision rectangles are mapped through each view's transformation matrix
     * before the overlap test.
     */
    public boolean mPostLayout = false;
    public int mViewTransitionOnCross = -1;
    public int mViewTransitionOnPositiveCross = -1;
    public int mViewTransitionOnNegativeCross = -1;
    /**
     * Progress seen by the previous positionalTrigger call; it starts at 0.
     */
    public float mLastTrigger;
    /**
     * Both rectangles are refilled on every collision check, because intersect overwrites
     * mTargetRect with the overlap area.
     */
    public RectF mCollisionRect = new RectF();
    public RectF mTargetRect = new RectF();
    /**
     * Caches the no-argument method found for each trigger name, and stores null when the view's
     * class has no such method.
     */
    public HashMap<String, Method> mMethodHashMap = new HashMap<>();

    public KeyTrigger() {
        this.mType = 5;
        // Gives this key its own custom-attribute map, which the "." branch of fireTrigger reads.
        this.mCustomConstraints = new HashMap();
    }

    @Override
    public MotionKey clone() {
        KeyTrigger key = new KeyTrigger();
        // Base fields come from copy, and the trigger fields are copied one by one below.
        key.copy(this);
        key.mFitMode = this.mFitMode;
        key.mCross = this.mCross;
        key.mTriggerReceiver = this.mTriggerReceiver;
        key.mNegativeCross = this.mNegativeCross;
        key.mPositiveCross = this.mPositiveCross;
        key.mTriggerID = this.mTriggerID;
        key.mTriggerCollisionId = this.mTriggerCollisionId;
        key.mTriggerCollisionView = this.mTriggerCollisionView;
        key.mTriggerSlack = this.mTriggerSlack;
        key.mFireCrossReset = this.mFireCrossReset;
        key.mFireNegativeReset = this.mFireNegativeReset;
        key.mFirePositiveReset = this.mFirePositiveReset;
        key.mFireThreshold = this.mFireThreshold;
        key.mLastTrigger = this.mLastTrigger;
        key.mPostLayout = this.mPostLayout;
        key.mViewTransitionOnCross = this.mViewTransitionOnCross;
        key.mViewTransitionOnPositiveCross = this.mViewTransitionOnPositiveCross;
        key.mViewTransitionOnNegativeCross = this.mViewTransitionOnNegativeCross;
        // The two rectangles and the method cache are assigned by reference, so the clone and this
        // key share the same objects.
        key.mCollisionRect = this.mCollisionRect;
        key.mTargetRect = this.mTargetRect;
        key.mMethodHashMap = this.mMethodHashMap;
        return key;
    }

    @Override
    public void load(Context context, AttributeSet attrs) {
        // Each attribute index found is turned into a case code through KeyTriggerAttrs.attrMap.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.KeyTrigger);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // An index that is not in attrMap gets 0 from SparseIntArray.get and falls to default.
            switch (KeyTrigger.KeyTriggerAttrs.attrMap.get(attr)) {
                case 1:
                    this.mNegativeCross = a.getString(attr);
                    break;
                case 2:
                    this.mPositiveCross = a.getString(attr);
                    break;
                case 4:
                    this.mCross = a.getString(attr);
                    break;
                case 5:
                    this.mTriggerSlack = a.getFloat(attr, this.mTriggerSlack);
                    break;
                case 6:
                    this.mTriggerID = a.getResourceId(attr, this.mTriggerID);
                    break;
                case 7:
                    // In edit mode, a resource id is tried first and the string is kept only if
                    // no id resolves; otherwise the value's type decides.
                    if (MotionLayout.IS_IN_EDIT_MODE) {
                        this.mTargetId = a.getResourceId(attr, this.mTargetId);
                        if (this.mTargetId != -1) {
                            break;
                        }
                        this.mTargetString = a.getString(attr);
                        break;
                    } else if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
                        this.mTargetString = a.getString(attr);
                        break;
                    } else {
                        this.mTargetId = a.getResourceId(attr, this.mTargetId);
                        break;
                    }

                case 8:
                    this.mFramePosition = a.getInteger(attr, this.mFramePosition);
                    // Turns a frame position on the 0 to 100 scale into a progress threshold
                    // offset by half a frame; for example, 50 becomes 0.505.
                    this.mFireThreshold = (this.mFramePosition + 0.5F) / 100.0F;
                    break;
                case 9:
                    this.mTriggerCollisionId = a.getResourceId(attr, this.mTriggerCollisionId);
                    break;
                case 10:
                    this.mPostLayout = a.getBoolean(attr, this.mPostLayout);
                    break;
                case 11:
                    this.mTriggerReceiver = a.getResourceId(attr, this.mTriggerReceiver);
                    break;
                case 12:
                    this.mViewTransitionOnCross = a.getResourceId(attr, this.mViewTransitionOnCross);
                    break;
                case 13:
                    this.mViewTransitionOnNegativeCross = a.getResourceId(attr, this.mViewTransitionOnNegativeCross);
                    break;
                case 14:
                    this.mViewTransitionOnPositiveCross = a.getResourceId(attr, this.mViewTransitionOnPositiveCross);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must not be read after recycle.
        a.recycle();
    }

    public void positionalTrigger(float lastTrigger, View view) {
        boolean firePositive;
        int fireNegative;
        boolean fireCross;
        // Collision mode uses overlap state, not progress, and ignores lastTrigger except for
        // recording it.
        if (this.mTriggerCollisionId != -1) {
            if (this.mTriggerCollisionView == null)
                this.mTriggerCollisionView = ((ViewGroup) view.getParent()).findViewById(this.mTriggerCollisionId);
            updateRect(this.mTargetRect, this.mTriggerCollisionView, this.mPostLayout);
            updateRect(this.mCollisionRect, view, this.mPostLayout);
            boolean fire = this.mTargetRect.intersect(this.mCollisionRect);
            // On entering overlap, cross and positive each fire once, and negative re-arms for the
            // next exit.
            if (fire) {
                if (this.mFireCrossReset) {
                    fireCross = true;
                    this.mFireCrossReset = false;
                } else fireCross = false;
                if (this.mFirePositiveReset) {
                    this.mFirePositiveReset = false;
                    firePositive = true;
                } else firePositive = false;
                this.mFireNegativeReset = true;
                fireNegative = 0;
            } else {
                // On leaving overlap, cross fires only if it fired on entry, negative fires once
                // and positive re-arms, so cross fires both on entry and on exit.
                if (!this.mFireCrossReset) {
                    fireCross = true;
                    this.mFireCrossReset = true;
                } else fireCross = false;
                if (this.mFireNegativeReset) {
                    this.mFireNegativeReset = false;
                    fireNegative = 1;
                } else {
                    fireNegative = 0;
                }
                this.mFirePositiveReset = true;
                firePositive = false;
            }

        } else {
            if (this.mFireCrossReset) {
                float locLastTrigger = this.mLastTrigger;
                float locFireThreshold = this.mFireThreshold;

                // A negative product means the previous and current progress lie on opposite sides
                // of the threshold; for example, threshold 0.505, last 0.4 and now 0.6 give -0.105
                // × 0.095, which is below 0.
                if ((locLastTrigger - locFireThreshold) * (lastTrigger - locFireThreshold) < 0.0) {
                    fireCross = true;
                    this.mFireCrossReset = false;
                } else fireCross = false;
            } else {
                // A fired event re-arms only after progress leaves the slack band around the
                // threshold.
                if (Math.abs(lastTrigger - this.mFireThreshold) > this.mTriggerSlack)
                    this.mFireCrossReset = true;
                fireCross = false;
            }
            if (this.mFireNegativeReset) {
                float locLastTrigger = this.mLastTrigger;
                float locFireThreshold = this.mFireThreshold;

                // Negative fires only on a downward crossing that ends below the threshold.
                if ((locLastTrigger - locFireThreshold) * (lastTrigger - locFireThreshold) < 0.0 && lastTrigger - locFireThreshold < 0.0) {
                    fireNegative = 1;
                    this.mFireNegativeReset = false;
                } else fireNegative = 0;
            } else {
                if (Math.abs(lastTrigger - this.mFireThreshold) > this.mTriggerSlack)
                    this.mFireNegativeReset = true;
                fireNegative = 0;
            }

            if (this.mFirePositiveReset) {
                float locLastTrigger = this.mLastTrigger;
                float locFireThreshold = this.mFireThreshold;

                // Positive fires only on an upward crossing; in the 0.4 to 0.6 example, both cross
                // and positive fire.
                if ((locLastTrigger - locFireThreshold) * (lastTrigger - locFireThreshold) < 0.0 && lastTrigger - locFireThreshold > 0.0) {
                    this.mFirePositiveReset = false;
                    firePositive = true;
                } else firePositive = false;
            } else {
                if (Math.abs(lastTrigger - this.mFireThreshold) > this.mTriggerSlack)
                    this.mFirePositiveReset = true;
                firePositive = false;
            }
        }

        // Stored after every check so that the next call compares against this progress.
        this.mLastTrigger = lastTrigger;
        // Listeners are told only whether the positive event fired, through the boolean argument.
        if (fireNegative != 0 || fireCross || firePositive) {
            // The view's parent must be a MotionLayout here, or the cast throws
            // ClassCastException.
            MotionLayout viewGroup = ((MotionLayout) view.getParent());
            int id = this.mTriggerID;
            MotionLayout.TransitionListener locListener = viewGroup.mTransitionListener;
            if (locListener != null) {
                locListener.onTrigger(viewGroup, id, firePositive, lastTrigger);
            }
            if (viewGroup.mTransitionListeners != null) {

                for (MotionLayout.TransitionListener listener : viewGroup.mTransitionListeners) {
                    listener.onTrigger(viewGroup, id, firePositive, lastTrigger);
                }
            }
        }

        View viewF = view;

        // The receiver is looked up on every call, and a failed lookup gives null as the target.
        if (this.mTriggerReceiver != -1) {
            viewF = ((MotionLayout) view.getParent()).findViewById(this.mTriggerReceiver);
        }

        // Events are handled in the order negative, positive, cross; each can call a method and
        // start a view transition.
        if (fireNegative != 0) {

            if (this.mNegativeCross != null) {
                fireTrigger(this.mNegativeCross, viewF);
            }
            if (this.mViewTransitionOnNegativeCross != -1) {
                ((MotionLayout) view.getParent()).viewTransition(this.mViewTransitionOnNegativeCross, viewF);
            }
        }
        if (firePositive) {
            if (this.mPositiveCross != null) {

                fireTrigger(this.mPositiveCross, viewF);
            }
            if (this.mViewTransitionOnPositiveCross != -1) {

                ((MotionLayout) view.getParent()).viewTransition(this.mViewTransitionOnPositiveCross, viewF);
            }
        }
        if (fireCross) {
            if (this.mCross != null) {

                fireTrigger(this.mCross, viewF);
            }
            if (this.mViewTransitionOnCross != -1) {

                ((MotionLayout) view.getParent()).viewTransition(this.mViewTransitionOnCross, viewF);

            }
        }
    }

    public final void fireTrigger(String name, View viewTarget) {
        if (name == null)
            return;

        // A leading "." sets the custom attributes whose names match the rest ("." alone sets all of them)
        if (name.startsWith(".")) {

            // The text after the dot is lowercased and used as a regular expression that must
            // match the whole lowercased key; for example, ".back.*" matches the key
            // "BackgroundColor".
            boolean allTargets = name.length() == 1;
            if (!allTargets) {
                name = name.substring(1).toLowerCase(Locale.ROOT);
            }
            for (String key : this.mCustomConstraints.keySet()) {
                String lowerKey = key.toLowerCase(Locale.ROOT);
                if (allTargets || lowerKey.matches(name)) {
                    ConstraintAttribute customAttrSet = this.mCustomConstraints.get(key);
                    if (customAttrSet != null) {

                        Class aClass = viewTarget.getClass();
                        String methodName = customAttrSet.mName;
                        // When mMethod is false, the setter name is built from "set" and mName by
                        // StringBuilderUtil.prefixed; otherwise mName is used as it is.
                        methodName = !customAttrSet.mMethod ? StringBuilderUtil.prefixed("set", methodName) : methodName;
                        // getMethod finds only public methods, inherited ones included; a view
                        // without the setter is skipped silently, and access or invocation errors
                        // are printed and skipped.
                        try {
                            // Ordinals 0 and 7 pass the int value, 1 and 6 the float, 2 the color
                            // as an int, 3 the color inside a ColorDrawable, 4 the string as a
                            // CharSequence and 5 the boolean; any other ordinal does nothing.
                            switch (customAttrSet.mType.ordinal()) {
                                case 0:
                                case 7:
                                    Method method = aClass.getMethod(methodName, int.class);
                                    method.invoke(viewTarget, customAttrSet.mIntegerValue);
                                    break;
                                case 1:
                                    Method me2 = aClass.getMethod(methodName, float.class);
                                    me2.invoke(viewTarget, customAttrSet.mFloatValue);
                                    break;
                                case 2:
                                    Method me3 = aClass.getMethod(methodName, int.class);
                                    me3.invoke(viewTarget, customAttrSet.mColorValue);
                                    break;
                                case 3:
                                    Method me4 = aClass.getMethod(methodName, Drawable.class);
                                    ColorDrawable colorDraw = new ColorDrawable();
                                    colorDraw.setColor(customAttrSet.mColorValue);
                                    me4.invoke(viewTarget, colorDraw);
                                    break;
                                case 4:
                                    Method me5 = aClass.getMethod(methodName, CharSequence.class);
                                    me5.invoke(viewTarget, customAttrSet.mStringValue);
                                    break;
                                case 5:
                                    Method me6 = aClass.getMethod(methodName, Boolean.TYPE);
                                    me6.invoke(viewTarget, customAttrSet.mBooleanValue);
                                    break;
                                case 6:
                                    Method me7 = aClass.getMethod(methodName, float.class);
                                    me7.invoke(viewTarget, customAttrSet.mFloatValue);
                                    break;
                            }
                        } catch (NoSuchMethodException e) {
                        } catch (IllegalAccessException e2) {
                            e2.printStackTrace();
                        } catch (InvocationTargetException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Method method = null;
            // A cached null means an earlier lookup failed, so the name is dropped without using
            // reflection again.
            if (this.mMethodHashMap.containsKey(name)) {
                method = this.mMethodHashMap.get(name);
                if (method == null) {
                    return;
                }
            }
            if (method == null) {
                try {
                    // Only a public method with no parameters matches.
                    method = viewTarget.getClass().getMethod(name);
                    this.mMethodHashMap.put(name, method);
                } catch (NoSuchMethodException e4) {
                    this.mMethodHashMap.put(name, null);
                    return;
                }
            }

            // Any exception thrown by the call is swallowed.
            try {
                method.invoke(viewTarget);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Fills r with v's layout bounds in parent coordinates; with post set, mapRect turns them into
     * the bounding box of the view after its translation, scale and rotation.
     */
    public final void updateRect(RectF r, View v, boolean post) {
        r.top = v.getTop();
        r.bottom = v.getBottom();
        r.left = v.getLeft();
        r.right = v.getRight();

        if (post) {
            v.getMatrix().mapRect(r);
        }
    }

    /**
     * Triggers add no splines and no attribute names, so both overrides leave their arguments
     * untouched.
     */
    @Override
    public void addValues(HashMap<String, SplineSet> splines) {
    }

    @Override
    public void getAttributeNames(HashSet<String> attributes) {
    }

    public static class KeyTriggerAttrs {
        /**
         * Maps styled attribute indices to the case codes in load's switch; code 3 is not
         * assigned.
         */
        public static SparseIntArray attrMap;

        static {
            attrMap = new SparseIntArray();
            attrMap.append(StyleAttrs.KeyTrigger_framePosition, 8);
            attrMap.append(StyleAttrs.KeyTrigger_onCross, 4);
            attrMap.append(StyleAttrs.KeyTrigger_onNegativeCross, 1);
            attrMap.append(StyleAttrs.KeyTrigger_onPositiveCross, 2);
            attrMap.append(StyleAttrs.KeyTrigger_motionTarget, 7);
            attrMap.append(StyleAttrs.KeyTrigger_triggerId, 6);
            attrMap.append(StyleAttrs.KeyTrigger_triggerSlack, 5);
            attrMap.append(StyleAttrs.KeyTrigger_motion_triggerOnCollision, 9);
            attrMap.append(StyleAttrs.KeyTrigger_motion_postLayoutCollision, 10);
            attrMap.append(StyleAttrs.KeyTrigger_triggerReceiver, 11);
            attrMap.append(StyleAttrs.KeyTrigger_viewTransitionOnCross, 12);
            attrMap.append(StyleAttrs.KeyTrigger_viewTransitionOnNegativeCross, 13);
            attrMap.append(StyleAttrs.KeyTrigger_viewTransitionOnPositiveCross, 14);
        }
    }
}
