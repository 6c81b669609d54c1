/*
 * Full-screen popup for picking a one-hour start slot, with seven days from today and twelve
 * hourly slots from 10:00 to 21:00. initTime fills the day list and hour offsets before initView
 * binds the layout to them. Choosing a day runs initEnable, which disables today's slots that
 * start less than two hours from now. resetTime can preselect a day and slot from a timestamp. On
 * confirm, finish adds the slot offset to the chosen day's midnight, adds one hour for the end,
 * and passes both with a label to the onTimeFinish callback.
 */
package com.pridarix.client.business.time;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.BasePopupWindow;
import com.pridarix.client.databinding.TimeSelectBinding;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.views.OnGroupCheckedChangeListener;
import com.pridarix.client.views.RadioGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 开始时间选择器.
 */
public class TimeChoosePopupWindow extends BasePopupWindow implements View.OnClickListener {

    //日期样式
    private SimpleDateFormat format = new SimpleDateFormat("MM月dd日\nE");

    private RadioGroup dayGroup;
    /**
     * Rows of LinearLayouts holding hour RadioButtons, three per row as the index arithmetic in
     * initEnable and resetTime assumes; each button's tag is its index into hours.
     */
    private RadioGroup hourGroup;
    /**
     * 时间数组
     */
    private long[] hours = new long[12];
    /**
     * One hour in milliseconds, used as the step between slots and as the length of the reported
     * period; the locals named hour in initEnable and resetTime shadow it.
     */
    private long hour = DateUtils.HOUR_IN_MILLIS;

    /**
     * 日期数组
     */
    private ArrayList<TimeItem> days = new ArrayList<>(7);

    //day从0开始代表:今天
    private int days_index = 0;
    //hour从0开始代表:10:00
    private int hour_index = 0;

    /**
     * 点击确定后的结果;
     */
    private onTimeFinish mOnTimeFinish;

    /**
     * Order matters: initView binds days, and the button tags index into hours, both filled by
     * initTime.
     */
    public TimeChoosePopupWindow(Context context) {
        //初始化日期和时间数组
        initTime();
        //初始化View
        initView(context);
    }

    private void initView(Context context) {
        TimeSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.time_select, null, false);
        binding.setTimeItems(days);

        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = getContentView();
        // Back dismisses and then runs finish, so a selected slot is still reported; with none
        // selected, finish shows the toast instead.
        contentView.findViewById(R.id.tv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                finish();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_finish).setOnClickListener(this);

