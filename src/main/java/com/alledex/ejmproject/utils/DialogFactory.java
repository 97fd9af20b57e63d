/*
 * Builds every dialog in code, with no layout files. Each public factory gets a title-less,
 * transparent Dialog from create and a white rounded vertical panel from panel, then fills the
 * panel with title and content text or an input field. It then adds either a divider and a button
 * row, or a stack of option rows separated by divider lines. It wires the clicks to the result or
 * dismiss listeners, sets the panel as the content view and returns the dialog unshown. The result
 * listener dismisses first and then sends a fixed string to the callback, so a callback that opens
 * another dialog runs after this one has closed.
 */
package com.alledex.ejmproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alledex.ejmproject.bean.manage.MyShop;
import com.alledex.ejmproject.bean.setting.PaymentItem;
import com.alledex.ejmproject.callback.CommonCallBack;

import java.util.List;

/**
 * 对话框工厂。Dialogs are built in code and returned unshown; callers call show(). Results go
 * through CommonCallBack.setResult.
 */
public class DialogFactory {

    /**
     * One button; the callback (may be null) gets "1" when it is pressed.
     */
    public static Dialog notification(Context context, String title, String content, String button,
                                      CommonCallBack callBack) {
        // Passes cancelable false, so back and outside taps do nothing and the single button is
        // the only way out.
        return notification(context, title, content, button, callBack, false);
    }

