/*
 * Switches a frame between three displays: success shows its children, loading hides them and
 * animates a progress bitmap, and error shows an inflated error view. init creates the error view
 * and bitmap during construction, and onFinishInflate switches to success once the XML children
 * exist. setCurrentState changes visibility first and then notifies the registered listeners.
 * While loading, dispatchDraw draws the spinner in place of the children and keeps posting its own
 * next frame.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.qfangpalm.R;

import java.util.ArrayList;

public class StateLayout extends FrameLayout {
    /**
     * Created and added as a child in init; stays null in edit mode, where init skips creation.
     */
    public View ErrorView;

    protected State currentState = State.success;//当前的状态;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so they become visible and the error view
        // hidden; skipped in the layout editor, where ErrorView was never created.
        if (!isInEditMode())
            setCurrentState(State.success);
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State currentState) {
        this.currentState = currentState;
        switch (currentState) {
            case success:
                for (int i = 0; i < this.getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setVisibility(View.VISIBLE);
                }
                // The loop above also made the error view visible, since it is one of the
                // children, so it is hidden again here.
                ErrorView.setVisibility(View.INVISIBLE);
                break;
            case loading:
                for (int i = 0; i < this.getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                for (int i = 0; i < this.getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setVisibility(View.INVISIBLE);
                }
                ErrorView.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners run after the visibility changes, in the order they were added, and are called
        // even when the new state equals the old one.
        for (StateChange stateChangeListerner : stateChangeListerners)
            stateChangeListerner.onStateChanged(currentState);
    }


    public StateLayout(Context context) {
        super(context);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        if (isInEditMode()) {
        } else {
            progressPic = BitmapFactory.decodeResource(context.getResources(), R.drawable.xpt_progressbar);

            // Added in the constructor, so it comes before any children inflated from XML.
            ErrorView = LayoutInflater.from(getContext()).inflate(R.layout.xpt_error_loaded, this, false);
            addView(ErrorView);
            ErrorView.setVisibility(View.GONE);
        }
    }

    public interface StateChange {
        public void onStateChanged(State state);
    }

    Bitmap progressPic;
    long lastrefreshTime;
    Matrix loadingRotateDegree = new Matrix();

    public enum State {
        error, loading, success
    }

    public ArrayList<StateChange> stateChangeListerners = new ArrayList<StateChange>();

    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (currentState) {
            case loading:

                canvas.save();
                // Rotates at most once per 100 ms: if 40 ms have passed since the last step, the
                // frame is redrawn unrotated and the next one is posted in 60 ms; at over 100 ms
                // it turns another 45 degrees, so eight steps make a full turn.
                long inter = System.currentTimeMillis() - lastrefreshTime;
                if (inter > 100) {
                    loadingRotateDegree.postRotate(45,
                            progressPic.getWidth() * 0.5f,
                            progressPic.getHeight() * 0.5f);
                    lastrefreshTime = System.currentTimeMillis();
                    postInvalidateDelayed(100);
                } else {
                    postInvalidateDelayed(100 - inter);
                }
                canvas.drawColor(getResources().getColor(R.color.white_f5f5f9));

                // The rotation pivots on the bitmap's own centre, so shifting by half the free
                // space centres the spinning image in the layout.
                canvas.translate((getMeasuredWidth() - progressPic.getWidth()) * 0.5f, (getMeasuredHeight() - progressPic.getHeight()) * 0.5f);
                canvas.drawBitmap(progressPic, loadingRotateDegree, null);
                canvas.restore();
                break;
            default:
                // Children are drawn only outside the loading state, and this branch posts no
                // further frames.
                super.dispatchDraw(canvas);
                break;
        }
    }
}
