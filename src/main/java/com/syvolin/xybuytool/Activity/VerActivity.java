/*
 * Opens a single alarm from the "alarmID" Intent extra, reads it through AlarmBeanSqlUtil and
 * shows its image, name and the getDaoTimeString text in the same activity_hor layout HorActivity
 * inflates. A Runnable stored in mTicker re-reads the bean's date and time every second on
 * text_lock's queue until onDestroy removes it. Views must be bound by initView before any lookup
 * result is written into them.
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

public class VerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;
    private RoundedImageView mIdEditImg;
    private TextView mTvName;
    private String mAlarmID;
    private TextView mTextLock;
    private AlarmBean mRemindBean;
    private String mPath,mRemindName;
    /**
     * Kept in a field so onDestroy can pass the same instance to removeCallbacks.
     */
    private Runnable mTicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hor);
        initView();
        mAlarmID = getIntent().getStringExtra("alarmID");

        // Failures here are only printed; the activity stays open with defaults.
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
        // Sets the text immediately so the first second is not blank while waiting for the ticker.
        if (mRemindBean != null) {
            String daoTime = TimeUtils.getDaoTimeString(mRemindBean.getAlarmDate(), mRemindBean.getAlarmTime());
            mTextLock.setText(daoTime);
        }

        // Reposts itself every 1000 ms. If no bean was loaded, the getter throws, the empty catch
        // skips the repost and ticking stops for good.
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
            mTextLock.removeCallbacks(mTicker);
        } catch (Exception e) {

        }
    }

    private void initView() {
        mIdEditImg = findViewById(R.id.id_edit_img);
        // This image is given the click listener, but onClick acts only on id_back.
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
