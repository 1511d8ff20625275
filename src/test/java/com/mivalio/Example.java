package com.mivalio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivalio.bottomNevigation.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import mautic.BumbleServer;

/** Starts HomeActivity as Android would, with the example's JSON or other, and reads its cards. */
public class Example {
    /** A card's views in the order shown() gives them. */
    public static final int[] CARD = {R.id.tvOrderId, R.id.tvOrderStatus, R.id.tvMerchantName,
            R.id.tvMerchantAddress, R.id.tvOrderTime, R.id.tvOrderPrice, R.id.tvReOrder, R.id.tvChat};

    public static String read(String path) throws IOException {
        return Files.readString(Paths.get(path));
    }

    public static HomeActivity launch(String userData, String appConfiguration, String orders) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("user_data", userData)
                .putExtra("app_configuration", appConfiguration)
                .putExtra("orders", orders);
        // setup() creates, starts, resumes and shows the activity, so the fragment is committed
        // and the list exists on return.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** The example, each of its files changed by edit. */
    public static HomeActivity launch(UnaryOperator<String> edit) throws IOException {
        // The same edit runs over all three files, so a replacement hits whichever file holds the
        // text.
        return launch(edit.apply(read("example/user_data.json")), edit.apply(read("example/app_configuration.json")),
                edit.apply(read("example/orders.json")));
    }

    /** The example with its Bumble domain pointing at the given server. */
    public static HomeActivity launch(BumbleServer bumble) throws IOException {
        return launch(json -> json.replace("http://127.0.0.1:8099/", bumble.url()));
    }

    /** The order cards, all laid out however many there are. */
    public static List<ViewGroup> cards(Activity activity) {
        // The fragment's RecyclerView is the content view's first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A RecyclerView only creates children for what fits, so an exact 100000-pixel height lays
        // out every card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<ViewGroup> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            cards.add((ViewGroup) list.getChildAt(i));
        return cards;
    }

    /** The given views of each card as shown, "|" after each, "-" for a hidden one, a card a line. */
    public static String shown(Activity activity, int... views) {
        StringBuilder text = new StringBuilder();
        for (ViewGroup card : cards(activity)) {
            for (int id : views) {
                TextView view = card.findViewById(id);
                // Both INVISIBLE and GONE print "-".
                text.append(view.getVisibility() == View.VISIBLE ? view.getText() : "-").append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** Runs the main looper until done holds or five seconds pass, for an HTTP exchange's callbacks. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A condition that never holds just ends at the deadline without failing; tests use that
        // to show nothing more arrived.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            // Gives the server thread time to answer between idles.
            Thread.sleep(10);
        }
    }
}
