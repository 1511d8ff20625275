/*
 * Binds order history rows to a RecyclerView, where each row is a list of order records and only
 * the first record is shown. onBindViewHolder fills the status, reorder or edit action, order id,
 * merchant, pickup time and price from that first record, plus the app-wide settings held by
 * StorefrontCommonData, UIManager and Dependencies. Three click handlers go out from each row:
 * chat opens a conversation through Utils.startChat, the row body opens order details through
 * Transition, and the reorder button passes the order back to the hosting OrderHistoryFragment.
 */
package com.mivalio.bottomNevigation.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.bottomNevigation.fragments.OrderHistoryFragment;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Transition;
import com.mivalio.utility.UIManager;
import com.mivalio.utility.Utils;

import java.util.ArrayList;

/**
 * Holds the list and the activity given by the caller; the fragment is used only when it is an
 * OrderHistoryFragment, so the reorder button does nothing under any other host.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<ArrayList<Data>> dataList;
    private Fragment fragment;

    public OrderHistoryAdapter(Activity activity, ArrayList<ArrayList<Data>> dataList, Fragment fragment) {
        this.activity = activity;
        this.dataList = dataList;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        // Each inner list must hold at least one record, since only its first element is read; the
        // data comes from the holder's adapter position, while the click tags below store pos.
        ArrayList<Data> data = dataList.get(holder.getAdapterPosition());
        final Data order = data.get(0);

        holder.tvChat.setText(StorefrontCommonData.getString(activity, R.string.chat));
        // The status label is hidden for business type 2 with pd_or_appointment 2, for orders
        // whose show-status flag is not 1, and for the NONE status; otherwise it shows the
        // status's passive text in the colour mapped to that status.
        if ((order.getBusinessType() == 2 && order.getPd_or_appointment() == 2) ||
                order.getShowStatus() != 1 ||
                order.getJobStatus() == Constants.TaskStatus.NONE.value) {
            holder.tvOrderStatus.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setText(Constants.TaskStatus
                    .getTaskStatusByValue(order.getJobStatus()).getPassive(activity));
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(activity,
                    Constants.TaskStatus.getColorRes(order.getJobStatus())));
        }

        // The action button can appear only for the seven statuses listed here; every other status
        // hides it.
        if (order.getJobStatus() == Constants.TaskStatus.CANCELLED.value ||
                order.getJobStatus() == Constants.TaskStatus.REJECTED.value ||
                order.getJobStatus() == Constants.TaskStatus.SUCCESSFUL.value ||
                order.getJobStatus() == Constants.TaskStatus.FAILED.value ||
                order.getJobStatus() == Constants.TaskStatus.PENDING_STATUS.value ||
                order.getJobStatus() == Constants.TaskStatus.DECLINED.value ||
                order.getJobStatus() == Constants.TaskStatus.DELIVERED.value) {
            // Only business type 1 orders that are not custom, have no menu enabled and are not in
            // the laundry app get the action button.
            if (order.getBusinessType() == 1 && order.getIsCustomOrder() == 0 &&
                    order.getIsMenuEnabled() == 0 && !Dependencies.isLaundryApp()) {
                // A pending order with edit status 1 shows the edit-order label, any other pending
                // order hides the button, and the remaining listed statuses show the reorder
                // label.
                if(order.getJobStatus() == Constants.TaskStatus.PENDING_STATUS.value &&
                order.getEditJobStatus() == 1){
                    holder.tvReOrder.setText(StorefrontCommonData.getTerminology().getEditOrder());

                    holder.tvReOrder.setVisibility(View.VISIBLE);
                }else if(!(order.getJobStatus() == Constants.TaskStatus.PENDING_STATUS.value)){
                    holder.tvReOrder.setText(StorefrontCommonData.getTerminology().getReorder());
                    holder.tvReOrder.setVisibility(View.VISIBLE);
                }else{
                    holder.tvReOrder.setVisibility(View.GONE);
                }

            } else {
                holder.tvReOrder.setVisibility(View.GONE);
            }
        } else {
            holder.tvReOrder.setVisibility(View.GONE);
        }

        // The order-id and colon strings are joined, the ORDER_ORDER token is replaced with the
        // app's task terminology, and the job id follows after " #", so job 1024 ends with
        // "#1024".
        holder.tvOrderId.setText((StorefrontCommonData.getString(activity, R.string.orderId) +
                StorefrontCommonData.getString(activity, R.string.colon)).replace(
                "ORDER_ORDER", Utils.getCallTaskAs(true, true)) + " #" + order.getJobId());
        holder.tvMerchantName.setText(order.getMerchantName());
        // Strips surrounding whitespace from the address before display.
        holder.tvMerchantAddress.setText(order.getJobAddress().toString().trim().replaceFirst("^\\s*", ""));
        // The pickup time arrives as an ISO UTC string with milliseconds and a literal Z, and is
        // reformatted to the app's display format.
        String dateTime = DateUtils.getInstance().parseDateAs(order.getJobPickupDatetime(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UIManager.getDateTimeFormat());
        holder.tvOrderTime.setText(dateTime);

        // The price is hidden only when the first form setting turns product prices off and the
        // total is zero or less; in every other case it shows the currency symbol followed by the
        // amount.
        if (StorefrontCommonData.getUserData().getData().getFormSettings().get(0).getShowProductPrice() == 0
                && Double.valueOf(order.getTotalAmount()) <= 0) {
            holder.tvOrderPrice.setVisibility(View.GONE);
        } else {
            holder.tvOrderPrice.setVisibility(View.VISIBLE);
            holder.tvOrderPrice.setText(UIManager.getCurrency(Utils.getCurrencySymbol()
                    + order.getTotalAmount()));
        }

        holder.tvChat.setVisibility(UIManager.isFuguChatEnabled() ? View.VISIBLE : View.GONE);
        // The position is stored on the view, and the listener reads it back on click to find the
        // order, so each click uses the position from that view's latest bind.
        holder.tvChat.setTag(pos);
        holder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                Utils.startChat(dataList.get(pos).get(0).getHippoTransectionId(),
                        dataList.get(pos).get(0).getMerchantName(), dataList.get(pos).get(0).getJobId(),
                        dataList.get(pos).get(0).getIsCustomOrder(), dataList.get(pos).get(0).getGroupingTags(), activity);
            }
        });

        holder.llOrderDetailsLayout.setTag(pos);
        // Opens order details with the job id, form id and a from value of 1; any exception raised
        // while building or launching the screen is printed and the click is dropped.
        holder.llOrderDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int pos = (int) view.getTag();
                    Bundle bundle = new Bundle();
                    ArrayList<Data> data = dataList.get(pos);
                    bundle.putInt("job_id", data.get(0).getJobId());
                    bundle.putInt("from", 1);
                    bundle.putInt("form_id", data.get(0).getFormId());
                    Transition.startActivity(activity, Transition.launchOrderDetailsActivity(),
                            bundle, false);
                } catch (Exception e) {
                    Utils.printStackTrace(e);
                }
            }
        });

        // The last argument tells the fragment whether this is an edit of a pending order (edit
        // status 1) or a plain reorder; it matches the label chosen above.
        holder.tvReOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment instanceof OrderHistoryFragment) {
                    ((OrderHistoryFragment) fragment).getMarketplaceStorefronts(pos, order, order.getJobStatus() == Constants.TaskStatus.PENDING_STATUS.value
                            & order.getEditJobStatus() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Margins change only when the view's layout params support margins; requestLayout makes the
     * new margins take effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public interface Callback {
    }

    /**
     * Looks up every row view once, when the holder is created, so binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llOrderDetailsLayout;
        TextView tvReOrder;
        TextView tvChat;
        TextView tvOrderId;
        TextView tvOrderStatus;
        TextView tvOrderTime;
        TextView tvOrderPrice;
        TextView tvMerchantName;
        TextView tvMerchantAddress;

        public ViewHolder(View view) {
            super(view);
            llOrderDetailsLayout = view.findViewById(R.id.llOrderDetailsLayout);
            tvReOrder = view.findViewById(R.id.tvReOrder);
            tvChat = view.findViewById(R.id.tvChat);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
            tvOrderTime = view.findViewById(R.id.tvOrderTime);
            tvOrderPrice = view.findViewById(R.id.tvOrderPrice);
            tvMerchantName = view.findViewById(R.id.tvMerchantName);
            tvMerchantAddress = view.findViewById(R.id.tvMerchantAddress);
        }
    }
}
