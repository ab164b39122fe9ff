/* Stand-in for the TheMVP library (com.kymjs.frame, not served by Maven Central): only the members
 * the app calls. Inflates getRootLayoutId() and finds the views in it by id. */
package com.kymjs.frame.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppDelegate implements IDelegate {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected View rootView;

    public abstract int getRootLayoutId();

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViews.clear();
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initWidget() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }

    /** The activity that shows the root view. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T getActivity() {
        Context context = rootView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (T) context : null;
    }
}
