/*
 * Connects EditQiuGouActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor looks up each required view under the given root, with the window's
 * decor view as the default. It stores each view in the activity's field, and for the four
 * clickable views it keeps a private reference and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls the activity's fields and removes the four
 * listeners, and it may run only once per binding.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class EditQiuGouActivity_ViewBinding implements Unbinder {
  private EditQiuGouActivity target;

  private View view2131297229;

  private View view2131296447;

  private View view2131297228;

  private View view2131298510;

  @UiThread
  public EditQiuGouActivity_ViewBinding(EditQiuGouActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQiuGouActivity_ViewBinding(final EditQiuGouActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted description names the
    // field in the message.
    target.mEdtQiuGouTitle = Utils.findRequiredViewAsType(source, R.id.edt_qiu_gou_title, "field 'mEdtQiuGouTitle'", EditText.class);
    target.mEdtArtistName = Utils.findRequiredViewAsType(source, R.id.edt_artist_name, "field 'mEdtArtistName'", EditText.class);
    target.mEdtQiuGouDes = Utils.findRequiredViewAsType(source, R.id.edt_qiu_gou_des, "field 'mEdtQiuGouDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296447 = view;
    // The debouncing listener drops a click that arrives right after another debounced click. This
    // keeps a quick double tap on confirm from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone' and method 'onClick'");
    target.mTvKeFuPhone = Utils.castView(view, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no field in the activity. The view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_phone, "method 'onClick'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_qq, "method 'onClick'");
    view2131297229 = view;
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
    EditQiuGouActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtQiuGouTitle = null;
    target.mEdtArtistName = null;
    target.mEdtQiuGouDes = null;
    target.mBtnConfirm = null;
    target.mTvKeFuPhone = null;

    // Clearing the listeners drops the activity reference that each anonymous listener captured
    // through the final target parameter.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
