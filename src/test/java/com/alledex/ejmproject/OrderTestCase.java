package com.alledex.ejmproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alledex.ejmproject.activity.PayResultActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the booking, order and group-buy tests: list rows, texts and dialog options. */
public abstract class OrderTestCase extends AppTestCase {

    /** The row at a position of a RecyclerView, laid out as the screen shows it. */
    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /**
     * Clicks a view as a user does, a moment after the last click: ButterKnife drops a click that
     * comes before the main looper has run its re-enable task, which a test may never run.
     */
    protected void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the one payment result screen that opened says; the user confirms it. */
    protected String payResult() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        settle();
        Intent next = app.getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertNull("a second result screen", app.getNextStartedActivity());
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        String shown = text(screen, R.id.tv_notification);
        click(screen, R.id.btn_confirm);
        return shown;
    }

    /** Clicks the view showing this text in the dialog shown last. */
    protected void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View option = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no option " + text, option);
        tap(option);
    }

    /** Whether the dialog shown last shows this text. */
    protected boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Types into the first text field of the dialog shown last. */
    protected void type(String text) {
        View field = findField(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((TextView) field).setText(text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findField(View view) {
        if (view instanceof android.widget.EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