    public static Dialog notification(Context context, String title, String content, String button,
                                      final CommonCallBack callBack, boolean cancelable) {
        final Dialog dialog = create(context, cancelable);
        LinearLayout layout = panel(context);
        addTitle(layout, title);
        addContent(layout, content);
        LinearLayout buttons = buttonRow(layout);
        // The button is styled as primary; it closes the dialog before calling back, the same
        // order that result uses.
        addButton(buttons, button, true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null callback is allowed here, so the dialog can serve as a plain notice.
                if (callBack != null) {
                    callBack.setResult("1");
                }
            }
        });
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "确定" gives "1", "取消" gives "2".
     */
    public static Dialog confirmDialog(Context context, String title, String content, CommonCallBack callBack) {
        // This overload is cancelable, unlike the one-button notification; a back press closes it
        // without any callback, so callers get neither "1" nor "2".
        return confirmDialog(context, title, content, "确定", "取消", callBack, true);
    }

    /**
     * The positive button gives "1", the negative one "2".
     */
    public static Dialog confirmDialog(Context context, String title, String content, String positive,
                                       String negative, final CommonCallBack callBack, boolean cancelable) {
        final Dialog dialog = create(context, cancelable);
        LinearLayout layout = panel(context);
        addTitle(layout, title);
        addContent(layout, content);
        LinearLayout buttons = buttonRow(layout);
        // The negative button is added first, so it sits on the left; both buttons take weight 1
        // and split the row into equal halves.
        addButton(buttons, negative, false).setOnClickListener(result(dialog, callBack, "2"));
        addButton(buttons, positive, true).setOnClickListener(result(dialog, callBack, "1"));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * OK is called back with "1".
     */
    public static Dialog CreateCustomDialog(Context context, String title, String content, String ok,
                                            String cancel, boolean cancelable, final CommonCallBack callBack) {
        final Dialog dialog = create(context, cancelable);
        LinearLayout layout = panel(context);
        addTitle(layout, title);
        addContent(layout, content);
        LinearLayout buttons = buttonRow(layout);
        // Cancel only dismisses and sends nothing, so the callback can only ever receive "1".
        addButton(buttons, cancel, false).setOnClickListener(dismiss(dialog));
        addButton(buttons, ok, true).setOnClickListener(result(dialog, callBack, "1"));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "搜索" gives the entered text (trimmed, may be "").
     */
    public static Dialog searchDialog(Context context, String title, String hint, final CommonCallBack callBack) {
        final Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, title);
        // Plain single-line text; the keyword is read only when 搜索 is pressed.
        final EditText etKeyword = addEditText(layout, hint, InputType.TYPE_CLASS_TEXT);
        LinearLayout buttons = buttonRow(layout);
        addButton(buttons, "取消", false).setOnClickListener(dismiss(dialog));
        addButton(buttons, "搜索", true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The callback is called without a null check, so this factory needs a non-null
                // callback.
                callBack.setResult(etKeyword.getText().toString().trim());
            }
        });
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "确定" gives the entered pay password; the dialog stays open, the caller dismisses it.
     */
    public static Dialog validatePasswordDialog(Context context, String title, final CommonCallBack callBack) {
        final Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, title);
        final EditText etPassword = addEditText(layout, "请输入支付密码",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        LinearLayout buttons = buttonRow(layout);
        addButton(buttons, "取消", false).setOnClickListener(dismiss(dialog));
        // This listener never dismisses. An empty or all-space entry trims to "" and is ignored,
        // so nothing happens until digits are entered.
        addButton(buttons, "确定", true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString().trim();
                if (StringUtils.isNotEmpty(password)) {
                    callBack.setResult(password);
                }
            }
        });
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "1" withdraws to WeChat, "0" to Alipay (the callers send cType 1 and 2).
     */
    public static Dialog withdraw(Context context, CommonCallBack callBack) {
        // Options are stacked under the title; each addOption call after the first child puts a
        // divider above itself.
        Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, "选择提现方式");
        // The title is already a child, so this first option also gets a divider above it.
        addOption(layout, "提现到微信").setOnClickListener(result(dialog, callBack, "1"));
        addOption(layout, "提现到支付宝").setOnClickListener(result(dialog, callBack, "0"));
        addOption(layout, "取消").setOnClickListener(dismiss(dialog));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Lists the payment ways by name; a tap gives its cPaymentId ("1" balance, "2" WeChat,
     * "3" Alipay).
     */
    public static Dialog payDialog(Context context, List<PaymentItem> payments, CommonCallBack callBack) {
        Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, "选择支付方式");
        // With a null list, only the title and 取消 are shown.
        if (payments != null) {
            for (PaymentItem item : payments) {
                // Each listener captures its own item's id, so a tap sends the id of the row
                // tapped, e.g. the second item in the list sends the second item's id.
                addOption(layout, item.getcPaymentName()).setOnClickListener(result(dialog, callBack, item.getcPaymentId()));
            }
        }
        addOption(layout, "取消").setOnClickListener(dismiss(dialog));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "0" shares to a WeChat friend, "1" to the WeChat timeline (the WeChat scene numbers).
     */
    public static Dialog shareDialog(Context context, CommonCallBack callBack) {
        Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, "分享到");
        addOption(layout, "微信好友").setOnClickListener(result(dialog, callBack, "0"));
        addOption(layout, "微信朋友圈").setOnClickListener(result(dialog, callBack, "1"));
        addOption(layout, "取消").setOnClickListener(dismiss(dialog));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Lists the shops by name; a tap gives its cShopId.
     */
    public static Dialog selectShopDialog(Context context, List<MyShop> shops, CommonCallBack callBack) {
        Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addTitle(layout, "选择门店");
        // The shops go into an inner layout. It starts empty, so the first shop row gets no
        // divider above it.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (shops != null) {
            for (MyShop shop : shops) {
                addOption(list, shop.getcShopName()).setOnClickListener(result(dialog, callBack, shop.getcShopId()));
            }
        }
        // The wrapping ScrollView lets a long shop list scroll instead of growing the panel.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        layout.addView(scrollView);
        // 取消 goes into the outer panel after the ScrollView, so it stays outside the scrolling
        // list.
        addOption(layout, "取消").setOnClickListener(dismiss(dialog));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * "1" takes a photo, "2" picks from the album.
     */
    public static Dialog imagePickerDialog(Context context, CommonCallBack callBack) {
        // This dialog has no title, so the first option is the panel's first child and gets no
        // divider; the next two each get one.
        Dialog dialog = create(context, true);
        LinearLayout layout = panel(context);
        addOption(layout, "拍照").setOnClickListener(result(dialog, callBack, "1"));
        addOption(layout, "从相册选择").setOnClickListener(result(dialog, callBack, "2"));
        addOption(layout, "取消").setOnClickListener(dismiss(dialog));
        dialog.setContentView(layout);
        return dialog;
    }

    //==== 构建 ====

    private static Dialog create(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView, and every factory calls
        // setContentView only at its end.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the panel's rounded white corners show instead of
        // the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    private static LinearLayout panel(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Minimum width is 280dp in pixels, e.g. 840 px at density 3.
        layout.setMinimumWidth(SizeUtil.dip2px(280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 8dp corners on the white background drawn behind all the panel's children.
        background.setCornerRadius(SizeUtil.dip2px(8));
        layout.setBackground(background);
        return layout;
    }

    private static void addTitle(LinearLayout layout, String title) {
        TextView tvTitle = new TextView(layout.getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        int padding = SizeUtil.dip2px(16);
        // 16dp padding on three sides and 8dp below, so the title sits close to the content under
        // it.
        tvTitle.setPadding(padding, padding, padding, SizeUtil.dip2px(8));
        layout.addView(tvTitle);
    }

    private static void addContent(LinearLayout layout, String content) {
        TextView tvContent = new TextView(layout.getContext());
        tvContent.setText(content);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setGravity(Gravity.CENTER);
        int padding = SizeUtil.dip2px(16);
        // The mirror of the title padding: 8dp on top, 16dp elsewhere.
        tvContent.setPadding(padding, SizeUtil.dip2px(8), padding, padding);
        layout.addView(tvContent);
    }

    private static EditText addEditText(LinearLayout layout, String hint, int inputType) {
        EditText editText = new EditText(layout.getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        // Single line, so Enter does not insert a line break into the keyword or password.
        editText.setSingleLine(true);
        editText.setTextSize(15);
        // Full width minus 16dp side margins, 8dp above and 16dp below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = SizeUtil.dip2px(16);
        params.setMargins(margin, SizeUtil.dip2px(8), margin, margin);
        layout.addView(editText, params);
        return editText;
    }

    private static LinearLayout buttonRow(LinearLayout layout) {
        // A divider separates the body from the buttons; the row itself is 48dp high.
        addLine(layout);
        LinearLayout buttons = new LinearLayout(layout.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(48)));
        return buttons;
    }

    private static TextView addButton(LinearLayout buttons, String text, boolean primary) {
        TextView button = new TextView(buttons.getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(primary ? "#D4A24C" : "#666666"));
        button.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 means the buttons share the row equally; two buttons get half
        // each.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private static TextView addOption(LinearLayout layout, String text) {
        // A divider goes only between rows, never above the first child, so title-less lists start
        // without a line.
        if (layout.getChildCount() > 0) {
            addLine(layout);
        }
        TextView option = new TextView(layout.getContext());
        option.setText(text);
        option.setTextSize(16);
        option.setTextColor(Color.parseColor("#333333"));
        option.setGravity(Gravity.CENTER);
        layout.addView(option, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(50)));
        return option;
    }

    private static void addLine(LinearLayout layout) {
        View line = new View(layout.getContext());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 pixel high, not 1dp, so it stays a hairline at any density.
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Dismisses before calling back; with a null callback a tap just closes the dialog.
     */
    private static View.OnClickListener result(final Dialog dialog, final CommonCallBack callBack, final String result) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.setResult(result);
                }
            }
        };
    }

    /**
     * Closes without a callback, used for 取消 rows and buttons.
     */
    private static View.OnClickListener dismiss(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }
}
