/*
 * Lets the user choose whether they want an invoice and hands that choice straight back to the
 * calling screen. After the layout is inflated and the views are bound, initview reuses the
 * launching intent as the result carrier. It then listens on the radio group. Checking either
 * button puts "no" or "yes" under the "invoice" extra, sets RESULT_OK and closes the screen at
 * once. The back icon closes it without a result.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

public class InvoiceActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.invoice_radiogroup)
    RadioGroup invoice_radiogroup;
    @BindView(R.id.invoice_no_button)
    RadioButton invoice_no_button;
    @BindView(R.id.invoice_yes_button)
    RadioButton invoice_yes_button;
    /**
     * Launching intent, kept so the radio listener can attach the choice to it and return it as
     * the result.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and initview then relies on these fields being set.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("发票");
        // Enlarges the back icon's touch area by 60 on every side so it is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        intent = getIntent();
        invoice_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Checked ids are matched against the two button ids; any other id, such as -1
                // when the group is cleared, does nothing and the screen stays open.
                if (checkedId == invoice_no_button.getId()) {
                    intent.putExtra("invoice", "no");
                    // setResult has to come before finish so that the caller receives the choice.
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                } else if (checkedId == invoice_yes_button.getId()) {
                    intent.putExtra("invoice", "yes");
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.go_back)
    public void onClick() {
        // Closes without calling setResult, so the caller gets the default RESULT_CANCELED and no
        // "invoice" extra.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
