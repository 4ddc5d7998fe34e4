/*
 * Tests that the print history screen loads the user's jobs one page at a time as the list
 * scrolls. It prints 16 paid check results, 3 copies each, on T0002 through the API. The first
 * page shows 15 rows, and reaching the end loads the 16th.
 */
package com.dravevik.smartrabbit.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.http.ApiService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class PrintHistoryActivityTest extends AppTestBase {

    @Test
    public void pagesTheUsersJobsOnScroll() throws Exception {
        ApiService api = login("13800000026");
        HashMap<String, Object> body = new HashMap<>();
        body.put("deviceNo", "T0002");
        body.put("checkIds", paidCheckIds(api, 16));
        body.put("copies", 3);
        // The print request must succeed before the screen opens, or the history would be empty.
        assertEquals(0, api.printCheckResult(body).execute().body().getCode());

        PrintHistoryActivity activity = Robolectric.buildActivity(PrintHistoryActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the first page, which holds 15 of the 16 jobs.
        await(() -> list.getAdapter().getItemCount() == 15);
        // Each row shows the terminal number, two spaces, then the copies followed by 份.
        assertEquals("T0002  3份", ((TextView) list.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());

        // Reaching the last row twice before page 2 arrives asks for page 2 once.
        for (int position : new int[]{14, 0, 14}) {
            layoutNow(list).scrollToPosition(position);
        }
        layoutNow(list);
        // Hitting the end twice still leaves the page counter at 2, not 3.
        assertEquals(2, activity.page);
        await(() -> list.getAdapter().getItemCount() == 16);
    }
}
