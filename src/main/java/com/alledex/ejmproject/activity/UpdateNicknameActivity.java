/*
 * Edits the user's nickname. actionStart passes the current nickname as an extra; onCreate reads
 * it into nickName and pre-fills the input with the cursor at the end. A text watcher strips any
 * character other than letters, digits, CJK ideographs, underscore and hyphen as the user types.
 * Confirming rejects empty input or input over 20 characters, then calls the setting service's
 * updateNickName. On success the name is saved to shared preferences and set as the EMClient chat
 * nick before the screen closes; on failure the server message is shown.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.NickName;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.hyphenate.chat.EMClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UpdateNicknameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.bt_nickname_ok)
    Button btNicknameOk;

    private String nickName;


    /**
     * The extra key "nickname" must match the one read in getIntentParams().
     */
    public static void actionStart(Context context, String nickname) {
        Intent intent = new Intent(context, UpdateNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        nickName = getIntent().getStringExtra("nickname");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_update_nickname);
        ButterKnife.bind(this);
        // Must run before initView, which uses nickName to pre-fill the input. A missing extra
        // leaves nickName null and the input empty.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("修改昵称");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        if (!TextUtils.isEmpty(nickName)) {
            etNickname.setText(nickName);
            etNickname.setSelection(nickName.length());
        }
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters the whole text on every change. The setText below fires this callback
                // again, but that pass finds the text already equal to its filtered form, so it
                // stops after one extra call. For example, typing "ab!" becomes "ab".
                String mText = etNickname.getText().toString();
                String string = stringFilter(mText);
                if (!mText.equals(string)) {
                    etNickname.setText(string);//但是这里又会将光标置0
                    etNickname.setSelection(string.length());//将光标置于最后字符后面
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The character class keeps a-z, A-Z, 0-9, U+4E00 through U+9FA5, underscore and hyphen, and
     * deletes everything else, spaces included. For example, "Tom Lee_1!" becomes "TomLee_1". The
     * pattern is compiled again on each call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5_-]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @OnClick(R.id.bt_nickname_ok)
    public void onViewClicked() {
        nickName = etNickname.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("昵称不能为空");
        } else if (nickName.length() > 20) {
            showToast("昵称不能多于20个字符");
        } else {
            updateNickName(nickName);
        }
    }

    private void updateNickName(String nickName) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().updateNickName(new NickName(nickName)), new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        // Saved under the key "nickname" only after the server accepts. On
                        // failure, the local copy and the chat nick stay unchanged.
                        SharedPreConfig.getInstance().setValueByKey(UpdateNicknameActivity.this, "nickname", nickName);
                        EMClient.getInstance().updateCurrentUserNick(nickName);
                        finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject
        );
    }

    @OnClick(R.id.iv_clean)
    public void clean() {
        etNickname.setText("");
    }
}
