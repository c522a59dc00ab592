package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Fluent wrapper around view.animate(). The weak reference lets the view be collected, after which
 * every call does nothing and still returns this.
 */
public final class ViewAnimator {
	public WeakReference<View> viewRef; //A weak reference to the animated view
	public int layerType = -1; //Layer type, -1 when not set

	/**
	 * Wraps the ViewPropertyAnimator of a View
	 *
	 * @param view: the view to be animated
	 */
	public ViewAnimator(View view){
		viewRef = new WeakReference<>(view); //Keep a weak reference to the view
	}

	/**
	 * Changes the alpha of the View
	 *
	 * @param alpha: the target alpha of the view
	 * @return: the instance of this ViewAnimator
	 */
	public ViewAnimator setAlpha(float alpha){
		View view = viewRef.get();
		if(view != null){
			view.animate().alpha(alpha);
		}
		return this;
	}

	/**
	 * Moves the view along the Y axis
	 *
	 * @param translationY: the point the view should moved to
	 * @return: the instance of this ViewAnimator
	 */
	public ViewAnimator setTranslationY(float translationY){
		View view = viewRef.get();
		if(view != null){
			view.animate().translationY(translationY);
		}
		return this;
	}

	/**
	 * Stops the current animation
	 */
	public void cancel(){
		View view = viewRef.get();
		if(view != null){
			view.animate().cancel();
		}
	}

	/**
	 * Sets the duration of the animation
	 *
	 * @param duration: the duration of the animation (in ms)
	 * @return: the instance of this ViewAnimator
	 */
	public ViewAnimator setDuration(long duration){
		View view = viewRef.get();
		if(view != null){
			view.animate().setDuration(duration);
		}
		return this;
	}

	/**
	 * Sets the listener for the animation
	 *
	 * @param listener: the listener to be attached to the current animation
	 * @return: the instance of this ViewAnimator
	 */
	public ViewAnimator setListener(ViewAnimationListener listener) {
		View view = viewRef.get();
		if (view != null) {
			applyListener(view, listener);
		}
		return this;
	}

	/**
	 * Applies the listener to the view's animator, or clears it when the listener is null
	 *
	 * @param listener: the listener to be applied
	 */
	public final void applyListener(final View view, final ViewAnimationListener listener) {
		if (listener != null) {
			view.animate().setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					listener.onCancel(view);
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					listener.onEnd(view);
				}
				@Override
				public void onAnimationStart(Animator animation) {
					listener.onStart(view);
				}
			});
		} else {
			view.animate().setListener(null);
		}
	}

	/**
	 * Sets the update listener for the animation, which is called on every frame of the animation
	 *
	 * @param callback: the callback to be attached to the current animation
	 * @return: the instance of this ViewAnimator
	 */
	public ViewAnimator setUpdateListener(final InvalidateCallback callback) {
		View view = viewRef.get();
		if (view != null) {
			// The callback must be a ViewInvalidator whose container view has a parent, which is
			// invalidated on every frame.
			ValueAnimator.AnimatorUpdateListener updateListener = callback == null ? null : new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					((View) ((ViewInvalidator) callback).container.view.getParent()).invalidate();
				}
			};
			//If the callback is null, set the update listener to null
			view.animate().setUpdateListener(updateListener);
		}
		return this;
	}
}
