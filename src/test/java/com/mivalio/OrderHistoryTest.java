/*
 * Robolectric tests of the order history that HomeActivity shows from the example JSON. They cover
 * the text of every card; what tapping a card, its chat or its reorder action does; and how
 * status, reorder and price react when the JSON is edited. Example.shown gives one line per card,
 * with "|" after each view and "-" for a hidden one.
 */
package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivalio.appdata.Dependencies;
import com.mivalio.bottomNevigation.HomeActivity;
import com.mivalio.orderdetails.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

import mautic.BumbleServer;

/** The order history through HomeActivity with the example's JSON, then the rules a card follows. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @Test
    public void showsEachOrderAsACard() throws Exception {
        // Fixes the default zone so the UTC pickup times come out as the local times expected
        // below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        HomeActivity activity = Example.launch(json -> json);
        // Order 1001 is pending with its edit flag, so it offers Edit Order, and 1002 is delivered
        // and offers Reorder. 1003 and 1004 show no status or action, and 1004 no price either.
        assertEquals("Order ID: #1001|Pending|Green Basket|12 MG Road, Pune|10 Dec 2026, 12:00 PM|₹250.50|Edit Order|Chat|\n"
                + "Order ID: #1002|Delivered|Daily Bread|4 FC Road, Pune|08 Dec 2026, 06:35 PM|₹90|Reorder|Chat|\n"
                + "Order ID: #1003|-|Spa Nine|9 Baner Road, Pune|01 Dec 2026, 09:30 AM|₹1200|-|Chat|\n"
                + "Order ID: #1004|-|Corner Store|1 Law College Road, Pune|29 Nov 2026, 12:15 AM|-|-|Chat|\n",
                Example.shown(activity, Example.CARD));
        TextView status = Example.cards(activity).get(0).findViewById(R.id.tvOrderStatus);
        // The pending label's colour comes from its TaskStatus resource and is checked as the
        // resolved ARGB value.
        assertEquals(0xFFE65100, status.getCurrentTextColor());
    }

    @Test
    public void cardTapOpensOrderDetails() throws Exception {
        HomeActivity activity = Example.launch(json -> json);
        Example.cards(activity).get(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The job id, the from value and the form id are checked together as one string: 1002, 1
        // and 7.
        assertEquals("1002 1 7", intent.getIntExtra("job_id", 0) + " " + intent.getIntExtra("from", 0)
                + " " + intent.getIntExtra("form_id", 0));
        // Started with that same intent, the details screen shows the singular capitalised order
        // word and the job id.
        ViewGroup details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        assertEquals("Order #1002", ((TextView) details.getChildAt(0)).getText().toString());
    }

    @Test
    public void chatTapOpensTheOrdersConversation() throws Exception {
        Example.cards(Example.launch(json -> json)).get(1).findViewById(R.id.tvChat).performClick();
        // The chat tap is observed through the latest toast, which must contain the transaction
        // id, the merchant name and "order-1002".
        String chat = ShadowToast.getTextOfLatestToast();
        assertTrue(chat, chat.contains("txn-1002") && chat.contains("Daily Bread") && chat.contains("order-1002"));
    }

    @Test
    public void reorderAndEditPutTheOrderInTheCartAndTellBumble() throws Exception {
        BumbleServer bumble = new BumbleServer(0, 200);
        List<ViewGroup> cards = Example.cards(Example.launch(bumble));
        // Taken after launch, since the static cart need not start empty; the check below is
        // relative to it.
        int cartSize = Dependencies.getCartSize();
        // Card 2, delivered, reorders and card 1, pending with the edit flag, edits; each adds one
        // order to the cart.
        cards.get(1).findViewById(R.id.tvReOrder).performClick();
        assertEquals("Reorder #1002", ShadowToast.getTextOfLatestToast());
        cards.get(0).findViewById(R.id.tvReOrder).performClick();
        assertEquals("Edit Order #1001", ShadowToast.getTextOfLatestToast());
        assertEquals(cartSize + 2, Dependencies.getCartSize());
        Example.await(() -> bumble.submissions.size() == 2);
        bumble.server.stop(0);
        // Only the second submission is checked: the cart change posts itemincart=true with the
        // user's email to api/contacts/new.
        assertEquals("/api/contacts/new\n  itemincart=true\n  email=asha.rao@example.com", bumble.submissions.get(1));
    }

    /**
     * Traced per card, the first launch shows a price on all four cards, card 4 at ₹0. Order 1001
     * stays Pending but loses its edit action, status 5 reads Unknown, and card 3 reads Completed.
     * In the second launch every reorder is hidden and only 1001's label remains.
     */
    @Test
    public void statusReorderAndPriceFollowTheOrdersState() throws Exception {
        // Prices on; a pending order without its edit flag, an unknown status, business type 2 alone.
        assertEquals("Pending|-|₹250.50|\nUnknown|-|₹90|\nCompleted|-|₹1200|\n-|-|₹0|\n", Example.shown(Example.launch(
                json -> json.replace("\"show_product_price\": 0", "\"show_product_price\": 1")
                        .replace("\"edit_job_status\": 1", "\"edit_job_status\": 0")
                        .replace("\"job_status\": 12", "\"job_status\": 5")
                        .replace("\"pd_or_appointment\": 2", "\"pd_or_appointment\": 1")),
                R.id.tvOrderStatus, R.id.tvReOrder, R.id.tvOrderPrice));
        // The laundry app (the app configuration's business type, the one followed by a line break)
        // offers no reorder or edit; the none status -1 shows no label.
        assertEquals("Pending|-|\n-|-|\n-|-|\n-|-|\n", Example.shown(Example.launch(
                json -> json.replace("\"business_type\": 1,\n", "\"business_type\": 3,\n")
                        .replace("\"job_status\": 12", "\"job_status\": -1")), R.id.tvOrderStatus, R.id.tvReOrder));
    }
}
