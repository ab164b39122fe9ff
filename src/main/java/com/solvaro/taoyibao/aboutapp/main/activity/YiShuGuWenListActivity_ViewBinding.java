/*
 * Looks up the activity's recycler view and refresh layout by id and stores them in its fields,
 * and unbind clears them again. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solvaro.taoyibao.R;

public class YiShuGuWenListActivity_ViewBinding implements Unbinder
{
    private YiShuGuWenListActivity target;

    @UiThread
    public YiShuGuWenListActivity_ViewBinding(YiShuGuWenListActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YiShuGuWenListActivity_ViewBinding(YiShuGuWenListActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mRecyclerArtistList = Utils.findRequiredViewAsType(source, R.id.recycler_artist_list, "field 'mRecyclerArtistList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        YiShuGuWenListActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerArtistList = null;
        target.mRefresh = null;
    }
}
