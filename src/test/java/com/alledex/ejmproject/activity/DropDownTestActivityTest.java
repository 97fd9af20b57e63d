/*
 * Tests the drop-down header on its demo screen. Clicking the header shows the container holding
 * its ListView over the content area, and clicking again hides that container. `find` locates
 * views by their shown text, and `listIn` locates the ListView.
 */
package com.alledex.ejmproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.alledex.ejmproject.activity.EmployeesCustomersActivityTest.find;
import static org.junit.Assert.assertEquals;

public class DropDownTestActivityTest extends AppTestCase {

    /** The header opens its list of entries over the content; tapping the header again closes it. */
    @Test
    public void headerOpensAndClosesItsMenu() {
        DropDownTestActivity screen = Robolectric.setupActivity(DropDownTestActivity.class);
        View menu = screen.findViewById(R.id.drop_down);
        View header = find(menu, "test1");
        assertEquals(View.VISIBLE, find(menu, "内容显示区域").getVisibility());
        header.performClick();
        // The list is looked up only after the header has been clicked open.
        ListView list = listIn(menu);
        // Showing and hiding act on the list's parent container, so that is the view whose
        // visibility is checked.
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        // Row 1 is built straight from the adapter, so its text is checked without any layout
        // pass.
        assertEquals("222", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1)).getText().toString());
        header.performClick();
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null if there is none
     * under root.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
