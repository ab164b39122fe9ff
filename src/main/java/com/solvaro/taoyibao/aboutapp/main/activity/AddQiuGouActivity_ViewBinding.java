/*
 * Fills AddQiuGouActivity's annotated fields with views found by id in a source view, and routes
 * clicks on the confirm button and both contact rows to the activity's onClick. A view that is
 * missing or of another type makes the constructor throw rather than leave a field null. unbind
 * undoes all of this and may run only once per binding.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class AddQiuGouActivity_ViewBinding implements Unbinder {
  private AddQiuGouActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the target's own fields are cleared.
   */
  private View view2131296447;

  private View view2131297228;

  private View view2131297229;

  @UiThread
  public AddQiuGouActivity_ViewBinding(AddQiuGouActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQiuGouActivity_ViewBinding(final AddQiuGouActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException; the description string names the field in that
    // message.
    target.mEdtQiuGouTitle = Utils.findRequiredViewAsType(source, R.id.edt_qiu_gou_title, "field 'mEdtQiuGouTitle'", EditText.class);
    target.mEdtArtistName = Utils.findRequiredViewAsType(source, R.id.edt_artist_name, "field 'mEdtArtistName'", EditText.class);
    target.mEdtQiuGouDes = Utils.findRequiredViewAsType(source, R.id.edt_qiu_gou_des, "field 'mEdtQiuGouDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296447 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the re-enable post from the previous click. This filters near-simultaneous taps across all
    // bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_phone, "field 'mLlKeFuPhone' and method 'onClick'");
    target.mLlKeFuPhone = Utils.castView(view, R.id.ll_ke_fu_phone, "field 'mLlKeFuPhone'", LinearLayout.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ke_fu_qq, "field 'mLlKeFuQq' and method 'onClick'");
    target.mLlKeFuQq = Utils.castView(view, R.id.ll_ke_fu_qq, "field 'mLlKeFuQq'", LinearLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvKeFuPhone = Utils.findRequiredViewAsType(source, R.id.tv_ke_fu_phone, "field 'mTvKeFuPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQiuGouActivity target = this.target;
    // Clearing target marks this binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtQiuGouTitle = null;
    target.mEdtArtistName = null;
    target.mEdtQiuGouDes = null;
    target.mBtnConfirm = null;
    target.mLlKeFuPhone = null;
    target.mLlKeFuQq = null;
    target.mTvKeFuPhone = null;

    // Listeners are removed through the remembered views because the target's fields were just set
    // to null.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
