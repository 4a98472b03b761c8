/*
 * The view keeps one child View per page, each with a DotDrawable background, and sizes them as
 * the attached ViewPager2 or RecyclerView scrolls. Both attach paths rebuild the dots from the
 * adapter's item count, select the current page, then register a scroll listener. In-between pager
 * positions go through the tracker, while a settled pager position or any RecyclerView scroll
 * selects one page outright. All sizing and colouring goes through sizeDot.
 */
package com.go.tou.lib.dotsinicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of the attached pager or list; the dot of the current page is wider
 * and darker. Scrolling between two pages moves the width from one dot to the next.
 */
public class DotsIndicator extends LinearLayout {
    private static final int DOT_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_DOT_COLOR = 0xFF1565C0;

    /**
     * Dot diameter in pixels, 8dp rounded: at density 2.625 that is 21px. It also sets the corner
     * radius and the side margins.
     */
    private final int dotSize;
    private int count;
    /**
     * Adapts sizeDot to the DotsIndicatorBase hooks. count is read live, so a rebuild by setDots
     * is seen at once.
     */
    private final DotsIndicatorBase tracker = new DotsIndicatorBase() {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void updateDots(int leftPage, int rightPage, float offset) {
            // The selection weight passes between the two pages. At offset 0.3 the left dot gets
            // 0.7 and keeps the selected colour, and the right dot gets 0.3 and stays plain.
            sizeDot(leftPage, 1f - offset);
            sizeDot(rightPage, offset);
        }

        @Override
        public void resetDot(int page) {
            sizeDot(page, 0f);
        }
    };

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotSize = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    private void setDots(int dotsCount) {
        // count is set before the views are rebuilt, so select and the tracker loop over the new
        // number of dots.
        count = dotsCount;
        removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            View dot = new View(getContext());
            DotDrawable background = new DotDrawable();
            // A corner radius of half the size makes the square dot round and the widened selected
            // dot a capsule.
            background.setCornerRadius(dotSize / 2f);
            dot.setBackground(background);
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            addView(dot, params);
            sizeDot(i, 0f);
        }
    }

    /** selected runs from 0 (a plain dot) to 1 (the dot of the current page). */
    private void sizeDot(int page, float selected) {
        View dot = getChildAt(page);
        // An index with no child, such as one past the last dot, is ignored.
        if (dot == null) return;
        LayoutParams params = (LayoutParams) dot.getLayoutParams();
        // With a 16px dot, selected 1 gives 40px, 0.5 gives 28px and 0 leaves 16px. Only the width
        // changes, and the colour switches at 0.5.
        params.width = Math.round(dotSize * (1f + 1.5f * selected));
        dot.setLayoutParams(params);
        ((DotDrawable) dot.getBackground()).setColor(selected >= 0.5f ? SELECTED_DOT_COLOR : DOT_COLOR);
    }

    private void select(int page) {
        for (int i = 0; i < count; i++) sizeDot(i, i == page ? 1f : 0f);
    }

    public void attachToPager(@NonNull ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        setDots(adapter == null ? 0 : adapter.getItemCount());
        select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of exactly 0 means the pager rests on position, so that page is
                // selected outright.
                if (positionOffset == 0f) select(position);
                else tracker.onPageScrolled(position, positionOffset);
            }
        });
    }

    public void attachTo(@NonNull RecyclerView recyclerView) {
        attachTo(recyclerView, null);
    }

    public void attachTo(@NonNull ViewPager2 pager) {
        attachToPager(pager);
    }

    public void attachTo(@NonNull RecyclerView recyclerView, SnapHelper snapHelper) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        setDots(adapter == null ? 0 : adapter.getItemCount());
        select(currentPage(recyclerView, snapHelper));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.Adapter<?> a = rv.getAdapter();
                int itemCount = a == null ? 0 : a.getItemCount();
                // The item count is checked on every scroll, and the dots are rebuilt only when it
                // has changed.
                if (itemCount != count) setDots(itemCount);
                select(currentPage(rv, snapHelper));
            }
        });
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, SnapHelper snapHelper) {
        attachTo(recyclerView, snapHelper);
    }

    private static int currentPage(RecyclerView recyclerView, SnapHelper snapHelper) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return 0;
        if (snapHelper != null) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) return layoutManager.getPosition(snapView);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // findFirstVisibleItemPosition gives -1 when nothing is visible, which is clamped to
            // page 0. Layout managers of other kinds always give page 0.
            return Math.max(0, ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
        }
        return 0;
    }
}
