/* The drag handling that the two refresh-layout stand-ins share (TwinklingRefreshLayout, SmartRefreshLayout 1.x):
 * a FrameLayout around its content that turns a pull down at the content's top, or up at its end, past a
 * threshold into a refresh or a load-more. */
package stubs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullFrameLayout extends FrameLayout {

    protected boolean mRefreshing;
    protected boolean mLoading;

    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    /** 拖动方向：1 下拉，-1 上拉，0 未拖动 */
    private int mDrag;

    public PullFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Whether the layout allows a pull this way (1 down, -1 up) at all. */
    protected abstract boolean mayPull(int direction);

    protected abstract void onRefreshPulled();

    protected abstract void onLoadMorePulled();

    /** The content: it follows the finger, and its own scroll decides where a pull may start. */
    protected View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull(int direction) {
        if (mRefreshing || mLoading || !mayPull(direction)) return false;
        View content = content();
        return content == null || !content.canScrollVertically(-direction);
    }

    /** 下拉超过 slop 且内容在顶部（或上拉且在底部）时开始拖动 */
    private void checkDrag(float dy) {
        if (mDrag != 0) return;
        if (dy > mTouchSlop && canPull(1)) mDrag = 1;
        else if (dy < -mTouchSlop && canPull(-1)) mDrag = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - mDownY);
                break;
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(dy);
                if (mDrag != 0 && content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                int drag = mDrag;
                mDrag = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (drag > 0 && dy >= mThreshold) {
                        mRefreshing = true;
                        onRefreshPulled();
                    } else if (drag < 0 && -dy >= mThreshold) {
                        mLoading = true;
                        onLoadMorePulled();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
