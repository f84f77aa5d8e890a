/*
 * Lets a user enter one blood sugar reading for a resident. The date and time come from
 * bottom-sheet pickers, the condition and unit from two drop-down lists, and the concentration
 * from a text field. The date, time and day start from the serviceTime in the intent and change
 * when a picker is confirmed. addRecord checks the fields in a fixed order, shows a loading state,
 * and hands the values to the presenter, which answers through onSuccess, onFaild or onFinsh. On
 * success the screen closes and a sticky refresh event carries the resident id and the day of
 * month.
 */
package com.ixrerix.familydoctor.person.ui.test.xt.add;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrerix.common.util.TimeUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.TestRefreshModule;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddBloodSugarRecordActivity extends BaseActivity implements AddBloodSugarRecordContract.BaseView {

    /**
     * Set by the Dagger component built in onCreate, before any button handler can use it.
     */
    @Inject
    AddBloodSugarRecordPresenter mPresenter;

    /**
     * Read from the intent by the router injection in onCreate. It is passed unchanged to the
     * presenter and to the refresh event.
     */
    @Autowired
    String residentId;
    /**
     * Milliseconds that set the starting date, time and day and mark the latest moment either
     * picker allows. It is 0 when the intent leaves it out.
     */
    @Autowired
    long serviceTime;
    Toolbar toolbar;
    EditText et_add_bsr_nd;
    ImageView iv_add_bsr_qywz, iv_add_bsr_nddw;
    LinearLayout ll_add_bsr_nddw;
    TextView tv_add_bsr_qywz, tv_add_bsr_nddw, tv_add_bsr_clrq, tv_add_bsr_clsj;
    RelativeLayout rl_add_bsr_qywz, rl_add_bsr_nd, rl_add_bsr_clrq, rl_add_bsr_clsj;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private SpinerPopWindow<String> mSpinerPopWindowND;

    private List<String> qywzs;
    private List<String> nddw;
    /**
     * 0 means fasting and 1 means two hours after a meal, following the order of qywzs. addRecord
     * sends pos == 0 as the fasting flag.
     */
    private int pos;////点击项的位置
    /**
     * Stays null until a condition is chosen, which is how addRecord tells that no selection has
     * been made.
     */
    private String posName;
    /**
     * Starts as the first unit option, so the unit label and the range check agree before the unit
     * list is ever opened.
     */
    private String ndName = "mmol/L";
    private String clrq;//测量日期
    /**
     * Keeps the seconds even though the label shows only hours and minutes. It is joined with clrq
     * to form the timestamp that is sent.
     */
    private String clsj;//测量时间
    private TimePickerView timePickerView, pickerView;
    /**
     * Day of month of the measurement date. The date picker updates it, and the success event
     * carries it.
     */
    int day;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_bloodsugar_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAddBloodSugarRecordComponent.builder()
                .appComponent(App.get().getAppComponent())
                .addBloodSugarRecordModule(new AddBloodSugarRecordModule(this))
                .build()
                .inject(this);
        // Must run before the lines below, because they format serviceTime, which stays 0 until
        // this injection reads the intent.
        ARouter.getInstance().inject(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        clrq = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("yyyy-MM-dd"));
        clsj = TimeUtils.millis2String(serviceTime, new SimpleDateFormat("HH:mm:ss"));
        tv_add_bsr_clrq.setText(clrq);
        // The label drops the seconds, so 08:30:15 shows as 08:30 while clsj keeps 08:30:15.
        tv_add_bsr_clsj.setText(TimeUtils.millis2String(serviceTime, new SimpleDateFormat("HH:mm")));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serviceTime);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The position of each condition becomes pos, so reordering this list changes which choice
        // is sent as fasting.
        qywzs = new ArrayList<>();
        qywzs.add("空腹");
        qywzs.add("餐后两小时");

        // These strings must match the literals addRecord compares ndName against in its range
        // checks.
        nddw = new ArrayList<>();
        nddw.add("mmol/L");
        nddw.add("mg/dl");

        // The listener fields are set when the activity is constructed, before onCreate runs, so
        // they are not null here.
        mSpinerPopWindow = new SpinerPopWindow<>(this, qywzs, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindowND = new SpinerPopWindow<>(this, nddw, itemClickListenerND);
        mSpinerPopWindowND.setOnDismissListener(dismissListenerND);
        et_add_bsr_nd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();

                int posDot = text.indexOf(".");

                if (posDot < 0) {
                    return;
                }

                // Allows only one digit after the first decimal point by deleting the character
                // that follows that digit. For 5.67 the dot is at index 1 with two digits after
                // it, so index 3 is removed, giving 5.6. The deletion fires this watcher again, so
                // a longer tail such as 5.678, or a second dot as in 5.6., is trimmed one
                // character per pass.
                if (text.length() - posDot - 1 > 1) {
                    s.delete(posDot + 2, posDot + 3);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });
    }

    public void addCLSJ(View v) {
        showAddCLSJ();
    }

    public void addCLRQ(View v) {
        showAddCLRQ();
    }

    /**
     * Checks the date, the time, a non-blank value, a number that parses, a nonzero value, the
     * unit's maximum and a chosen condition, in that order. It stops at the first failure and
     * shows a toast.
     */
    public void addRecord(View v) {
        String nd = et_add_bsr_nd.getText().toString().trim();
        if (TextUtils.isEmpty(clrq)) {
            ToastUtils.normal("请选择测量日期");
            return;
        }
        if (TextUtils.isEmpty(clsj)) {
            ToastUtils.normal("请选择测量时间");
            return;
        }
        if (TextUtils.isEmpty(nd)) {
            ToastUtils.normal("请填写浓度");
            return;
        }
        // The parsed number is used only for these checks. The trimmed text itself is what gets
        // sent.
        float value;
        try {
            value = Float.parseFloat(nd);
        } catch (NumberFormatException e) {
            // A lone decimal point is no concentration.
            ToastUtils.normal("请填写浓度");
            return;
        }
        // Also rejects entries such as 0.0 or 00, which parse to zero.
        if (value == 0) {
            ToastUtils.normal("浓度不能为0");
            return;
        }
        // The limit depends on the chosen unit: 35 for mmol/L and 630 for mg/dl. A value of 40
        // passes under mg/dl but fails under mmol/L.
        if ("mmol/L".equals(ndName) && value > 35) {
            ToastUtils.normal("浓度不能大于35mmol/L");
            return;
        }

        if ("mg/dl".equals(ndName) && value > 630) {
            ToastUtils.normal("浓度不能大于630mg/dl");
            return;
        }

        if (TextUtils.isEmpty(posName)) {
            ToastUtils.normal("请选择测量条件");
            return;
        }
        startLoading("正在添加...", false);
        // The second timestamp joins the date and time as yyyy-MM-dd HH:mm:ss. The last argument
        // is true only for the fasting condition.
        mPresenter.addBloodSugar(residentId, nd, ndName, clrq, clrq + " " + clsj, pos == 0);
    }

    public void addQYWZ(View v) {
        // Sizes the list to the row's current width each time it opens. The arrow flips up here
        // and back down in the dismiss listener.
        mSpinerPopWindow.setWidth(rl_add_bsr_qywz.getWidth());
        mSpinerPopWindow.showAsDropDown(tv_add_bsr_qywz);
        setTextImage(R.drawable.spiner_up_icon);
    }

    public void selectND(View v) {
        mSpinerPopWindowND.setWidth(rl_add_bsr_nd.getWidth());
        mSpinerPopWindowND.showAsDropDown(rl_add_bsr_nd);
        setNDTextImage(R.drawable.spiner_up_icon);
    }

    /**
     * 选择项的监听事件
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            mSpinerPopWindow.dismiss();
            // Keeping the name as well as the index lets addRecord tell that no condition has been
            // chosen yet.
            posName = qywzs.get(position);
            pos = position;
            tv_add_bsr_qywz.setText(posName);
    };

    private AdapterView.OnItemClickListener itemClickListenerND = (parent, view, position, id) -> {
            mSpinerPopWindowND.dismiss();
            // Changing the unit changes which maximum addRecord applies, but it does not convert
            // the number already typed.
            ndName = nddw.get(position);
            tv_add_bsr_nddw.setText(ndName);
    };
    /**
     * 取消菜单弹窗的监听事件
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.spiner_down_icon);

    private PopupWindow.OnDismissListener dismissListenerND = () -> setNDTextImage(R.drawable.spiner_down_icon);

    private void showAddCLSJ() {
        // Built on first use and then reused, so its initial date and upper limit stay fixed to
        // the serviceTime read at that moment.
        if (timePickerView == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(serviceTime);
            // Only the hour and minute wheels are shown, and the latest selectable moment is
            // serviceTime. Confirming writes clsj with seconds and the label without them.
            timePickerView = new TimePickerBuilder(this, (date, v) -> {
                clsj = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm:ss"));
                tv_add_bsr_clsj.setText(TimeUtils.date2String(date, new SimpleDateFormat("HH:mm")));
            })
                    .setTitleText("选择时间")
                    .setDate(calendar)
                    .setRangDate(null, calendar)
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .isDialog(true)
                    .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                    .build();

            // In dialog mode, the picker content is stretched to full width and the window is
            // anchored to the bottom with a slide animation. A null dialog or window skips that
            // styling.
            Dialog dialog = timePickerView.getDialog();
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            // The first tap shows the picker it has just built.
            timePickerView.show();
        } else {
            timePickerView.show();
        }
    }

    private void showAddCLRQ() {
        // Built once, like the time picker, with year, month and day wheels and no date later than
        // serviceTime's.
        if (pickerView == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(serviceTime);
            pickerView = new TimePickerBuilder(this, (date, v) -> {
                Calendar picked = Calendar.getInstance();
                picked.setTime(date);
                // day follows the confirmed date, so the success event reports the chosen day
                // rather than the day from serviceTime.
                day = picked.get(Calendar.DAY_OF_MONTH);
                clrq = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tv_add_bsr_clrq.setText(clrq);
            })
                    .setTitleText("选择日期")
                    .setDate(calendar)
                    .setRangDate(null, calendar)
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .setCancelColor(ContextCompat.getColor(this, R.color.default_fontHintColor))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.default_green))
                    .build();

            Dialog dialog = pickerView.getDialog();
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            // The first tap shows the picker it has just built.
            pickerView.show();
        } else {
            pickerView.show();
        }
    }

    /**
     * 设置下拉菜单的箭头图标
     */
    private void setNDTextImage(int resId) {
        // Called with the up icon when the unit list opens and with the down icon when it closes.
        iv_add_bsr_nddw.setBackgroundResource(resId);
    }

    private void setTextImage(int resId) {
        iv_add_bsr_qywz.setBackgroundResource(resId);
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtils.normal(msg);
        finish();
        // Because the event is sticky, a subscriber that registers after this screen closes still
        // receives the resident id, the message and the day.
        EventBus.getDefault().postSticky(new TestRefreshModule(1004, residentId, msg, day));
    }

    @Override
    public void onFaild(String msg) {
        // Clears the loading state started in addRecord, so the form can be corrected and sent
        // again.
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void onFinsh() {
        // Clears the loading indicator started in addRecord.
        endLoading();
    }
}