        dayGroup = (RadioGroup) contentView.findViewById(R.id.dayGroup);
        dayGroup.setOnCheckedChangeListener(new OnGroupCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选中某天后,设置时间数组是否可以点击
                initEnable(checkedId);
            }
        });
        //设置默认选中哪天
        dayGroup.setCheckedId(R.id.day_0);

        // The hour default is set before the explicit initEnable call, which may disable today's
        // early slots and clear this default.
        hourGroup = (RadioGroup) contentView.findViewById(R.id.hourGroup);
        //设置默认选中哪个时间
        hourGroup.setCheckedId(R.id.hour_0);
        //初始化时间是否可选择
        initEnable(R.id.day_0);
    }

    /**
     * 设置 "具体数字时间" 是否可以选择.
     * 当天只能选择当前时间两小时以后的时间段.
     *
     * @param checkedId 选中的日期按钮id
     */
    final void initEnable(int checkedId) {
        //获取当前小时
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Slots must start at least two hours ahead: at 13:40 the hour is 13, which becomes 15.
        hour += 2;//相差2小时
        // For today with a target of 10 to 22, leading slots are disabled; above 22 (from 21:00
        // on) every slot is; below 10 no branch matches and buttons keep their state; other days
        // re-enable every slot.
        if (checkedId == R.id.day_0 && (hour >= 10 && hour <= 22)) {

            // startIndex counts the slots that start before the target hour: a target of 15 gives
            // 5 (10:00 to 14:00) over ceil(5/3) = 2 rows, and a target of 10 gives 0 rows but
            // still clears the selection.
            int startIndex = hour - 10;
            //最多需要循环几行点击事件
            int groupCount = (int) Math.ceil((startIndex / 3.0));
            //循环每一行
            for (int i = 0; i < groupCount; i++) {
                LinearLayout linearGroup = (LinearLayout) hourGroup.getChildAt(i);
                //一行最多设置3个
                int childCount = linearGroup.getChildCount();

                //最后一行需要计算,从哪一行开始设置禁止点击
                int index = ((startIndex - 1) % 3) + 1;
                // Full rows disable every child, and the last row disables ((startIndex-1)%3)+1
                // capped at its size: for 5 that is 2, so row 0 loses 3 buttons and row 1 loses 2.
                index = (i == groupCount - 1) ? ((index > childCount) ? childCount : index) : childCount;

                //从index第一个item循环;需要忽略的按钮
                for (int j = 0; j < index; j++) {
                    RadioButton radioButton = (RadioButton) linearGroup.getChildAt(j);
                    radioButton.setEnabled(false);
                }
            }
            //选中的有可能是已经设置禁止点击的,取消
            hourGroup.setCheckedId(-1);
        } else if (checkedId == R.id.day_0 && hour > 22) {
            //表示22:00以后不设置点击事件
            for (int i = 0; i < hourGroup.getChildCount(); i++) {
                LinearLayout linearGroup = (LinearLayout) hourGroup.getChildAt(i);
                for (int j = 0; j < linearGroup.getChildCount(); j++) {
                    RadioButton radioButton = (RadioButton) linearGroup.getChildAt(j);
                    radioButton.setEnabled(false);
                }
            }
            hourGroup.setCheckedId(-1);
        } else if (checkedId != R.id.day_0) {
            for (int i = 0; i < hourGroup.getChildCount(); i++) {
                LinearLayout linearGroup = (LinearLayout) hourGroup.getChildAt(i);
                for (int j = 0; j < linearGroup.getChildCount(); j++) {
                    RadioButton radioButton = (RadioButton) linearGroup.getChildAt(j);
                    radioButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * 重新设置时间,默认是选中本地的时间;
     * 如果想有接口请求后,设置请求的时间,调用此方法.
     *
     * @param timeInMillis 时间戳
     */
    public void resetTime(long timeInMillis) {
        // currentDay is read from now before the calendar moves to the timestamp; the day-of-year
        // difference is the day button index, so two days ahead gives 2.
        Calendar calendar = Calendar.getInstance();
        //获取当前日期是今年的多少天
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        //重新设置日历数据
        calendar.setTime(new Date(timeInMillis));
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //循环day按钮.day之间的差值-->index的下标
        int indexDay = day - currentDay;
        if (indexDay >= 0 && indexDay <= 6) {
            LinearLayout linearGroup = (LinearLayout) dayGroup.getChildAt(0);
            View view = linearGroup.getChildAt(indexDay);
            dayGroup.setCheckedId(view.getId());
        }
        //循环hour按钮
        int indexHour = hour - 10;
        // Hours 10 to 21 map to indexes 0..11, with row indexHour / 3 in integer division and
        // column indexHour % 3, so 14:30 gives index 4, row 1, column 1; other hours leave the
        // selection unchanged.
        if (indexHour >= 0 && indexHour < hours.length) {
            //需要循环第几行
            int startIndex = (int) Math.ceil((indexHour / 3));
            //循环第几次
            LinearLayout linearGroup = (LinearLayout) hourGroup.getChildAt(startIndex);
            int groupIndex = indexHour % 3;
            View radioButton = linearGroup.getChildAt(groupIndex);
            hourGroup.setCheckedId(radioButton.getId());
        }
    }


    /**
     * 初始化当前00:00:000毫秒本地时间戳.获取当前时间戳
     * 初始化时间数字,从10:00开始每小时一个
     * 0:10:00
     * 1:11:00
     * 2:12:00
     * 3:13:00...
     */
    private void initTime() {
        //初始化日期数组
        Calendar calendar = Calendar.getInstance();
        //真实时间20.29.00,修正为:00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Truncating to midnight makes each day item the start of its local day, so adding a slot
        // offset gives that slot's clock time.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        List<Long> realDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            //日历转换为时间戳
            long time = calendar.getTimeInMillis();
            //把日历数组显示到View上,0下标显示今天两个字
            if (i == 0) {
                String date = format.format(new Date(time));
                // The first six characters of the formatted date are the month and day, so
                // substring(6) keeps the line break and weekday, and today's label becomes 今天 over
                // the weekday.
                days.add(new TimeItem(time, "今天" + (date.substring(6))));
            } else {
                String date = format.format(new Date(time));
                days.add(new TimeItem(time, date));
            }
            //增加一天
            calendar.add(Calendar.DATE, 1);
        }

        //时间初始化开始,第一个为10:00:00
        hours[0] = (10 * hour);
        // hours[i] holds (10 + i) hours in ms, so hours[0] is 10:00 and hours[11] is 21:00.
        for (int i = 1; i < hours.length; i++) {
            //每个比前一个晚一小时
            hours[i] = hours[i - 1] + hour;
        }
    }


    /**
     * 获取开始时间的时间戳.
     * 日期按钮+时间按钮
     *
     * @return 毫秒值
     */
    public long getStartTimeToLong() {
        //获取RadioButton已经被选中的对象
        View performDayCheck = dayGroup.findViewById(dayGroup.getCheckedRadioButtonId());
        //获取按钮绑定的下标
        int performDayIndex = Integer.parseInt((String) performDayCheck.getTag());

        //获取时间按钮绑定的下标
        View hourDayCheck = hourGroup.findViewById(hourGroup.getCheckedRadioButtonId());
        // Both tags must be numeric strings, and a button must be checked in each group; finish
        // makes sure an hour is checked before calling.
        int hourOfDayIndex = Integer.parseInt((String) hourDayCheck.getTag());
        if ((performDayIndex >= days.size() || performDayIndex < 0)
                || (hourOfDayIndex >= hours.length || hourOfDayIndex < 0)) {
            throw new IndexOutOfBoundsException("时间选择器,天或者小时下标越界");
        }

        // For example, day tag 2 and hour tag 3 give midnight two days ahead plus 13 hours.
        long startTime = days.get(performDayIndex).getTime();
        return startTime + hours[hourOfDayIndex];
    }

    /**
     * 获取开始时间的时间字符串
     */
    public CharSequence getStartTimeToString() {
        return DisplayUtils.formatDateTime(getStartTimeToLong());
    }


    public void setOnTimeFinish(onTimeFinish onTimeFinish) {
        this.mOnTimeFinish = onTimeFinish;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    /**
     * 点击完成时回调
     */
    final void finish() {
        //需要选中一个时间段
        int checkedRadioButtonId = hourGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != -1) {
            long startTimeToLong = getStartTimeToLong();
            if (mOnTimeFinish != null) {
                long endTime = hour + startTimeToLong;
                // The label keeps only the second space-separated token of the formatted end, so
                // the end shows without its date when formatDateTime puts the time after a space.
                mOnTimeFinish.onTimeFinish(startTimeToLong, endTime, DisplayUtils.formatDateTime(startTimeToLong) + " -- " + DisplayUtils.formatDateTime(endTime).toString().split(" ")[1]);
            }
            // Dismissal follows the callback and also happens when no listener is set.
            dismiss();
        } else {
            CustomToast.makeToast(getContentView().getContext(), "请选择一个时间段", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * popupWindow选中时间,点击确定按钮回调
     */
    public interface onTimeFinish {

        /**
         * 点击确定回调返回,选中的开始时间和结束时间.开始和结束的时间单位是毫秒
         *
         * @param startTimeMillis 开始时间
         * @param endTimeMillis   结束时间
         * @param showText        显示的时间段文字
         */
        void onTimeFinish(long startTimeMillis, long endTimeMillis, CharSequence showText);
    }
}
