/*
 * Shows the order history as a RecyclerView built in code. The orders argument is parsed into
 * groups of Data and given to OrderHistoryAdapter together with this fragment. That lets reorder
 * and edit taps reach getMarketplaceStorefronts, which fills the cart and tells the user.
 */
package com.mivalio.bottomNevigation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.bottomNevigation.HomeActivity;
import com.mivalio.bottomNevigation.adapter.OrderHistoryAdapter;
import com.mivalio.bumble.BumbleMethods;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.utility.Utils;

import java.util.ArrayList;

/**
 * The order history: one card per order of the "orders" JSON argument.
 */
public class OrderHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The JSON is an array of arrays, so each element is a list of Data. The TypeToken keeps
        // that generic type, which a plain class literal would lose to erasure.
        ArrayList<ArrayList<Data>> orders = HomeActivity.GSON.fromJson(requireArguments().getString("orders"),
                new TypeToken<ArrayList<ArrayList<Data>>>() {}.getType());
        // There is no layout file: the RecyclerView itself is the returned view.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new OrderHistoryAdapter(requireActivity(), orders, this));
        return recyclerView;
    }

    /**
     * Puts the order back in the cart, reports the cart change to Bumble and tells the user.
     */
    public void getMarketplaceStorefronts(int pos, Data data, boolean isEdit) {
        // The message is the terminology's edit-order word when isEdit, else its reorder word,
        // followed by " #" and the job id, e.g. "Edit Order #1001".
        Dependencies.addToCart(data);
        BumbleMethods.bumbleCartChange();
        Utils.snackBar(requireActivity(), (isEdit ? StorefrontCommonData.getTerminology().getEditOrder()
                : StorefrontCommonData.getTerminology().getReorder()) + " #" + data.getJobId(), true);
    }
}
