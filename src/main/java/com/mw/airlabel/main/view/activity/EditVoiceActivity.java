/*
 * Records speech while the talk button is held down, shows the recognized text and returns it to
 * the caller. initView wires the touch listener. A press clears the text, shows the animation and
 * calls start, which runs an AutoCheck and starts MyRecognizer with the same parameter map from
 * fetchParams. A release hides the animation and calls stop. Recognizer results arrive as Messages
 * on the handler field, which writes them into mShowText. The save button returns that text under
 * the extra "yuyin_result" with RESULT_OK, and onDestroy releases the recognizer.
 */
package com.mw.airlabel.main.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.mw.airlabel.R;
import com.mw.airlabel.base.SuperActivity;

import java.util.HashMap;
import java.util.Map;

public class EditVoiceActivity extends SuperActivity {
    private ImageView backBtn;
    private TextView mSave;
    protected MyRecognizer myRecognizer;
    private TextView mShowText;
    private ImageButton mTalk;
    private ImageView lv_yin_anim;
    private TextView tv_tip;
    AnimationDrawable animationDrawable;
    @Override
    protected void initView() {
        backBtn = (ImageView) findViewById(R.id.edit_yuyin_back_btn);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        mSave = (TextView) findViewById(R.id.edit_yuyin_ok_btn);
        mTalk = (ImageButton) findViewById(R.id.edit_talk_btn);
        mShowText = (TextView) findViewById(R.id.edit_yuyin_show_text);
        lv_yin_anim = (ImageView) findViewById(R.id.lv_yin_anim);
        // The image view's background must be an AnimationDrawable for this cast to succeed; start
        // and stop drive this object.
        animationDrawable = (AnimationDrawable) lv_yin_anim.getBackground();
        // Recognizer events are forwarded as Messages to the handler field below, and that is the
        // only path by which recognized text reaches mShowText.
        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
        myRecognizer = new MyRecognizer(this, listener);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("yuyin_result", mShowText.getText().toString());
                // Whatever the text view currently holds is returned, even when it is empty.
                EditVoiceActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns true, which consumes ACTION_DOWN; Android needs that for
                // the later ACTION_UP of the same gesture to reach this listener. Other actions,
                // such as moves, are consumed without starting or stopping anything.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mShowText.setText("");
                    mShowText.setHint(R.string.voice_1);
                    tv_tip.setText(R.string.voice_2);
                    lv_yin_anim.setVisibility(View.VISIBLE);
                    start();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    lv_yin_anim.setVisibility(View.INVISIBLE);
                    mShowText.setHint(EditVoiceActivity.this.getString(R.string.yuying_click_speak));
                    tv_tip.setText(EditVoiceActivity.this.getString(R.string.yuying_click_speak2));
                    stop();
                }
                return true;
            }
        });
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initEvent() {
    }
    @Override
    public int layoutId() {
        return R.layout.activity_edit_yuyin_layout;
    }
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            // Only messages whose what and arg1 are both 6 and that carry an object change the
            // text; all other messages are ignored.
            if (message.what == 6 && message.obj != null && message.arg1 == 6) {
                try {
                    String string = message.obj.toString();
                    if (TextUtils.isEmpty(string)) {
                        mShowText.setText("");
                        mShowText.setHint(EditVoiceActivity.this.getString(R.string.yuying_click_speak));
                        return;
                    }
                    // Drops the last character of the recognized string, so "hello!" is shown as
                    // "hello" and a one-character string is shown as empty.
                    mShowText.setText(string.substring(0, string.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If anything above throws, the object's text is shown unmodified.
                    mShowText.setText("" + message.obj.toString());
                }
            }
        }
    };
    /**
     * Order: the animation starts first, then one parameter map is built and handed both to the
     * asynchronous AutoCheck and to the recognizer.
     */
    protected void start() {
            animationDrawable.start();
            Map<String, Object> others = fetchParams();
            new AutoCheck(getApplicationContext(), new Handler() {
                public void handleMessage(Message message) {
                    // The check reports back on this handler; a message with what 100 carries the
                    // AutoCheck itself, whose error message is read while holding its lock.
                    if (message.what == 100) {
                        AutoCheck autoCheck = (AutoCheck) message.obj;
                        synchronized (autoCheck) {
                            autoCheck.obtainErrorMessage();
                        }
                    }
                }
            }, false).checkAsr(others);
            myRecognizer.start(others);
    }
    /**
     * 松开按钮时停止识别
     */
    protected void stop() {
        animationDrawable.stop();
        myRecognizer.stop();
    }
    protected void cancel() {
        myRecognizer.cancel();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recognizer created in initView once the activity is torn down.
        myRecognizer.release();
    }
    /**
     * Builds a new map on every call, so each recognition session gets its own map; the same keys
     * go to AutoCheck.checkAsr and to MyRecognizer.start.
     */
    private Map<String, Object> fetchParams() {
        //示例参数
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accept-audio-volume",false);
        map.put("disable-punctuation", this.toString());
        map.put("vad.endpoint-timeout",0);
        map.put("pid",15362);
        return map;
    }
}
