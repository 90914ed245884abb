// Stand-in for com.mikelau.views.shimmer.ShimmerRecyclerViewX (not served by the registry): a
// RecyclerView that, between showShimmerAdapter() and hideShimmerAdapter(), shows
// setDemoChildCount grey placeholder rows in place of its adapter, then the real adapter again.
package com.mikelau.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerViewX extends RecyclerView {

    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    private Adapter mActualAdapter;
    private final DemoAdapter mDemoAdapter = new DemoAdapter();
    private boolean mShimmering;

    public ShimmerRecyclerViewX(Context context) {
        super(context);
    }

    public ShimmerRecyclerViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDemoChildCount(int count) {
        mDemoAdapter.mCount = count;
        mDemoAdapter.notifyDataSetChanged();
    }

    public void showShimmerAdapter() {
        mShimmering = true;
        super.setAdapter(mDemoAdapter);
    }

    public void hideShimmerAdapter() {
        mShimmering = false;
        super.setAdapter(mActualAdapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mActualAdapter = adapter;
        if (!mShimmering) {
            super.setAdapter(adapter);
        }
    }

    private static class DemoAdapter extends Adapter<ViewHolder> {
        private int mCount = 10;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each placeholder row is a plain grey view with no animation, whereas the library's
            // demo rows run a shimmer animation.
            View row = new View(parent.getContext());
            int height = (int) (64 * parent.getResources().getDisplayMetrics().density);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(height / 4, height / 8, height / 4, height / 8);
            row.setLayoutParams(new RecyclerView.LayoutParams(params));
            row.setBackgroundColor(PLACEHOLDER_COLOR);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }
}
