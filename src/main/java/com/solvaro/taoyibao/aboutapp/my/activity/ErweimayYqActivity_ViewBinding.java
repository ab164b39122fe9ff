/*
 * Connects ErweimayYqActivity's annotated view fields and click handler to the views of its
 * layout. The constructor finds each required view under the given root, with the decor view as
 * the default, and assigns it to the activity. It also installs debouncing listeners that forward
 * to target.onClick on three views: back, share and the share text. unbind nulls the activity's
 * fields and removes those three listeners, and it throws if called a second time.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.CircleImageView;

public class ErweimayYqActivity_ViewBinding implements Unbinder {
  private ErweimayYqActivity target;

  private View view2131296823;

  private View view2131298042;

  private View view2131298700;

  @UiThread
  public ErweimayYqActivity_ViewBinding(ErweimayYqActivity target) {
    // Searches the whole window, so setContentView must already have run, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErweimayYqActivity_ViewBinding(final ErweimayYqActivity target, View source) {
    this.target = target;

    View view;
    // The title, the image views and the text views get no listener. A missing id or a wrong view
    // type throws here, when the views are bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
    target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_erwei_iamg = Utils.findRequiredViewAsType(source, R.id.iv_erwei_iamg, "field 'iv_erwei_iamg'", CircleImageView.class);
    target.iv_erwei_qrcodeurl = Utils.findRequiredViewAsType(source, R.id.iv_erwei_qrcodeurl, "field 'iv_erwei_qrcodeurl'", ImageView.class);
    target.tv_erwei_name = Utils.findRequiredViewAsType(source, R.id.tv_erwei_name, "field 'tv_erwei_name'", TextView.class);
    target.tv_erwei_code = Utils.findRequiredViewAsType(source, R.id.tv_erwei_code, "field 'tv_erwei_code'", TextView.class);
    // The share text is bound only for its click, so it has no field in the activity. Its view is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_shaer, "method 'onClick'");
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErweimayYqActivity target = this.target;
    // target doubles as the bound flag: once it is null, a repeated unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.go_back = null;
    target.share = null;
    target.iv_erwei_iamg = null;
    target.iv_erwei_qrcodeurl = null;
    target.tv_erwei_name = null;
    target.tv_erwei_code = null;

    // Removing the listeners releases the activity that each anonymous listener holds through the
    // captured target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
  }
}
