/*
 * Shows one stored alarm on screen: the alarm ID from the launching Intent is looked up through
 * AlarmBeanSqlUtil, and the alarm's name and image fill the layout's views. initView runs first
 * because every later step writes into the views it finds. onCreate sets text_lock once from
 * TimeUtils.getDaoTimeString, then posts a Runnable, kept in mTicker, that refreshes the text
 * every second, and onDestroy removes it. Only the back button finishes the activity.
 */
package com.syvolin.xybuytool.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.xybuytool.Bean.AlarmBean;
import com.syvolin.xybuytool.Bean.AlarmBeanSqlUtil;
import com.syvolin.xybuytool.R;
import com.syvolin.xybuytool.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

/**
 * 横向提醒弹窗
 */
public class HorActivity extends BaseActivity implements View.OnClickListener {
    private RoundedImageView mIdEditImg;
    private ImageView mIdBack;
    private TextView mTvName;
    private String mAlarmID;
    private TextView mTextLock;
    private AlarmBean mRemindBean;
    /**
     * Filled only when the lookup finds a bean; if either stays empty, the matching view keeps its
     * layout default.
     */
    private String mPath,mRemindName;
    private Runnable mTicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hor);
        initView();
        // A missing or empty extra skips the database query and leaves mRemindBean null.
        mAlarmID = getIntent().getStringExtra("alarmID");

        // An exception from the lookup or from Glide is printed, and the screen still opens with
        // whatever was set before it.
        try {
            if (!TextUtils.isEmpty(mAlarmID)){
                mRemindBean = AlarmBeanSqlUtil.getInstance().searchByID(mAlarmID);
                if (mRemindBean != null){
                    mRemindName = mRemindBean.getAlarmName();
                    mPath = mRemindBean.getAlarmImg();
                }
            }
            if (!TextUtils.isEmpty(mPath)){
                Glide.with(this).load(mPath).into(mIdEditImg);
            }
            if (!TextUtils.isEmpty(mRemindName)){
                mTvName.setText(mRemindName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mRemindBean != null) {
            String daoTime = TimeUtils.getDaoTimeString(mRemindBean.getAlarmDate(), mRemindBean.getAlarmTime());
            mTextLock.setText(daoTime);
        }

        // First refresh comes one second after creation, and each run reposts itself with the same
        // delay. With mRemindBean null the call throws, the empty catch swallows it and the repost
        // is skipped, so the loop ends.
        mTextLock.postDelayed(mTicker = new Runnable() {
            @Override
            public void run() {
                try {
                    String daoTime = TimeUtils.getDaoTimeString(mRemindBean.getAlarmDate(), mRemindBean.getAlarmTime());
                    mTextLock.setText(daoTime);
                    mTextLock.postDelayed(this, 1 * 1000);
                } catch (Exception e) {
                }
            }
        },1*1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops a pending tick so the self-reposting chain stops once the activity is gone.
            mTextLock.removeCallbacks(mTicker);
        } catch (Exception e) {

        }
    }

    private void initView() {
        mIdEditImg = findViewById(R.id.id_edit_img);
        mIdEditImg.setOnClickListener(this);

        mIdBack = findViewById(R.id.id_back);
        mTvName = findViewById(R.id.tv_name);
        mTextLock = findViewById(R.id.text_lock);
        mIdBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_back){
            finish();
        }
    }
}
